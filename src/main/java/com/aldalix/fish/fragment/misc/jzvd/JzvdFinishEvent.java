/*
 * Empty public class with no members; only its type carries meaning.
 */
package com.aldalix.fish.fragment.misc.jzvd;

public class JzvdFinishEvent {

}

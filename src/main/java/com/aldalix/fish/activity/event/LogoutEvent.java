/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.aldalix.fish.activity.event;

public class LogoutEvent {}

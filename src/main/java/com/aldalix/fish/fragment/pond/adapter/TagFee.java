/*
 * Holds one tag's label and whether it is drawn as selected.
 */
package com.aldalix.fish.fragment.pond.adapter;

public class TagFee {
    public String text;
    public boolean isSelected;
}

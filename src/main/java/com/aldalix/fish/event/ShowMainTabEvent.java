/*
 * Holds one public flag saying whether the main tab should be shown.
 */
package com.aldalix.fish.event;

public class ShowMainTabEvent {
    public boolean is_show;

    public ShowMainTabEvent(boolean is_show) {
        this.is_show = is_show;
    }
}

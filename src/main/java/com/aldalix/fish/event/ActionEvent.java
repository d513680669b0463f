/*
 * Holds a single action name in a public field.
 */
package com.aldalix.fish.event;

public class ActionEvent {
    public String name;

    public ActionEvent(String name) {
        this.name = name;
    }
}

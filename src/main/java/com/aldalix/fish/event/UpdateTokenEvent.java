/*
 * Holds a token string in a public field set by the constructor.
 */
package com.aldalix.fish.event;

public class UpdateTokenEvent {
    public String token;

    public UpdateTokenEvent(String token) {
        this.token = token;
    }
}

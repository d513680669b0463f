/*
 * Event object that only keeps the string it is built with; it offers no getter.
 */
package com.aldalix.fish.event;

/**
 * Posted ("OK") once the user is signed in, so the login pages still open finish.
 */
public class FinishLoginPageEvent {
    private String msg;

    public FinishLoginPageEvent(String msg) {
        this.msg = msg;
    }
}

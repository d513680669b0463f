/*
 * Event object that only keeps the string it is built with; it offers no getter.
 */
package com.aldalix.fish.event;

/**
 * The same as ParamChangeEvent, for the address list's AddressCalculateEvent flow.
 */
public class ParamChangeSecondEvent {
    private String msg;

    public ParamChangeSecondEvent(String msg) {
        this.msg = msg;
    }
}

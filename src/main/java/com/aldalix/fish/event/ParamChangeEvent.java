/*
 * Event object that only keeps its "NO" or "OK" string; it offers no getter.
 */
package com.aldalix.fish.event;

/**
 * Posted by the address list in its AddressEvent flow: "NO" just before an address is chosen,
 * "OK" after a load, a delete or back.
 */
public class ParamChangeEvent {
    private String msg;

    public ParamChangeEvent(String msg) {
        this.msg = msg;
    }
}

/*
 * Holds a pond's id, type and comment text as public string fields set by the constructor.
 */
package com.aldalix.fish.event;

public class PondCommentEvent {
    public String pond_id;
    public String pond_type;
    public String comments;

    public PondCommentEvent(String pond_id, String pond_type, String comments) {
        this.pond_id = pond_id;
        this.pond_type = pond_type;
        this.comments = comments;
    }
}

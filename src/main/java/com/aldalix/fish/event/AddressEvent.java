/*
 * Has the same shape as AddressCalculateEvent: a message string and a user address record. Both
 * are set in the constructor and can be replaced through the setters.
 */
package com.aldalix.fish.event;

import com.aldalix.api.table.User_addressTable;

public class AddressEvent {
    private String msg;
    private User_addressTable user_addressTable;

    public AddressEvent(String msg, User_addressTable user_addressTable) {
        this.msg = msg;
        this.user_addressTable = user_addressTable;
    }

    public User_addressTable getUser_addressTable() {
        return user_addressTable;
    }

    public void setUser_addressTable(User_addressTable user_addressTable) {
        this.user_addressTable = user_addressTable;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

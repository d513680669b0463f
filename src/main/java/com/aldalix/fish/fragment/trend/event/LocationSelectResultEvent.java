/*
 * Holds a single LocationData in a public field that the constructor sets.
 */
package com.aldalix.fish.fragment.trend.event;

import com.aldalix.api.data.LocationData;

public class LocationSelectResultEvent {
    public LocationData data;
    public LocationSelectResultEvent(LocationData data){
        this.data=data;
    }
}

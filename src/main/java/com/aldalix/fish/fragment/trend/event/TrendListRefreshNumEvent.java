/*
 * Wraps one TrendTable in a public field so it can be passed along as an event object.
 */
package com.aldalix.fish.fragment.trend.event;

import com.aldalix.api.table.TrendTable;

public class TrendListRefreshNumEvent {

    public TrendTable trend;
    public TrendListRefreshNumEvent(TrendTable trend){
        this.trend=trend;
    }
}

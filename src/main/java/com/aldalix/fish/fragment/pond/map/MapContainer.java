/*
 * Wraps the map so that while a finger is down on it, the list and its pull-to-refresh layout stop
 * reacting. Both come back when the finger lifts or the gesture is cancelled. set_rv_list and
 * set_srl_list must both be called before the first touch.
 */
package com.aldalix.fish.fragment.pond.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 触摸地图时禁用列表和刷新控件，抬起手指后恢复
 */

public class MapContainer extends RelativeLayout {

    private RecyclerView rv_list;
    private SmartRefreshLayout srl_list;


    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set_rv_list(RecyclerView rv) {
        rv_list = rv;
    }

    public void set_srl_list(SmartRefreshLayout srl) {
        srl_list = srl;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_UP or ACTION_CANCEL re-enables them.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            rv_list.requestDisallowInterceptTouchEvent(false);
            rv_list.setEnabled(true);
            srl_list.requestDisallowInterceptTouchEvent(false);
            srl_list.setEnabled(true);
        } else {
            rv_list.requestDisallowInterceptTouchEvent(true);
            rv_list.setEnabled(false);
            srl_list.requestDisallowInterceptTouchEvent(true);
            srl_list.setEnabled(false);
        }
        // Returning false lets the map inside keep receiving every event; this hook only watches
        // them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that reach the container itself are consumed, so they do not pass up to its
        // parents.
        return true;
    }

}

/*
 * Event object carrying a picked list of ImageItem values, plus a flag that is set when the pick
 * came from a new camera shot.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PickFinishEvent {
    public ArrayList<ImageItem> list;

    /**
     * 是否是现拍的
     */
    public boolean isFromCamera = false;

    public PickFinishEvent(ArrayList<ImageItem> list, boolean isFromCamera) {
        this.list = list;
        this.isFromCamera = isFromCamera;
    }
}

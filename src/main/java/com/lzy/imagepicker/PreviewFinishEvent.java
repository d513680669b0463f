/*
 * Event object that carries the ImageItem list in force when a preview screen finishes.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PreviewFinishEvent {
    public ArrayList<ImageItem> list;

    public PreviewFinishEvent(ArrayList<ImageItem> list) {
        this.list = list;
    }
}

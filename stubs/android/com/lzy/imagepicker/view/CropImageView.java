// Stand-in for lzy ImagePicker 0.6.1 (com.lzy.imagepicker): the crop view, here a plain ImageView
// (no crop screen is shown); its Style names the shape of the crop frame setting.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

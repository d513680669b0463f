// Stand-in for the private library com.brivio.extend (AlignTextView): a TextView that shows the
// text it is given.
package com.brivio.extend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignText(String text) {
        setText(text);
    }
}

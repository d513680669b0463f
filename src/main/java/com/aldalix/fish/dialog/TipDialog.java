/*
 * Builds a two-button prompt from the content, the touch-outside setting and the listener given to
 * the constructor, applying them when the dialog is created; the listener learns through one
 * boolean which button closed it.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldalix.fish.R;

/**
 * Yes/no prompt showing one line of content, on the shared dialog_alert layout. Either button
 * dismisses the dialog and then reports which one was pressed.
 */
public class TipDialog extends Dialog {
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * May be null; the buttons then only dismiss.
     */
    private OnCloseListener listener;
    private boolean isCancel = true;//是否可以取消
    private String content;//提示内容

    /**
     * isCancel controls whether a touch outside closes the dialog; closing that way makes no
     * callback.
     */
    public TipDialog(Context context, int themeResId, String content, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.isCancel = isCancel;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        tvContent = (TextView) findViewById(R.id.tv_dialog_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvContent.setText(content);
        // False keeps the dialog open on outside touches, so it closes only through a button or,
        // with Dialog's defaults, the back key.
        setCanceledOnTouchOutside(isCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (listener != null) {
                    // true reports the cancel button.
                    listener.onClick(TipDialog.this, true);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // false reports the confirm button.
                    listener.onClick(TipDialog.this, false);
                }
            }
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean isCancel);
    }
}

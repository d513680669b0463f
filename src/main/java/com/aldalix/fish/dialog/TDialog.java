/*
 * Shows a confirmation dialog whose title comes from the tip argument and reports which of the
 * cancel or submit buttons was tapped through OnCloseListener. onCreate sets the layout, binds the
 * views and then writes the title, so tvTitle must be bound first. onClick itself never dismisses.
 * The listener receives the dialog and decides whether to close it.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class TDialog extends Dialog {
    private Context mContext;
    @InjectView(R.id.title)
    TextView tvTitle;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.submit)
    TextView submit;
    private OnCloseListener listener;
    private boolean isCancel = true;//是否可以取消
    private String title;//提示标题

    public TDialog(Context context, int themeResId, String tip, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = tip;
    }

    /**
     * This constructor leaves title null and listener unset; only the context is stored.
     */
    protected TDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_rbook);
        ButterKnife.inject(this);
        // The title is written after inject; before that, tvTitle is still null.
        tvTitle.setText(title);
        setCanceledOnTouchOutside(isCancel);
    }

    public interface OnCloseListener {
        /**
         * cancel is true for the cancel button and false for submit.
         */
        void onClick(Dialog dialog, boolean cancel);
    }

    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The dialog stays open here. Closing it is up to the listener, through the dialog
                // argument.
                listener.onClick(this, true);
                break;
            case R.id.submit:
                listener.onClick(this, false);

                break;
        }
    }
}

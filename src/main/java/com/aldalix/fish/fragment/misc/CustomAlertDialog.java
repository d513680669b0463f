/*
 * Presents a two-button confirmation dialog whose title and button labels are set through chained
 * setters, and whose outcome goes to an optional CustomAlertListener. Either button first
 * dismisses the dialog and then notifies the listener, so the listener runs with the dialog
 * already closed. Touching outside the dialog also closes it, but that path calls neither listener
 * method.
 */
package com.aldalix.fish.fragment.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class CustomAlertDialog extends Dialog {

    @InjectView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @InjectView(R.id.tv_cancel)
    TextView tv_cancel;
    @InjectView(R.id.tv_confirm)
    TextView tv_confirm;

    public interface CustomAlertListener {
        void onCancel();

        void onConfirm();
    }

    private CustomAlertListener listener;

    public CustomAlertDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each setter returns this so calls can be chained. Each one writes to an injected view, so
     * onCreate must already have run, which means show() is called first.
     */
    public CustomAlertDialog setTitle(String title) {
        tv_dialog_title.setText(title);
        return this;
    }

    public CustomAlertDialog setCancelTitle(String title) {
        tv_cancel.setText(title);
        return this;
    }

    public CustomAlertDialog setConfirmTitle(String title) {
        tv_confirm.setText(title);
        return this;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();

        // With no listener set, a button simply closes the dialog.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        dismiss();

        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(CustomAlertListener listener) {
        this.listener = listener;
    }
}

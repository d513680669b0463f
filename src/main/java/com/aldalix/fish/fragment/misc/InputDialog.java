/*
 * Asks the user for a piece of text and hands it to an InputDialogResultListener when confirm is
 * pressed. The close icon and the cancel button dismiss the dialog. Confirm never dismisses it, so
 * the caller's listener decides when the dialog closes.
 */
package com.aldalix.fish.fragment.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class InputDialog extends Dialog {
    @InjectView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tv_cancel)
    TextView tv_cancel;
    @InjectView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context mContext;

    public interface InputDialogResultListener {
        void onConfirm(String result);
    }

    InputDialogResultListener listener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * setTitle writes to an injected view, so it needs show() to have run onCreate first.
     */
    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel})
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Confirm does nothing when no listener is set or the input is blank, such as "  ". The dialog
     * stays open in every case, and the listener receives the text untrimmed.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        if (listener != null) {
            String v = et_content.getText().toString();
            if (v.trim().length() > 0) {
                listener.onConfirm(v);
            }
        }
    }

    public void setInputDialogResultListener(InputDialogResultListener listener) {
        this.listener = listener;
    }
}

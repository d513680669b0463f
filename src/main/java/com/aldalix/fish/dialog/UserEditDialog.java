/*
 * Lets the user edit a name and reports it through OnCloseListener. An optional tip prefills the
 * field. onCreate inflates the layout, binds the views, enables outside-touch cancelling and
 * prefills the field. Each button dismisses the dialog and then passes the trimmed name, with a
 * flag telling cancel from submit.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class UserEditDialog extends Dialog {
    private Context mContext;
    private OnCloseListener listener;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.submit)
    TextView submit;
    private String tip;

    /**
     * Without a tip, the name field starts as the layout leaves it.
     */
    public UserEditDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public UserEditDialog(Context context, int themeResId, String tip, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.tip = tip;
    }
    /**
     * Only the context is stored here; the listener stays unset.
     */
    protected UserEditDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_rbook);
        ButterKnife.inject(this);
        // Outside-touch cancelling is always on here; this dialog has no isCancel setting.
        setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(tip)) {
            // This runs after inject, so etName is bound. An empty or null tip is skipped.
            etName.setText(tip);
        }
    }

    public interface OnCloseListener {
        /**
         * cancel is true for the cancel button. name is the trimmed text in both cases.
         */
        void onClick(Dialog dialog, boolean cancel, String name);
    }

    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                // Cancel still passes the trimmed text, so the listener must check the flag, not
                // the name, to tell the two outcomes apart.
                listener.onClick(this, true, etName.getText().toString().trim());
                break;
            case R.id.submit:
                dismiss();
                // The text is trimmed, so " Ann " arrives as "Ann". A blank field arrives as "".
                listener.onClick(this, false, etName.getText().toString().trim());

                break;
        }
    }
}

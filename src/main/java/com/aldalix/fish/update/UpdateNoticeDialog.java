/*
 * Asks the user whether to update, showing the given text as the title and passing the answer to a
 * listener supplied at construction. onCreate sets the layout, injects the views and fills in the
 * title. show then hides the cancel button when the dialog is not cancellable, which relies on
 * creation having already injected the views.
 */
package com.aldalix.fish.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class UpdateNoticeDialog extends Dialog {
    private Context mContext;
    @InjectView(R.id.title)
    TextView tvTitle;
    @InjectView(R.id.cancel)
    TextView tvCancel;
    @InjectView(R.id.submit)
    TextView tvSubmit;
    @InjectView(R.id.tv_tip)
    TextView tvTip;

    private boolean isCancel = true;
    private String title;
    private OnCloseListener listener;


    public UpdateNoticeDialog(Context context, int themeResId, String content, boolean
            isCancel, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        // This flag controls both outside-touch cancelling and whether the cancel button is shown.
        this.isCancel = isCancel;
        this.title = content;
    }


    protected UpdateNoticeDialog(Context context,
                              boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.inject(this);
        tvTitle.setText(title);
        setCanceledOnTouchOutside(isCancel);
    }


    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // The listener's flag is true for cancel and false for submit, which matches its
                // parameter name.
                listener.onClick(this, true);
                break;
            case R.id.submit:
                listener.onClick(this, false);
                break;
        }
    }

    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean cancel);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), which creates the dialog on its first call, so tvCancel
        // has already been injected.
        tvCancel.setVisibility(isCancel ? View.VISIBLE : View.GONE);
    }
}

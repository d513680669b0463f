/*
 * Shows a count with 件 appended, lets the user type a remark and answer no or yes, and reports the
 * answer through OnCloseListener. The public constructor stores the listener, the
 * cancel-on-outside-touch flag and the count text. onCreate inflates the layout, injects the views
 * and applies those values. The close icon only dismisses and never calls the listener.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class AddCartDialog extends Dialog implements DialogInterface.OnShowListener {

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.et_remark_info)
    EditText etRemarkInfo;
    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.tv_stoke)
    TextView tvStoke;

    private Context mContext;
    /**
     * Defaults to true, so the protected constructor gives a dialog that closes on an outside
     * touch.
     */
    private boolean isCancel=true;
    private String title;

    public AddCartDialog(Context context, int themeResId, String content, boolean isCancelable, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.isCancel = isCancelable;
        this.title = content;
    }

    /**
     * Sets neither the listener nor the count text; only the public constructor supplies those.
     */
    protected AddCartDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private OnCloseListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart_add_remark);
        ButterKnife.inject(this);

        // title is the content string from the constructor; for example, "3" displays "3件".
        tvStoke.setText(title+"件");
        this.setCanceledOnTouchOutside(isCancel);

        setOnShowListener(this);
    }


    @Override
    public void onShow(DialogInterface dialog) {

    }


    public interface OnCloseListener {
        /**
         * Called after dismissal. The no row passes confirm=true with a null remark. The yes row
         * passes confirm=false with the trimmed remark, which may be an empty string.
         */
        void onClick(Dialog dialog, boolean confirm, String remark);
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                dismiss();
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                listener.onClick(this, true, null);
                break;
            case R.id.ll_yes:
                dismiss();
                listener.onClick(this, false, etRemarkInfo.getText().toString().trim());
                break;
        }
    }
}

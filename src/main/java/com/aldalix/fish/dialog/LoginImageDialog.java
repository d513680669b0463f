/*
 * Shows a dialog with a close icon and an image loaded through Utils.getImage from the string
 * passed as code. The constructor only stores values. onCreate then inflates the layout, binds the
 * views, applies the outside-touch setting and loads the image, in that order. The image call
 * needs ivIamge already bound. Tapping the close icon dismisses the dialog without calling any
 * listener.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.tframework.utils.Utils;

/***
 * 图片二次弹窗
 */

public class LoginImageDialog extends Dialog {
    private Context mContext;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.iv_iamge)
    ImageView ivIamge;
    private OnCloseListener listener;
    private boolean isCancel = true;//是否可以取消
    private String title;
    public int position = 1;


    public LoginImageDialog(Context context, int themeResId, String code, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = code;
    }

    /**
     * This path sets only the context, so title stays null and isCancel keeps its default of true.
     */
    protected LoginImageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_image);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(isCancel);
        // Runs after ButterKnife.inject so that ivIamge is non-null when the image is requested.
        Utils.getImage(getContext(), ivIamge, title);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {

        dismiss();

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, int position);
    }
}

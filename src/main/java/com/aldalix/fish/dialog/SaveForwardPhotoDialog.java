/*
 * Asks the user to confirm saving items to the phone's photo album, with a message that describes
 * the chosen save mode, and reports the answer through OnCloseListener. The constructor stores the
 * mode code (title), an id and the listener. onCreate inflates the layout, binds the views and
 * picks the message from the code. A tap on either row dismisses the dialog and then calls the
 * listener with the current position value.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class SaveForwardPhotoDialog extends Dialog {
    private Context mContext;
    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.tv_start_number)
    TextView tv_start_number;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    private OnCloseListener listener;
    private boolean isCancel = true;//是否可以取消
    private String title;//保存方式
    private String id;
    /**
     * This is public with a default of 0, so callers can set it before showing. It is passed
     * unchanged to the listener on every tap.
     */
    public int position = 0;

    public SaveForwardPhotoDialog(Context context, int themeResId, String tip, String id, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = tip;
        this.id = id;
    }

    protected SaveForwardPhotoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_forward_photo);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(isCancel);
        // The mode code selects the text. A null or empty code gives the generic message. "0", "1"
        // and "2" each pick their own mode description. Any other non-empty code, such as "3" or
        // "x", falls to the last description.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("0")) {
                tvContent.setText("将本场活动的所有商品以【生成多图（商品多图+复制文字）】的方式保存至手机相册。");
            } else if (title.equals("1")) {
                tvContent.setText("将本场活动的所有商品以【默认多图（首图文字+商品多图）】的方式保存至手机相册。");
            } else if (title.equals("2")) {
                tvContent.setText("将本场活动的所有商品以【拼成单图（商品首图+文字图片）】的方式保存至手机相册。");
            } else {
                tvContent.setText("将本场活动的所有商品以【拼成单图（文字图片+九宫格多图）】的方式保存至手机相册。");
            }

        } else {
            tvContent.setText("将本场活动的所有商品保存至手机相册。");
        }
    }

    public interface OnCloseListener {
        /**
         * cancel is true for the ll_no row and false for ll_yes.
         */
        void onClick(Dialog dialog, boolean cancel, int position);
    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                // The dialog is dismissed before the callback runs, so the listener receives a
                // dialog that is already closing.
                dismiss();
                listener.onClick(this, true, position);
                break;
            case R.id.ll_yes:
                dismiss();
                listener.onClick(this, false, position);
                break;
        }
    }
}

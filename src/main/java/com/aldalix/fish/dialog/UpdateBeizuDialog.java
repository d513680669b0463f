/*
 * Lets the user edit a remark in a text field, prefilled from the code argument, and returns the
 * result through OnCloseListener. onCreate inflates the layout, binds the views, prefills the
 * field and applies the outside-touch setting. The close icon only dismisses. The no row dismisses
 * and reports a cancel with a null remark. The yes row dismisses and reports the trimmed text.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class UpdateBeizuDialog extends Dialog {
    private Context mContext;
    private OnCloseListener listener;
    private boolean isCancel = true;//是否可以取消
    private String title;//备注内容
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.et_remark_info)
    EditText etRemarkInfo;
    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;


    public UpdateBeizuDialog(Context context, int themeResId, String code, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = code;
    }

    /**
     * Only the context is stored here; title stays null, so the field is not prefilled.
     */
    protected UpdateBeizuDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart_update_remark);
        ButterKnife.inject(this);
        // The field is prefilled only for non-empty text; null or "" leaves it as the layout
        // defines it.
        if (!TextUtils.isEmpty(title)) {
            etRemarkInfo.setText(title);
        }
        setCanceledOnTouchOutside(isCancel);

    }

    public interface OnCloseListener {
        /**
         * remark is null when cancle is true and holds the trimmed input otherwise.
         */
        void onClick(Dialog dialog, boolean cancle, String remark);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Dismisses without calling the listener, so callers get no callback for this path.
        dismiss();

    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                dismiss();
                listener.onClick(this, true, null);
                break;
            case R.id.ll_yes:
                dismiss();
                // The text is trimmed, so "  note " becomes "note". An empty field yields "", not
                // null.
                listener.onClick(this, false, etRemarkInfo.getText().toString().trim());

                break;
        }
    }
}

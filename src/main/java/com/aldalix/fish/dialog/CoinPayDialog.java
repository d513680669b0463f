/*
 * Shows a coin payment dialog. The constructor stores the user's coin text, a prefill value, an
 * outside-touch cancel flag and a listener. onCreate inflates the layout, injects the views and
 * fills them. The yes row validates the typed amount, then dismisses the dialog and hands the
 * amount to the listener, while the close icon only dismisses and never calls the listener.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.ToastView;

public class CoinPayDialog extends Dialog {

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.tv_user_coin)
    TextView tvUserCoin;
    @InjectView(R.id.et_remark_info)
    EditText etRemarkInfo;
    private Context mContext;
    private OnCloseListener listener;
    private String title;
    private String userCoin;
    private String orderPrice;
    private boolean isCancel = true;

    public CoinPayDialog(Context context, int theme, String userCoin, String content,String orderPrice, boolean isCancel, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        // content is kept as title, and title is what etRemarkInfo is prefilled with in onCreate.
        this.title = content;
        this.orderPrice = orderPrice;
        this.userCoin = userCoin;
    }

    protected CoinPayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // This constructor sets no listener, userCoin or title, so onCreate shows "0" in both
        // views.
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin_pay);
        // Injection must follow setContentView because it looks the views up in the inflated
        // layout; the annotated fields stay null until this line runs.
        ButterKnife.inject(this);
        //点击空白处可以关闭
        setCanceledOnTouchOutside(isCancel);
        // The prefill depends on userCoin, not on title: when userCoin is empty, both views show
        // "0" even if a title was given.
        if (!TextUtils.isEmpty(userCoin)){
            tvUserCoin.setText(userCoin);
            etRemarkInfo.setText(title);
        }else {
            tvUserCoin.setText("0");
            etRemarkInfo.setText("0");
        }

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String coinNum);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.ll_yes)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yes:
                if (TextUtils.isEmpty(title)){
                    title = "0";
                }

                // The trimmed input decides the outcome. Blank text shows the empty-amount toast,
                // and text starting with "." (for example ".5") shows the format-error toast.
                // Anything else, such as "5." or "12", dismisses the dialog and passes the trimmed
                // text to the listener with confirm false.
                if (TextUtils.isEmpty(etRemarkInfo.getText().toString().trim())) {
                    ToastView.showMessage(mContext, "输入金额为空");
                } else if (etRemarkInfo.getText().toString().trim().length() != 0 && ("" + etRemarkInfo.getText().toString().trim().charAt(0)).contains(".")) {
                    ToastView.showMessage(mContext, "输入格式错误");
                } else {
                    dismiss();
                    listener.onClick(this, false, etRemarkInfo.getText().toString().trim());
                }
                break;
        }

    }


}

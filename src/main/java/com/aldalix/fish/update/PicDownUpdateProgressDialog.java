/*
 * A dialog that reports image download progress as a bar and as a text line naming the current
 * image. onCreate sets the layout and then injects the views, so refresh must only be called after
 * the dialog has been created; until then the view fields are null. Back presses and outside
 * touches do not close the dialog, and its cancel button dismisses it.
 */
package com.aldalix.fish.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.response.PublicSettingsResponse;
import com.aldalix.fish.R;

public class PicDownUpdateProgressDialog extends Dialog {
    /* 下载包安装路径 */
    private static final String saveFileName = "/sdcard/daidaigouapk/daidaigo" +
            ".apk";
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private Context mContext;
    @InjectView(R.id.cancel)
    TextView cancel;
    OnCloseListener onCloseListener;
    private boolean isCancel = true;
    private String title;
    private OnCloseListener listener;
    @InjectView(R.id.progress)
    ProgressBar mProgress;

    String dowwnLoadUrl;

    PublicSettingsResponse publicSettingsResponse;
    @InjectView(R.id.tv_down_progress)
    TextView tvDownProgress;

    public PicDownUpdateProgressDialog(Context context, int themeResId, String content, boolean
            isCancel, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = content;
    }

    protected PicDownUpdateProgressDialog(Context context,
                                       boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        // Injection must follow setContentView, because the views are looked up in the layout set
        // just before.
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(false);
        // Both back presses and outside touches are ignored, which leaves the cancel button as the
        // dialog's own way to close.
        setCancelable(false);
    }


    /**
     * The bar's maximum is set again on every call, so totalImg may change between calls. For
     * example, refresh(3, 10) shows the bar at 3 of 10 and text naming the third image.
     */
    public void refresh(int currentImg, int totalImg) {
        mProgress.setMax(totalImg);
        tvDownProgress.setText("当前下载第" + currentImg + "张图片");
        mProgress.setProgress(currentImg);
    }


    @OnClick({R.id.cancel})
    public void onClick(View v) {
        // Cancel only dismisses the dialog and calls no listener.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean confirm);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }


}

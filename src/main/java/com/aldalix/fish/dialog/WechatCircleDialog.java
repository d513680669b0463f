/*
 * A dialog with yes and no rows and a clear-photo link. The public constructor stores the close
 * listener, the cancel-on-outside-touch flag and the content. onCreate inflates the layout, runs
 * the injector to fill the view fields and wire clicks, and then applies the flag. Yes and no
 * dismiss the dialog and report to the listener with cancel false or true. The clear link shows a
 * toast and deletes the folder at ShareToolUtil.shareWechatCirclePicPathTest, including everything
 * in it.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.tframework.utils.ShareToolUtil;
import com.aldalix.tframework.view.ToastView;

import java.io.File;

public class WechatCircleDialog extends Dialog {
    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.tv_clear_photo)
    TextView tvClearPhoto;

    private OnCloseListener listener;
    private Context mContext;
    private String title;

    /**
     * Defaults to true, and only the public constructor changes it, so a dialog built with the
     * protected constructor keeps outside-touch cancel on.
     */
    private boolean isCancel = true;

    public WechatCircleDialog(Context context, int themeResId, String content, boolean isCancel, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = content;
    }

    /**
     * Sets no close listener and leaves isCancel at its default.
     */
    protected WechatCircleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_wechat_circle);
        // Must follow setContentView, since the finder looks the ids up in the inflated layout.
        ButterKnife.inject(this);
        this.setCanceledOnTouchOutside(isCancel);
    }

    @OnClick({R.id.ll_yes, R.id.ll_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yes:
                // Dismisses first and then reports; pressing yes maps to cancel=false.
                dismiss();
                listener.onClick(this, false);
                break;

            case R.id.ll_no:
                dismiss();
                // Pressing no maps to cancel=true.
                listener.onClick(this, true);
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * cancel is true when the no row was pressed and false for yes.
         */
        void onClick(Dialog dialog, boolean cancel);
    }

    /**
     * 删除文件夹
     */
    private void deleteFile(File file) {
        // A missing path is only logged, and nothing is deleted.
        if (!file.exists()) {
            Log.d("---------", "文件夹不存在");
        } else {
            // Children are deleted depth-first before their directory, because File.delete removes
            // only empty directories.
            if (file.isDirectory()) {
                // 如果它是一个目录
                // 声明目录下所有的文件 files[];
                File[] files = file.listFiles();
                // listFiles() can return null for an unreadable directory; the loop is then skipped.
                for (int i = 0; files != null && i < files.length; i++) {
                    // 遍历目录下所有的文件
                    File f1 = files[i];
                    deleteFile(f1);// 把每个文件用这个方法进行迭代
                }

                // The delete() results are ignored, so anything that cannot be removed stays
                // without an error being reported.
                file.delete();
            } else {
                if (file.exists())
                    file.delete();
            }
        }
    }

    @OnClick(R.id.tv_clear_photo)
    public void onViewClicked() {
        // The toast shows before deletion runs, whatever its outcome.
        ToastView.showMessage(mContext, "清理成功");
        // The folder itself is removed too, not just its contents.
        deleteFile(new File(ShareToolUtil.shareWechatCirclePicPathTest));
    }
}

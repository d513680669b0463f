/*
 * Bottom popup with one row per entry of mMethod and a divider between rows; it dims the activity
 * while open. Tapping a row dismisses the popup without the cancel callback and asks for that
 * row's permissions on API 23 and above. Once they are granted, it starts PhotoActivity with the
 * row index as its operation. Any other dismissal reports cancel through RxPhotos. A denied
 * permission or an unusable camera opens the FailDialog settings prompt instead.
 */
package com.utils.takephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 图片选择弹窗
 */

public class TakePhotoPopup extends PopupWindow {

    private Context mContext;

    private String[] mMethod;

    private String[][] mPermission;

    private PhotoBean mPhotoBean;

    /**
     * True until a row is tapped; the dismiss listener reports cancel only while it is set.
     */
    private boolean mCancelEvent = true;

    public boolean multiSelect = false;

    public TakePhotoPopup(Context context, String[] method, String[][] permission, PhotoBean photoBean) {
        super(context);
        this.mContext = context;
        this.mMethod = method;
        this.mPermission = permission;
        this.mPhotoBean = photoBean;
        init();

    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_menu, null);
        //设置PopupWindow的View
        this.setContentView(view);

        //设置Popup的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置Popup的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置Popup可聚焦
        this.setFocusable(true);

        //不设置背景
        this.setBackgroundDrawable(null);
        //设置点击外部消失
        this.setOutsideTouchable(true);

        this.setAnimationStyle(R.style.popup_anim_menu);

        //关闭事件
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TakePhotoPopup.this.dismiss();
            }
        });

        // The Cancel button, an outside tap and a row tap all end here, and the window alpha is
        // restored in each case.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                if (mCancelEvent) { //取消回调
                    RxPhotos.getInstance(mContext).cancel();
                }
            }
        });


        //添加输入选项
        LinearLayout container = (LinearLayout) view.findViewById(R.id.menu_container);
        // mMethod must be set before the popup is built; row i maps to permission set i and to
        // operation i in PhotoActivity.
        for (int i = 0; i < mMethod.length; i++) {
            container.addView(createTextView(i));
            if (i != mMethod.length - 1) {
                container.addView(createLine());
            }
        }
    }

    //popupWindow出现时的透明度
    void show(View view) {
        setBackgroundAlpha(0.5f);
        final View finalView = view;
        // Posted to the anchor view, so showAtLocation runs later from its message queue, while
        // the dimming applies at once.
        view.post(new Runnable() {
            @Override
            public void run() {
                showAtLocation(finalView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    //设置透明度
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = (((Activity) mContext)).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        (((Activity) mContext)).getWindow().setAttributes(lp);
    }

    //创建条目
    private TextView createTextView(final int pos) {
        TextView tv = new TextView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                48, mContext.getResources().getDisplayMetrics()));
        tv.setLayoutParams(params);
        tv.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(mMethod[pos]);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before dismiss, so the dismiss listener skips the cancel callback for
                // this tap.
                mCancelEvent = false;
                // A row counts as the camera row when its label contains 拍照; that flag only adds
                // the camera check in throughPermissions.
                TakePhotoPopup.this.dismiss();
                //申请权限
                requestPermissions(pos,mMethod[pos].contains("拍照"));
            }
        });
        return tv;
    }

    //分隔线
    private View createLine() {
        View v = new View(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                1, mContext.getResources().getDisplayMetrics()));
        v.setBackgroundColor(Color.parseColor("#cccccc"));
        v.setLayoutParams(params);
        return v;
    }

    //跳转至拍照activity
    private void intentAct(int pos) {
        // PhotoActivity reads "opera" and "bean" from these extras, and it is started from
        // mContext.
        Intent intent = new Intent(mContext.getApplicationContext(),PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opera",pos);//标记 哪个选择项
        bundle.putParcelable("bean",mPhotoBean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    private void requestPermissions(final int pos, final boolean camera) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions emits true only when every permission in row pos is granted, so
            // mPermission needs a row for each menu entry.
            RxPermissions.getInstance((Activity) mContext).request(mPermission[pos]).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        throughPermissions(pos,camera);
                    } else {
                        unauthorizedAccess();
                    }
                }
            });
        } else {
            throughPermissions(pos,camera);
        }
    }


    //通过权限
    private void throughPermissions(int pos ,boolean camera) {
        if (!camera) {
            intentAct(pos);
        } else {
            // Camera rows also need RootUtil.cameraIsCanUse() to return true before PhotoActivity
            // opens.
            if (RootUtil.cameraIsCanUse()){
                intentAct(pos);
            } else {
                unauthorizedAccess();
            }
        }
    }

    //无权限访问
    private void unauthorizedAccess() {
        FailDialog.openSetting(mContext);
    }

}

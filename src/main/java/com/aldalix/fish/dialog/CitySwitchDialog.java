/*
 * Offers to switch the request city to the located city. A non-empty content string fills the city
 * label and a "切换到" label. Choosing switch records 1 in the singleton's is_use_local_city, passes
 * the city from BaseAppFragment's aMapLocation to update_request_city and posts
 * CitySwitchDialogEvent(false). Choosing no records 0, passes the stored user's city and posts the
 * event with true. The close icon only records 0 and dismisses.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;

import org.greenrobot.eventbus.EventBus;

public class CitySwitchDialog extends Dialog {

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tvCity)
    TextView tvCity;
    @InjectView(R.id.tvCitySwitch)
    TextView tvCitySwitch;
    @InjectView(R.id.llSwitch)
    LinearLayout llSwitch;
    @InjectView(R.id.llNo)
    LinearLayout llNo;

    private Context mContext;
    private boolean isCancel = true;
    private String title;
    private OnCloseListener listener;

    /**
     * -1 until a choice is made. The handlers write to the getInstance object rather than this
     * dialog, so read the value through getInstance.
     */
    public int is_use_local_city = -1;


    private static CitySwitchDialog mInstance;

    /**
     * Built from the first context passed with the one-argument constructor, so the singleton has
     * no title; later contexts are ignored.
     */
    public static CitySwitchDialog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CitySwitchDialog(context);
        }

        return mInstance;
    }

    public CitySwitchDialog(Context context) {
        super(context);
    }

    /**
     * Uses the R.style.dialog theme. isCancel stays true, so an outside touch cancels without
     * recording a choice.
     */
    public CitySwitchDialog(Context context, String content) {

        super(context, R.style.dialog);
        mContext = context;


        this.title = content;

    }

    protected CitySwitchDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_switch);
        ButterKnife.inject(this);

        this.setCanceledOnTouchOutside(isCancel);
        // With a null or empty title, the layout's own texts are left in place.
        if (!TextUtils.isEmpty(title)) {
            tvCity.setText(title);
            tvCitySwitch.setText("切换到" + title);
        }


    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        CitySwitchDialog.getInstance(getContext()).is_use_local_city = 0;
        dismiss();
    }

    @OnClick({R.id.llSwitch, R.id.llNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSwitch:

                CitySwitchDialog.getInstance(getContext()).is_use_local_city = 1;

                // The located city comes from aMapLocation on the fragment instance that
                // getInstance returns.
                BaseAppFragment.getInstance().update_request_city(((BaseAppFragment) BaseAppFragment.getInstance()).aMapLocation.getCity());
                EventBus.getDefault().post(new CitySwitchDialogEvent(false));
                dismiss();
                break;
            case R.id.llNo:

                CitySwitchDialog.getInstance(getContext()).is_use_local_city = 0;
                // The city is taken from the profile that UserController parses from preferences.
                BaseAppFragment.getInstance().update_request_city(UserController.getInstance().getUser().city);
                EventBus.getDefault().post(new CitySwitchDialogEvent(true));
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String remark);
    }


    /**
     * is_cancel is true when the user declined and kept the stored city, and false after switching
     * to the located city.
     */
    public class CitySwitchDialogEvent {
        public boolean is_cancel = false;

        public CitySwitchDialogEvent(boolean is_cancel) {
            this.is_cancel = is_cancel;
        }
    }
}

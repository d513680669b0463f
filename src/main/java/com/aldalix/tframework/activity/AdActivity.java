/*
 * Launch screen that shows an ad before the app proper. onCreate binds views, resets stored flags,
 * builds the ApiClient, restores any saved session and requests the public settings behind a
 * progress dialog. On success it caches the settings, loads the ad image and starts a countdown
 * that shows the remaining seconds on the skip label. Either the countdown finishing or a tap on
 * skip calls showMainPage. That opens login or the main screen and finishes this activity.
 */
package com.aldalix.tframework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.PublicSettingsRequest;
import com.aldalix.api.response.PublicSettingsResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.passport.UserNewLoginFragment;
import com.aldalix.fish.protocol.SESSION;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.StatusBarUtils;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.ToastView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联网及打开营销界面
 */
public class AdActivity extends Activity {

    @InjectView(R.id.tv_jump)
    TextView tvJump;
    @InjectView(R.id.rl_jump)
    RelativeLayout rlJump;
    @InjectView(R.id.iv_ad_image)
    ImageView ivAdImage;


    private static final int MSG_USER_IS_RESTORED = 2;

    private boolean mIsAppReady;


    private static final int DURATION_SKIP = 100;
    private static final int DURATION_2000 = 2000;
    protected ApiClient apiClient;
    TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.bg_Main);
        setContentView(R.layout.layout_act_ad);
        ButterKnife.inject(this);
        SharedPrefsUtil.getInstance(this).setNewsFlag("news", null);
        // This must come before initAd, which sends its request through apiClient.
        initApiClient();
        initializeApp();
        mIsAppReady = false;
        SharedPrefsUtil.getInstance(this).setDialogShow(null);
        initAd();

    }

    MyProgressDialog myProgressDialog;

    private void initAd() {
        // The dialog is dismissed in afterAjaxPost when any response arrives, and again in
        // onDestroy.
        myProgressDialog = new MyProgressDialog(this, "加载中");
        myProgressDialog.show();
        publicSettingsRequest = new PublicSettingsRequest();
        apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                PublicSettingsResponse response = new PublicSettingsResponse(jsonObject);
                // The raw response is cached as the public settings, which UpdateManager later
                // reads through getPublicSetting.
                SharedPrefsUtil.getInstance(AdActivity.this).setPublicSetting(response.toString());
                Utils.getImage(AdActivity.this, ivAdImage, response.data.launch_ad_img);
                if(!TextUtils.isEmpty(response.data.launch_ad_seconds)){
                    // One extra second is added: a value of "3" gives 4000 ms in total with a tick
                    // every 1000 ms.
                    time = new TimeCount((Integer.parseInt(response.data.launch_ad_seconds)+1)*1000, 1000);
                }else{
                    // With no configured duration, the countdown runs 4000 ms.
                    time = new TimeCount(4 * 1000, 1000);
                }
                time.start();
            }
        });
    }

    private void initializeApp() {
        String session = SharedPrefsUtil.getInstance(getApplicationContext()).getSession();
        // A stored session becomes the SESSION token; without one, the app counts as ready.
        if (session != null) {
            SESSION.getInstance().token = session;
        } else {
            mIsAppReady = true;
        }
    }

    private void initApiClient() {
        apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
            @Override
            public void beforeAjaxPost(JSONObject jsonObject, String url, boolean isAutoDismissProgressDialog) {

            }

            @Override
            public boolean afterAjaxPost(JSONObject jsonObject, String url, boolean isAutoDismissProgressDialog) {
                // The dialog is dismissed for every response, whatever its outcome.
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                try {
                    // Returns false only for a null response. A status of 0 shows the server's
                    // result text; a missing status key ends in the catch and still returns true.
                    if (jsonObject == null) {
                        toast("网络错误，请检查网络设置");
                        return false;
                    } else {
                        if (jsonObject.getInt("status") == 0) {
                            toast(jsonObject.getString("result"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public String getToken() {
                // The token is read from preferences on each call, so it reflects the latest saved
                // session.
                return SharedPrefsUtil.getInstance(getApplicationContext()).getSession();
            }

            @Override
            public String getApiUrl() {
                // The API base URL comes from the system property fish.api_url, with a built-in
                // default when it is unset.
                return System.getProperty("fish.api_url", "http://api.placeholder.example/index.php/api");
            }
        });
    }

    protected void toast(String content) {
        ToastView toast = new ToastView(this, content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        // Cancelling stops further onTick and onFinish calls from touching this destroyed
        // activity.
        if (time != null) {
            time.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The isFinishing check keeps the timer from navigating again once the activity is
            // already closing.
            if (AdActivity.this != null && !AdActivity.this.isFinishing()) {
                if (time != null) {
                    time.cancel();
                }
                showMainPage();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (AdActivity.this != null && !AdActivity.this.isFinishing()) {
                // Integer division truncates: 2600 ms remaining shows "2 跳过".
                tvJump.setText(millisUntilFinished / 1000 + " 跳过");
            }
        }
    }

    private static final int MSG_ANIMATION_IS_OVER = 1;
    private static final int MSG_SHOPPING_CART_IS_RESTORED = 3;
    private PublicSettingsRequest publicSettingsRequest;


    @OnClick(R.id.rl_jump)
    public void onViewClicked() {
        // The timer is cancelled before navigating, so it cannot later call showMainPage a second
        // time.
        if (time != null) {
            time.cancel();
        }
        showMainPage();

    }

    private void showMainPage() {

        // The static PopActivity fields are set before the intent starts, so it opens the login
        // fragment without a navigation bar. Both branches finish this activity, so Back cannot
        // return to the ad.
        if (!UserController.getInstance().isUserReady()) {
            PopActivity.gCurrentFragment = new UserNewLoginFragment();
            PopActivity.gShowNavigationBar = false;
            Intent intent = new Intent(this, PopActivity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(this, BTCMainActivity.class);
            startActivity(intent);
            finish();
        }


    }

}

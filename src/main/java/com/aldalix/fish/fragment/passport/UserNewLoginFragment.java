/*
 * Drives a login screen with two modes, phone plus SMS code and account plus password, and a
 * separate WeChat sign-in path. The two modes share the same pair of input fields. sendCode stores
 * the response and the phone number that a later code login requires, and a 60-second countdown
 * locks the resend button meanwhile. Both the password/code login and the WeChat bind, on success,
 * store the token in shared prefs and SESSION, set the user table, open BTCMainActivity and post
 * FinishLoginPageEvent. This fragment receives that event and closes its own activity. EventBus
 * registration starts in onCreateView and ends in onDestroy.
 */
package com.aldalix.fish.fragment.passport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brivio.umengshare.UMengShareHelper;
import com.aldalix.api.ApiClient;
import com.aldalix.api.request.SmsSend_verify_codeRequest;
import com.aldalix.api.request.UserLoginRequest;
import com.aldalix.api.request.User_bindCallbackRequest;
import com.aldalix.api.response.SmsSend_verify_codeResponse;
import com.aldalix.api.response.UserLoginResponse;
import com.aldalix.api.response.User_bindCallbackResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.event.FinishLoginPageEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.misc.AppPref;
import com.aldalix.fish.protocol.SESSION;
import com.aldalix.tframework.utils.MD5;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.ToastView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The interface's callback is empty; each request passes its own anonymous listener instead.
 */
public class UserNewLoginFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    @InjectView(R.id.ivFastIndex)
    ImageView ivFastIndex;
    @InjectView(R.id.ivPasswordIndex)
    ImageView ivPasswordIndex;
    @InjectView(R.id.etTel)
    EditText et_user_tel;
    @InjectView(R.id.llCode)
    LinearLayout llCode;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.tvTel)
    TextView tv_login_username;
    @InjectView(R.id.tvCode)
    TextView tv_login_password;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;
    @InjectView(R.id.tvForget)
    TextView tv_forget_password;
    /**
     * Set only by showLoginInput; login reads it to choose the prompts, the checks and which
     * request fields to fill.
     */
    private boolean isLoginByTele;
    /**
     * Built in onCreateView with 60000 ms total and 1000 ms ticks. sendCode starts it and a code
     * login cancels it.
     */
    TimeCount time;
    /**
     * The raw phone text the last code was sent to. It stays null until a send succeeds, and login
     * refuses code mode while it is null.
     */
    private String sms_tele;
    /**
     * Saved from the last successful code send; its data.tele_token goes into the code-login
     * request.
     */
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;

    public static UserNewLoginFragment newInstance() {
        // Sets PopActivity's static flag before the fragment exists, so it affects whatever reads
        // that flag next.
        PopActivity.gShowNavigationBar = false;
        UserNewLoginFragment fragment = new UserNewLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void callback(JSONObject data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fg_daidaigo_new_user_login, container, false);
        // Web view cookies are cleared each time the login view is built, before any login can
        // run.
        Utils.clearWebViewCookie(getContext());
        ButterKnife.inject(this, myView);
        // The guard keeps a recreated view from registering twice, since EventBus throws on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        et_user_tel.requestFocus();
        // The screen always opens in phone-code mode.
        showLoginInput(true);
        time = new TimeCount(60000, 1000);
        // Clears AppPref every time the view is created, not only on first entry.
        AppPref.getInstance(getContext()).clear();
        return myView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription alive across view
        // recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Reuses et_user_tel and etCode for both modes by swapping their hints, input types and
     * labels. It also shows or hides the code row, the tab indicators and the forget link.
     * INVISIBLE keeps an indicator's space in the layout, while GONE removes the row entirely.
     */
    private void showLoginInput(boolean isByTele) {
        isLoginByTele = isByTele;
        if (isByTele) {
            et_user_tel.setHint("请输入手机号");
            et_user_tel.setInputType(InputType.TYPE_CLASS_NUMBER);
            etCode.setHint("请输入验证码");
            etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            tv_login_username.setText("手机号");
            tv_login_password.setText("验证码");
            llCode.setVisibility(View.VISIBLE);
            ivFastIndex.setVisibility(View.VISIBLE);
            ivPasswordIndex.setVisibility(View.INVISIBLE);
            tv_forget_password.setVisibility(View.GONE);
        } else {
            et_user_tel.setHint("请输入账号或手机号码");
            et_user_tel.setInputType(InputType.TYPE_CLASS_TEXT);
            etCode.setHint("请输入登录密码");
            // Adding the password variation to the text class masks the typed characters.
            etCode.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tv_login_username.setText("登录账户");
            tv_login_password.setText("登录密码");
            llCode.setVisibility(View.GONE);
            ivFastIndex.setVisibility(View.INVISIBLE);
            ivPasswordIndex.setVisibility(View.VISIBLE);
            tv_forget_password.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.login_by_tele_button, R.id.login_by_password_button})
    public void onTabClick(View view) {
        // Any click from a button other than the tele button selects password mode.
        showLoginInput(view.getId() == R.id.login_by_tele_button);
    }

    @OnClick({R.id.tv_tel_login, R.id.tv_get_code,R.id.tvForget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel_login:
                login();
                break;
            case R.id.tv_get_code:
                // The trimmed phone must be non-empty and exactly 11 characters long; a
                // 10-character entry gets the 11-digit prompt and sends nothing.
                if (TextUtils.isEmpty(et_user_tel.getText().toString().trim())) {
                    ToastView.showMessage(getActivity(), "请输入手机号");
                } else if (et_user_tel.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                } else {
                    sendCode();
                }
                break;
            case R.id.tvForget:
                // Forgotten passwords go through the register step-one screen in its
                // "reset_password" mode.
                startActivityWithFragment(UserRegisterStep1Fragment.newInstance("reset_password"));
                break;
        }
    }

    /**
     * Checks run in order: empty account, then empty second field, then the phone-mode checks, and
     * only then is the request built.
     */
    private void login() {
        String login_username = et_user_tel.getText().toString().trim();
        String login_password = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(login_username)) {
            ToastView.showMessage(getActivity(), isLoginByTele ? "请输入手机号" : "请输入登录账户");
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), isLoginByTele ? "请输入验证码" : "请输入登录密码");
        } else {
            if (isLoginByTele) {
                // 验证码登录
                if (et_user_tel.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                    return;
                }
                if (sms_tele == null) {
                    toast("请重新获取验证码!");
                    return;
                }
                // Both sides use untrimmed text, so adding a space after sending counts as a
                // changed number.
                if (!sms_tele.equals(et_user_tel.getText().toString())) {
                    toast("您输入的手机号有变动，请重新获取验证码!");
                    return;
                }
                // The entered code is sent as its MD5 hash. In password mode the trimmed password
                // goes into the password field unhashed.
                login_password = MD5.getMD5(login_password);
                // Stopping the countdown once the login is submitted lets the user request a fresh
                // code straight away. The button colour set here is bg_Main, while onFinish uses
                // text_content.
                if (time != null) {
                    time.cancel();
                }
                tv_get_code.setText("获取验证码");
                tv_get_code.setTextColor(getResources().getColor(R.color.bg_Main));
                tv_get_code.setClickable(true);
            }
            UserLoginRequest userLoginRequest = new UserLoginRequest();
            userLoginRequest.tele = et_user_tel.getText().toString().trim();
            if (isLoginByTele) {
                // The tele_token from the send response ties this login to that particular SMS.
                userLoginRequest.tele_token = smsSend_verify_codeResponse.data.tele_token;
                userLoginRequest.code = login_password;
            } else {
                userLoginRequest.password = login_password;
            }
            // The device label is the brand and model joined by a space.
            userLoginRequest.dev = Build.BRAND + " " + Build.MODEL;
            // 系统登录
            apiClient.doUserLogin(userLoginRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject data) {
                    // The response can arrive after the fragment detaches or its activity starts
                    // finishing; the result is then dropped and no token is saved.
                    if (getActivity() == null) {
                        return;
                    }

                    if (getActivity().isFinishing()) {
                        return;
                    }

                    UserLoginResponse ret = new UserLoginResponse(data);
                    // The token is stored persistently, then in memory, then the user table is
                    // set. The main activity opens next, and the posted event makes onEvent finish
                    // this page's activity.
                    SharedPrefsUtil.getInstance(getActivity()).setSession(ret.data.token);
                    SESSION.getInstance().token = ret.data.token;
                    UserController.getInstance().setUserTable(ret.data);
                    Intent i = new Intent(getActivity(), BTCMainActivity.class);
                    getActivity().startActivity(i);
                    EventBus.getDefault().post(new FinishLoginPageEvent("OK"));
                }
            });
        }
    }

    private void sendCode() {
        // Kept final so the callback records the same tele value that was sent, even if the field
        // changes while the request is in flight.
        final SmsSend_verify_codeRequest smsSend_verify_codeRequest = new SmsSend_verify_codeRequest();
        smsSend_verify_codeRequest.tele = et_user_tel.getText().toString();
        apiClient.doSmsSend_verify_code(smsSend_verify_codeRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }

                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(data);
                sms_tele = smsSend_verify_codeRequest.tele;
                toast("验证码已发送");
                // Each successful send restarts the countdown from 60 s.
                time.start();
            }
        });
    }

    @OnClick(R.id.ll_register)
    public void clickTiaoKuan() {
        // Opens the terms page at the register_url from the saved public settings.
        startActivityWithFragment(WebViewFragment.newInstance("使用条款", SharedPrefsUtil.getInstance(getContext()).getPublicSetting().register_url));
    }

    @OnClick(R.id.iv_wechat_login)
    public void clickWechatLogin() {
        // Its constructor gets the public settings, and the object is not kept.
        new UMengShareHelper(getActivity(), SharedPrefsUtil.getInstance(getContext()).getPublicSetting());
        // The progress dialog is dismissed in onError and onCancel.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Logs each key the platform returned, without the values.
                for (String key : map.keySet()) {
                    Log.e("-----wechat", "Key=" + key);
                }
                // Name and icon URL are passed on only when non-empty and otherwise stay null. The
                // uid is passed through as returned.
                String wechatName = null, wechatImage = null;
                if (!TextUtils.isEmpty(map.get("name")))
                    wechatName = map.get("name");
                if (!TextUtils.isEmpty(map.get("iconurl")))
                    wechatImage = map.get("iconurl");
                userBindRequest(map.get("uid"), wechatName, wechatImage);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (myProgressDialog != null && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
                ToastView.showMessage(getActivity(), throwable.getLocalizedMessage());
                Log.e("-----wechat", throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (myProgressDialog != null && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
            }
        });
    }

    // 微信登录提交
    private void userBindRequest(String keyId, final String wechatName, final String wechatImage) {
        User_bindCallbackRequest user_bindCallbackRequest = new User_bindCallbackRequest();
        user_bindCallbackRequest.keyid = keyId;
        user_bindCallbackRequest.dev = Build.BRAND + " " + Build.MODEL;
        apiClient.doUser_bindCallback(user_bindCallbackRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }

                User_bindCallbackResponse ret = new User_bindCallbackResponse(data);
                SharedPrefsUtil.getInstance(getActivity()).setSession(ret.data.token);
                SESSION.getInstance().token = ret.data.token;
                UserController.getInstance().setUserTable(ret.data);
                Intent i = new Intent(getActivity(), BTCMainActivity.class);
                getActivity().startActivity(i);
                EventBus.getDefault().post(new FinishLoginPageEvent("OK"));
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject data) {
                // This failure listener has no activity guard, unlike the success listener.
                User_bindCallbackResponse ret = new User_bindCallbackResponse(data);
                // Calling equals on the literal's side is not used here, so status must be
                // non-null for this comparison.
                if (ret.status.equals("2")) {
                    UserNewLoginBindSecondFragment fragment = UserNewLoginBindSecondFragment.newInstance(keyId, wechatName, wechatImage);
                    startActivityWithFragment(fragment);
                }
            }
        });
    }

    /**
     * An inner class, so its callbacks reach the fragment's tv_get_code and getActivity directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Ticks can fire after the fragment detaches, so each callback checks the activity
            // first.
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }

            // Restores the button's label, colour and clickability once the 60 s run ends.
            tv_get_code.setText("获取验证码");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
            tv_get_code.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }

            // The button is disabled again on every tick. For example, 45300 ms left shows
            // "45s后重发" through integer division.
            tv_get_code.setClickable(false);
            tv_get_code.setText(millisUntilFinished / 1000 + "s后重发");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));

        }

    }

    /**
     * Runs on the main thread. Both successful login paths post this event, and it closes the host
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginPageEvent event) {
        getActivity().finish();
    }
}

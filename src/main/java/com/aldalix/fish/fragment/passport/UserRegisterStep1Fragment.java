/*
 * Runs a phone-number sign-in screen in which the user requests an SMS code and then submits it
 * with the number. sendCode stores the code response and the number it was sent to, then starts a
 * 60-second countdown that locks the resend control. login checks both stored values, hashes the
 * code, sends the user-login request with the stored token, and on success opens the
 * reset-password screen and finishes the activity. The action argument picks the static title text
 * in both newInstance and onCreate.
 */
package com.aldalix.fish.fragment.passport;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.SmsSend_verify_codeRequest;
import com.aldalix.api.request.UserLoginRequest;
import com.aldalix.api.response.SmsSend_verify_codeResponse;
import com.aldalix.api.response.UserLoginResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.MD5;
import com.aldalix.tframework.view.ToastView;

import org.json.JSONObject;

public class UserRegisterStep1Fragment extends BaseAppFragment {

    /**
     * Accepted action values; any other value leaves title and topRightText as they were.
     */
    public static final String ACTION_REGISTER = "register";
    public static final String ACTION_RESET_PASSWORD = "reset_password";

    @InjectView(R.id.etTel)
    EditText et_user_tel;
    @InjectView(R.id.tvCode)
    TextView tv_login_password;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.tv_tel_login)
    LinearLayout tvTelLogin;
    @InjectView(R.id.tvTel)
    TextView tv_login_username;
    @InjectView(R.id.llCode)
    LinearLayout llCode;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;

    private String mActionType;
    private String sms_tele;
    private OnFragmentInteractionListener mListener;

    private static final String ARG_ACTION_TYPE = "action_type";

    /**
     * Sets the static navigation flag and title fields before the fragment exists; action must be
     * non-null or equals throws.
     */
    public static UserRegisterStep1Fragment newInstance(String action) {
        PopActivity.gShowNavigationBar = true;
        if (action.equals(ACTION_REGISTER)) {
            title = "登录";
            topRightText = "";
        } else if (action.equals(ACTION_RESET_PASSWORD)) {
            title = "找回密码";
            topRightText = "";
        }

        UserRegisterStep1Fragment fragment = new UserRegisterStep1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTION_TYPE, action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates the fragment through this empty constructor, so the action travels
     * only in the arguments bundle.
     */
    public UserRegisterStep1Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mActionType = getArguments().getString(ARG_ACTION_TYPE);
            // Repeats the title choice from newInstance so it is applied again when the fragment
            // is rebuilt from its saved arguments.
            if (mActionType.equals(ACTION_REGISTER)) {
                title = "登录";
                topRightText = "";
            } else if (mActionType.equals(ACTION_RESET_PASSWORD)) {
                title = "找回密码";
                topRightText = "";
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myView = inflater.inflate(R.layout.layout_user_register1, container, false);
        ButterKnife.inject(this, myView);
        // 60000 ms total with 1000 ms ticks gives the 60-second resend lock; the timer is only
        // created here and starts after a successful code request.
        time = new TimeCount(60000, 1000);

        et_user_tel.requestFocus();
        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views so the fields stop holding the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tv_get_code.setText("获取验证码");
        tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
        tv_get_code.setClickable(true);
    }

    @OnClick({R.id.tv_tel_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel_login:
                login();
                break;
            case R.id.tv_get_code:
                // The emptiness test runs first so a blank field gets its own message; length is
                // measured after trimming, so " 13800000000 " counts as 11 digits.
                if (TextUtils.isEmpty(et_user_tel.getText().toString().trim())) {
                    ToastView.showMessage(getActivity(), "请输入手机号");
                } else if (et_user_tel.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                } else {
                    sendCode();
                }
                break;
        }
    }

    private void login() {
        String login_username;
        String login_password;

        login_username = et_user_tel.getText().toString().trim();
        // The code is hashed before validation; the emptiness check below tests the raw text, not
        // this hash.
        login_password = MD5.getMD5(etCode.getText().toString().trim());

        if (TextUtils.isEmpty(login_username)) {
            ToastView.showMessage(getActivity(), "请输入手机号");
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入验证码");
        } else if (et_user_tel.getText().toString().trim().length() != 11) {
            ToastView.showMessage(getActivity(), "请输入11位手机号");
        } else if (sms_tele == null) {
            toast("请重新获取验证码!");
        } else if (!sms_tele.equals(et_user_tel.getText().toString())) {
            toast("您输入的手机号有变动，请重新获取验证码!");
        } else {
            // Stopping the countdown and re-enabling the control lets the user ask for a new code
            // at once if this login attempt fails.
            if (time != null) {
                time.cancel();
            }

            tv_get_code.setText("获取验证码");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
            tv_get_code.setClickable(true);
            final UserLoginRequest userLoginRequest = new UserLoginRequest();
            userLoginRequest.tele = et_user_tel.getText().toString().trim();
            // The response was stored in the same callback that set sms_tele, so passing the
            // sms_tele checks above means it has been assigned.
            userLoginRequest.tele_token = smsSend_verify_codeResponse.data.tele_token;
            userLoginRequest.code = login_password;
            userLoginRequest.dev = Build.BRAND + " " + Build.MODEL;
            apiClient.doUserLogin(userLoginRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject response) {
                    // Ignores responses that arrive after the activity is gone or finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    UserLoginResponse r = new UserLoginResponse(response);
                    // Passes the phone number and the token from the login response to the next
                    // screen; finishing this activity removes the step from the back stack.
                    UserRestPswFragment userRestPswFragment = UserRestPswFragment.newInstance(userLoginRequest.tele, r.data.token);
                    startActivityWithFragment(userRestPswFragment);
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Latest send-code response, replaced on each successful request and read by login for its
     * tele_token.
     */
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;

    // 发送短信验证码
    private void sendCode() {
        final SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        request.tele = et_user_tel.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(response);
                // The number is recorded only once the server answers, so a failed send keeps the
                // previous number.
                sms_tele = request.tele;
                toast("验证码已发送");
                // The countdown starts only after a successful send, so the control stays
                // clickable while a request is pending.
                time.start();
            }
        });
    }

    private TimeCount time;

    /**
     * Inner class so its callbacks can reach the fragment's views and activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The timer keeps running independently of the screen, so callbacks after the activity
            // is gone must not touch views.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            tv_get_code.setText("获取验证码");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
            tv_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            tv_get_code.setClickable(false);
            // Integer division drops the remainder, so 59400 ms remaining shows "59s后重发".
            tv_get_code.setText(millisUntilFinished / 1000 + "s后重发");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so it does not outlive the activity it belongs to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}

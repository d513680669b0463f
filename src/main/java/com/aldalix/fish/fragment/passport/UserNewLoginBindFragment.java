/*
 * Binds a phone number to an account by SMS code, using a key and optional WeChat name and image
 * passed in as arguments. Tapping the code button validates the number and calls sendCode. Its
 * success callback stores the number and the server response and starts a 60-second countdown that
 * blocks resending. login requires that stored number to match the field. It sends a login request
 * and saves the returned token, and if a WeChat name or image was given it updates the profile. It
 * then opens the main activity and posts FinishLoginPageEvent, which this fragment also receives
 * and uses to close its host activity.
 */
package com.aldalix.fish.fragment.passport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.ApiClient.OnSuccessListener;
import com.aldalix.api.request.SmsSend_verify_codeRequest;
import com.aldalix.api.request.UserLoginRequest;
import com.aldalix.api.request.UserUpdateRequest;
import com.aldalix.api.response.SmsSend_verify_codeResponse;
import com.aldalix.api.response.UserLoginResponse;
import com.aldalix.api.response.UserUpdateResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.event.FinishLoginPageEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.protocol.SESSION;
import com.aldalix.tframework.utils.MD5;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserNewLoginBindFragment extends BaseAppFragment implements ApiClient.OnSuccessListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String wechatName;
    private String wechatImage;

    @InjectView(R.id.et_user_tel)
    EditText et_user_tel;
    @InjectView(R.id.et_user_code)
    EditText et_user_code;
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;
    @InjectView(R.id.tv_tel_login)
    TextView tvTelLogin;
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;
    private String sms_tele;


    //单位是毫秒，总时间60秒间隔设置成1秒，就是每过1秒调用一下onTick()
    TimeCount time;

    public UserNewLoginBindFragment() {
        // Required empty public constructor
    }

    /**
     * Sets static screen state for the pop-up host, then packs the three values into arguments so
     * onCreate can restore them after the fragment is recreated.
     */
    public static UserNewLoginBindFragment newInstance(String param1,String wechatName,String wechatImg) {
        PopActivity.gShowNavigationBar = true;
        title = "绑定主账号";
        UserNewLoginBindFragment fragment = new UserNewLoginBindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, wechatName);
        args.putString(ARG_PARAM3, wechatImg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            wechatName = getArguments().getString(ARG_PARAM2);
            wechatImage = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fg_daidaigo_new_user_login_bind, container, false);
        ButterKnife.inject(this, myView);
        // onCreateView can run again on the same instance, and EventBus throws if an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        et_user_tel.requestFocus();
        // A new timer is built each time the view is created, so tvGetCode always refers to the
        // current view.
        time = new TimeCount(60000, 1000);
        return myView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the fragment subscribed while only
        // its view is torn down.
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
     * Required by the implemented listener interface; every request here passes its own anonymous
     * listener instead.
     */
    @Override
    public void callback(JSONObject jsonObject) {

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Timer callbacks can arrive after the host activity is gone, and
            // Fragment.getResources throws once the fragment is detached.
            if(getActivity() == null|| getActivity().isFinishing()){
                return;
            }
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.bg_Main));
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(getActivity() == null|| getActivity().isFinishing()){
                return;
            }
            tvGetCode.setClickable(false);
            // Integer division truncates the remaining time, so a tick at 59500 ms shows 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "s后重发");
            tvGetCode.setTextColor(getResources().getColor(R.color.bg_Main));
        }
    }


    @OnClick({ R.id.tv_tel_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel_login:
                login();
                break;
            case R.id.tv_get_code:
                // The trimmed number must be non-empty and exactly 11 characters before a code is
                // requested.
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
        if (TextUtils.isEmpty(et_user_tel.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入手机号");
        } else if (TextUtils.isEmpty(et_user_code.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入验证码");
        } else if (et_user_tel.getText().toString().trim().length() != 11) {
            ToastView.showMessage(getActivity(), "请输入11位手机号");
        } else if (sms_tele == null) {
            toast("请重新获取验证码!");
        } else if (!sms_tele.equals(et_user_tel.getText().toString())) {
            toast("您输入的手机号有变动，请重新获取验证码!");
        } else {
            // Stops the countdown and re-enables the code button once a login is attempted, so the
            // user can request a new code if the login fails.
            if (time != null) {
                time.cancel();
            }
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.bg_Main));
            tvGetCode.setClickable(true);
            UserLoginRequest userLoginRequest = new UserLoginRequest();
            userLoginRequest.keyid = mParam1;
            userLoginRequest.dev = Build.BRAND+" "+Build.MODEL;
            userLoginRequest.tele = et_user_tel.getText().toString().trim();
            userLoginRequest.tele_token = smsSend_verify_codeResponse.data.tele_token;
            // The code is sent as an MD5 hash of the raw field text, not the trimmed text.
            userLoginRequest.code = MD5.getMD5(et_user_code.getText().toString());
            // Only the success listener is supplied, so nothing here reacts to a failed login.
            apiClient.doUserLogin(userLoginRequest, new OnSuccessListener() {
                @Override
                public void callback(JSONObject jsonObject) {
                    if(getActivity() == null|| getActivity().isFinishing()){
                        return;
                    }
                    UserLoginResponse userLoginResponse = new UserLoginResponse(jsonObject);
                    // The token is stored both in shared preferences and in the in-memory session
                    // singleton before any later request is made.
                    SharedPrefsUtil.getInstance( getActivity()).setSession( userLoginResponse.data.token );
                    SESSION.getInstance().token = userLoginResponse.data.token;
                    // When invite_uid is non-empty, the callback ends after saving the token.
                    if(TextUtils.isEmpty( userLoginResponse.data.invite_uid )) {
                        // With no WeChat name and no image, the login data becomes the user table
                        // directly. Otherwise the profile is updated first and the update response
                        // becomes the user table.
                        if(TextUtils.isEmpty(wechatName)&&TextUtils.isEmpty(wechatImage)){
                            UserController.getInstance().setUserTable( userLoginResponse.data);
                            Intent intent = new Intent(getActivity(), BTCMainActivity.class);
                            getActivity().startActivity(intent);
                            EventBus.getDefault().post( new FinishLoginPageEvent("OK"));
                        }else{
                            UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
                            userUpdateRequest.user = new UserTable();
                            userUpdateRequest.user.username = wechatName;
                            userUpdateRequest.user.img = wechatImage;
                            apiClient.doUserUpdate( userUpdateRequest, new OnSuccessListener() {
                                @Override
                                public void callback(JSONObject jsonObject) {
                                    // The user table is saved before the activity check, so it is
                                    // stored even if the page has already closed.
                                    UserUpdateResponse userUpdateResponse = new UserUpdateResponse( jsonObject);
                                    UserController.getInstance().setUserTable( userUpdateResponse.data);
                                    if(getActivity() == null|| getActivity().isFinishing()){
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), BTCMainActivity.class);
                                    getActivity().startActivity(intent);
                                    // The main activity is started before the finish event is
                                    // posted, so it launches before this page's host closes.
                                    EventBus.getDefault().post( new FinishLoginPageEvent("OK"));
                                }
                            } );
                        }

                    }

                }
            });
        }

    }

    private void sendCode() {
        SmsSend_verify_codeRequest smsSend_verify_codeRequest = new SmsSend_verify_codeRequest();
        // The raw, untrimmed text is sent and later becomes sms_tele, which is what login compares
        // against.
        smsSend_verify_codeRequest.tele = et_user_tel.getText().toString();
        apiClient.doSmsSend_verify_code(smsSend_verify_codeRequest, new OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // Both fields are written only in the success callback, and login reads tele_token
                // from this response.
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(jsonObject);
                sms_tele = smsSend_verify_codeRequest.tele;
                toast("验证码已发送");
                // The countdown starts only after the server answers, so the code button stays
                // clickable while the request is pending.
                time.start();
            }
        });
    }

    /**
     * Runs on the main thread, including for the event this fragment posts itself after a login,
     * so it closes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginPageEvent event){
        getActivity().finish();
    }
}

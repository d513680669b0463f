/*
 * Sets a new password for a mobile number, using a token passed in when the fragment is created.
 * newInstance stores the mobile and token as arguments, and onCreate copies them into fields.
 * onCreateView inflates the layout and injects the two password fields. Tapping the reset button
 * runs onNext, which validates both fields and then sends the request with the token attached to
 * the shared apiClient. A success status posts a LogoutEvent and finishes the host activity.
 */
package com.aldalix.fish.fragment.passport;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.UserResetPasswordRequest;
import com.aldalix.api.response.UserResetPasswordResponse;
import com.aldalix.external.androidquery.callback.AjaxStatus;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.event.LogoutEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.ToastView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 密码重置
 */
public class UserRestPswFragment extends BaseAppFragment {
    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_TOKEN = "token";

    private boolean hadIntercept;

    private OnFragmentInteractionListener mListener;

    private String mMobile;
    private String mToken;

    @InjectView(R.id.etNewPassword)
    EditText etNewPassword;

    @InjectView(R.id.etRepeatPassword)
    EditText etRepeatPassword;


    /**
     * Build the fragment through this factory so onCreate finds the mobile and token; it also sets
     * the inherited static title texts before the fragment exists.
     */
    public static UserRestPswFragment newInstance(String mobile, String token) {
        title = "设置密码";
        topRightText = "";
        UserRestPswFragment fragment = new UserRestPswFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    public UserRestPswFragment() {
        // Required empty public constructor
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMobile and mToken stay null and go into the request as null.
        if (getArguments() != null) {
            mMobile = getArguments().getString(ARG_MOBILE);
            mToken = getArguments().getString(ARG_TOKEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_user_resetpsw, container, false);
        // Injection must follow inflation, because onNext reads the two EditText fields it
        // assigns.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field references so the fragment keeps no views after its view is destroyed.
        ButterKnife.reset(this);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @OnClick(R.id.ll_reset)
    public void onNext() {
        // Both fields must be non-empty to reach validation. For example, "abc" with an empty
        // repeat field shows the empty-password message from the else branch.
        if (etNewPassword.length() >= 1 && etRepeatPassword.length() >= 1){
            // Each field must be 6 to 20 characters inclusive. A 5-character entry is rejected and
            // a 20-character entry passes.
            if (etNewPassword.length() < 6 || etNewPassword.length() > 20 || etRepeatPassword.length() < 6 || etRepeatPassword.length() > 20){
                ToastView.showMessage(getActivity(), "请输入6-20位数密码");
                return;
            }
            String password = etNewPassword.getText().toString();
            String confirmedPassword = etRepeatPassword.getText().toString();
            // Equality is checked only after both lengths pass, so the mismatch message appears
            // only for in-range input.
            if (!password.equals(confirmedPassword)) {
                ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
                return;
            }

            UserResetPasswordRequest req = new UserResetPasswordRequest();
            req.tele = mMobile;
            req.newpassword = password;

            req.type = "1";

            // 更新token
            HashMap<String, String> apiClientParams = new HashMap<String, String>();
            // The token is put on the client before doUserResetPassword, so the request carries
            // it.
            apiClientParams.put("token", mToken);
            apiClient.updateRequestParams(apiClientParams);

            apiClient.doUserResetPassword(req, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    UserResetPasswordResponse resp = new UserResetPasswordResponse(object);
                    // The callback can run after the fragment has detached, when getActivity
                    // returns null, so each UI step checks for it. The LogoutEvent is posted
                    // either way.
                    Activity activity = getActivity();
                    if ("1".equals(resp.status)) {
                        if (activity != null) {
                            ToastView.showMessage(activity, "重置成功");
                        }
                        EventBus.getDefault().post(new LogoutEvent());
                        if (activity != null) {
                            activity.finish();
                        }
                    } else if (activity != null) {
                        ToastView.showMessage(activity, resp.result);
                    }
                }
            });
        } else {
            ToastView.showMessage(getActivity(),"您输入的密码为空，请输入后再进行操作～");
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}

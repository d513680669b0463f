/*
 * This second registration screen receives a mobile number, a code and a phone token through its
 * arguments. It prefills the username box with the mobile and checks the two password boxes when
 * next is pressed. onNext only validates: both entries must be at least 6 characters and must
 * match, and a toast explains any failure. On a match it returns without any further step.
 * newInstance sets the static header title to 注册.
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

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.ToastView;

public class UserRegisterStep2Fragment extends BaseAppFragment {
    private final static String TAG = UserRegisterStep2Fragment.class.getSimpleName();

    /**
     * These keys are written in newInstance and read back in onCreate; both places must use the
     * same constants.
     */
    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_CODE = "code";
    private static final String ARG_TEL_TOKEN = "telToken";

    private String mMobile;
    private String code;
    private String telToken;

    private OnFragmentInteractionListener mListener;
    private boolean hadIntercept;

    @InjectView(R.id.username)
    EditText mUserName;

    @InjectView(R.id.password)
    EditText mPassword;

    @InjectView(R.id.validcode)
    EditText mConfirmedPassword;

    public static UserRegisterStep2Fragment newInstance(String mobile, String code, String telToken) {
        // These are static and shared, so creating this fragment changes the header text for any
        // other fragment reading them.
        title = "注册";
        topRightText = "";
        UserRegisterStep2Fragment fragment = new UserRegisterStep2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_CODE, code);
        args.putString(ARG_TEL_TOKEN, telToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(ARG_MOBILE);
            code= getArguments().getString(ARG_CODE);
            telToken= getArguments().getString(ARG_TEL_TOKEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_user_register2, container, false);
        ButterKnife.inject(this, v);
        // mMobile comes from the arguments read in onCreate, which runs before onCreateView.
        mUserName.setText(mMobile);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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


    @OnClick(R.id.btnnext)
    public void onNext() {
        // length counts raw characters, including spaces, so "12345 " passes. Both boxes must
        // reach 6 characters before they are compared.
        if (mPassword.length() < 6 || mConfirmedPassword.length() < 6) {
            ToastView.showMessage(getActivity(), "请输入6位数以上密码，再进行操作～");
        } else {
            String password = mPassword.getText().toString();
            String confirmedPassword = mConfirmedPassword.getText().toString();
            mUserName.getText().toString();

            // The texts are compared exactly and untrimmed, so a trailing space in only one box
            // counts as a mismatch.
            if (!password.equals(confirmedPassword)) {
                ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
            }
        }
    }

    /**
     * Always returns false, whatever the state of the form.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A host can implement this to receive Uri events from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}

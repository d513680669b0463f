/*
 * Presents a change-password form. newInstance sets shared title fields and packs two string
 * arguments, onCreateView inflates the form and injects its fields, and sureClick validates the
 * entries before sending a reset request. Validation stops at the first failing rule with a toast,
 * so a request goes out only when all three entries are filled, the old and new passwords are 6 to
 * 20 characters, and the confirmation matches. On success the hosting activity is closed.
 */
package com.aldalix.fish.fragment.passport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.UserResetPasswordRequest;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;

import org.json.JSONObject;

public class PwdUpdateFragment extends BaseAppFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.old_pwd)
    EditText old_pwd;
    @InjectView(R.id.new_pwd)
    EditText new_pwd;
    @InjectView(R.id.again)
    EditText again;

    private boolean hadIntercept;

    private String mParam1;
    private String mParam2;

    private String mShowIn;
    public static final String SHOW_IN_POPUP = "in_popup_activity";
    public static final String SHOW_IN_MAIN = "in_main_activity";

    /**
     * 启动
     */
    public static PwdUpdateFragment newInstance(String param1, String param2) {
        // These are static fields shared across fragments rather than per-instance state, so
        // whichever factory ran last decides the values.
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        title = "修改密码";
        topRightText = "";

        PwdUpdateFragment fragment = new PwdUpdateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PwdUpdateFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_password_update, container, false);
        // Injection must come before requestFocus, because old_pwd is null until the injector
        // assigns it.
        ButterKnife.inject(this, v);
        old_pwd.requestFocus();
        return v;
    }

    @OnClick(R.id.sure_btn)
    public void sureClick() {
        final String old = old_pwd.getText().toString();
        final String new_password = new_pwd.getText().toString();
        String ag = again.getText().toString();

        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(new_password) || TextUtils.isEmpty(ag)) {
            toast("请输入密码");
            return;
        }

        // Only the old and new passwords are length-checked; the confirmation is covered by the
        // equality check below. For example, lengths 5 and 21 are rejected, while 6 and 20 pass.
        if (old.length() < 6 || old.length() > 20 || new_password.length() < 6 || new_password.length() > 20) {
            toast("请输入6-20位有效密码！");
            return;
        }

        // The comparison is exact, and no field is trimmed, so a trailing space in either entry
        // makes them differ.
        if (!new_password.equals(ag)) {
            toast("两次密码不一致！");
            return;
        }

        UserResetPasswordRequest request = new UserResetPasswordRequest();
        // The phone number comes from the user held by UserController, not from the form.
        request.tele = UserController.getInstance().getUser().tele;
        request.oldpassword = old;
        request.newpassword = new_password;
        request.type = "2";

        apiClient.doUserResetPassword(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                toast("操作成功");
                // This closes the whole hosting activity rather than only removing this fragment.
                getActivity().finish();
            }
        });
    }


}

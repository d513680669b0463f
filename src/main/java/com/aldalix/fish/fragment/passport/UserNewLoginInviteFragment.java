/*
 * Shows the invite-code step of sign-up: the user types a code or scans one, and the code is sent
 * to the server. A successful reply replaces the stored user. If the launching screen passed a
 * WeChat name or avatar, a second request copies them onto the user profile. The step then opens
 * the main activity, finishes its own, and posts FinishLoginPageEvent. Scanning goes through a
 * runtime permission request, a capture fragment started for a result, and onActivityResult, which
 * fills the input with the last six characters of the scanned text.
 */
package com.aldalix.fish.fragment.passport;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.request.UserUpdateRequest;
import com.aldalix.api.request.UserUpdate_invite_userRequest;
import com.aldalix.api.response.UserLoginResponse;
import com.aldalix.api.response.UserUpdateResponse;
import com.aldalix.api.response.UserUpdate_invite_userResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.event.FinishLoginPageEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.RootUtil;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.TakePhotoDialog;
import com.aldalix.tframework.view.ToastView;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Each request passes its own anonymous listener, so the class-level callback is left empty.
 */
public class UserNewLoginInviteFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    @InjectView(R.id.et_user_invite_code)
    EditText etUserInviteCode;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.iv_scan_code)
    LinearLayout ivScanCode;
    @InjectView(R.id.tv_wechat_id)
    TextView tvWechatId;

    private static final String ARG_PARAM1 = "param1";
    /**
     * The request code for the capture fragment; onActivityResult routes only this code to
     * handleScanResult.
     */
    public static final int REQUEST_CUSTOM_SCAN = 1000;
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";


    /**
     * Holds a JSON string that onCreateView parses into userLoginResponse.
     */
    private String mParam1;
    private UserLoginResponse userLoginResponse;
    private String wechatName;
    private String wechatImage;

    public UserNewLoginInviteFragment() {
        // Required empty public constructor
    }

    /**
     * Sets PopActivity.gShowNavigationBar and the shared title as side effects of building the
     * fragment. The constructor does not set them, so a fragment recreated from its arguments
     * skips both.
     */
    public static UserNewLoginInviteFragment newInstance(String mParam, String wechatName, String wechatImage) {
        PopActivity.gShowNavigationBar = true;
        title = "邀请码";
        UserNewLoginInviteFragment fragment = new UserNewLoginInviteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mParam);
        args.putString(ARG_PARAM2, wechatName);
        args.putString(ARG_PARAM3, wechatImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null. The confirm flow then treats this as
        // having no WeChat profile and goes straight to the main activity.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            wechatName = getArguments().getString(ARG_PARAM2);
            wechatImage = getArguments().getString(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_daidaigo_new_user_login_invite, container, false);
        ButterKnife.inject(this, v);
        // The JSON is parsed only when non-empty; otherwise userLoginResponse stays null.
        if (!TextUtils.isEmpty(mParam1)) {
            userLoginResponse = new Gson().fromJson(mParam1, UserLoginResponse.class);
        }
        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // The hint line with the WeChat contact appears only when the cached public settings carry
        // register_weixin; otherwise the line takes no space.
        if (!TextUtils.isEmpty(settingsData.register_weixin)) {
            tvWechatId.setVisibility(View.VISIBLE);
            tvWechatId.setText("如需邀请码，请联系微信用户" + settingsData.register_weixin);
        } else {
            tvWechatId.setVisibility(View.GONE);
        }
        etUserInviteCode.requestFocus();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views so no callback that arrives after the view is gone can reach a
        // stale widget through them.
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject object) {

    }

    UserUpdate_invite_userRequest userUpdateInviteUserRequest;

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Input is trimmed before the check, so a code of only spaces gets the prompt toast and
        // sends nothing.
        if (TextUtils.isEmpty(etUserInviteCode.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入邀请码");
            return;
        } else {
            userUpdateInviteUserRequest = new UserUpdate_invite_userRequest();
            userUpdateInviteUserRequest.invite_code = etUserInviteCode.getText().toString().trim();
            apiClient.doUserUpdate_invite_user(userUpdateInviteUserRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    UserUpdate_invite_userResponse userUpdateInviteUserResponse = new UserUpdate_invite_userResponse(object);
                    // The stored user is replaced before branching, so the user has the invite
                    // applied even if the profile update that follows never returns.
                    UserController.getInstance().setUserTable(userUpdateInviteUserResponse.data.user);
                    // Both WeChat values must be empty to skip the profile update. With only one
                    // present, the update still runs and sends the other value as it was passed
                    // in.
                    if (TextUtils.isEmpty(wechatName) && TextUtils.isEmpty(wechatImage)) {
                        // The reply can arrive after the fragment has left its activity; without
                        // this check, building the intent would fail on a null context.
                        if (UserNewLoginInviteFragment.this.getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(UserNewLoginInviteFragment.this.getActivity(), BTCMainActivity.class);
                        UserNewLoginInviteFragment.this.getActivity().startActivity(intent);
                        UserNewLoginInviteFragment.this.getActivity().finish();
                        // UserPreLoginFragment subscribes to this event and finishes its own
                        // activity, so the whole login stack closes behind the main screen.
                        EventBus.getDefault().post(new FinishLoginPageEvent("OK"));
                    } else {
                        // Copies the WeChat nickname and avatar URL onto a fresh UserTable, so the
                        // profile update sends only these two fields as set.
                        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
                        userUpdateRequest.user = new UserTable();
                        userUpdateRequest.user.username = wechatName;
                        userUpdateRequest.user.img = wechatImage;
                        UserNewLoginInviteFragment.this.apiClient.doUserUpdate(userUpdateRequest, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject object) {
                                // This guard also skips a finishing activity, so nothing is
                                // started from a closing screen.
                                if (UserNewLoginInviteFragment.this.getActivity() == null ||
                                        UserNewLoginInviteFragment.this.getActivity().isFinishing()) {
                                    return;
                                }

                                UserUpdateResponse response = new UserUpdateResponse(object);
                                // The reply of the second request replaces the user table set
                                // after the invite call, so the stored user holds the WeChat name
                                // and image.
                                UserController.getInstance().setUserTable(response.data);

                                Intent intent = new Intent(UserNewLoginInviteFragment.this.getActivity(), BTCMainActivity.class);
                                UserNewLoginInviteFragment.this.getActivity().startActivity(intent);
                                UserNewLoginInviteFragment.this.getActivity().finish();
                                EventBus.getDefault().post(new FinishLoginPageEvent("OK"));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Reads the capture result from the intent extras. Type 1 carries the decoded text, type 2
     * means decoding failed, and any other type is ignored.
     */
    private void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    /// 只取后六位
                    if (result.length() <= 6) {
                        etUserInviteCode.setText(result);
                    } else {
                        String temResult = result.substring(result.length() - 6);
                        etUserInviteCode.setText(temResult);
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancelled scan, are ignored for every request code.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CUSTOM_SCAN:
                    handleScanResult(data);
                    break;
                // Any other request code that returns OK finishes the host activity.
                default:
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * 扫码
     */
    public void qrcode() {
        // Both camera and storage permissions are requested together. The boolean is true only
        // when both are granted; a denial opens the settings prompt instead of the scanner.
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Even with permission granted, the camera must pass RootUtil.cameraIsCanUse;
                    // if it fails, the same settings prompt is shown.
                    if (RootUtil.cameraIsCanUse()) {
                        CustomCaptureFragment customCaptureFragment = CustomCaptureFragment.newInstance(null, null);
                        startActivityForResultWithFragment(customCaptureFragment, REQUEST_CUSTOM_SCAN);
                    } else {
                        TakePhotoDialog.openSetting(UserNewLoginInviteFragment.this.getActivity(), "相机和读写");
                    }
                } else {
                    TakePhotoDialog.openSetting(UserNewLoginInviteFragment.this.getActivity(), "相机和读写");
                }
            }
        });
    }

    /**
     * Bound by the injector's debounced listener on iv_scan_code; it only starts the permission
     * and scan flow.
     */
    @OnClick(R.id.iv_scan_code)
    public void clickQr() {
        qrcode();
    }

}

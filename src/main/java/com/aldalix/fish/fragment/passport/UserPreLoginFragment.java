/*
 * Shows the entry screen of login: phone login, the terms page, a contact image dialog and WeChat
 * login. WeChat login fetches the WeChat profile through the UMeng SDK, then sends the account's
 * uid to the bind-callback API. A success stores the returned token; when the reply has no
 * invite_uid, it also stores the user and opens the main activity. A failure with status "2" opens
 * the bind step with the uid, name and avatar. The fragment stays registered on EventBus from view
 * creation until destroy and finishes its activity when a later step posts FinishLoginPageEvent.
 */
package com.aldalix.fish.fragment.passport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brivio.umengshare.UMengShareHelper;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.request.User_bindCallbackRequest;
import com.aldalix.api.response.User_bindCallbackResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.dialog.LoginImageDialog;
import com.aldalix.fish.event.FinishLoginPageEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.protocol.SESSION;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.ToastView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Each request passes its own anonymous listener, so the interface callback is left empty.
 */
public class UserPreLoginFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    @InjectView(R.id.tv_tel_login)
    TextView tvTelLogin;
    @InjectView(R.id.ll_register)
    LinearLayout llRegister;
    @InjectView(R.id.tv_contact)
    TextView tvContact;
    @InjectView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @InjectView(R.id.tv_service_wechat)
    TextView tvServiceWechat;
    @InjectView(R.id.tv_wechat_text)
    TextView tvWechatText;
    @InjectView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;

    /**
     * Kept in a field so the dialog made on the most recent contact tap stays reachable; each tap
     * replaces it.
     */
    LoginImageDialog loginImageDialog;

    /**
     * Sets the navigation-bar flag to false, as the constructor also does, so a fragment rebuilt
     * without this factory keeps the same flag.
     */
    public static UserPreLoginFragment newInstance() {
        PopActivity.gShowNavigationBar = false;
        UserPreLoginFragment fragment = new UserPreLoginFragment();
        return fragment;
    }

    public UserPreLoginFragment() {
        // Required empty public constructor
        PopActivity.gShowNavigationBar = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_daidaigo_pre_login, container, false);
        ButterKnife.inject(this, v);
        // onCreateView can run more than once over the fragment's life, and registering twice with
        // EventBus fails, so registration is checked first; unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // The supplier phone line keeps its layout text when service_tele is empty; only the
        // WeChat label is hidden when service_weixin is empty.
        if (!TextUtils.isEmpty(settingsData.service_tele)) {
            tvServiceTel.setText("供货商请联系：" + settingsData.service_tele);
        }
        if (!TextUtils.isEmpty(settingsData.service_weixin)) {
            tvWechatText.setVisibility(View.VISIBLE);
            tvServiceWechat.setText(settingsData.service_weixin);
        } else {
            tvWechatText.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the fragment listening while
        // its view is torn down, for example behind a later login screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject object) {

    }

    @OnClick(R.id.tv_tel_login)
    public void onViewClicked() {
        UserNewLoginFragment userNewLoginFragment = UserNewLoginFragment.newInstance();
        startActivityWithFragment(userNewLoginFragment);
    }

    @OnClick(R.id.ll_register)
    public void clickTiaoKuan() {
        // The terms page is opened with only a title and a null second argument.
        WebViewFragment tiaoKuanWebViewFragment = WebViewFragment.newInstance("使用条款", null);
        startActivityWithFragment(tiaoKuanWebViewFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginPageEvent event) {
        // Posted by later login steps on success; finishing here removes the pre-login screen from
        // the back stack.
        getActivity().finish();
    }

    @OnClick(R.id.tv_contact)
    public void clickContact() {
        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // Shows login_ad_img from the cached public settings; the close callback does nothing, so
        // closing has no further effect here.
        loginImageDialog = new LoginImageDialog(getActivity(), R.style.dialog, settingsData.login_ad_img, true, new LoginImageDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean isCancel, int position) {
            }
        });
        loginImageDialog.show();
    }


    @OnClick(R.id.ll_wechat_login)
    public void clickWechatLogin() {
        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // The helper is created only for what its constructor does with the public settings and is
        // not kept.
        new UMengShareHelper(getActivity(), settingsData);

        // Stored in the inherited myProgressDialog field so the error and cancel callbacks can
        // dismiss it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    Log.e("-----wechat", "Key=" + key);
                }
                // Missing or empty name and iconurl values become null, so the bind step receives
                // null rather than "" for an absent WeChat profile field.
                String wechatName = null;
                String wechatImage = null;
                if (!TextUtils.isEmpty(map.get("name"))) {
                    wechatName = map.get("name");
                }
                if (!TextUtils.isEmpty(map.get("iconurl"))) {
                    wechatImage = map.get("iconurl");
                }
                // The WeChat uid is used as the bind key; the progress dialog is not dismissed on
                // this path.
                userBindRequest(map.get("uid"), wechatName, wechatImage);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // The error can arrive after the activity has gone or while it is closing; the
                // guard keeps the dismiss and toast from touching it.
                if (UserPreLoginFragment.this.getActivity() == null ||
                        UserPreLoginFragment.this.getActivity().isFinishing()) {
                    return;
                }
                if (UserPreLoginFragment.this.myProgressDialog != null && UserPreLoginFragment.this.myProgressDialog.isShowing()) {
                    UserPreLoginFragment.this.myProgressDialog.dismiss();
                }
                ToastView.showMessage(UserPreLoginFragment.this.getActivity(), "获取用户资料失败");
                Log.e("-----wechat", throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancelling only closes the progress dialog and shows no message.
                if (UserPreLoginFragment.this.myProgressDialog != null && UserPreLoginFragment.this.myProgressDialog.isShowing()) {
                    UserPreLoginFragment.this.myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the WeChat uid and a device label to the bind-callback API. The name and image are
     * used only when the server answers with failure status "2" and the bind step opens.
     */
    private void userBindRequest(String keyId, String wechatName, String wechatImage) {
        User_bindCallbackRequest userBindCallbackRequest = new User_bindCallbackRequest();
        userBindCallbackRequest.keyid = keyId;
        // The device label is Build.BRAND and Build.MODEL joined by one space.
        userBindCallbackRequest.dev = Build.BRAND + " " + Build.MODEL;
        apiClient.doUser_bindCallback(userBindCallbackRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                User_bindCallbackResponse userBindCallbackResponse = new User_bindCallbackResponse(object);
                // The token goes to both shared preferences and the in-memory SESSION before any
                // branch, so it is kept even when invite_uid is set and this screen stays open.
                SharedPrefsUtil.getInstance(getActivity()).setSession(userBindCallbackResponse.data.token);
                SESSION.getInstance().token = userBindCallbackResponse.data.token;
                // An empty invite_uid leads straight to the main activity with the returned user
                // stored. A non-empty one stores only the token and leaves the user on this
                // screen.
                if (TextUtils.isEmpty(userBindCallbackResponse.data.invite_uid)) {
                    UserController.getInstance().setUserTable(userBindCallbackResponse.data);
                    Intent intent = new Intent(getActivity(), BTCMainActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject object) {
                User_bindCallbackResponse userBindCallbackResponse = new User_bindCallbackResponse(object);

                // Only status "2" opens the bind step; any other failure status does nothing
                // visible.
                if (userBindCallbackResponse.status.equals("2")) {
                    UserNewLoginBindFragment userNewLoginBindFragment = UserNewLoginBindFragment.newInstance(keyId, wechatName, wechatImage);
                    startActivityWithFragment(userNewLoginBindFragment);
                }

            }
        });
    }

}

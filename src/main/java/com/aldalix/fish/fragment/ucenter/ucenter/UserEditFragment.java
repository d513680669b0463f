/*
 * Shows and edits the signed-in user's profile: avatar, name, phone and region. onCreateView binds
 * the views, registers for EventBus events and requests the user record, and callback stores the
 * returned UserTable and fills the views. Clicks on the rows open an image picker, a name dialog
 * or a region picker, and a picked image arrives as a PickFinishEvent and is kept as base64.
 * Saving sends the stored record with the edited name and region, then uploads the avatar if one
 * was picked, and closes the activity.
 */
package com.aldalix.fish.fragment.ucenter.ucenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aldalix.api.ApiClient;
import com.aldalix.api.request.UserAvatarRequest;
import com.aldalix.api.request.UserGetRequest;
import com.aldalix.api.request.UserUpdateRequest;
import com.aldalix.api.response.UserGetResponse;
import com.aldalix.api.response.UserUpdateResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.dialog.UserEditDialog;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.address.ThreeCityListView;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;
import com.lzy.imagepicker.PickFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserEditFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {


    UserGetRequest userGetRequest;
    /**
     * Stays null until the first user response; while null, saving does nothing and the region
     * picker is not prefilled.
     */
    private UserTable userTable;
    UserGetResponse userGetResponse;
    UserEditDialog userEditDialog;

    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.riv_avatar)
    CircleImageView rivAvatar;
    @InjectView(R.id.rl_head_avatar)
    RelativeLayout rlHeadAvatar;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @InjectView(R.id.tv_user_tel)
    TextView tvUserTel;
    @InjectView(R.id.tv_user_city)
    TextView tv_user_city;


    public static UserEditFragment newInstance() {
        // Sets a static flag on PopActivity before the fragment exists, so it affects whichever
        // PopActivity reads it next.
        PopActivity.gShowNavigationBar = false;
        UserEditFragment fragment = new UserEditFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_daidaigo_user_edit, container, false);
        // Must run before the title texts are set, since it fills the view fields used below.
        ButterKnife.inject(this, v);

        //绑定标题栏
        topMenuTextTitle.setText("个人中心");
        toprightbtn.setText("保存");

        // The check avoids registering twice if the view is recreated, because unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userGetRequest = new UserGetRequest();
        // This fragment is the success listener, so the response arrives in callback.
        apiClient.doUserGet(userGetRequest, this);

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; async responses arriving afterwards see a null rivAvatar and skip
        // updating the UI.
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject object) {
        userGetResponse = new UserGetResponse(object);
        userTable = userGetResponse.data;
        // The record is stored before this check, so a later save can use it even when the views
        // were not filled.
        if (getActivity() == null || rivAvatar == null) {
            return;
        }
        initUI();
    }

    private void initUI() {

        String image = userTable.img;
        // Shows the default head image when the URL is null or loading fails.
        Glide.with(getActivity()).load(image).error(R.drawable.no_login_head).fallback(R.drawable.no_login_head).into(rivAvatar);

        // An empty name or phone leaves the layout's own text in place.
        if (!TextUtils.isEmpty(userTable.username)) {
            tvUserName.setText(userTable.username);
        }


        if (!TextUtils.isEmpty(userTable.tele)) {
            tvUserTel.setText(userTable.tele);
        }

        // The three parts are joined with no separator, e.g. province "A", city "B", area "C" show
        // as "ABC".
        tv_user_city.setText(userTable.province + userTable.city + userTable.area);


    }


    @OnClick(R.id.rl_head_avatar)
    public void clickHeadPhoto() {
        PondService.initImagePicker();
        // Picked images are cropped to 800 by 800.
        PondService.setImagePickerCrop(800, 800);//选择图片后进行裁剪   默认截取图片的宽高
        startChoseImage(1);
    }


    /**
     * Null until an image is picked; when set, saving also uploads it as the new avatar.
     */
    String base64EncodingImage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PickFinishEvent event) {
        // Only the first picked image is used.
        String path = event.list.get(0).path;

        // Shows the new image at once as a preview; the server copy changes only when the profile
        // is saved.
        Glide.with(getActivity()).load(path).error(R.drawable.no_login_head).fallback(R.drawable.no_login_head).into(rivAvatar);

        base64EncodingImage = Utils.image2base64(path);
    }

    @OnClick({R.id.iv_back, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.toprightbtn:
                updateUserInfo();
                break;
        }
    }

    private void updateUserInfo() {
        if (userTable == null) {
            return;
        }

        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        userUpdateRequest.user = userTable;
        // The request's user is the same object as userTable, so these edits also change the
        // stored record.
        userUpdateRequest.user.username = tvUserName.getText().toString().trim();

        // Region fields are replaced only if the region picker was opened; otherwise the loaded
        // values are sent unchanged.
        if (threeCityListView != null) {
            userUpdateRequest.user.province = threeCityListView.province;
            userUpdateRequest.user.province_id = threeCityListView.province_id;

            userUpdateRequest.user.city = threeCityListView.city;
            userUpdateRequest.user.city_id = threeCityListView.city_id;

            userUpdateRequest.user.area = threeCityListView.area;
            userUpdateRequest.user.area_id = threeCityListView.area_id;
        }


        // Calls run in sequence: profile update, then the optional avatar upload, then the
        // activity is closed; each close checks getActivity because the fragment may be detached
        // by the time a response arrives.
        apiClient.doUserUpdate(userUpdateRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                UserUpdateResponse userUpdateResponse = new UserUpdateResponse(object);

                // Stores the updated record before the avatar upload, so it is kept even if the
                // upload never calls back.
                UserController.getInstance().setUserTable(userUpdateResponse.data);

                if (base64EncodingImage != null) {
                    UserAvatarRequest userAvatarRequest = new UserAvatarRequest();
                    userAvatarRequest.file = base64EncodingImage;
                    apiClient.doUserAvatar(userAvatarRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });


    }


    private void editName(String name) {
        // The dialog starts with the current name; cancelling leaves the text as it was, and
        // confirming with empty content clears it.
        userEditDialog = new UserEditDialog(getActivity(), R.style.dialog, name, new UserEditDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean isCancel, String content) {
                if (!isCancel) {
                    if (TextUtils.isEmpty(content)) {
                        tvUserName.setText("");
                    } else {
                        tvUserName.setText(content);
                    }
                }
            }
        });
        userEditDialog.show();
    }

    @OnClick(R.id.rl_user_name)
    public void clickEditUserName() {
        // Trimmed, so leading or trailing spaces never reach the dialog.
        String userNameString = tvUserName.getText().toString().trim();
        editName(userNameString);

    }

    private ThreeCityListView threeCityListView;

    @OnClick(R.id.rl_user_city)
    public void onCityClick() {
        // Created once and reused; it is given tv_user_city to show the chosen region.
        if (threeCityListView == null) {
            threeCityListView = new ThreeCityListView(getActivity(), apiClient, tv_user_city);
        }

        // Each time, the picker's ids are reset to those of the loaded record before it opens.
        if (userTable != null) {
            threeCityListView.province_id = userTable.province_id;
            threeCityListView.city_id = userTable.city_id;
            threeCityListView.area_id = userTable.area_id;
        }


        threeCityListView.showCitySelect();


    }


}

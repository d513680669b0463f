/*
 * Shows a dialog for sending a friend request to one user. The caller constructs it and shows it,
 * which makes onCreate inflate the layout and inject the views, and then calls setUser to fill in
 * the name, position title and avatar. Pressing send reads the typed remark and, if it holds
 * non-blank text, posts it through the hosting fragment's apiClient, with a toast on success. The
 * public fragment field must be set before send is pressed, because onSend dereferences it.
 */
package com.aldalix.fish.fragment.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.User_friendAddRequest;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;

import org.json.JSONObject;

public class AddFriendDialog extends Dialog {

    public BaseAppFragment fragment;

    @InjectView(R.id.tv_user_name)
    TextView tv_user_name;
    @InjectView(R.id.ll_location)
    LinearLayout ll_location;
    @InjectView(R.id.tv_user_pos_title)
    TextView tv_user_pos_title;
    @InjectView(R.id.et_content)
    TextView et_content;
    @InjectView(R.id.riv_avatar)
    CircleImageView riv_avatar;

    private UserTable user;

    public AddFriendDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    /**
     * The views are injected in onCreate, so setUser only works after the dialog has been shown.
     * Before that the view fields are still null.
     */
    public void setUser(UserTable user) {
        this.user = user;

        tv_user_name.setText(user.username);
        tv_user_pos_title.setText(user.pos_title);

        // INVISIBLE hides the location row but keeps its space in the layout; this happens when
        // Utils.isEmpty reports the position title as empty.
        ll_location.setVisibility(Utils.isEmpty(user.pos_title) ? View.INVISIBLE : View.VISIBLE);

        // The avatar URL is built from the user's id alone, not from any other field of the user.
        Utils.getImage(getContext(), riv_avatar, AppService.avatar_url(user.id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_friend);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_send)
    public void onSend() {
        // The dialog closes before the remark is checked, so a blank remark just dismisses it,
        // with no request sent and no message shown.
        dismiss();

        User_friendAddRequest request = new User_friendAddRequest();
        request.friend_uid = user.id;
        request.remark = et_content.getText().toString();

        // Because of the trim, a remark made only of spaces, such as "   ", counts as empty.
        if (request.remark.trim().length() == 0) {
            return;
        }

        // Only a success listener is passed, so the toast appears only when the call succeeds.
        fragment.apiClient.doUser_friendAdd(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject result) {
                fragment.toast("发送消息成功");
            }
        });
    }
}

/*
 * Shows a bottom bar for a pond post with a comment entry, favourite and like buttons, and a
 * comment-count badge. The host sets pond_id, pond_type, pid, hintText and is_reply, then attaches
 * the bar with addView. Tapping the entry opens a Pond_commentDialog that carries that state, and
 * the buttons send favourite or like requests through apiClient and update the icons from the
 * replies. The host can push server state in through updateFavs, updateLikes and
 * updateCommentsNum, and a PondCommentFinishEvent also refreshes the count.
 */
package com.aldalix.fish.fragment.pond_comment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.Pond_favsAddRequest;
import com.aldalix.api.request.Pond_favsDeleteRequest;
import com.aldalix.api.request.Pond_likeAddRequest;
import com.aldalix.api.response.Pond_likeAddResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CommentInputFragment extends BaseAppFragment {

    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.ivTrendFavs)
    ImageView ivTrendFavs;
    @InjectView(R.id.ivTrendDigg)
    ImageView ivTrendDigg;
    @InjectView(R.id.tvComment)
    TextView tvComment;
    @InjectView(R.id.flComment)
    FrameLayout flComment;
    @InjectView(R.id.llRight)
    LinearLayout llRight;
    public String hintText;
    public boolean is_reply = false;

    /**
     * Adds the bar through the container fragment's getFragmentManager, not its child manager,
     * into the view with container_id, which must exist in the hosting layout.
     */
    public static void addView(BaseAppFragment containerFragment, int container_id, CommentInputFragment commentInputFragment) {
        FragmentTransaction transaction = containerFragment.getFragmentManager().beginTransaction();
        transaction.add(container_id, commentInputFragment);
        transaction.commit();
    }

    /**
     * Last known favourite and like flags as strings, where 1 means on. favsTrendRequest chooses
     * add or delete from is_favs.
     */
    private String is_favs, is_like;

    public String pond_id, pond_type,pid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_trend_comment_input, container, false);
        ButterKnife.inject(this, v);

        // is_reply must be set before the view is created, because only here does it choose the
        // hint and hide llRight.
        if (is_reply) {
            tvComment.setHint("回复评论");
            llRight.setVisibility(View.GONE);
        }else {
            tvComment.setHint("说点什么……");
        }

        return v;
    }

    @OnClick(R.id.tvComment)
    public void onCommentInputClick() {
        // A new dialog is built on each tap from the current field values, so changes made to
        // these fields after the view was created still reach it.
        trendCommentDialog = new Pond_commentDialog();
        trendCommentDialog.setContainerFragment(CommentInputFragment.this);
        trendCommentDialog.pond_id = pond_id;
        trendCommentDialog.pond_type = pond_type;
        trendCommentDialog.is_reply = is_reply;
        trendCommentDialog.pid = pid;
        //显示hint话术
        if (!Utils.isEmpty(hintText)) {
            // Without a hintText, the dialog keeps whatever hint it sets itself.
            trendCommentDialog.hintText = hintText;
        }
        trendCommentDialog.show();
    }

    Pond_commentDialog trendCommentDialog;

    //点击底部3个按钮事件
    @OnClick({R.id.ivTrendFavs, R.id.ivTrendDigg, R.id.iv_comment_icon_total})
    public void clickBottomBtn(View view) {
        switch (view.getId()) {
            case R.id.ivTrendFavs:
                favsTrendRequest();
                break;
            case R.id.ivTrendDigg:
                diggTrendRequest();
                break;
            case R.id.iv_comment_icon_total:
                // The full comment page receives is_favs but not is_like.
                Pond_commentFragment trend_commentFragment = Pond_commentFragment.newInstance(pond_id, is_favs, pond_type);
                startActivityWithFragment(trend_commentFragment);
                break;
        }
    }

    public void diggTrendRequest() {
        Pond_likeAddRequest request = new Pond_likeAddRequest();
        request.pond_id = pond_id;
        request.pond_type = pond_type;
        // The server decides the new like state. A reply of "1" means liked and anything else
        // means unliked, and the icon follows through updateLikes.
        apiClient.doPond_likeAdd(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                Pond_likeAddResponse res = new Pond_likeAddResponse(json);
                String is_like = res.data.is_like;
                toast(is_like.equals("1") ? "点赞成功" : "取消点赞");
                updateLikes(is_like);
            }
        });
    }

    public void favsTrendRequest() {
        // The call is chosen from the locally known state: 1 removes the favourite and any other
        // value adds it. is_favs and the icon change only inside the callbacks, after a reply
        // arrives, not when tapped.
        if (Utils.parseInt(is_favs) == 1) { //取消收藏
            Pond_favsDeleteRequest request = new Pond_favsDeleteRequest();
            request.pond_id = pond_id;
            request.pond_type = pond_type;
            apiClient.doPond_favsDelete(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {
                    toast("取消收藏成功");
                    is_favs = "0";
                    ivTrendFavs.setImageResource(R.drawable.ico_favs_comment);
                }
            });

        } else {
            Pond_favsAddRequest request = new Pond_favsAddRequest();
            // The add request carries the pond in its id field, while the delete request uses
            // pond_id.
            request.id = pond_id;
            request.pond_type = pond_type;
            apiClient.doPond_favsAdd(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {
                    toast("收藏成功");
                    is_favs = "1";
                    ivTrendFavs.setImageResource(R.drawable.ico_aldalix_trend_favs_selected);
                }
            });
        }
    }

    /**
     * Touches ivTrendFavs, so it needs the views injected first, that is, after onCreateView.
     */
    public void updateFavs(String val) {
        is_favs = val;
        if (Utils.parseInt(val) == 1) {
            ivTrendFavs.setImageResource(R.drawable.ico_aldalix_trend_favs_selected);
        } else {
            ivTrendFavs.setImageResource(R.drawable.ico_favs_comment);
        }
    }

    public void updateLikes(String val) {
        is_like = val;
        if (Utils.parseInt(val) == 1) {
            ivTrendDigg.setImageResource(R.drawable.trend_like_on);
        } else {
            ivTrendDigg.setImageResource(R.drawable.trend_like);
        }
    }

    /**
     * Worked cases: "0" or a negative count hides the badge, "42" shows 42, "99" shows 99 and
     * "150" shows 99+. flComment is made visible in every case.
     */
    public void updateCommentsNum(String val) {
        flComment.setVisibility(View.VISIBLE);
        if (Utils.parseInt(val) > 0) {
            tv_num.setVisibility(View.VISIBLE);
            if (Utils.parseInt(val) >= 100) {
                tv_num.setText("99+");
            } else {
                tv_num.setText(val);
            }
        } else {
            tv_num.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommentFinishEvent(Pond_commentDialog.PondCommentFinishEvent event) {
        // Counts that arrive while this fragment is hidden are dropped, not saved for later.
        if (!isHidden()) {
            updateCommentsNum(event.comments_num);
        }
    }

}

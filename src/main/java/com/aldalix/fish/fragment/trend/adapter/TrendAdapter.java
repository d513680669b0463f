/*
 * Shows trend posts in a RecyclerView, binding each TrendTable to a swipeable row with an author
 * header, HTML text, an image or video grid, and share, comment, like, follow, friend and delete
 * controls. The public flags isDetail, isUCenter, delete_pond and delete_favs are set by the
 * owning screen and decide which controls show and what the swipe delete button sends. Clicks call
 * the host fragment's apiClient. Success callbacks update the clicked row in place, remove its
 * entry from list through onRemove, or post a TrendListRefreshNumEvent on the default EventBus
 * carrying the new like count. Navigation always goes through the host fragment's
 * startActivityWithFragment.
 */
package com.aldalix.fish.fragment.trend.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivio.umengshare.UMengShareHelper;
import com.daimajia.swipe.SwipeLayout;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Pond_likeAddData;
import com.aldalix.api.request.PondDeleteRequest;
import com.aldalix.api.request.Pond_favsDeleteRequest;
import com.aldalix.api.request.Pond_likeAddRequest;
import com.aldalix.api.request.User_favsAddRequest;
import com.aldalix.api.response.Pond_likeAddResponse;
import com.aldalix.api.response.User_favsAddResponse;
import com.aldalix.api.table.TrendTable;
import com.aldalix.api.table.Trend_imgTable;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.BaseSwipeRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.AddFriendDialog;
import com.aldalix.fish.fragment.pond_comment.Pond_commentFragment;
import com.aldalix.fish.fragment.trend.TrendDetailFragment;
import com.aldalix.fish.fragment.trend.TrendFragment;
import com.aldalix.fish.fragment.trend.event.TrendListRefreshNumEvent;
import com.aldalix.fish.fragment.ucenter.home.UCenterHomeFragment;
import com.aldalix.fish.view.VideoPlayer;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;
import com.aldalix.tframework.view.MyGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TrendAdapter extends BaseSwipeRecyclerViewAdapter {
    /**
     * Backing rows, read directly by getItemCount and onBindViewHolder; callers that replace or
     * change it from outside must notify the adapter themselves.
     */
    public ArrayList<TrendTable> list = new ArrayList<>();
    /**
     * When true, a row is shown as one full post: the avatar opens the author's home, the friend
     * button is visible, and tapping the body no longer opens the detail screen.
     */
    public boolean isDetail = false;
    /**
     * When true, rows can be swiped to reveal delete and the follow button is hidden; if the host
     * activity is also PopActivity, the whole action bar is hidden.
     */
    public boolean isUCenter = false;
    /**
     * These two flags are read when delete is tapped; each one that is set sends its own request,
     * and each success removes the same entry through onRemove.
     */
    public boolean delete_pond = false;
    public boolean delete_favs = false;
    public Context mContext;

    public TrendAdapter(BaseAppFragment fragment) {
        init();
        this.fragment = fragment;
        // Captured once here and used for color and preference lookups during binding.
        mContext = this.fragment.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the layout_* attributes on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend, null);
        return new TrendViewHolder(view);
    }

    /**
     * Only the exact string "1" selects the on icon; any other value shows the off icon.
     */
    private void update_user_favs_btn(TrendViewHolder holder, String is_favs) {
        if (is_favs.equals("1")) {
            holder.iv_trend_favs_btn.setImageResource(R.drawable.user_favs_on);
        } else {
            holder.iv_trend_favs_btn.setImageResource(R.drawable.user_favs);
        }
    }

    /**
     * Called with the entry's is_friend value. Besides choosing the icon, it keeps the friend
     * button visible only in detail mode.
     */
    private void update_user_friend_btn(TrendViewHolder holder, String is_favs) {
        holder.iv_trend_friend_btn.setVisibility(isDetail?View.VISIBLE:View.GONE);
        if (is_favs.equals("1")) {
            holder.iv_trend_friend_btn.setImageResource(R.drawable.user_friend_on);
        } else {
            holder.iv_trend_friend_btn.setImageResource(R.drawable.user_friend);
        }
    }

    private void onRemove(TrendTable data) {
        // The row is looked up when its delete reply arrives, so an earlier removal can't shift it;
        // a row that is no longer listed is left alone.
        if (!list.remove(data)) {
            return;
        }
        // A full refresh rebinds all remaining rows, so their captured positions match the list
        // again; when the last row goes, the fragment switches to its empty state.
        notifyDataSetChanged();
        if (list.size() == 0) {
            fragment.showList(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int _position) {
        // A position at or past the end of list is skipped and the holder keeps what it showed
        // before.
        if (_position < list.size()) {
            final int position = _position;
            final TrendTable data = list.get(position);
            final TrendViewHolder holder = (TrendViewHolder) _holder;
            holder.position = position;
            // Swiping to reveal delete is only possible in the user center.
            holder.swipeLayout.setSwipeEnabled(isUCenter);
            // Reattached on every bind so that it captures this row's entry.
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delete_pond) {
                        PondDeleteRequest request = new PondDeleteRequest();
                        request.id = data.id;
                        request.pond_type = "trend";
                        fragment.apiClient.doPondDelete(request, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject response) {
                                // Removal goes by the entry itself, not by position, because the
                                // list may have changed before the reply arrives.
                                onRemove(data);
                            }
                        });
                    }
                    if (delete_favs) {
                        Pond_favsDeleteRequest request = new Pond_favsDeleteRequest();
                        request.pond_id = data.id;
                        request.pond_type = "trend";
                        fragment.apiClient.doPond_favsDelete(request, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject response) {
                                onRemove(data);
                            }
                        });
                    }
                }
            });

            setImage(holder.riv_avatar, AppService.avatar_url(data.uid));
            // No avatar listener is set outside detail mode.
            if (isDetail) {
                holder.riv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserTable userTable = new UserTable();
                        userTable.id = data.uid;
                        userTable.username = data.uname;
                        // The user home screen gets a UserTable built from only the entry's uid
                        // and uname, passed in string form.
                        fragment
                                .startActivityWithFragment(UCenterHomeFragment.newInstance(userTable.toString()));
                    }
                });
            }

            // is_best equal to "1" colors the author name with color_btn_hollow; an empty, null or
            // any other value uses text_color.
            if (!TextUtils.isEmpty(data.is_best)) {
                if (data.is_best.equals("1")) {
                    holder.tvTopicTitle.setTextColor(mContext.getResources().getColor(R.color.color_btn_hollow));
                } else {
                    holder.tvTopicTitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
                }
            } else {
                holder.tvTopicTitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }


            holder.tvTopicTitle.setText(data.uname);
            holder.tvAddress.setText(data.pos_title);
            // The location icon is hidden when pos_title is null or empty, so no pin shows beside
            // a blank address.
            holder.iv_location.setVisibility(TextUtils.isEmpty(data.pos_title) ? View.GONE : View.VISIBLE);
            holder.tvPunlishTime.setText(data.publish_time);

            holder.textView.setText(Html.fromHtml(data.content));
            // LinkMovementMethod makes the links in the HTML content tappable; taps elsewhere on
            // the text reach the click listener set further down.
            holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.textView.setLinksClickable(true);
            holder.textView.setClickable(true);
            holder.textView.setLinkTextColor(fragment.getResources().getColor(R.color.trend_link));

            update_user_favs_btn(holder, data.is_user_favs);
            update_user_friend_btn(holder, data.is_friend);

            // Outside the user center, show_more_best equal to "1" replaces the follow icon, and
            // the button's click handler then opens the best list instead of sending a follow
            // request.
            if (isUCenter) {
                holder.iv_trend_favs_btn.setVisibility(View.GONE);
            } else {
                holder.iv_trend_favs_btn.setVisibility(View.VISIBLE);
                if (data.show_more_best.equals("1")) {
                    holder.iv_trend_favs_btn.setImageResource(R.drawable.trend_more_best);
                }
            }

            // Type "1" entries are the video; all others are images
            String videoPath = "";
            // If several entries have type "1", the last one becomes videoPath.
            final ArrayList<String> imgList = new ArrayList<String>();
            for (int j = 0; j < data.trend_img_list.size(); j++) {
                Trend_imgTable img = data.trend_img_list.get(j);
                if (!img.type.equals("1")) {
                    imgList.add(img.img);
                } else {
                    videoPath = img.img;
                }
            }

            holder.gv_image.setVisibility(View.VISIBLE);
            final ImgGridAdapter homeImgGridAdapter = new ImgGridAdapter(imgList, fragment.getContext());

            // Cell size comes from the window width. For example, at 1080 px one image gives 1
            // column of 1080x540; two or four images give 2 columns of 540x540; any other count
            // gives 3 columns 360 wide and 360 minus dp_10 high.
            if (imgList.size() == 1) {
                holder.gv_image.setNumColumns(1);
                homeImgGridAdapter.width = getWindowWidth();
                homeImgGridAdapter.height = getWindowWidth() / 2;
                // Cell 0 is flagged as a video only in the single-image layout; with more images
                // no cell is flagged, even when videoPath is set.
                if (!Utils.isEmpty(videoPath)) {
                    homeImgGridAdapter.videoIndexList.add(0);
                }
            } else if (imgList.size() == 2 || imgList.size() == 4) {
                holder.gv_image.setNumColumns(2);
                homeImgGridAdapter.width = getWindowWidth() / 2;
                homeImgGridAdapter.height = getWindowWidth() / 2;
            } else {
                holder.gv_image.setNumColumns(3);
                homeImgGridAdapter.width = getWindowWidth() / 3;
                homeImgGridAdapter.height = (int) (getWindowWidth() / 3 - fragment.getResources().getDimension(R.dimen.dp_10));
            }
            holder.gv_image.setAdapter(homeImgGridAdapter);

            // Copied to a final local so the click listener below can capture it.
            final String finalVideoPath = videoPath;
            homeImgGridAdapter.setOnGridViewItemListener(new ImgGridAdapter.OnGridViewItemListener() {
                @Override
                public void onItemClick(View view, int _position) {
                    // The tapped index is stored as a tag keyed by the view's own id.
                    view.setTag(view.getId(), _position);
                    // When the post has a video URL, a tap on any cell plays it inline. The player
                    // is shown at full window width and half that height, uses the first image as
                    // its thumbnail, and hides itself again when paused.
                    if (Utils.is_url(finalVideoPath)) {
                        holder.jzvd_player.setVideoPlayerListener(new VideoPlayer.OnVideoPlayerListener() {
                            @Override
                            public void onPause() {
                                holder.jzvd_player.setVisibility(View.GONE);
                            }
                        });

                        holder.jzvd_player.setVisibility(View.VISIBLE);
                        holder.jzvd_player.setUp(finalVideoPath, "", 0);
                        holder.jzvd_player.thumbImageView.setImageURI(Uri.parse(imgList.get(0)));
                        holder.jzvd_player.setLayoutParams(new RelativeLayout.LayoutParams(getWindowWidth(), getWindowWidth() / 2));
                        holder.jzvd_player.startVideo();
                    } else {

                        // Without a playable video, the gallery gets the img of every entry in
                        // this post's trend_img_list, video entries included, and opens at the
                        // tapped cell's index.
                        ArrayList<String> urls = new ArrayList<String>();
                        for (Trend_imgTable table : list.get(position).trend_img_list) {
                            urls.add(table.img);
                        }
                        fragment.startImageGallery(urls, _position);
                    }

                }
            });

            // A null or empty count leaves the text view as it was.
            if (!TextUtils.isEmpty(data.shares)) {
                holder.tv_trend_forward.setText(data.shares);
            }
            if (!TextUtils.isEmpty(data.comments)) {
                holder.tv_trend_comment.setText(data.comments);
            }
            if (!TextUtils.isEmpty(data.likes)) {
                holder.tv_trend_like.setText(data.likes);
            }
            // Shared by the row and its text, so a tap on either opens the detail screen; in
            // detail mode the tap does nothing.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isDetail) {
                        TrendDetailFragment trendDetailFragment = TrendDetailFragment.newInstance(data.id);
                        fragment.startActivityWithFragment(trendDetailFragment);
                    }
                }
            };
            holder.rootView.setOnClickListener(clickListener);
            holder.textView.setOnClickListener(clickListener);

            // The host is recognised as PopActivity by comparing simple class names.
            boolean is_pop = fragment.getActivity().getClass().getSimpleName().equals(PopActivity.class.getSimpleName());
            holder.ll_trend_actions.setVisibility(isUCenter && is_pop ? View.GONE : View.VISIBLE);

            holder.ll_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the share board with the entry's share_info title, content, url and
                    // image, configured with the stored public settings.
                    new UMengShareHelper(fragment.getActivity(), SharedPrefsUtil.getInstance(mContext).getPublicSetting())
                            .openShareBoardWithUrl(data.share_info.title,
                                    data.share_info.content,
                                    data.share_info.url,
                                    data.share_info.img);
                }
            });
            holder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment screen gets the post id, the entry's is_favs value and the
                    // "trend" type.
                    Pond_commentFragment trend_commentFragment = Pond_commentFragment.newInstance(data.id, data.is_favs, "trend");
                    fragment.startActivityWithFragment(trend_commentFragment);
                }
            });
            holder.ll_trend_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Pond_likeAddRequest request = new Pond_likeAddRequest();
                    request.pond_id = data.id;
                    request.pond_type = "trend";
                    // On success, the returned count is written into this holder. The count is
                    // also posted as a TrendListRefreshNumEvent carrying a TrendTable with only id
                    // and likes set, so other lists can update the matching entry.
                    fragment.apiClient.doPond_likeAdd(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject response) {
                            Pond_likeAddData pond_likeAddData = new Pond_likeAddResponse(response).data;
                            holder.tv_trend_like.setText(pond_likeAddData.likes);

                            TrendTable tmpTable = new TrendTable();
                            tmpTable.id = data.id;
                            tmpTable.likes = pond_likeAddData.likes;
                            EventBus.getDefault().post(new TrendListRefreshNumEvent(tmpTable));
                        }
                    });

                }
            });

            holder.iv_trend_favs_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This check matches the icon swap done during binding: with show_more_best
                    // "1", the button opens the "best" trend page with a fixed title.
                    if (data.show_more_best.equals("1")) {
                        TrendFragment newFragment = TrendFragment.newPageInstance("best", "精选");
                        fragment.startActivityWithFragment(newFragment);
                    } else {
                        User_favsAddRequest request = new User_favsAddRequest();
                        request.favs_uid = data.uid;
                        fragment.apiClient.doUser_favsAdd(request, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject response) {
                                User_favsAddResponse response1 = new User_favsAddResponse(response);
                                // The icon is set from the is_favs value returned by the server,
                                // not from the entry.
                                update_user_favs_btn(holder, response1.data.is_favs);
                            }
                        });
                    }
                }
            });

            holder.iv_trend_friend_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFriendDialog d = new AddFriendDialog(fragment.getContext());
                    d.fragment = fragment;
                    // The dialog gets the fragment right away, but it receives the entry's user
                    // only in onShow, after show() has been called.
                    d.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            AddFriendDialog d1 = (AddFriendDialog) dialogInterface;
                            d1.setUser(data.user);
                        }
                    });
                    d.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The same swipe container id is used for every position.
        return R.id.swipe;
    }

    /**
     * Caches the row's child views; position is set on every bind.
     */
    class TrendViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public LinearLayout rootView;
        public LinearLayout ll_delete;
        public TextView textView;
        public TextView tvTopicTitle;
        public ImageView iv_location;
        public TextView tvAddress;
        public TextView tvPunlishTime;
        public CircleImageView riv_avatar;
        public LinearLayout ll_forward;
        public MyGridView gv_image;
        public View view_bottom;
        public LinearLayout ll_comment;
        public LinearLayout ll_trend_like;
        public TextView tv_trend_like;
        public TextView tv_trend_forward;
        public TextView tv_trend_comment;
        public VideoPlayer jzvd_player;
        public LinearLayout ll_trend_actions;
        public SwipeLayout swipeLayout;
        public ImageView iv_trend_favs_btn;
        public ImageView iv_trend_friend_btn;

        public TrendViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.ll_root);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            textView = (TextView) itemView.findViewById(R.id.text_view_expandable);
            tvTopicTitle = (TextView) itemView.findViewById(R.id.tv_topic_title);
            iv_location = (ImageView) itemView.findViewById(R.id.iv_location);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvPunlishTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
            riv_avatar = (CircleImageView) itemView.findViewById(R.id.riv_avatar);
            ll_forward = (LinearLayout) itemView.findViewById(R.id.ll_forward);
            gv_image = (MyGridView) itemView.findViewById(R.id.gv_image);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            ll_trend_like = (LinearLayout) itemView.findViewById(R.id.ll_trend_like);
            tv_trend_like = (TextView) itemView.findViewById(R.id.tv_trend_like);
            tv_trend_forward = (TextView) itemView.findViewById(R.id.tv_trend_forward);
            tv_trend_comment = (TextView) itemView.findViewById(R.id.tv_trend_comment);
            jzvd_player = (VideoPlayer) itemView.findViewById(R.id.jzvd_player);
            ll_trend_actions = (LinearLayout) itemView.findViewById(R.id.ll_trend_actions);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            iv_trend_favs_btn = (ImageView) itemView.findViewById(R.id.iv_trend_favs_btn);
            iv_trend_friend_btn = (ImageView) itemView.findViewById(R.id.iv_trend_friend_btn);
        }
    }
}

/*
 * Binds comment rows into RecyclerView items, showing the avatar, name, emotion-parsed content,
 * reply count, like count, image grid and publish time. Each bind also attaches click handlers.
 * The avatar opens the user's home page. The like button posts a like request, and its response
 * rewrites the row's likes in place. The reply count opens a reply list, and a tap on the row
 * opens a reply dialog. The list is held by reference from the caller, is_reply switches the
 * styling and hides reply counts, and pondType picks the kind of like request sent.
 */
package com.aldalix.fish.fragment.pond_comment.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.Pond_likeAddRequest;
import com.aldalix.api.response.Pond_likeAddResponse;
import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.api.table.Pond_comment_imgTable;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond_comment.Pond_commentDialog;
import com.aldalix.fish.fragment.pond_comment.Pond_commentFragment;
import com.aldalix.fish.fragment.trend.adapter.ImgGridAdapter;
import com.aldalix.fish.fragment.ucenter.home.UCenterHomeFragment;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;
import com.aldalix.tframework.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Pond详情页面评论列表adapter
 */
public class Pond_commentAdapter extends BaseRecyclerViewAdapter {

    /**
     * The caller's list itself, not a copy, so rows the caller adds or removes show up after a
     * notify call.
     */
    private List<Pond_commentTable> data;
    /**
     * Expected to be "trend", "pond" or another type treated as a shop. The like handler calls
     * equals on it, so it must not be null.
     */
    private String pondType;

    /**
     * 是否为reply adapter，默认为false
     */
    public boolean is_reply = false;

    /**
     * The fragment lands in the inherited field that supplies context, image loading, navigation,
     * emotion parsing and the API client to every bind.
     */
    public Pond_commentAdapter(BaseAppFragment fragment, List<Pond_commentTable> list, String pond_type) {
        data = list;
        this.fragment = fragment;
        this.pondType = pond_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pond_comment, null);
        return new ViewHolder(view);
    }

    /**
     * 根据点赞数更新界面
     *
     * @param pond_comment
     * @param holder
     */
    private void updateLikes(Pond_commentTable pond_comment, ViewHolder holder) {
        // Null, empty or exactly "0" hides the count; any other string is shown as it is. For
        // example, "12" shows "12" and "0" hides it. Also called from the like callback to redraw
        // after the server replies.
        if (!TextUtils.isEmpty(pond_comment.likes)) {

            if (pond_comment.likes.equals("0")) {
                holder.tvLikes.setVisibility(View.GONE);
            } else {
                holder.tvLikes.setVisibility(View.VISIBLE);
                holder.tvLikes.setText(pond_comment.likes);
            }

        } else {
            holder.tvLikes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Positions past the end of the list leave the holder untouched.
        if (position < data.size()) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            final Pond_commentTable pond_comment = data.get(position);

            holder.position = position;

            // In reply mode the first row gets a white background and no divider, and every later
            // row gets bg_color with a divider. Outside reply mode the background is not set here.
            if (is_reply) {
                if (position == 0) {
                    holder.rl_root.setBackgroundResource(R.color.white);
                    holder.view_line.setVisibility(View.GONE);
                } else {
                    holder.rl_root.setBackgroundResource(R.color.bg_color);
                    holder.view_line.setVisibility(View.VISIBLE);
                }
            }

            //去掉最后一个分割线
            if (position == (data.size() - 1))
                holder.view_line.setVisibility(View.GONE);

            //头像
            setImage(holder.riv_avatar, AppService.avatar_url(pond_comment.uid));
            // Builds a UserTable with the uid as both id and username and passes its toString form
            // to the user home page.
            holder.riv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserTable user = new UserTable();
                    user.id = pond_comment.uid;
                    user.username = pond_comment.uid;
                    fragment.startActivityWithFragment(UCenterHomeFragment.newInstance(user.toString()));
                }
            });

            //用户名
            if (!TextUtils.isEmpty(pond_comment.uname))
                holder.tv_uname.setText(pond_comment.uname);
            else
                holder.tv_uname.setText("");

            //说说内容
            if (!TextUtils.isEmpty(pond_comment.content))
                holder.tv_content.setText(fragment.parseEmotion(pond_comment.content));
            else
                holder.tv_content.setText("");

            //回复数
            if (!TextUtils.isEmpty(pond_comment.reply_num) && !is_reply) {

                // A count of "5" reads "共5条回复>", while "0" hides the label. Reply mode always
                // hides it.
                if (pond_comment.reply_num.equals("0")) {
                    holder.tvReplyNums.setVisibility(View.GONE);
                } else {
                    holder.tvReplyNums.setVisibility(View.VISIBLE);
                    holder.tvReplyNums.setText("共" + pond_comment.reply_num + "条回复>");
                }

            } else {
                holder.tvReplyNums.setVisibility(View.GONE);
            }

            //点赞数
            updateLikes(pond_comment, holder);


            // Flattens the comment's image records into URL strings. pond_comment_img_list must be
            // non-null here.
            ArrayList<String> img_list = new ArrayList<>();
            for (int i = 0; i < pond_comment.pond_comment_img_list.size(); i++)
                img_list.add(pond_comment.pond_comment_img_list.get(i).img);


            if (img_list.size() != 0) {
                //如果存在图片列表，则用grid view展示图片
                int window_width = Utils.getWindowWidth(fragment.getContext()) - 65;

                holder.gvImageSecond.setVisibility(View.GONE);
                holder.gvImage.setVisibility(View.VISIBLE);
                ImgGridAdapter grid_image_adapter = new ImgGridAdapter(img_list, fragment.getContext());
                // Each cell takes a third of (window width − 65 px), and its height is that value
                // minus dp_20 in pixels. For example, a 1080 px window gives 1015 / 3 = 338 wide,
                // and with dp_20 = 60 px the cell is 278 high.
                grid_image_adapter.width = window_width / 3;
                grid_image_adapter.height = (int) (window_width / 3 - fragment.getResources().getDimension(R.dimen.dp_20));
                holder.gvImage.setAdapter(grid_image_adapter);
                // A tap rebuilds the URL list from the row at the position captured at bind time
                // and opens the gallery at the tapped index.
                grid_image_adapter.setOnGridViewItemListener(new ImgGridAdapter.OnGridViewItemListener() {
                    @Override
                    public void onItemClick(View view, int grid_position) {
                        ArrayList<String> urls = new ArrayList<>();
                        for (Pond_comment_imgTable item : data.get(position).pond_comment_img_list)
                            urls.add(item.img);
                        fragment.startImageGallery(urls, grid_position);
                    }
                });
            } else {
                // Without images both grids are hidden. gvImageSecond is hidden on every path
                // here.
                holder.gvImage.setVisibility(View.GONE);
                holder.gvImageSecond.setVisibility(View.GONE);
            }

            //发布时间
            if (!TextUtils.isEmpty(pond_comment.publish_time))
                holder.tv_publish_time.setText(pond_comment.publish_time);

            //点赞按钮点击事件
            holder.llDigg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Pond_likeAddRequest request = new Pond_likeAddRequest();

                    // Maps the screen's type to the like target: "trend" becomes "trend_comment",
                    // "pond" becomes "pond_comment", and anything else becomes "shop_comment".
                    if (pondType.equals("trend"))
                        request.pond_type = "trend_comment";
                    else if (pondType.equals("pond"))
                        request.pond_type = "pond_comment";
                    else
                        request.pond_type = "shop_comment";
                    request.pond_id = pond_comment.id;
                    // On success, the likes value from the response replaces the row's likes, and
                    // updateLikes redraws the holder captured when this listener was attached.
                    fragment.apiClient.doPond_likeAdd(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            Pond_likeAddResponse pondTrendLikeAddResponse = new Pond_likeAddResponse().fromJson(object);
                            pond_comment.likes = pondTrendLikeAddResponse.data.likes;
                            updateLikes(pond_comment, holder);
                        }
                    });
                }
            });

            //回复数点击事件
            if (!is_reply) {
                // The local variable named fragment shadows the adapter field, which is why the
                // start call below reaches the field through Pond_commentAdapter.this.
                holder.tvReplyNums.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the comment list in reply mode for this comment: its id goes in as
                        // both the first argument and pid, and the hint addresses the comment's
                        // author.
                        Pond_commentFragment fragment = Pond_commentFragment.newInstance(pond_comment.id, null, pondType);
                        fragment.is_reply = true;
                        fragment.pid = pond_comment.id;
                        fragment.hintText = "回复@" + pond_comment.uname;
                        Pond_commentAdapter.this.fragment.startActivityWithFragment(fragment);
                    }
                });
            }

            // A row tap opens a reply dialog aimed at this comment (pid) within its pond
            // (pond_id), with the container fragment set before show.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击评论调出dialog弹窗
                    Pond_commentDialog dialog = new Pond_commentDialog();
                    dialog.pond_type = pondType;
                    dialog.pid = pond_comment.id;
                    dialog.pond_id = pond_comment.pond_id;
                    dialog.uname = pond_comment.uname;
                    dialog.hintText = "回复@" + pond_comment.uname;
                    dialog.is_reply = true;
                    dialog.setContainerFragment(fragment);
                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the item_pond_comment child views once per inflated item, so binds reuse them instead
     * of searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView riv_avatar;//用户头像
        public TextView tv_uname;//用户名
        public ImageView iv_digg;//点赞小图标
        public TextView tv_content;//说说内容
        public MyGridView gvImage;//配图
        public MyGridView gvImageSecond;//配图
        public TextView tv_publish_time;//发布时间
        public TextView tvReplyNums;//回复数
        public TextView tvLikes;//点赞数
        public RelativeLayout rl_root;//整个评论item
        public View view_line;//分割线
        public LinearLayout llDigg;//点赞按钮

        /**
         * Rewritten on every bind with the adapter position being shown.
         */
        public int position;

        public ViewHolder(View view) {
            super(view);
            riv_avatar = (CircleImageView) view.findViewById(R.id.riv_avatar);
            tv_uname = (TextView) view.findViewById(R.id.tvUserName);
            iv_digg = (ImageView) view.findViewById(R.id.iv_digg);
            tv_content = (TextView) view.findViewById(R.id.tvContent);
            gvImage = (MyGridView) view.findViewById(R.id.gv_image);
            gvImageSecond = (MyGridView) view.findViewById(R.id.gv_image_second);
            tv_publish_time = (TextView) view.findViewById(R.id.tvAddTime);
            tvReplyNums = (TextView) view.findViewById(R.id.tvReplyNums);
            tvLikes = (TextView) view.findViewById(R.id.tvLikes);//评论点赞数目
            llDigg = (LinearLayout) view.findViewById(R.id.llDigg);
            rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            view_line = (View) view.findViewById(R.id.view_line);
        }
    }
}

/*
 * Shows a user-center screen as a RecyclerView list built from config items, where each item's
 * type string picks one of three layouts: a profile header, a menu grid cell, or a plain row.
 * getItemViewType and onBindViewHolder branch on the same type values, so a "header" item always
 * gets a HeaderHolder, "menu" a MenuHolder, and any other type a RowHolder. Header binding also
 * reads the shared fields user, top_tab_list, last_message_time and upgrade_link, so callers must
 * set them before the header is bound. Taps on menu cells and rows go through handleClick, which
 * prefers an item's url and otherwise passes its code to jump, which opens a matching fragment.
 */
package com.aldalix.fish.fragment.ucenter.ucenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalix.api.data.LinkData;
import com.aldalix.api.data.Ucenter_config_itemData;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.setting.OtherSettingFragment;
import com.aldalix.fish.fragment.ucenter.message.MessageListFragment;
import com.aldalix.fish.fragment.ucenter.pond.UCenterPondFragment;
import com.aldalix.fish.fragment.ucenter.trend.UCenterTrendFragment;
import com.aldalix.fish.fragment.ucenter.ucenter.UserEditFragment;
import com.aldalix.fish.fragment.ucenter.user_favs.UserFavsContainerFragment;
import com.aldalix.fish.misc.AppPref;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UCenterAdapter extends BaseRecyclerViewAdapter {
    /**
     * Source of the header's avatar, username and level; it is dereferenced whenever a "header"
     * item is bound, so it must be set by then.
     */
    public UserTable user;
    /**
     * One entry per list position, indexed directly by adapter position; getItemCount reports 0
     * while this is null.
     */
    public List<Ucenter_config_itemData> data;

    /**
     * Newest message time from the caller; the header compares it with the stored time to decide
     * on the unread dot, and writes it to the preference when the message entry is tapped.
     */
    public String last_message_time = "";
    /**
     * Only the first three entries are used, filling header tabs 1 to 3 in order; an empty list
     * leaves the tab views as inflated.
     */
    public ArrayList<Ucenter_config_itemData> top_tab_list = new ArrayList<>();
    /**
     * Read on every header bind; an empty url hides the upgrade block instead of wiring a click.
     */
    public LinkData upgrade_link;

    /**
     * onCreateViewHolder tells layouts apart by comparing these values, so each must differ from
     * the other two.
     */
    private int VIEW_TYPE_HEADER=0;
    private int VIEW_TYPE_ROW=1;
    private int VIEW_TYPE_MENU =2;


    public UCenterAdapter(BaseAppFragment fragment, List<Ucenter_config_itemData> mData, UserTable mUser) {
        // init() runs before any field is assigned; fragment is later used both to start screens
        // and as the context source.
        init();
        this.data = mData;
        this.fragment =fragment;
        this.user = mUser;
    }
    @Override
    public int getItemViewType(int position) {
        // The type string is compared with equals, so every item needs a non-null type; for
        // example "menu" gives 2, while "row_arrow" or "current_version" fall through to 1.
        Ucenter_config_itemData linkData = data.get(position);
        return linkData.type.equals("header") ? VIEW_TYPE_HEADER : linkData.type.equals("menu")  ? VIEW_TYPE_MENU : VIEW_TYPE_ROW;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType==VIEW_TYPE_HEADER){
            // Inflating with a null root means the layout's own root params are not applied; menu
            // cells get explicit LayoutParams in onBindViewHolder instead.
            View v = inflater.inflate(R.layout.ucenter_header, null);
            viewHolder = new HeaderHolder(v);
        }else if (viewType==VIEW_TYPE_MENU){
            View v = inflater.inflate(R.layout.ucenter_menu, null);
            viewHolder = new MenuHolder(v);
        }else{
            View v = inflater.inflate(R.layout.ucenter_row, null);
            viewHolder = new RowHolder(v);
        }
        return viewHolder;

    }
    private void handleClick(Ucenter_config_itemData linkData) {
        // A non-empty url wins over code. A url whose "method" parameter is "launch_phone" dials
        // the number in its "tele" parameter; any other url opens in a web view, titled only when
        // show_page_title is exactly "1" and untitled (null) otherwise.
        if (linkData.url.length() > 0) {
            if (Utils.getUrlParams(linkData.url,"method").equals("launch_phone")) {
                Utils.callPhone(fragment.getActivity(), Utils.getUrlParams(linkData.url,"tele"));
            } else {
                boolean is_show_page_title = linkData.show_page_title.equals("1");
                fragment.startActivityWithFragment(WebViewFragment.newInstance(is_show_page_title ? linkData.title : null, linkData.url));
            }
        } else if (!TextUtils.isEmpty(linkData.code)) {
            // The code is reached only when url is empty, and only if the code is non-empty; jump
            // ignores codes it does not know.
            jump(linkData,linkData.code);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  viewHolder, int i) {
        // Positions at or past the end of data bind nothing, leaving the holder's views as they
        // were.
        if (i < data.size()) {
            final Ucenter_config_itemData linkData = data.get(i);
            if (linkData.type.equals("header")) {
                HeaderHolder holder = (HeaderHolder) viewHolder;
                setImage(holder.riv_avatar, user.img);
                if (!TextUtils.isEmpty(user.username)) holder.tv_user_username.setText(user.username);
                if (user.user_level != null && !TextUtils.isEmpty(user.user_level.title)) {
                    holder.tv_user_level.setText(user.user_level.title);
                    holder.tv_user_level.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_user_level.setVisibility(View.GONE);
                }

                // Tabs are filled from top_tab_list in order, so a list of two entries fills tabs
                // 1 and 2 and leaves tab 3 untouched.
                if (top_tab_list.size() > 0) {
                    final Ucenter_config_itemData top_link = top_tab_list.get(0);
                    holder.tv_top_header_tab_1_title.setText(top_link.title);
                    holder.tv_top_header_tab_1_sub_title.setText(top_link.sub_title);
                    // A tab's click opens its url in an untitled web view, wired only when
                    // Utils.is_url accepts that url.
                    if (Utils.is_url(top_link.url)) {
                        holder.ll_top_header_tab_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.startActivityWithFragment(WebViewFragment.newInstance(null, top_link.url));
                            }
                        });
                    }

                    if (top_tab_list.size() > 1) {
                        final Ucenter_config_itemData top_link_1 = top_tab_list.get(1);
                        holder.tv_top_header_tab_2_title.setText(top_link_1.title);
                        holder.tv_top_header_tab_2_sub_title.setText(top_link_1.sub_title);
                        if (Utils.is_url(top_link_1.url)) {
                            holder.ll_top_header_tab_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fragment.startActivityWithFragment(WebViewFragment.newInstance(null, top_link_1.url));
                                }
                            });
                        }
                    }

                    if (top_tab_list.size() > 2) {
                        final Ucenter_config_itemData top_link_2 = top_tab_list.get(2);
                        holder.tv_top_header_tab_3_title.setText(top_link_2.title);
                        holder.tv_top_header_tab_3_sub_title.setText(top_link_2.sub_title);
                        if (Utils.is_url(top_link_2.url)) {
                            holder.ll_top_header_tab_3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fragment.startActivityWithFragment(WebViewFragment.newInstance(null, top_link_2.url));
                                }
                            });
                        }
                    }
                }
                holder.rlUserInfoEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEditFragment userEditFragment=UserEditFragment.newInstance();
                        fragment.startActivityWithFragment(userEditFragment);
                    }
                });
                String old_last_message_time = AppPref.getInstance(fragment.getContext()).getLastMessageTime();
                // The dot shows only when the incoming time is strictly later than the stored one.
                // Tapping the message entry stores last_message_time first, so on the next bind
                // both times match and the dot is hidden.
                boolean is_show_message_dot = Utils.time(old_last_message_time) < Utils.time(last_message_time);
                holder.view_message_dot.setVisibility(is_show_message_dot ? View.VISIBLE : View.GONE);
                holder.rl_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The time is saved before the message list opens, which is what clears
                        // the unread dot on later binds.
                        AppPref.getInstance(fragment.getContext()).setLastMessageTime(last_message_time);
                        fragment.startActivityWithFragment(MessageListFragment.newInstance());
                    }
                });

                // With an empty upgrade url the block is hidden; otherwise a tap opens that url in
                // an untitled web view.
                if (Utils.isEmpty(upgrade_link.url)) {
                    holder.ll_upgrade.setVisibility(View.GONE);
                } else {
                    holder.ll_upgrade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.startActivityWithFragment(WebViewFragment.newInstance(null, upgrade_link.url));
                        }
                    });
                }
            }else if (linkData.type.equals("menu")) {
                MenuHolder holder = (MenuHolder) viewHolder;
                // Every menu cell gets a listener that hands its item to handleClick.
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleClick(linkData);
                    }
                });

                // This must follow setOnClickListener, because setting a listener makes the view
                // clickable; cells whose code is "default" or empty are then made non-clickable
                // again.
                holder.rl_root.setClickable(!linkData.code.equals("default") &&!Utils.isEmpty(linkData.code));

                // Cell size comes from getWindowWidth(): a quarter of it wide and a fifth of it
                // tall, so a result of 1080 gives a 270 by 216 cell.
                final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getWindowWidth()/ 4, getWindowWidth() / 5);
                holder.rl_root.setLayoutParams(lp);
                // The icon is hidden when the title is blank after trimming, though setImage still
                // runs below with the item's img.
                if(linkData.title.trim().length() == 0) {
                    holder.iv_img.setVisibility(View.GONE);
                } else {
                    holder.iv_img.setVisibility(View.VISIBLE);
                }
                setImage(holder.iv_img, linkData.img);
                holder.tv_title.setText(linkData.title);
                // The badge hides for an empty or "0" count. num must otherwise be a decimal
                // integer string: "5" shows "5", and any value of 100 or more, such as "150",
                // shows "99".
                if(TextUtils.isEmpty(linkData.num)||linkData.num.equals("0")){
                    holder.tv_num.setVisibility(View.GONE);
                }else {
                    holder.tv_num.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(linkData.num) >= 100) {
                         holder.tv_num.setText("99");
                    } else {
                        holder.tv_num.setText(linkData.num);
                    }
                }
                // Right and bottom separators show only when their flag is exactly "1", letting
                // the config draw grid lines per cell.
                holder.sep_right.setVisibility(linkData.right_border.equals("1") ? View.VISIBLE : View.GONE);
                holder.sep_bottom.setVisibility(linkData.bottom_border.equals("1") ? View.VISIBLE : View.GONE);

            } else {
                // Any type other than header or menu binds as a plain row with title, subtitle,
                // arrow icon and separator.
                RowHolder holder = (RowHolder) viewHolder;
                holder.tv_title.setText(linkData.title);
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A "current_version" row ignores taps; every other row goes through
                        // handleClick.
                        if (!linkData.type.equals("current_version")) {
                            handleClick(linkData);
                        }
                    }
                });

                //补充默认样式
                if (!TextUtils.isEmpty(linkData.type) &&linkData.type.equals("current_version")) {
                    // A "current_version" row shows the installed app's version name instead of
                    // its configured sub_title.
                    holder.tv_sub_title.setText(Utils.getAppVersionName(fragment.getContext()));
                } else {
                    holder.tv_sub_title.setText(linkData.sub_title);
                }
                // The trailing icon shows only for "row_arrow" and "current_version" rows.
                holder.iv_img.setVisibility(linkData.type.equals("row_arrow")|| linkData.type.equals("current_version") ? View.VISIBLE : View.GONE);
                // Only the last position shows the bottom separator; with 8 items only position 7
                // shows it.
                holder.v_bottom_sep.setVisibility(i==data.size()-1?View.VISIBLE:View.GONE);
            }

        }
    }
    /**
     * Maps a code to the screen it opens, passing the item's title along. "my_pond" and "my_shop"
     * both open UCenterPondFragment and differ only in the second argument ("pond" or "shop"), and
     * "my_user_favs" passes "shop" as well. Unknown codes fall through the switch and do nothing.
     */
    private void jump(Ucenter_config_itemData linkData,String code) {
        switch (code) {
            case "my_trend":
                UCenterTrendFragment trendFragment = UCenterTrendFragment.newInstance(linkData.title,"trend");
                fragment.startActivityWithFragment(trendFragment);
                break;
            case "my_pond":
                final UCenterPondFragment pondFragment = UCenterPondFragment.newInstance(linkData.title,"pond");
                fragment.startActivityWithFragment(pondFragment);
                break;
            case "my_shop":
                final UCenterPondFragment shopUCenterContainerFragment = UCenterPondFragment.newInstance(linkData.title,"shop");
                fragment.startActivityWithFragment(shopUCenterContainerFragment);
                break;
            case "my_user_favs":
                UserFavsContainerFragment userFavsContainerFragment = UserFavsContainerFragment.newInstance(linkData.title,"shop");
                fragment.startActivityWithFragment(userFavsContainerFragment);
                break;
            case "setting":
                fragment.startActivityWithFragment(OtherSettingFragment.newInstance());
                break;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until data is set.
        return data == null ? 0 : data.size();
    }
    private class SepHolder extends RecyclerView.ViewHolder {

        public SepHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * Caches the menu cell's views once at creation so binding does not repeat the findViewById
     * lookups.
     */
    private class MenuHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rl_root;
        public ImageView iv_img;
        public TextView tv_title;
        public TextView tv_num;
        public View sep_right;
        public View sep_bottom;
        public int position;
        MenuHolder(View itemView) {
            super(itemView);

            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            sep_right = itemView.findViewById(R.id.sep_right);
            sep_bottom = itemView.findViewById(R.id.sep_bottom);

        }
    }

    /**
     * Caches the row layout's views once, including the bottom separator that only the last
     * position shows.
     */
    private class RowHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_sub_title;
        public ImageView iv_img;
        public View v_bottom_sep;
        public int position;
        RowHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_sub_title = (TextView) itemView.findViewById(R.id.tv_sub_title);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            v_bottom_sep = itemView.findViewById(R.id.v_bottom_sep);

        }
    }
    /**
     * Holds the profile header's views; the tab 1 to 3 title, subtitle and container fields line
     * up with top_tab_list positions 0 to 2.
     */
    private  class HeaderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlUserInfoEdit;
        public CircleImageView riv_avatar;
        public TextView tv_user_username;
        public TextView tv_user_level;
        public LinearLayout ll_upgrade;
        public RelativeLayout rl_message;
        public TextView tv_top_header_tab_1_sub_title;
        public TextView tv_top_header_tab_1_title;
        public TextView tv_top_header_tab_2_sub_title;
        public TextView tv_top_header_tab_2_title;
        public TextView tv_top_header_tab_3_sub_title;
        public TextView tv_top_header_tab_3_title;
        public LinearLayout ll_top_header_tab_1;
        public LinearLayout ll_top_header_tab_2;
        public LinearLayout ll_top_header_tab_3;
        public View view_message_dot;
        public int position;
        HeaderHolder(View itemView) {
            super(itemView);

            rlUserInfoEdit = (RelativeLayout) itemView.findViewById(R.id.rlUserInfoEdit);
            riv_avatar = (CircleImageView) itemView.findViewById(R.id.riv_avatar);
            tv_user_username = (TextView) itemView.findViewById(R.id.tv_user_username);
            tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
            ll_upgrade = (LinearLayout) itemView.findViewById(R.id.ll_upgrade);
            rl_message = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            tv_top_header_tab_1_sub_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_1_sub_title);
            tv_top_header_tab_1_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_1_title);
            tv_top_header_tab_2_sub_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_2_sub_title);
            tv_top_header_tab_2_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_2_title);
            tv_top_header_tab_3_sub_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_3_sub_title);
            tv_top_header_tab_3_title = (TextView) itemView.findViewById(R.id.tv_top_header_tab_3_title);
            ll_top_header_tab_1 = (LinearLayout) itemView.findViewById(R.id.ll_top_header_tab_1);
            ll_top_header_tab_2 = (LinearLayout) itemView.findViewById(R.id.ll_top_header_tab_2);
            ll_top_header_tab_3 = (LinearLayout) itemView.findViewById(R.id.ll_top_header_tab_3);
            // The unread dot whose visibility onBindViewHolder sets from the stored and incoming
            // message times.
            view_message_dot = itemView.findViewById(R.id.view_message_dot);


        }

    }
}

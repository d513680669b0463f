/*
 * Shows the settings screen as a RecyclerView of LinkData rows, inflating a tile holder or a plain
 * row holder per item. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the
 * row's type, so each bound row gets the holder class it was created with. Taps on either kind go
 * through handleClick, which opens a web page when the row has a url and otherwise hands its code
 * to jump. Callers must set data before the list shows anything, since getItemCount reports 0
 * while it is null. The fragment passed to the constructor is used for all navigation.
 */
package com.aldalix.fish.fragment.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalix.api.data.LinkData;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.ucenter.trend.UCenterTrendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the settings screen. Rows whose type is "menu" get the menu tile layout; every other
 * row gets the logout row layout.
 */
public class SettingAdapter extends BaseRecyclerViewAdapter{
    public UserTable user;
    public ArrayList<LinkData> top_tab_list = new ArrayList<>();
    public List<LinkData> data;
    public LinkData upgrade_link;
    /**
     * Set to 1 and 2 in the constructor; the two values must differ, or onCreateViewHolder could
     * not tell the layouts apart.
     */
    private int VIEW_TYPE_MENU;
    private int VIEW_TYPE_LOGOUT;
    private class MenuHolder extends RecyclerView.ViewHolder{
        public RelativeLayout rl_root;
        public ImageView iv_img;
        public TextView tv_title;
        public TextView tv_num;
        public View sep_bottom;
        public View sep_right;
        public int position;
        MenuHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img) ;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title) ;
            tv_num = (TextView) itemView.findViewById(R.id.tv_num) ;
            sep_right = (View) itemView.findViewById(R.id.sep_right);
            sep_bottom = (View) itemView.findViewById(R.id.sep_bottom);
        }
    }

    private class LogoutHolder extends RecyclerView.ViewHolder{
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_sub_title;
        public ImageView iv_img;
        public View v_bottom_sep;
        public int position;
        LogoutHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title) ;
            tv_sub_title = (TextView) itemView.findViewById(R.id.tv_sub_title) ;
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img) ;
            v_bottom_sep = (View) itemView.findViewById(R.id.v_bottom_sep);
        }
    }

    public SettingAdapter(BaseAppFragment fragment) {
        VIEW_TYPE_MENU = 1;
        VIEW_TYPE_LOGOUT = 2;
        super.init();
        this.fragment = fragment;
    }

    /**
     * The view type depends only on type, which must be non-null for every row. A null type throws
     * here before any binding happens.
     */
    public int getItemViewType(int position) {
        LinkData linkData = data.get(position);
        return linkData.type.equals("menu")?VIEW_TYPE_MENU:VIEW_TYPE_LOGOUT;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_MENU) {
            // Inflating with a null parent drops the root's XML layout params, which is why menu
            // tiles get explicit params when bound.
            view = layoutInflater.inflate(R.layout.item_setting_menu, null );
            holder = new MenuHolder(view);
        }else {
            view = layoutInflater.inflate(R.layout.item_setting_logout, null );
            holder = new LogoutHolder(view);
        }
        return holder;
    }

    private void handleClick(LinkData linkData){
        // url is checked with length(), so it must be non-null on every tapped row, and a
        // non-empty url takes priority over code.
        if (linkData.url.length() > 0){
            fragment.startActivityWithFragment(WebViewFragment.newInstance(linkData.title, linkData.url));
        }else if (!TextUtils.isEmpty(linkData.code)) {
            jump(linkData,linkData.code);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions past the end of data are skipped and leave the holder as it was.
        if (position < data.size()){
            LinkData linkData = data.get(position);
            // Binding and getItemViewType both branch on type, so each row is cast to the holder
            // that was created for it.
            if (linkData.type.equals("menu")){
                final MenuHolder holder = (MenuHolder)viewHolder;
                // The listener is replaced on every bind, so a recycled holder acts on the row it
                // currently shows, not the one it showed before.
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(linkData);
                    }
                });
                // Tile size comes from the window width: at 1080 px wide a tile is 1080/4 = 270 px
                // wide and (int)(1080/4.6) = 234 px tall.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getWindowWidth() / 4, (int)(getWindowWidth() / 4.6));
                holder.rl_root.setLayoutParams(params);

                setImage(holder.iv_img, linkData.img);
                holder.tv_title.setText(linkData.title);
                // The badge is hidden for an empty count or the exact string "0".
                if (!TextUtils.isEmpty(linkData.num) && !linkData.num.equals("0")){
                    holder.tv_num.setVisibility(View.VISIBLE);
                    // num must parse as an integer or this throws; "150" shows "99+", while "99"
                    // still shows "99".
                    if (Integer.parseInt(linkData.num) >= 100){
                        holder.tv_num.setText("99+");
                    }else {
                        holder.tv_num.setText(linkData.num);
                    }
                }else {
                    holder.tv_num.setVisibility(View.GONE);
                }
            }else {
                final LogoutHolder holder = (LogoutHolder)viewHolder;
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(linkData);
                    }
                });
                holder.tv_title.setText(linkData.title);
                holder.tv_sub_title.setText(linkData.sub_title);
                // The arrow image shows only for rows whose type is "row_arrow".
                holder.iv_img.setVisibility(linkData.type.equals("row_arrow")?View.VISIBLE:View.GONE) ;
                // Only the last row shows its bottom separator; with 5 rows, only position 4 does.
                holder.v_bottom_sep.setVisibility(position != data.size() - 1?View.GONE:View.VISIBLE);
            }
        }
    }

    private void jump(LinkData linkData,String code){
        // Only "my_trend" is routed, opening the trend page with the row's title; handleClick
        // never passes a null or empty code here.
        switch (code){
            case "my_trend":
                UCenterTrendFragment uCenterFragment = UCenterTrendFragment.newInstance(linkData.title,"trend");
                fragment.startActivityWithFragment(uCenterFragment);
                break;
        }
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}

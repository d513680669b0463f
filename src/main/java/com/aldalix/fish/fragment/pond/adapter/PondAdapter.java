/*
 * Feeds a RecyclerView that lists ponds or shops (chosen by pond_type), with an optional header
 * row at position 0: a weather strip for "pond" or an ad banner for anything else, each with a
 * filter tab bar. After the header comes a single map row, a single empty placeholder, or one
 * swipeable row per PondTable in list. getItemViewType, getItemCount and onBindViewHolder read the
 * same flags (is_show_header, is_show_map) and list, so those fields should be changed together
 * and followed by a notify call. Deleting a row sends a server request first and drops the row
 * from list only in the success callback.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.daimajia.swipe.SwipeLayout;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Pond_filterData;
import com.aldalix.api.data.PublicWeatherData;
import com.aldalix.api.request.PondDeleteRequest;
import com.aldalix.api.request.Pond_favsDeleteRequest;
import com.aldalix.api.table.Ad_appTable;
import com.aldalix.api.table.PondTable;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseSwipeRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondDetailFragment;
import com.aldalix.fish.fragment.pond.PondFragment;
import com.aldalix.fish.fragment.pond.map.MapContainer;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.GlideImageLoader;
import com.aldalix.tframework.view.StarBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PondAdapter extends BaseSwipeRecyclerViewAdapter{

    /**
     * Backing data for the item rows; with the header shown, list index i sits at adapter position
     * i + 1.
     */
    public ArrayList<PondTable> list = new ArrayList();
    public boolean is_show_header = true; //是否显示头部 true 显示
    public boolean is_show_map = false; //是否在ListView显示地图 true 显示
    public boolean isSwipEnable; //是否可以左右滑动来编辑
    public PublicWeatherData weatherData; //天气组件数据
    public String pond_type; //钓场类型 pond / shop
    public ArrayList<Pond_filterData> tab_list; //tab组件数据
    public ArrayList<Ad_appTable> ad_list; //轮播广告组件
    /**
     * Handed by reference to the filter adapter in bindFilterTab, so selections made there are
     * seen here without copying.
     */
    public HashMap<String,String> selectFilterTitleMap = new HashMap<>(); //选择过筛选的条件 key-value tab_column-value
    public RecyclerView rv_list; //ListView 外部引用
    /**
     * Set when a header is bound; bindShopHeader returns early once it is non-null, so the shop
     * banner is configured only until this is set.
     */
    public View header_view = null; //第一个item布局
    /**
     * Created lazily and reused, so each header rebind points the same filter adapter at the
     * current tab_list.
     */
    private PondFilterAdapter filterAdapter;

    public Context mContext;

    //判断item样式
    private int type_header = 100; //头部
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; the values only need to
     * differ from each other.
     */
    private int type_item = 101; //item样式
    private int type_empty = 102; //初始背景
    private int type_map = 103; //地图样式

    /**
     * Checked independently of delete_favs in the delete click handler, so with both true one tap
     * sends both requests.
     */
    public boolean delete_pond = false; //true 出现删除按钮,编辑钓场 pond 一样
    public boolean delete_favs = false; //true 出现取消收藏按钮,点击取消按钮,调用 pond_favsDelete 接口


    /**
     * mContext is read from the fragment once, here, and later used for image loading in bindItem.
     */
    public PondAdapter(BaseAppFragment frag){
        super();
        this.fragment = frag;
        this.mContext = frag.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // With the header on, position 0 is the header and every later position is the map row,
        // the empty row or a data row, in that priority; with it off, every position is a data
        // row.
        if(is_show_header){ //需要显示头部的情况
            if(position == 0){
                //第一个
                return type_header;
            }else {
                if (is_show_map) return type_map;
                //有数据显示data items
                if(list.size() == 0)
                    return type_empty;
                return type_item;
            }
        }else{
            return type_item;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // pond_type must be set before the header row is created: "pond" gives the weather header,
        // any other value the shop header.
        if(viewType == type_header){
            if(pond_type.equals("pond")){
                //钓场类型
                return new PondViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.headview_pond,parent,false));
            }
            //商家头部
            return new ShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.headview_shop,null));
        }else if(viewType == type_empty){
            //empty
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_emptylayout,null));
        }else if(viewType == type_map){
            //地图
            return new MapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_map,null));
        }else{
            //item
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond,null));
        }
    }



    /**
     * Removes the row itself from the list, so an earlier removal can't shift it; a row that is no
     * longer listed is left alone.
     */
    private void onRemove(PondTable pond){
        // List.remove matches by equals and reports whether anything was removed, which is what
        // lets a second callback for the same pond do nothing.
        if (!list.remove(pond)) {
            return;
        }
        // A full refresh rather than a positional notify, since the header offset and the
        // empty-row case change how positions map to list.
        notifyDataSetChanged();
        // When the last pond is removed the fragment is told to stop showing the list.
        if(list.size() == 0)
            fragment.showList(false);
    }

    private void bindItem(ItemViewHolder holder,int position){
        // Guards against binding a position past the end of list, for example while a refresh is
        // pending after a removal.
        if(list.size() == 0 || position >= list.size()) return;
        // Captured as final so the delete callbacks remove the pond that was shown when the row
        // was bound.
        final PondTable pond = list.get(position);
        holder.swipeLayout.setSwipeEnabled(isSwipEnable); //判断是否可以滑动
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(delete_pond){
                    PondDeleteRequest request = new PondDeleteRequest();
                    request.id = pond.id;
                    request.pond_type = pond_type;
                    // The row disappears only after the server reports success; on failure nothing
                    // is removed locally.
                    fragment.apiClient.doPondDelete(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject json) {
                            onRemove(pond);
                        }
                    });
                }

                if(delete_favs){
                    Pond_favsDeleteRequest request = new Pond_favsDeleteRequest();
                    request.pond_id = pond.id;
                    request.pond_type = pond_type;
                    fragment.apiClient.doPond_favsDelete(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject json) {
                            onRemove(pond);
                        }
                    });
                }

            }
        });

        // Opens the detail screen for the pond at this index, passing its id and the adapter's
        // pond_type.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PondDetailFragment detailFragment = PondDetailFragment.newInstance(list.get(position).id,pond_type);
                fragment.startActivityWithFragment(detailFragment);
            }
        });

        Utils.getImage(mContext,holder.iv_pond_img,pond.img);
        holder.tv_pond_title.setText(pond.title);
        // Each optional field hides its icon or view when empty, so a pond without a location,
        // tags or fee shows no blank slot.
        holder.iv_pond_location.setVisibility(Utils.isEmpty(pond.pos_title)? View.GONE : View.VISIBLE);
        holder.tv_pond_location.setText(pond.pos_title);
        holder.tv_pond_distance.setText(pond.distance);
        holder.tv_pond_tags.setText(pond.tags);
        holder.iv_pond_tags.setVisibility(Utils.isEmpty(pond.tags) ? View.GONE : View.VISIBLE);
        holder.tv_pond_money.setText(pond.fee);
        holder.tv_pond_money.setVisibility(Utils.isEmpty(pond.fee) ? View.GONE : View.VISIBLE);
        holder.iv_pond_is_vip.setVisibility(pond.is_vip.equals("1") ? View.VISIBLE : View.GONE);

        //星评
        if(TextUtils.isEmpty(pond.rates)){
            holder.rating_star.setStarMark(0);
        }else {
            // rates is a whole-number string parsed directly, for example "4" sets four stars; an
            // empty or null value takes the branch above and shows zero.
            holder.rating_star.setStarMark(Integer.parseInt(pond.rates));
        }


    }

    //tab组件
    private void bindFilterTab(RecyclerView rv_filter_tab){
        // With no tabs the filter bar is left without a layout manager or adapter.
        if(tab_list == null || tab_list.size() == 0) return;
        // Span count equals the number of tabs, so the tabs share one row evenly; four tabs give
        // four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(),tab_list.size());
        rv_filter_tab.setLayoutManager(layoutManager);
        if(filterAdapter == null)
            filterAdapter = new PondFilterAdapter(fragment);
        filterAdapter.list = tab_list;
        filterAdapter.selectFilterTitleMap = selectFilterTitleMap;
        rv_filter_tab.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }

    //头部钓场
    private void bindPondHeader(PondViewHolder holder, int position){
        // Without weather data the header stays in its loading state, because tv_weather_loading
        // is hidden only further down.
        if(weatherData == null) return;
        header_view = holder.itemView;
        // setImage is an inherited helper; it loads the weather icon from weatherData.img.
        setImage(holder.iv_weather,weatherData.img);
        // Reads weatherData.list entries 0 to 3 as value/title pairs, so the list needs at least
        // four entries.
        holder.tv_weather_1.setText(weatherData.list.get(0).value);
        holder.tv_weather_2.setText(weatherData.list.get(0).title);
        holder.tv_weather_3.setText(weatherData.list.get(1).value);
        holder.tv_weather_4.setText(weatherData.list.get(1).title);
        holder.tv_weather_5.setText(weatherData.list.get(2).value);
        holder.tv_weather_6.setText(weatherData.list.get(2).title);
        holder.tv_weather_7.setText(weatherData.list.get(3).value);
        holder.tv_weather_8.setText(weatherData.list.get(3).title);
        holder.tv_weather_loading.setVisibility(View.GONE);
        bindFilterTab(holder.rv_filter_tab);

    }

    //头部商家
    private void bindShopHeader(ShopViewHolder shopViewHolder,int position){
        if(ad_list == null || header_view != null) return;
        header_view = shopViewHolder.itemView;
        bindFilterTab(shopViewHolder.rv_filter_tab);

        //轮播图组件
        ArrayList<String> images = new ArrayList<>();
        // The banner is sized by Utils.get5to3LayoutParamLinear from the window width before
        // images are set.
        shopViewHolder.banner.setLayoutParams(Utils.get5to3LayoutParamLinear(fragment.getActivity(),Utils.getWindowWidth(fragment.getContext())));
        shopViewHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        shopViewHolder.banner.setImageLoader(new GlideImageLoader());
        // Image order follows ad_list, so the position passed to OnBannerClick indexes the same
        // ad.
        for (int i = 0;i<ad_list.size();i++){
            images.add(ad_list.get(i).img);
        }
        shopViewHolder.banner.setImages(images);
        shopViewHolder.banner.setBannerAnimation(Transformer.Default);
        shopViewHolder.banner.isAutoPlay(true);
        // Auto-play switches slides every 5000 ms.
        shopViewHolder.banner.setDelayTime(5000);
        shopViewHolder.banner.setIndicatorGravity(BannerConfig.CENTER);
        shopViewHolder.banner.start();
        shopViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The ad at the clicked banner position is handed to the fragment's handleADClick.
                fragment.handleADClick(ad_list.get(position));
            }
        });

    }

    /**
     * Used only when is_show_map is set; it casts the host fragment to PondFragment, so map mode
     * requires that fragment type.
     */
    private void bindMap(MapViewHolder mapViewHolder){

        // The MapView receives onCreate with no saved state on every bind, before its map object
        // is used.
        mapViewHolder.map.onCreate(null);
        //设置跟随手势
        PondFragment fragment = (PondFragment)this.fragment;
        // The container is given the fragment's list and refresh layout, which it uses to manage
        // gestures over the map.
        mapViewHolder.map_container.set_rv_list(fragment.rv_list);
        mapViewHolder.map_container.set_srl_list(fragment.srl_list);
        mapViewHolder.map.getMap().getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // My-location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        mapViewHolder.map.getMap().setMyLocationStyle(myLocationStyle);
        mapViewHolder.map.getMap().setMyLocationEnabled(true);
        // Markers are cleared before re-adding, so rebinding does not stack duplicates; each pond
        // then gets one marker.
        mapViewHolder.map.getMap().clear();
        for (PondTable item : list){
            // pos_lat and pos_lng are strings parsed with Double.valueOf, so each must hold a
            // number.
            LatLng latLng = new LatLng(Double.valueOf(item.pos_lat),Double.valueOf(item.pos_lng));
            mapViewHolder.map.getMap().addMarker(new MarkerOptions().position(latLng).title(item.title).snippet(item.pos_title));
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches in the same order as getItemViewType so each cast matches the holder created
        // for that position.
        if(is_show_header){

            if(position == 0){
                //头部
                if(pond_type.equals("pond")){
                    bindPondHeader((PondViewHolder) holder,position);
                }else{
                    bindShopHeader((ShopViewHolder) holder,position);
                }
            }else{
                //data item或者 empty背景 or 显示地图
                if(is_show_map){
                    bindMap((MapViewHolder)holder);
                }else if(list.size() > 0){
                    // Subtracts one for the header, so adapter position 3 binds list index 2.
                    bindItem((ItemViewHolder) holder,position - 1);
                }else{
                    //未加载数据背景
                    EmptyViewHolder emptyViewHolder = (EmptyViewHolder)
                            holder;
                    // The empty placeholder is made a square whose side is the window width.
                    emptyViewHolder.ll_empty.setLayoutParams(new LinearLayoutCompat.LayoutParams(getWindowWidth(),getWindowWidth()));
                }
            }

        }else{
            // Without a header, adapter positions map straight to list indexes.
            if(list.size() > 0)
                bindItem((ItemViewHolder) holder,position);
        }
    }


    @Override
    public int getItemCount() {
        // Map mode always reports two rows, the header and the map, regardless of list size.
        if(is_show_map) return 2;
        // With the header: an empty list gives 2 (header plus empty row), a list of 5 gives 6;
        // without it the count is just list.size().
        return is_show_header ? (list.size() == 0 ? 2 : list.size() + 1) : list.size();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, the one ItemViewHolder looks up as swipeLayout.
        return R.id.swipe;
    }

    //钓场头部
    class PondViewHolder extends RecyclerView.ViewHolder{

        //天气
        public ImageView iv_weather; //天气图片
        public TextView tv_weather_1; //温度
        public TextView tv_weather_2; //摄氏度
        public TextView tv_weather_3; //第二个温度
        public TextView tv_weather_4; //温度标题
        /**
         * Filled from the third weather entry's value in bindPondHeader.
         */
        public TextView tv_weather_5;
        public TextView tv_weather_6; //湿度
        public TextView tv_weather_7; //风速
        public TextView tv_weather_8; //级
        public TextView tv_weather_loading; //天气加载中标题
        /**
         * The header's filter tab bar, set up by bindFilterTab.
         */
        public RecyclerView rv_filter_tab;

        /**
         * Looks up every weather view once so bindPondHeader can fill them without further
         * lookups.
         */
        public PondViewHolder(View itemView){
            super(itemView);
            iv_weather = (ImageView)itemView.findViewById(R.id.iv_weather);
            tv_weather_1 = (TextView)itemView.findViewById(R.id.tv_weather_1);
            tv_weather_2 = (TextView)itemView.findViewById(R.id.tv_weather_2);
            tv_weather_3 = (TextView)itemView.findViewById(R.id.tv_weather_3);
            tv_weather_4 = (TextView)itemView.findViewById(R.id.tv_weather_4);
            tv_weather_5 = (TextView)itemView.findViewById(R.id.tv_weather_5);
            tv_weather_6 = (TextView)itemView.findViewById(R.id.tv_weather_6);
            tv_weather_7 = (TextView)itemView.findViewById(R.id.tv_weather_7);
            tv_weather_8 = (TextView)itemView.findViewById(R.id.tv_weather_8);
            tv_weather_loading = (TextView)itemView.findViewById(R.id.tv_weather_loading);
            rv_filter_tab = (RecyclerView)itemView.findViewById(R.id.rv_filter_tab);
        }
    }

    //商家头部
    class ShopViewHolder extends RecyclerView.ViewHolder {

        public Banner banner;
        public RecyclerView rv_filter_tab;

        /**
         * Holds the ad banner and the filter bar used by bindShopHeader.
         */
        public ShopViewHolder(View itemView){
            super(itemView);
            banner = (Banner)itemView.findViewById(R.id.banner);
            rv_filter_tab = (RecyclerView)itemView.findViewById(R.id.rv_filter_tab);
        }
    }

    //data items
    class ItemViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rl_root; //item点击事件
        public ImageView iv_pond_img; //钓场图片
        public TextView tv_pond_title; //标题
        public StarBar rating_star; //星评
        public ImageView iv_pond_location; //位置图标
        public TextView tv_pond_location; //位置文字
        public TextView tv_pond_distance; //距离
        public TextView tv_pond_tags; //标签
        public ImageView iv_pond_tags; //标签图标
        public TextView tv_pond_money; //金额
        public SwipeLayout swipeLayout;
        public LinearLayout ll_delete;
        public ImageView iv_pond_is_vip;

        /**
         * Caches every view that bindItem fills or attaches a click handler to.
         */
        public ItemViewHolder(View itemView){
            super(itemView);
            rl_root = (RelativeLayout)itemView.findViewById(R.id.rl_root);
            iv_pond_img = (ImageView) itemView.findViewById(R.id.iv_pond_img);
            tv_pond_title = (TextView)itemView.findViewById(R.id.tv_pond_title);
            rating_star = (StarBar)itemView.findViewById(R.id.rating_star);
            tv_pond_location = (TextView)itemView.findViewById(R.id.tv_pond_location);
            tv_pond_distance = (TextView)itemView.findViewById(R.id.tv_pond_distance);
            tv_pond_tags = (TextView)itemView.findViewById(R.id.tv_pond_tags);
            tv_pond_money = (TextView)itemView.findViewById(R.id.tv_pond_money);
            swipeLayout = (SwipeLayout)itemView.findViewById(R.id.swipe);
            ll_delete = (LinearLayout)itemView.findViewById(R.id.ll_delete);
            iv_pond_is_vip = (ImageView)itemView.findViewById(R.id.iv_pond_is_vip);
            iv_pond_location = (ImageView)itemView.findViewById(R.id.iv_pond_location);
            iv_pond_tags = (ImageView)itemView.findViewById(R.id.iv_pond_tags);
        }
    }

    //empty 背景 显示Loading
    class EmptyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout ll_empty;

        /**
         * ll_empty is resized in onBindViewHolder to fill the empty row.
         */
        public EmptyViewHolder(View itemView){
            super(itemView);
            ll_empty = (LinearLayout)itemView.findViewById(R.id.ll_empty);
        }
    }

    //地图布局
    class MapViewHolder extends RecyclerView.ViewHolder{

        public MapView map;
        public MapContainer map_container;

        /**
         * Holds the MapView and the container that bindMap wires to the fragment's list views.
         */
        public MapViewHolder(View itemView){
            super(itemView);
            map = (MapView)itemView.findViewById(R.id.map);
            map_container = (MapContainer)itemView.findViewById(R.id.map_container);
        }
    }


}

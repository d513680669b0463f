/*
 * Shows a province, city and area picker as three wheels in a dialog, and loads each level from
 * the server with doCityLists, where the request's pid is the parent row's id. showCitySelect
 * loads the provinces, builds the wheels through getSelectRegionDialog and opens the dialog.
 * Moving the province wheel calls updateCityList, which reloads the cities and then the areas;
 * moving the city wheel calls updateAreaList. The three lists and the chosen names and ids are
 * instance state shared by every callback, and is_select_inited lets the saved ids preselect the
 * wheels only on the first load after opening. Confirming writes the chosen values to the fields
 * and the text view, and posts them as a FinishEvent on the default EventBus.
 */
package com.aldalix.fish.fragment.address;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.CityListsRequest;
import com.aldalix.api.response.CityListsResponse;
import com.aldalix.api.table.CityTable;
import com.aldalix.fish.R;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.aldalix.tframework.view.iosdialog.widget.MyAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ThreeCityListView {

    Activity context;
    ApiClient apiClient;

    /**
     * Rows behind the three wheels, in wheel order, so a wheel's current index is used directly as
     * an index into its list.
     */
    ArrayList<CityTable> province_list = new ArrayList<>();
    ArrayList<CityTable> city_list = new ArrayList<>();
    ArrayList<CityTable> area_list = new ArrayList<>();
    WheelView wv_province, wv_city, wv_area;
    CountryAdapter adapter;
    /**
     * Last confirmed names; only the dialog's confirm button sets them.
     */
    public String province, city, area;
    /**
     * Ids of the last confirmed choice. No row matches the initial value, so each wheel starts on
     * item 0. The ids are read again to preselect the wheels when the dialog reopens.
     */
    public String province_id = "", city_id = "", area_id = "";
    TextView city_text;

    /**
     * is_select_inited turns true once the first area list arrives; after that, reloaded city and
     * area wheels start at item 0 instead of the saved row. isshow blocks a second open while the
     * province request is pending.
     */
    boolean is_select_inited = false, isshow = false;

    public ThreeCityListView(Activity context, ApiClient apiClient, TextView tvCity) {
        this.context = context;
        this.apiClient = apiClient;
        city_text = tvCity;
    }

    public void showCitySelect() {

        if (!isshow) {

            // Reset so that this opening preselects the saved province, city and area.
            is_select_inited = false;
            isshow = true;
            final MyProgressDialog myProgressDialog = new MyProgressDialog(context, "加载中");
            myProgressDialog.show();

            CityListsRequest request = CityListsRequest.getInstance();
            // pid "0" is the parent id used for the province level. One page of up to 1000 rows is
            // requested so that the provinces arrive in a single response.
            request.pid = "0";
            request.pageParams = new PageParamsData();
            request.pageParams.perPage = "1000";

            apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject result) {

                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    // Cleared first so that a reopen does not append to the rows from an earlier
                    // load.
                    province_list.clear();
                    CityListsResponse response = CityListsResponse.getInstance().fromJson(result);
                    province_list.addAll(response.data.list);

                    int item_select = 0;

                    // Finds the row of the saved province; if no row matches, item_select stays 0.
                    for (int i = 0; i < province_list.size(); i++) {
                        if (province_id.equals(province_list.get(i).id)) {
                            item_select = i;
                            break;
                        }
                    }

                    // Built only now because CountryAdapter copies the province names when it is
                    // constructed, so it must come after the addAll above.
                    View contentView = getSelectRegionDialog();

                    wv_province.setCurrentItem(is_select_inited ? 0 : item_select);

                    // getSelectRegionDialog left this wheel on 0, so moving to another row lets
                    // the province listener load the cities. Staying on 0 is no move, so the first
                    // province's cities are loaded here.
                    if (wv_province.getCurrentItem() == 0) {
                        updateCityList(0);
                    }

                    MyAlertDialog dialog1 = new MyAlertDialog(context).builder()
                            .setTitle("选择城市")
                            .setView(contentView)
                            .setSizeRatio(0.7)
                            .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                                // Cancel leaves the fields, the text view and the event untouched.
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                // Reads the current row of each wheel. For example, wheels at 2, 0
                                // and 1 take province_list[2], city_list[0] and area_list[1] as
                                // the new names and ids.
                                @Override
                                public void onClick(View v) {
                                    StringBuffer sb = new StringBuffer();
                                    province = province_list.get(wv_province.getCurrentItem()).name;
                                    province_id = province_list.get(wv_province.getCurrentItem()).id;
                                    sb.append(province_list.get(wv_province.getCurrentItem()).name + " ");
                                    // City and area are read only when their lists loaded
                                    // something; otherwise their names and ids are cleared to "".
                                    if (city_list.size() != 0) {
                                        city = city_list.get(wv_city.getCurrentItem()).name;
                                        sb.append(city_list.get(wv_city.getCurrentItem()).name + " ");
                                        city_id = city_list.get(wv_city.getCurrentItem()).id;
                                    } else {
                                        city = "";
                                        city_id = "";
                                    }
                                    if (area_list.size() != 0) {
                                        area = area_list.get(wv_area.getCurrentItem()).name;
                                        sb.append(area_list.get(wv_area.getCurrentItem()).name);
                                        area_id = area_list.get(wv_area.getCurrentItem()).id;
                                    }else{
                                        area = "";
                                        area_id = "";
                                    }

                                    // The names are joined without separators, so with no city and
                                    // no area only the province name shows.
                                    city_text.setText(province + city + area);

                                    // Subscribers on the default EventBus receive the same six
                                    // values that were just stored in the fields.
                                    EventBus.getDefault().post(new FinishEvent(province,province_id,city,city_id,area,area_id));
                                }
                            });
                    dialog1.show();

                    // Cleared once the dialog is shown, so a later call can load and open the
                    // picker again.
                    isshow = false;

                }
            });

        }

    }

    /**
     * Inflates the three wheels with three visible rows each and gives the province wheel a
     * CountryAdapter over the current province_list. It chains the wheels so that a province
     * change reloads the cities and a city change reloads the areas. province_list must be filled
     * before this is called.
     */
    private View getSelectRegionDialog() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.wheelcity_cities_layout, null);
        wv_province = (WheelView) contentView.findViewById(R.id.wheelcity_country);
        wv_province.setVisibleItems(3);
        adapter = new CountryAdapter(context);
        adapter.setTextColor(context.getResources().getColor(R.color.sub_text_color));
        wv_province.setViewAdapter(adapter);
        wv_city = (WheelView) contentView.findViewById(R.id.wheelcity_city);
        wv_city.setVisibleItems(3);
        wv_area = (WheelView) contentView.findViewById(R.id.wheelcity_ccity);
        wv_area.setVisibleItems(3);
        wv_province.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCityList(newValue);
            }
        });
        wv_city.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateAreaList(newValue);
            }
        });
        // Both wheels start at 0; showCitySelect then moves the province wheel to the saved row.
        wv_province.setCurrentItem(0);
        wv_city.setCurrentItem(0);
        return contentView;

    }

    /**
     * Loads the cities whose parent is the province at position, replacing city_list and emptying
     * area_list. It then rebuilds the city wheel and makes sure the areas are loaded for the city
     * that ends up selected.
     */
    private void updateCityList(final int position) {

        CityListsRequest request = CityListsRequest.getInstance();
        // position must be a valid index into province_list.
        request.pid = province_list.get(position).id;
        apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject result) {
                // The areas are emptied too, since they belong to the previous province's city.
                city_list.clear();
                area_list.clear();
                CityListsResponse response = CityListsResponse.getInstance().fromJson(result);
                city_list.addAll(response.data.list);

                int item_select = 0;

                String ps[] = new String[city_list.size()];
                // Collects the names for the wheel and remembers the saved city's row; because
                // there is no break, the last matching row wins.
                for (int i = 0; i < city_list.size(); i++) {
                    ps[i] = city_list.get(i).name;

                    if (city_id.equals(city_list.get(i).id)) {
                        item_select = i;
                    }

                }
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, ps);
                adapter.setTextSize(18);
                adapter.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                wv_city.setViewAdapter(adapter);
                int old_item = wv_city.getCurrentItem();
                // Only the first load after opening restores the saved city; later loads start at
                // the first city.
                wv_city.setCurrentItem(is_select_inited ? 0 : item_select);

                // When the wheel moved, the city wheel's listener already calls updateAreaList;
                // otherwise the areas are loaded by hand for the current city.
                if (wv_city.getCurrentItem() == old_item) {
                    updateAreaList(old_item);
                }

            }
        });

    }

    /**
     * Loads the areas whose parent is the city at position, and rebuilds the area wheel with the
     * saved area preselected on the first load.
     */
    private void updateAreaList(final int position) {

        // Cleared before the request, so a confirm pressed before the response arrives reports an
        // empty area.
        area_list.clear();

        // A province with no cities has no areas to load.
        if (city_list.size() == 0) {
            return;
        }

        CityListsRequest request = CityListsRequest.getInstance();
        request.pid = city_list.get(position).id;
        apiClient.doCityLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject result) {

                // Cleared again because the list may have been refilled by another response since
                // this request was sent.
                area_list.clear();
                CityListsResponse response = CityListsResponse.getInstance().fromJson(result);
                area_list.addAll(response.data.list);

                int item_select = 0;

                String ps[] = new String[area_list.size()];
                for (int i = 0; i < area_list.size(); i++) {
                    ps[i] = area_list.get(i).name;
                    if (area_id.equals(area_list.get(i).id)) {
                        item_select = i;
                    }
                }

                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, ps);
                adapter.setTextSize(18);
                adapter.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                wv_area.setViewAdapter(adapter);
                wv_area.setCurrentItem(is_select_inited ? 0 : item_select);

                // From here on, reloads caused by moving a wheel start at item 0.
                is_select_inited = true;
            }
        });

    }

    /**
     * Event carrying the confirmed names and ids; the city and area fields are empty when their
     * lists had nothing loaded.
     */
    public class FinishEvent {

        public String province,province_id,city,city_id,area,area_id;

        public FinishEvent(String province, String province_id, String city, String city_id, String area, String area_id) {
            this.province = province;
            this.province_id = province_id;
            this.city = city;
            this.city_id = city_id;
            this.area = area;
            this.area_id = area_id;
        }


    }

    /**
     * Province wheel adapter that shows the names copied from province_list at construction. Later
     * changes to the list need a new adapter, which getSelectRegionDialog creates each time.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {

        private String countries[];

        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, NO_RESOURCE);

            setItemTextResource(R.id.wheelcity_country_name);
            countries = new String[province_list.size()];
            for (int i = 0; i < province_list.size(); i++) {
                countries[i] = province_list.get(i).name;
            }

        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Returns the base adapter's view unchanged.
            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        @Override
        public int getItemsCount() {
            // The row count is fixed to the size of the snapshot taken in the constructor.
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }
    }

}

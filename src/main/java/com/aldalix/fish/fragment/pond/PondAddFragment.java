/*
 * Shows a form for adding a pond, built from a config list the server returns for the pond type,
 * and sends it with a cover image and a set of display images. onCreateView starts the info
 * request; its callback creates the adapter, reads the image limit and calls notifyDataSetChanged,
 * which moves one img_list row into place and hands the list to the adapter after a delay. Dialog
 * callbacks and EventBus handlers write user input into info.config_list and location into
 * pondAddRequest, the two pieces of state the class shares. Tapping done may first look up the
 * typed address, then validates and chains the add request, the cover upload and one upload per
 * display image before closing the activity.
 */
package com.aldalix.fish.fragment.pond;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface.ActionSheetCallBack;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.CityPoiData;
import com.aldalix.api.data.Form_contentData;
import com.aldalix.api.data.Form_itemData;
import com.aldalix.api.data.LocationData;
import com.aldalix.api.data.PondAdd_infoData;
import com.aldalix.api.request.CityPoiRequest;
import com.aldalix.api.request.PondAddRequest;
import com.aldalix.api.request.PondAdd_infoRequest;
import com.aldalix.api.request.PondUpload_bgRequest;
import com.aldalix.api.request.PondUpload_img_listRequest;
import com.aldalix.api.response.CityPoiResponse;
import com.aldalix.api.response.PondAddResponse;
import com.aldalix.api.response.PondAdd_infoResponse;
import com.aldalix.fish.AppConst;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.address.ThreeCityListView;
import com.aldalix.fish.fragment.pond.adapter.PondAddAdapter;
import com.aldalix.fish.fragment.trend.event.LocationSelectResultEvent;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.PickFinishEvent;
import com.lzy.imagepicker.PreviewFinishEvent;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PondAddFragment extends BaseAppFragment {
    /**
     * Bundle keys written by newInstance and read back by onCreate.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_POND_TYPE = "pond_type";
    private static final String ARG_CITY = "city";
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;

    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;


    private String title;
    private String pond_type;
    private String city;
    /**
     * Cover image URL taken from the config item whose code is "bg"; update_bg falls back to it
     * when the cover is removed in preview.
     */
    String default_bg;


    /**
     * The cover starts with an empty path, so submit refuses to send until a picked image is set;
     * imageItems holds the display images in upload order.
     */
    ImageItem imageItemBg = new ImageItem();
    ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * Also clears PopActivity.gShowNavigationBar as a side effect before the fragment exists.
     */
    public static PondAddFragment newInstance(String mTitle,String arg_pond_type,String city) {
        PopActivity.gShowNavigationBar = false;
        PondAddFragment fragment = new PondAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE,arg_pond_type);
        args.putString(ARG_TITLE, mTitle);
        args.putString(ARG_CITY,city);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, so the title is blank and the info request
        // carries a null pond_type.
        if (getArguments() != null) {
            pond_type = getArguments().getString(ARG_POND_TYPE);
            title = getArguments().getString(ARG_TITLE);
            city = getArguments().getString(ARG_CITY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pond_add, container, false);
        // Injection has to come before the view fields are touched on the lines below.
        ButterKnife.inject(this, v);
        topMenuTextTitle.setText(title);
        toprightbtn.setText("完成");
        toprightbtn.setTextColor(getActivity().getResources().getColor(R.color.color_btn_hollow));
        // The adapter is not built here; the info request's callback creates it once the config
        // list has arrived.
        initRequest();

        return v;
    }

    /**
     * Sets up the list only on the first call, so later calls keep the same adapter and its rows;
     * the adapter is given pond_type before it is attached.
     */
    private void initAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rv_list.setLayoutManager(layoutManager);
            rv_list.setFocusableInTouchMode(false);
            rv_list.setHasFixedSize(true);

            adapter = new PondAddAdapter(this);
            adapter.pond_type = pond_type;
            rv_list.setAdapter(adapter);


        }
    }

    /**
     * pond_id comes from the add response and is sent with every later upload; info holds the
     * server form, whose config_list is edited in place by all handlers.
     */
    PondAddAdapter adapter;
    String pond_id;
    PondAdd_infoData info;

    private void initRequest() {
        final PondAdd_infoRequest request = new PondAdd_infoRequest();
        request.pond_type = pond_type;

        apiClient.doPondAdd_info(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                PondAdd_infoResponse response = new PondAdd_infoResponse(object);
                info = response.data;
                // The first item with code "bg" supplies the default cover; without one default_bg
                // stays null.
                for (Form_itemData itemData: info.config_list) {
                    if (itemData.code.equals("bg")){
                        default_bg= itemData.img;
                        break;
                    }
                }
                initAdapter();
                // img_list_limit must be a decimal string, since Integer.parseInt throws on
                // anything else.
                maxChooseNums = Integer.parseInt(info.img_list_limit) ;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Both branches do the same work: remove every img_list item, append one fresh img_list item
     * at the end, and keep a trailing sep after it. Example: [text, img_list, select, sep] becomes
     * [text, select, img_list, sep]. At least one non-img_list item must remain, because get(size
     * - 1) throws on an empty list.
     */
    void notifyDataSetChanged(){
        if (imageItems == null || imageItems.size() == 0) {

            ArrayList<Form_itemData> config_list = new ArrayList<>();
            for (Form_itemData item : info.config_list) {
                if (!item.type.equals("img_list")) {
                    config_list.add(item);
                }
            }
                // The last item is held before removal so it can be put back after the new
                // img_list row.
                Form_itemData last_form_item = config_list.get(config_list.size()-1);
                if (last_form_item.type.equals("sep")){
                    config_list.remove(config_list.size()-1);
                }
                Form_itemData form_itemData = new Form_itemData();
                form_itemData.type = "img_list";
                config_list.add(form_itemData);

                if (last_form_item.type.equals("sep")){
                    config_list.add(last_form_item);
                }
                info.config_list = config_list;
        } else {

            ArrayList<Form_itemData> config_list = new ArrayList<>();
            for (Form_itemData item : info.config_list) {
                if (!item.type.equals("img_list")) {
                    config_list.add(item);
                }
            }
            Form_itemData last_form_item = config_list.get(config_list.size()-1);
            if (last_form_item.type.equals("sep")){
                config_list.remove(config_list.size()-1);
            }
            Form_itemData form_itemData = new Form_itemData();
            form_itemData.type = "img_list";
            config_list.add(form_itemData);

            if (last_form_item.type.equals("sep")){
                config_list.add(last_form_item);
            }
            info.config_list = config_list;
        }


        // Keep the text already typed into the inputs before the list is rebuilt
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // After 300 ms each text-type item's EditText is found by its code as view tag and
                // its trimmed text is copied into item.value; items whose view is not on screen
                // keep their stored value.
                for (int i = 0; i < info.config_list.size(); i++) {
                    Form_itemData item = info.config_list.get(i);

                    if (isTextInput(item)) {
                        EditText editText = rv_list.findViewWithTag(item.code);
                        if (editText != null){
                            item.value = editText.getText().toString().trim();
                            info.config_list.set(i, item);
                        }
                    }
                }
                // Images are handed over first, then the rebuilt list, then the whole list is
                // redrawn.
                adapter.updateImageItems(imageItems);
                adapter.updateList(info.config_list);
                adapter.notifyDataSetChanged();
            }
        }, 300);
    }


    // Submit Section
    PondAddRequest pondAddRequest = new PondAddRequest();

    /**
     * Copies the code and value of every text-type item into a fresh form_content_list, then
     * checks in order: a local cover, every required field filled, at least one display image. The
     * first failed check shows a toast and stops; only when all pass is doPondAdd sent, and its
     * pond_id starts the upload chain.
     */
    private void submit() {

        pondAddRequest.form_content_list = new ArrayList<>();
        pondAddRequest.pond_type = pond_type;
        for (final Form_itemData item : info.config_list) {


            if (isTextInput(item)) {
                Form_contentData form_contentData = new Form_contentData();
                form_contentData.code = item.code;
                form_contentData.value = item.value;
                pondAddRequest.form_content_list.add(form_contentData);
            }
        }

        if (Utils.isEmpty(imageItemBg.path)){
            toast("请上传封面图");
        }
        else if (imageItemBg.path.startsWith("http")){
            toast("请上传封面图");
        } else {
            boolean shouldReturn = false;
            ArrayList<Form_contentData> form_content_list = pondAddRequest.form_content_list;

            // Items with a sub_title are required; the sub_title is the hint shown when they are empty
            for (Form_itemData form_itemData: info.config_list) {
                String value ;

                if (!Utils.isEmpty(form_itemData.sub_title)){
                    // shouldReturn is reset for each required item and set true only when its
                    // content entry exists and the value is empty. Example: an item with code
                    // "name", a sub_title hint and value "" shows that hint and returns. A
                    // required item that is not a text type has no content entry and passes.
                    shouldReturn = false;

                    for (Form_contentData itemData: form_content_list) {
                        if (itemData.code.equals(form_itemData.code)){

                            value = form_itemData.value;
                            if (Utils.isEmpty(value)){
                                shouldReturn = true;
                                break;
                            }
                            else {
                                shouldReturn = false;
                            }
                            break;
                        }
                    }
                }


                if (shouldReturn){
                    toast(form_itemData.sub_title);
                    return;
                }
            }

            if (imageItems.size() == 0) {
                toast("请添加至少一张展示图");
            } else {
                // The loading indicator stays on through every upload; uploadSuccess hides it.
                showLoading(true);
                apiClient.doPondAdd(pondAddRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        PondAddResponse response = new PondAddResponse(object);
                        pond_id = response.data.pond_id;
                        uploadPondBg();
                    }
                });
            }
        }

    }

    /**
     * Sends the cover as base64 and moves on to the display images only from the success callback,
     * so images are never uploaded before the cover request completes.
     */
    public void uploadPondBg() {
        if (!TextUtils.isEmpty(imageItemBg.path)) {
            Log.e("----->imageItemsBg", "封面图");
            PondUpload_bgRequest request = new PondUpload_bgRequest();
            request.pond_id = pond_id;
            request.pond_type = pond_type;
            request.img = Utils.image2base64(imageItemBg.path, 512);
            apiClient.doPondUpload_bg(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    uploadImgList(0);
                }
            });
        } else {
            uploadImgList(0);
        }
    }

    /**
     * Uploads one display image per call, each success callback calling the next index, so images
     * go out strictly one after another. Example: with 3 images positions 0, 1, 2 upload, then
     * position 3 is greater than 2 and the chain ends in uploadSuccess. With no images position 0
     * is greater than -1 and it ends at once.
     */
    public void uploadImgList(final int position) {
        if (position > imageItems.size() - 1) {
            uploadSuccess();
            return;
        }

        Log.e("----->imageItems", "" + imageItems.size());
        PondUpload_img_listRequest request = new PondUpload_img_listRequest();
        request.pond_id = pond_id;
        request.pond_type = pond_type;
        request.img = Utils.image2base64(imageItems.get(position).path, 512);

        apiClient.doPondUpload_img_list(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                uploadImgList(position + 1);
            }
        });

    }

    void uploadSuccess() {
        showLoading(false);
        toast("上传成功!");
        // Finishing the host activity also closes this fragment.
        getActivity().finish();
    }


    /**
     * These types keep their answer in item.value; they decide which rows go into the request and
     * whose EditText text is copied back before a rebuild.
     */
    public boolean isTextInput(Form_itemData itemData) {
        return itemData.type.equals("text") ||
                itemData.type.equals("textarea") ||
                itemData.type.equals("address") ||
                itemData.type.equals("location") ||
                itemData.type.equals("select") ||
                itemData.type.equals("multi_select");
    }

    /**
     * Limits the picker to one image and offers camera or gallery. Both choices set is_setting_bg
     * before opening the picker, so the following pick and preview events are applied to the cover
     * instead of the display images.
     */
    public void startPondChoseBg() {
        PondService.initImagePicker();
        ImagePicker.getInstance().setSelectLimit(1);

        ArrayList<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("从相册选择");
        ActionSheet actionSheet = new ActionSheet(getActivity(), items);
        actionSheet.setTitle("设置封面图")
                .setCancelTitle("取消")
                .create(new ActionSheetCallBack() {
                    @Override
                    public void data(@NotNull String data, int position) {
                        switch (position) {
                            case 0:
                                is_setting_bg = true;
                                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, AppConst.ACTIVITY_RESULT_CHOSE_POND_BG_BY_CAMERA);
                                break;
                            case 1:
                                is_setting_bg = true;
                                Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                                startActivityForResult(intent1, AppConst.ACTIVITY_RESULT_CHOSE_POND_BG_BY_GALLERY);
                                break;
                        }
                    }
                });
    }

    /**
     * A null image restores default_bg as the cover; otherwise the picked image is kept. The path
     * is written into the first item of type "bg" and only that row is refreshed.
     */
    void update_bg(ImageItem imageItem){
        if (imageItem == null){
            imageItemBg = new ImageItem();
            imageItemBg.path = default_bg;
        } else {
            imageItemBg = imageItem;
        }
        for (int i = 0; i < info.config_list.size(); i++) {
            Form_itemData itemData = info.config_list.get(i);
            if (itemData.type.equals("bg")){
                itemData.img = imageItemBg.path;
                info.config_list.set(i,itemData);
                rv_list.getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the city request code, an OK result and non-null data; every item of type location
        // then shows the picked_city extra.
        if (requestCode == AppConst.ACTIVITY_RESULT_CHOSE_CITY && resultCode == Activity.RESULT_OK && null != data) {
            for (int i = 0; i < info.config_list.size(); i++) {
                Form_itemData form_itemData = info.config_list.get(i);

                if (form_itemData.type.equals("location")){
                    form_itemData.value = data.getStringExtra("picked_city");
                    info.config_list.set(i,form_itemData);
                    rv_list.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Lists the titles of the select_list at pos. In multi-select mode checked titles are
     * collected in tap order and joined with commas on confirm, e.g. checking "A" then "C" gives
     * "A,C", and unchecking removes a title; cancel leaves the value as it was. In single mode a
     * tap stores the title at once.
     */
    public void onSelectList(final int pos, boolean is_multi_select) {
        ArrayList<Form_itemData> select_list = info.config_list.get(pos).select_list;
        ArrayList<String> title_list = new ArrayList<>();
        for (Form_itemData item : select_list) {
            title_list.add(item.title);
        }
        final String[] list = title_list.toArray(new String[title_list.size()]);
        if (is_multi_select) {
            final ArrayList<String> selected_list = new ArrayList<>();
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("")
                    .setMultiChoiceItems(list, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                selected_list.add(list[which]);
                            } else {
                                selected_list.remove(list[which]);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming with nothing checked stores an empty string.
                            update_form_value(pos, TextUtils.join(",", selected_list.toArray()));
                        }
                    })
                    .create();
            alertDialog.show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("")
                    .setItems(list, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            update_form_value(pos, list[which]);
                        }
                    })
                    .create();
            alertDialog.show();

        }

    }

    /**
     * Replaces the stored value and redraws only that row.
     */
    private void update_form_value(int pos, String val) {
        Form_itemData form_itemData = info.config_list.get(pos);
        form_itemData.value = val;
        info.config_list.set(pos, form_itemData);
        rv_list.getAdapter().notifyItemChanged(pos);
    }

    // Without coordinates, look up the typed address in the chosen city before submitting
    private void updateManualModel() {
        // With no city chosen the form goes straight to submit without coordinates. Otherwise the
        // keyword joins address, city and area with "|", e.g. address "Lake Rd 5", city "C", area
        // "A" gives "Lake Rd 5|C|A".
        if (pondAddRequest.city == null) {
            submit();
        } else {
            showLoading(true);
            CityPoiRequest request = new CityPoiRequest();
            request.city = pondAddRequest.city;
            request.keyword = getFormValue("address")+ "|" + pondAddRequest.city + "|" + pondAddRequest.area;
            apiClient.doCityPoi(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    showLoading(false);
                    CityPoiResponse response = new CityPoiResponse(object);
                    CityPoiData data = response.data;

                    // Only a result list with more than one entry is used, and then its second
                    // entry; a single result leaves the location as it was. submit runs in every
                    // case.
                    if (data.list.size() > 1) {
                        updateRequestLocation(data.list.get(1));
                    }

                    submit();
                }
            });

        }
    }

    /**
     * A null argument clears all five location fields, and the null pos_lat makes the next done
     * tap go through the address lookup.
     */
    private void updateRequestLocation(LocationData data) {
        if (data == null) {
            pondAddRequest.province = null;
            pondAddRequest.city = null;
            pondAddRequest.area = null;
            pondAddRequest.pos_lat = null;
            pondAddRequest.pos_lng = null;
        } else {
            pondAddRequest.province = data.province;
            pondAddRequest.city = data.city;
            pondAddRequest.area = data.area;
            pondAddRequest.pos_lat = data.lat;
            pondAddRequest.pos_lng = data.lng;
        }

    }

    @OnClick({R.id.iv_back, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();

                break;
            case R.id.toprightbtn:
                // A null pos_lat means no coordinates yet, so the address is looked up before
                // submitting.
                if (pondAddRequest.pos_lat == null) {
                    updateManualModel();
                } else {
                    submit();
                }
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LocationSelectResultEvent event) {
        // Every location row shows province, city and area joined without separators, and the
        // request takes the full location including coordinates; the item with code "address"
        // receives the event's street address.
        for (int i = 0; i < info.config_list.size(); i++) {
            Form_itemData data = info.config_list.get(i);
            String type = data.type;
            if (type != null && type.equals("location")){
                data.value = event.data.province + event.data.city + event.data.area;
                info.config_list.set(i,data);
                rv_list.getAdapter().notifyItemChanged(i);

                updateRequestLocation(event.data);
            }

            String code = data.code;
            if (code != null && code.equals("address")){
                data.value = event.data.address;
                info.config_list.set(i,data);
                rv_list.getAdapter().notifyItemChanged(i);
            }
        }




    }

    /**
     * Clears the coordinates first and then sets only the region, so the next done tap looks the
     * address up within that city. The location value is stored without redrawing its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ThreeCityListView.FinishEvent event) {
        updateRequestLocation(null);
        String value = event.province + event.city + event.area;
        updateFormValue("location",value);

        pondAddRequest.province = event.province;
        pondAddRequest.city = event.city;
        pondAddRequest.area = event.area;

    }

    /**
     * Decides whether picker and preview events change the cover or the display images.
     */
    public  boolean is_setting_bg = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PickFinishEvent event) {
        // For the cover the first picked image is used, so the event list must not be empty.
        // Otherwise the picks are appended, the list is rebuilt and scrolled to its last row.
        if (is_setting_bg){
            update_bg(event.list.get(0));
        } else {
            if (event.list.size() !=0){
                imageItems.addAll(event.list);
            }


            notifyDataSetChanged();

            rv_list.scrollToPosition(info.config_list.size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePreviewEvent(PreviewFinishEvent event) {
        // Preview returns the images still kept: for the cover an empty list restores the default,
        // and for display images the list is replaced entirely.
        if (is_setting_bg){
            if (event.list.size() == 0){
                update_bg(null);
            } else {
                update_bg(event.list.get(0));
            }
        } else {
            imageItems.clear();
            imageItems.addAll(event.list);
            notifyDataSetChanged();
        }


    }

    /**
     * Every item whose code equals the event's code takes the result; items with an empty code are
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PondAddSelectFragment.FinishEvent event) {
        for (int i = 0; i < info.config_list.size(); i++) {
            Form_itemData item = info.config_list.get(i);
            if (!Utils.isEmpty(item.code)) {
                if (item.code.equals(event.code)) {
                    update_form_value(i, event.result);
                }
            }
        }
    }

    /**
     * Stores the typed content at the event's position, whose item must have a non-null code.
     * Editing the address clears pos_lat, so coordinates are looked up again on the next done tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PondAddAdapter.PondAddTextChangedEvent event) {
        Form_itemData item = info.config_list.get(event.position);
        item.value = event.content;
        info.config_list.set(event.position, item);

        if (item.code.equals("address")) {
            pondAddRequest.pos_lat = null;
        }

    }

    /**
     * Returns the value of the first item whose code matches, or null when none does; code itself
     * must not be null.
     */
    private String getFormValue(String code) {
        for (Form_itemData item : info.config_list) {
            // Items with a null code never match. updateFormValue guards against that case too.
            if (code.equals(item.code)) {
                return item.value;
            }
        }
        return null;
    }

    /**
     * Sets the value of only the first item with a matching code and does not redraw its row.
     */
    private void updateFormValue(String code,String value) {

        for (int i = 0; i < info.config_list.size(); i++) {
            Form_itemData itemData = info.config_list.get(i);
            if (itemData.code != null){
                if (itemData.code.equals(code)){
                    itemData.value = value;
                    info.config_list.set(i,itemData);
                    break;
                }
            }

        }
    }

    /**
     * Finishes the host activity and returns false.
     */
    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return false;
    }
}

/*
 * Shows the option groups for one form item, fetched from the server, lets the user pick options
 * and posts the chosen text through EventBus before closing the activity. newInstance stores the
 * item JSON and pond type as arguments, and onCreate parses them. onCreateView binds the views,
 * builds the empty adapter lists and sends the request whose reply arrives in callback. callback
 * rebuilds tag_list, refills form_itemDatas and only then installs the click handler. The adapter
 * shares the same three list objects, so they are changed in place, never replaced.
 */
package com.aldalix.fish.fragment.pond;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Form_itemData;
import com.aldalix.api.request.PondGet_select_listRequest;
import com.aldalix.api.response.PondGet_select_listResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.InputDialog;
import com.aldalix.fish.fragment.pond.adapter.PondSelectAdapter;
import com.aldalix.fish.fragment.pond.adapter.TagFee;
import com.aldalix.tframework.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PondAddSelectFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ITEM_DATA = "form_itemData";
    private static final String ARG_POND_TYPE = "pond_type";

    @InjectView(R.id.rvFeeType)
    RecyclerView rvFeeType;
    /**
     * Groups shown by the adapter; tag_list.get(i).get(k) holds the selected flag and title for
     * option k of group i here.
     */
    private ArrayList<Form_itemData> form_itemDatas;
    private PondSelectAdapter selectAdapter;
    /**
     * Per group, 1 marks the group that was last clicked and 0 marks every other group.
     */
    private ArrayList<Integer> isOutSelectedList;
    private ArrayList<ArrayList<TagFee>> tag_list;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;

    private Form_itemData form_itemData;

    private PondGet_select_listRequest request;
    private PondGet_select_listResponse response;
    private String pond_type;


    /**
     * Sets PopActivity's static flag to hide the navigation bar. item_data must be a string that
     * Form_itemData can parse in onCreate.
     */
    public static PondAddSelectFragment newInstance(String item_data, String pond_type) {
        PopActivity.gShowNavigationBar = false;
        PondAddSelectFragment fragment = new PondAddSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM_DATA, item_data);
        args.putString(ARG_POND_TYPE, pond_type);
        fragment.setArguments(args);
        return fragment;
    }

    public PondAddSelectFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads form_itemData, so the fragment has to be built through newInstance.
        if (getArguments() != null) {
            form_itemData = new Form_itemData(getArguments().getString(ARG_ITEM_DATA));
            pond_type = getArguments().getString(ARG_POND_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pond_add_select, container, false);
        ButterKnife.inject(this, v);

        // Spaces are removed from the item title before it is shown.
        topMenuTextTitle.setText(form_itemData.title.replace(" ", ""));
        toprightbtn.setText("完成");

        // initData runs before the request is sent, so callback finds the lists and the adapter
        // already in place.
        initData();

        request = new PondGet_select_listRequest();
        request.code = form_itemData.code;
        request.pond_type = this.pond_type;
        apiClient.doPondGet_select_list(request, this);
        return v;
    }

    /**
     * The lists are created once and handed to the adapter. Later code changes them in place so
     * the adapter sees each change.
     */
    private void initData() {
        form_itemDatas = new ArrayList<Form_itemData>();
        isOutSelectedList = new ArrayList<Integer>();
        tag_list = new ArrayList<ArrayList<TagFee>>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        rvFeeType.setLayoutManager(layoutManager);
        selectAdapter = new PondSelectAdapter(this, form_itemDatas, isOutSelectedList, tag_list);
        rvFeeType.setAdapter(selectAdapter);
    }

    /**
     * The type "multi_select" makes clicks toggle options and getSelectedData join every selected
     * text. Any other type is single choice.
     */
    private boolean isMultiSelect() {
        return (form_itemData.type.equals("multi_select"));
    }

    private void initClick() {
        selectAdapter.setOnItemClickListener(new PondSelectAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int parentPosition, int childPosition) {

                // The clicked group gets flag 1 and its options are updated. Each other group gets
                // flag 0 and all its non-custom options are cleared, so selections exist in only
                // one group.
                for (int i = 0; i < form_itemDatas.size(); i++) {

                    isOutSelectedList.add(1);
                    if (parentPosition == i) {

                        isOutSelectedList.set(i, 1);

                        for (int k = 0; k < form_itemDatas.get(i).select_list.size(); k++) {
                            // Options with the code "custom" are never changed here.
                            if (!form_itemDatas.get(i).select_list.get(k).code.equals("custom")) {
                                // Multi-select example: clicking option 2 twice turns it on, then
                                // off. Single-select example: clicking option 2 sets it true and
                                // every other non-custom option in the group false.
                                if (isMultiSelect()) {
                                    if (k == childPosition) {
                                        tag_list.get(i).get(k).isSelected = !tag_list.get(i).get(k).isSelected;
                                    }
                                } else {
                                    if (k == childPosition) {
                                        tag_list.get(i).get(k).isSelected = true;
                                    } else {
                                        tag_list.get(i).get(k).isSelected = false;
                                    }
                                }
                            }
                        }
                    } else {
                        isOutSelectedList.set(i, 0);
                        for (int k = 0; k < form_itemDatas.get(i).select_list.size(); k++) {
                            if (!form_itemDatas.get(i).select_list.get(k).code.equals("custom")) {
                                tag_list.get(i).get(k).isSelected = false;
                            }
                        }
                    }
                }

                // A custom option opens a text dialog. Confirming sends the typed text as the
                // result and closes the activity, without using the selection state.
                if (form_itemDatas.get(parentPosition).select_list.get(childPosition).code.equals("custom")) {
                    InputDialog dialog = new InputDialog(PondAddSelectFragment.this.getContext());
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            InputDialog dialog = (InputDialog) dialogInterface;
                            dialog.setTitle("请输入自定义内容");
                            dialog.setInputDialogResultListener(new InputDialog.InputDialogResultListener() {
                                @Override
                                public void onConfirm(String input) {
                                    onBack(input);
                                }
                            });
                        }
                    });
                    dialog.show();
                }
                selectAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void callback(JSONObject json) {
        // A missing or empty list leaves the screen empty and installs no click handler.
        response = new PondGet_select_listResponse(json);
        if (response.data.list == null || response.data.list.size() == 0) return;
        // tag_list is rebuilt from the same reply list, so its group and option counts match
        // form_itemDatas, which the click handler and getSelectedData index by.
        switchData(response.data.list);

        form_itemDatas.clear();
        form_itemDatas.addAll(response.data.list);

        selectAdapter.notifyDataSetChanged();
        initClick();
    }

    /**
     * Clears tag_list first, so a repeated reply does not add groups. Then it makes one unselected
     * TagFee per option, with the option title as its text.
     */
    public void switchData(ArrayList<Form_itemData> form_itemDatas) {
        tag_list.clear();
        for (int i = 0; i < form_itemDatas.size(); i++) {
            ArrayList<TagFee> tagFeeArrayList = new ArrayList<TagFee>();
            for (int k = 0; k < form_itemDatas.get(i).select_list.size(); k++) {
                TagFee tagFee = new TagFee();
                tagFee.isSelected = false;
                tagFee.text = form_itemDatas.get(i).select_list.get(k).title;
                tagFeeArrayList.add(tagFee);
            }
            tag_list.add(tagFeeArrayList);

        }
    }

    /**
     * Groups are scanned in order. For single choice, the first selected option is returned: "50"
     * in a group titled "kg" gives "50/kg" when the item code is "fee", and "50" otherwise. For
     * multi-select, "A" and "B" give "A,B", and no selection gives "".
     */
    public String getSelectedData() {
        // form_itemDatas is null only before onCreateView has run.
        if (form_itemDatas == null) return null;
        ArrayList<String> selected_arr = new ArrayList<>();
        for (int i = 0; i < form_itemDatas.size(); i++) {
            for (int k = 0; k < tag_list.get(i).size(); k++) {
                if (tag_list.get(i).get(k).isSelected) {
                    String text = tag_list.get(i).get(k).text;
                    if (isMultiSelect()) {
                        selected_arr.add(text);
                    } else {
                        String pond_fee_unit = form_itemDatas.get(i).title;
                        return text + ((!Utils.isEmpty(pond_fee_unit) && form_itemData.code.equals("fee")) ? "/" + pond_fee_unit : "");
                    }
                }
            }
        }
        return TextUtils.join(",", selected_arr);
    }

    /**
     * Back closes the screen without posting anything. The top-right button posts the current
     * selection.
     */
    @OnClick({R.id.iv_back, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.toprightbtn:
                onBack(getSelectedData());
                break;
        }
    }

    /**
     * The event carries the form item's code, so a subscriber can tell which field the result
     * belongs to.
     */
    private void onBack(String v) {
        EventBus.getDefault().post(new FinishEvent(form_itemData.code, v));
        getActivity().finish();
    }

    public class FinishEvent {
        public String code;
        public String result;

        public FinishEvent(String code, String result) {
            this.code = code;
            this.result = result;
        }
    }
}

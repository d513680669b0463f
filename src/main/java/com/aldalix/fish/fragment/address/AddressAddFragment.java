/*
 * Shows a form for adding a new shipping address or editing an existing one, and submits it
 * through the shared API client. newInstance packs three arguments: a mode flag ("0" adds, "1"
 * edits), the stored address as JSON, and a number that limits clearing the default flag. onCreate
 * copies them into mParam1 to mParam3 before onCreateView uses them, and in edit mode onCreateView
 * parses the JSON and prefills the form. Tag and default-flag clicks only update fields. The save
 * click validates those fields, builds an add or update request and passes this fragment as the
 * success listener; its callback shows a toast and closes the activity.
 */
package com.aldalix.fish.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldalix.api.ApiClient;
import com.aldalix.api.request.User_addressAddRequest;
import com.aldalix.api.request.User_addressUpdateRequest;
import com.aldalix.api.table.User_addressTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.ToastView;

import org.json.JSONObject;

/**
 * Use the {@link AddressAddFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AddressAddFragment extends BaseAppFragment implements ApiClient.OnSuccessListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    User_addressAddRequest userAddressAddRequest;
    User_addressUpdateRequest userAddressUpdateRequest;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_tel)
    EditText etTel;
    @InjectView(R.id.iv_right_username)
    ImageView ivRightUsername;
    @InjectView(R.id.et_detail)
    EditText etDetail;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.iv_default_selected)
    ImageView ivDefaultSelected;
    @InjectView(R.id.iv_default_unselected)
    ImageView ivDefaultUnselected;
    @InjectView(R.id.tv_self)
    TextView tvSelf;
    @InjectView(R.id.tv_friend)
    TextView tvFriend;
    @InjectView(R.id.tv_protocol)
    TextView tvProtocol;
    @InjectView(R.id.tv_city)
    TextView tvCity;

    /**
     * Sent as is_default, where "1" marks the address as default. Add mode starts at "1", edit
     * mode overwrites it from the stored address in initEditUI, and the default-flag icons flip
     * it.
     */
    public String isdefault = "1";
    /**
     * type is only checked for emptiness before saving, to require that a tag was chosen; remark
     * holds the tag's label and is what the request carries.
     */
    private String type;
    private String remark;
    /**
     * Filled in onCreate from the arguments: mParam1 is the mode flag, mParam2 the address JSON,
     * and mParam3 the number compared in onViewClicked(View).
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    /**
     * Region picker built with tvCity; the save click reads its province, city and area fields.
     */
    ThreeCityListView threeCityListView;

    /**
     * Stored address parsed from mParam2 and set only in edit mode. It supplies the update id and
     * any region part the picker leaves empty.
     */
    private User_addressTable user_addressTable;
    private String city = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment AddressAddFragment.
     */
    public static AddressAddFragment newInstance(String param1, String param2,String param3) {
        // The navigation-bar flag and title are static, so they are set here before the fragment
        // exists. Any mode other than "0" gets the edit title.
        PopActivity.gShowNavigationBar = true;
        if (param1.equals("0")){
            title = "新增地址";
        }else {
            title = "编辑地址";
        }
        AddressAddFragment fragment = new AddressAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_daidaigo_address_add, container, false);
        // Views must be bound before the picker is built, because the picker receives tvCity.
        ButterKnife.inject(this, v);
        threeCityListView = new ThreeCityListView(getActivity(), apiClient, tvCity);
        etName.requestFocus();
        // Only "1" triggers parsing, so user_addressTable stays null in add mode and initEditUI
        // must not run then.
        if (mParam1.equals("1")){
            user_addressTable = new Gson().fromJson(mParam2,User_addressTable.class);
            initEditUI();
        }
        return v;
    }

    /**
     * Copies each non-empty stored value into its widget, so empty values leave the layout's
     * defaults in place. The region parts are joined with no separator: province "Hubei", city
     * "Wuhan" and an empty area give "HubeiWuhan".
     */
    private void initEditUI() {
        if (!TextUtils.isEmpty(user_addressTable.name)){
            etName.setText(user_addressTable.name);
        }

        if (!TextUtils.isEmpty(user_addressTable.tele)){
            etTel.setText(user_addressTable.tele);
        }
        city = "";
        if (!TextUtils.isEmpty(user_addressTable.province)){
            city += user_addressTable.province;
        }
        if (!TextUtils.isEmpty(user_addressTable.city)){
            city += user_addressTable.city;
        }
        if (!TextUtils.isEmpty(user_addressTable.area)){
            city += user_addressTable.area;
        }
        if (!TextUtils.isEmpty(city)){
            tvCity.setText(city);
        }

        if (!TextUtils.isEmpty(user_addressTable.address)){
            etDetail.setText(user_addressTable.address);
        }

        // Any is_default other than "1" shows the unselected icon and stores "0", so isdefault
        // leaves here as one of those two values. is_default must be non-null at this point.
        if (user_addressTable.is_default.equals("1")){
            isdefault = "1";
            ivDefaultSelected.setVisibility(View.VISIBLE);
            ivDefaultUnselected.setVisibility(View.GONE);
        }else{
            isdefault = "0";
            ivDefaultSelected.setVisibility(View.GONE);
            ivDefaultUnselected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callback(JSONObject object) {
        // The reply can arrive after the user has left, so the toast and finish only run while the
        // activity exists and is not already closing.
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            // The same "0" test as the save click picks the success message.
            if (mParam1.equals("0")){
                toast("新增成功");
            }else{
                toast("编辑成功");
            }

            getActivity().finish();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields; after this no handler may touch them.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. trim makes
     * whitespace-only input count as empty, and type stays empty until a tag is clicked.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastView.showMessage(getActivity(),"请输入收货人姓名");
        }else if (TextUtils.isEmpty(etTel.getText().toString().trim())){
            ToastView.showMessage(getActivity(),"请输入收货人电话");
        }else if (TextUtils.isEmpty(etDetail.getText().toString().trim())){
            ToastView.showMessage(getActivity(),"请输入地址");
        }else if (TextUtils.isEmpty(type)){
            ToastView.showMessage(getActivity(),"请选择标签");
        }else if (mParam1.equals("0") && TextUtils.isEmpty(threeCityListView.province)){
            ToastView.showMessage(getActivity(),"请选择所在地区");
        }else{
            // Add mode sends the selector's region fields as they are, and a province must have
            // been picked. Edit mode below keeps the stored values for any part left empty.
            if (mParam1.equals("0")){
                userAddressAddRequest = new User_addressAddRequest();
                userAddressAddRequest.data = new User_addressTable();
                userAddressAddRequest.data.name = etName.getText().toString().trim();
                userAddressAddRequest.data.tele = etTel.getText().toString().trim();
                userAddressAddRequest.data.address = etDetail.getText().toString().trim();
                userAddressAddRequest.data.remark = remark;
                userAddressAddRequest.data.province = threeCityListView.province;
                userAddressAddRequest.data.city = threeCityListView.city;
                userAddressAddRequest.data.area = threeCityListView.area;
                userAddressAddRequest.data.is_default = isdefault;
                apiClient.doUser_addressAdd(userAddressAddRequest,this);
            }else {
                userAddressUpdateRequest = new User_addressUpdateRequest();
                // The id comes from the stored address, so the request names the record being
                // edited.
                userAddressUpdateRequest.id = user_addressTable.id;
                userAddressUpdateRequest.data = new User_addressTable();
                userAddressUpdateRequest.data.name = etName.getText().toString().trim();
                userAddressUpdateRequest.data.tele = etTel.getText().toString().trim();
                userAddressUpdateRequest.data.address = etDetail.getText().toString().trim();
                userAddressUpdateRequest.data.remark = remark;
                // Each of the three parts falls back on its own. For example, a stored province
                // "Hubei" with the picker province left empty sends "Hubei", and a newly picked
                // province with an empty picker city still sends the stored city.
                if (TextUtils.isEmpty(threeCityListView.province)){
                    userAddressUpdateRequest.data.province = user_addressTable.province;
                }else {
                    userAddressUpdateRequest.data.province = threeCityListView.province;
                }
                if (TextUtils.isEmpty(threeCityListView.city)){
                    userAddressUpdateRequest.data.city = user_addressTable.city;
                }else {
                    userAddressUpdateRequest.data.city = threeCityListView.city;
                }
                if (TextUtils.isEmpty(threeCityListView.area)){
                    userAddressUpdateRequest.data.area = user_addressTable.area;
                }else {
                    userAddressUpdateRequest.data.area = threeCityListView.area;
                }
                userAddressUpdateRequest.data.is_default = isdefault;
                apiClient.doUser_addressUpdate(userAddressUpdateRequest,this);
            }

        }

    }

    /**
     * Tapping the unselected icon always sets "1". Tapping the selected icon clears the flag and
     * swaps the icons unless the guard below holds; for example, editing with mParam3 "3" allows
     * "0".
     */
    @OnClick({R.id.iv_default_selected, R.id.iv_default_unselected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default_selected:
                // when editing with mParam3 <= 1 the default flag stays set
                if (!mParam1.equals("1") || Integer.parseInt(mParam3) > 1){
                    isdefault = "0";
                    ivDefaultSelected.setVisibility(View.GONE);
                    ivDefaultUnselected.setVisibility(View.VISIBLE);
                    break;
                }else {
                    break;
                }
            case R.id.iv_default_unselected:
                isdefault = "1";
                ivDefaultSelected.setVisibility(View.VISIBLE);
                ivDefaultUnselected.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_self, R.id.tv_friend, R.id.tv_protocol})
    public void clickTag(View view) {
        // Each branch sets remark and type, highlights the tapped tag and restores the other two
        // to the unselected style, so exactly one tag looks selected after any tap.
        switch (view.getId()) {
            case R.id.tv_self:
                remark = "自己";
                type = "1";
                tvSelf.setBackgroundResource(R.drawable.bc_cart_pro_size_selected);
                tvSelf.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvFriend.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvFriend.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                tvProtocol.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvProtocol.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                break;
            case R.id.tv_friend:
                remark = "客户";
                type = "2";
                tvFriend.setBackgroundResource(R.drawable.bc_cart_pro_size_selected);
                tvFriend.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvSelf.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvSelf.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                tvProtocol.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvProtocol.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                break;
            case R.id.tv_protocol:
                remark = "代理";
                type = "3";
                tvProtocol.setBackgroundResource(R.drawable.bc_cart_pro_size_selected);
                tvProtocol.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvFriend.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvFriend.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                tvSelf.setBackgroundResource(R.drawable.bc_cart_pro_size);
                tvSelf.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
                break;
        }
    }

    @OnClick(R.id.tv_city)
    public void clickShowCity() {
        // Opens the picker built in onCreateView; the save click later reads the region it holds.
        threeCityListView.showCitySelect();
    }
}

/*
 * Fragment that shows and edits the signed-in user's profile. onCreateView inflates and binds the
 * layout, registers with EventBus and fetches the user; the response is stored in UserController,
 * its token is saved as the session, and initUI fills the fields. The avatar can be replaced
 * through TakePhotoUtil, whose PhotoMessage arrives in onEvent, or through the camera, gallery and
 * crop intents handled in onActivityResult. Both paths keep the bitmap and its base64 JPEG text. A
 * three-wheel dialog picks province, city and county into shared fields, and the fragment stays
 * registered as PopActivity's static listener until its view is destroyed.
 */
package com.aldalix.fish.fragment.passport;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.UserGetRequest;
import com.aldalix.api.response.UserGetResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.PhotoMessage;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.TakePhotoUtil;
import com.aldalix.tframework.utils.UILUtil;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.PicturePicker.PicturePicker;
import com.aldalix.tframework.view.SegmentButton;
import com.aldalix.tframework.view.ToastView;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;
import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.aldalix.tframework.view.iosdialog.widget.MyAlertDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserEditInfoFragment extends BaseAppFragment implements PopActivity.PopActivityListener, PicturePicker.OnPickListener,
        ApiClient.OnSuccessListener {

    /**
     * The injector fills these view fields in onCreateView and sets them back to null in
     * onDestroyView, so they are valid only between those two calls.
     */
    @InjectView(R.id.username)
    EditText mUserName;
    @InjectView(R.id.user_mobile)
    TextView mUserMobile;
    @InjectView(R.id.user_region)
    EditText mUserRegion;
    @InjectView(R.id.user_gender)
    SegmentButton mUserGender;
    @InjectView(R.id.signup_with_qq)
    ImageView mSignupWithQQ;
    @InjectView(R.id.signup_with_weixin)
    ImageView mSignupWithWX;
    @InjectView(R.id.signup_with_weibo)
    ImageView mSignupWithWB;
    @InjectView(R.id.email)
    EditText email;
    @InjectView(R.id.birthday)
    EditText birthday;
    @InjectView(R.id.membership)
    EditText membership;
    @InjectView(R.id.cardId)
    EditText cardId;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.profile)
    EditText profile;
    /**
     * Names last chosen on the region wheels; the wheel listeners write them, the dialog's confirm
     * button reads them, and getSelectRegionDialog uses them to restore the previous choice. All
     * three are null until a listener runs.
     */
    String mProvince, mCity, mCounty;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    /**
     * Base64 text of the latest avatar as a JPEG at quality 100, written by onEvent, onPick and
     * setPicToView.
     */
    String base64EncodingImage;
    /**
     * Created with this fragment as owner, so the photos it delivers reach onPick.
     */
    PicturePicker mPickturePicker;

    /**
     * Request code for the camera intent; case 1 in onActivityResult then reads the file the
     * camera wrote.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;

    Bitmap bitmap;

    /**
     * The static navigation-bar flag is cleared before the fragment is built, so it is already
     * false when the host shows the fragment.
     */
    public static UserEditInfoFragment newInstance() {
        PopActivity.gShowNavigationBar = false;
        UserEditInfoFragment fragment = new UserEditInfoFragment();
        return fragment;
    }

    public UserEditInfoFragment() {

        // Registering in the constructor means the most recently constructed instance receives
        // PopActivity's callbacks; onDestroyView clears the reference again.
        PopActivity.gPopActivityListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // myView, myProgressDialog and apiClient are not declared here; they come from
        // BaseAppFragment.
        myView = inflater.inflate(R.layout.layout_user_edit_info, container, false);
        // Binding must happen before the title and button text are set on the next lines, because
        // those fields are null until inject runs.
        ButterKnife.inject(this, myView);
        topMenuTextTitle.setText("我的资料");
        toprightbtn.setText("保存");
        // EventBus refuses a second registration of the same subscriber, and the fragment stays
        // registered until onDestroy, so a recreated view of the same instance must not register
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading dialog is shown before the request and dismissed in the response callback.
        myProgressDialog = new MyProgressDialog(this.getActivity(), getActivity().getResources().getString(R.string.text_load));
        myProgressDialog.show();
        UserGetRequest userGetRequest = new UserGetRequest();
        apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The response can arrive after the user has left; without an attached, unfinished
                // activity the callback does nothing.
                if (UserEditInfoFragment.this.getActivity() != null && !UserEditInfoFragment.this.getActivity().isFinishing()) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    UserGetResponse userGetResponse = new UserGetResponse(object);
                    // The user is stored first so that initUI can read it back from
                    // UserController, and the response's token becomes the saved session.
                    UserController.getInstance().setUserTable(userGetResponse.data);
                    SharedPrefsUtil.getInstance(UserEditInfoFragment.this.getActivity()).setSession(userGetResponse.data.token);
                    initUI(UserController.getInstance().getUser());
                }
            }
        });

        mPickturePicker = new PicturePicker(this, true);

        return myView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the onEvent subscription alive
        // while only the view is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        myProgressDialog = null;
        System.gc();
    }

    /**
     * Fills every field from the user; a null user leaves the form as inflated.
     */
    private void initUI(UserTable user) {
        if (user != null) {
            UILUtil.getInstance().getImage(getActivity(), mAvatar, user.img);
            mUserName.setText(user.username);
            mUserMobile.setText(user.tele);
            // The region is shown separated by tabs, while a confirmed wheel choice is written
            // separated by two spaces.
            mUserRegion.setText(String.format("%s\t%s\t%s", user.province, user.city, user.area));
            // Sex "1" selects segment 0 and any other value selects segment 1. A null sex also
            // selects segment 1.
            mUserGender.setPressedButton("1".equals(user.sex) ? 0 : 1);
            birthday.setText(user.birthday);
            email.setText(user.email);
            membership.setText(user.jobs);
            // Attaches the date dialog listeners once data has loaded.
            setDatePicker();
            profile.setText(user.abst);
            address.setText(user.address);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and releases the static listener so PopActivity no longer calls
        // back into a fragment without a view.
        ButterKnife.reset(this);
        PopActivity.gPopActivityListener = null;
        topRightTextResId = 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTopRightClick() {
        // The nickname is trimmed before the check, so text of only spaces counts as empty and
        // shows the toast without showing the dialog.
        if (TextUtils.isEmpty(mUserName.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入会员昵称");
            return;
        }

        myProgressDialog.show();
    }

    @Override
    public void callback(JSONObject object) {
        // As with the load callback, the dialog is touched only while the activity is still
        // attached and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }

            if (getActivity() == null) {

                return;
            }



        }
    }

    @OnClick(R.id.user_avatar)
    public void changeAvatar() {
        // Starts the shared photo helper. onEvent below handles PhotoMessage events posted on the
        // bus.
        TakePhotoUtil.takePhoto(getActivity(), true, 200, 200);
    }

    /**
     * Runs on the main thread, where the avatar ImageView has to be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoMessage event) {

        bitmap = event.getBm();
        mAvatar.setImageBitmap(bitmap);
        base64EncodingImage = bitmapToBase64(bitmap);
    }

    @Override
    public void onPick(Bitmap photo) {

        // A null photo is ignored. Only the base64 text is updated here, and the avatar view keeps
        // its image.
        if (photo != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            base64EncodingImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            // Discards the buffered JPEG bytes once they have been encoded.
            baos.reset();
        }
    }


    @OnClick(R.id.user_region)
    public void onSelectRegion() {

        View view = getSelectRegionDialog();

        // Cancel does nothing. Confirm copies the three names the wheel listeners last stored into
        // the region field.
        MyAlertDialog dialog = new MyAlertDialog(getActivity()).builder().setTitle("选择地区").setView(view).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mUserRegion.setText(String.format("%s  %s  %s", mProvince, mCity, mCounty));
            }
        });
        dialog.show();
    }

    /**
     * Builds three linked wheels for province, city and county, whose listeners keep mProvince,
     * mCity and mCounty in step with the current items.
     */
    private View getSelectRegionDialog() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.wheelcity_cities_layout, null);

        final WheelView country = (WheelView) contentView.findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        UserEditInfoFragment.CountryAdapter adapter = new UserEditInfoFragment.CountryAdapter(getActivity());
        adapter.setTextColor(getResources().getColor(R.color.bg_Main4));
        country.setViewAdapter(adapter);

        final String cities[][] = AddressData.CITIES;
        final String ccities[][][] = AddressData.COUNTIES;
        final WheelView city = (WheelView) contentView.findViewById(R.id.wheelcity_city);
        // The city and county wheels get their adapters only from updateCities and updatecCities,
        // when a wheel above them changes.
        city.setVisibleItems(0);

        final WheelView ccity = (WheelView) contentView.findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(0);

        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the city list for the new province and moves it to item 0 before the
                // three names are read.
                updateCities(city, cities, newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The county list depends on both the current province and the new city index.
                updatecCities(ccity, ccities, country.getCurrentItem(), newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        ccity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // Defaults used when there is no earlier choice or it cannot be found.
        int provinceIndex = 11;
        int cityIndex = 1;
        int countyIndex = 1;
        // Only a complete earlier choice is looked up. indexOf returns -1 for a missing name. If
        // mProvince is not found, provinceIndex becomes -1, CITIES[-1] throws, and the catch
        // leaves cityIndex and countyIndex at 1.
        if ((mProvince != null) && (mCity != null) && (mCounty != null)) {
            try {
                provinceIndex = Arrays.asList(AddressData.PROVINCES).indexOf(mProvince);
                cityIndex = Arrays.asList(AddressData.CITIES[provinceIndex]).indexOf(mCity);
                countyIndex = Arrays.asList(AddressData.COUNTIES[provinceIndex][cityIndex]).indexOf(mCounty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any index of 0 or below falls back to its default, so -1, and also a real index of 0,
        // become 11, 1 and 1.
        provinceIndex = provinceIndex > 0 ? provinceIndex : 11;
        // Items are set from province down to county, the same nesting the listeners use to index
        // the arrays.
        country.setCurrentItem(provinceIndex);
        cityIndex = cityIndex > 0 ? cityIndex : 1;
        city.setCurrentItem(cityIndex);
        countyIndex = countyIndex > 0 ? countyIndex : 1;
        ccity.setCurrentItem(countyIndex);

        return contentView;
    }

    /**
     * Replaces the city adapter with the names for province index, in size 18 gray text, and
     * starts at the first city.
     */
    private void updateCities(WheelView city, String cities[][], int index) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), cities[index]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }


    /**
     * pIndex picks the province and index the city; the county wheel restarts at its first entry.
     */
    private void updatecCities(WheelView city, String ccities[][][], int pIndex, int index) {

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), ccities[pIndex][index]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the whole host activity rather than popping the fragment.
        getActivity().finish();
    }

    @OnClick(R.id.toprightbtn)
    public void clickSave() {
        // The save button goes through the same nickname check as PopActivity's top-right
        // callback.
        onTopRightClick();
    }

    /**
     * Gaining focus opens a date dialog that writes year-month-day with hyphens, and a tap writes
     * the same with slashes. Months come back 0-based, so the third month arrives as 2 and is
     * written as 3, without zero padding.
     */
    void setDatePicker() {

        birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // The dialog opens on today's date, not on the birthday already shown.
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    birthday.setText(year + "-" + (monthOfYear + 1)
                                            + "-" + dayOfMonth);

                                }
                            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                            .get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
            }
        });
        // Focus changes fire only when focus moves, so this click handler reopens the picker when
        // the field already has focus.
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                birthday.setText(year + "/" + (monthOfYear + 1)
                                        + "/" + dayOfMonth);

                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes: 0 is a gallery pick, 1 is the camera shot and 2 is the cropped result.
        // Case 0 catches the NullPointerException thrown when no intent data comes back.
        switch (requestCode) {
            case 0:
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case 1:

                // The camera saved to this fixed file on external storage, so it is read back by
                // name rather than from the intent.
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));

                break;
            case 2:

                // setPicToView is called only when the crop result carries an intent.
                if (data != null) {
                    setPicToView(data);
                }


                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    Dialog dialog;

    /**
     * Shows a full-width sheet at the bottom of the screen with cancel, camera and gallery
     * buttons; setPicToView dismisses it through the dialog field once a cropped image arrives.
     */
    private void showDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.cameorsdcadialog);
        //显示对话框
        dialog.show();
        //设置相关位置属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;  //设置宽度

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;                //设置高度
        params.gravity = Gravity.BOTTOM;               //显示在底部

        // The position attributes are applied after show and only take effect once written back to
        // the window.
        dialog.getWindow().setAttributes(params);

        //对话框按钮点击事件
        Button quxiao = (Button) dialog.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button came = (Button) dialog.findViewById(R.id.came);
        came.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera(view);
            }
        });

        Button sdca = (Button) dialog.findViewById(R.id.sdca);
        sdca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gallery(view);
            }
        });
    }

    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";

    /**
     * checkSelfPermission and requestPermissions on an Activity exist from API level 23. Without
     * the permission, the request is made and nothing is launched, so the user has to tap again
     * once it is granted.
     */
    public void camera(View view) {

        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its full-size photo to IMAGE_FILE_NAME, which case 1 of
            // onActivityResult then passes to the crop step.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                    Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
        }

    }

    public void gallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 0 routes the picked image's URI to the crop step.
        startActivityForResult(intent, 0);
    }

    /**
     * Asks the system crop activity for a square 300 by 300 image, returned in the result extras
     * because return-data is true. Request code 2 makes setPicToView read it.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
// crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
// aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    private void setPicToView(Intent picdata) {

        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // The cropped bitmap is read from the "data" extra, shown as the avatar and encoded to
            // base64 before the sheet is dismissed.
            bitmap = extras.getParcelable("data");
            mAvatar.setImageBitmap(bitmap);
            base64EncodingImage = bitmapToBase64(bitmap);
            dialog.dismiss();
        }
    }

    /**
     * 转Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Returns null for a null bitmap; otherwise JPEG at quality 100, Base64 with DEFAULT
        // flags, which adds line breaks. Closing a ByteArrayOutputStream has no effect, so
        // toByteArray still works after close.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Supplies AddressData.PROVINCES to the province wheel, one row per name, using the country
     * item layout and its text view.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {
        // Countries names
        private String countries[] = AddressData.PROVINCES;

        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, NO_RESOURCE);

            setItemTextResource(R.id.wheelcity_country_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // The row count equals the number of provinces, which the wheel uses to bound
            // getItemText's index.
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }
    }

    /**
     * The avatar view is bound by the injector like the other fields, and its taps go to
     * changeAvatar.
     */
    @InjectView(R.id.user_avatar)
    RoundedImageView mAvatar;
}

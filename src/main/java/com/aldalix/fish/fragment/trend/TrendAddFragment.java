/*
 * Runs the screen for composing and publishing a post made of text, a type, an optional location,
 * and either images or one recorded video. onCreateView binds the views and fetches the available
 * post types. The request exists only after that fetch succeeds; the same success step sets up
 * grid clicks and restores a saved draft, while location arrives separately from CityHelper.
 * EventBus handlers for the picker, previewer, video recorder and type sheet update
 * display_img_list, the asset mode and request.type. submit creates the post, then uploads images
 * one by one or the video's thumbnail then file, before posting a refresh event and finishing;
 * leaving with input offers to keep it as a draft in AppPref.
 */
package com.aldalix.fish.fragment.trend;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.brivio.city.CityHelper;
import com.brivio.smallvideo.event.SmallVideoRecordEvent;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Add_trend_type_itemData;
import com.aldalix.api.data.TrendAddData;
import com.aldalix.api.data.TrendAdd_infoData;
import com.aldalix.api.request.TrendAddRequest;
import com.aldalix.api.request.TrendAdd_infoRequest;
import com.aldalix.api.request.Trend_imgAddRequest;
import com.aldalix.api.response.TrendAddResponse;
import com.aldalix.api.response.TrendAdd_infoResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.dialog.ActionSheetDialog;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.CustomAlertDialog;
import com.aldalix.fish.fragment.misc.jzvd.JzvdFinishEvent;
import com.aldalix.fish.fragment.trend.adapter.ImgAddGridAdapter;
import com.aldalix.fish.misc.AppPref;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.MyGridView;
import com.aldalix.tframework.view.MyProgressDialog;
import com.haohao.switchbutton.SwitchButton;
import com.lzy.imagepicker.PickFinishEvent;
import com.lzy.imagepicker.PreviewFinishEvent;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrendAddFragment extends BaseAppFragment {

	/**
	 * City plus district text built from the location; empty until a location arrives, shown while
	 * the switch is on and sent with the coordinates.
	 */
	String					 pos_title = "";
	/**
	 * Upper bound on images; the picker is asked only for the slots still free.
	 */
	public int                 maxChooseNums            = 9;
	/**
	 * Mode codes for currentAssetsType, which chooses the visible view, the upload path, the
	 * back-press check and the draft format.
	 */
	private int                assetsImage              = 0;
	private int                assetsVideo              = 1;
	private int                currentAssetsType        = assetsImage;
	private AMapLocation aMapLocation;
	/**
	 * Images in grid order, shared with the adapter by reference and read by upload and saveCache.
	 */
	ArrayList<ImageItem> display_img_list;
	@InjectView(R.id.et_trend_add_content)
	EditText et_trend_add_content;
	@InjectView(R.id.tv_trend_add_address_content)
	TextView tv_trend_add_address_content;
	@InjectView(R.id.tv_trend_add_type_content)
	TextView tv_trend_add_type_content;
	@InjectView(R.id.top_menu_text_title)
	TextView topMenuTextTitle;
	@InjectView(R.id.iv_back)
	LinearLayout ivBack;
	@InjectView(R.id.toprightbtn)
	TextView     toprightbtn;
	@InjectView(R.id.gvTrend)
	MyGridView   gvTrend;
	private ImgAddGridAdapter imgAddGridAdapter;
	@InjectView(R.id.jzvd_thumb_wrap)
	RelativeLayout jzvd_thumb_wrap;
	@InjectView(R.id.jzvd_thumb)
	ImageView jzvd_thumb;
	ActionSheetDialog actionSheetDialog;
	@InjectView(R.id.sb_button)
	SwitchButton     sb_button;
	/**
	 * Stays null until the type list loads, and submit does nothing while it is null.
	 */
	TrendAddRequest  request;
	private TrendAdd_infoData trendAdd_info;
	/**
	 * Set when the video thumbnail is tapped and cleared by JzvdFinishEvent; while true,
	 * onBackPressed returns false without finishing.
	 */
	private boolean is_video_playing = false;

	/**
	 * Posted once every upload step has finished so that subscribers can reload their post lists.
	 */
	public class TrendListRefreshEvent{}

	public static
	TrendAddFragment newInstance() {
		PopActivity.gShowNavigationBar = false;
		return new TrendAddFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_trend_add, container, false);
		ButterKnife.inject(this, v);
		// Location shows by default; restoreCache may override this from a draft.
		sb_button.setStatus(true);
		sb_button.setOnSwitchChangeListener(new SwitchButton.OnSwitchChangeListener() {
			@Override
			public void onSwitch(int status) {
				// status为0表示开关已关闭，为1则表示开关已打开
				tv_trend_add_address_content.setText(status==0?"隐藏位置":pos_title);
			}
		});
		// The loading indicator is turned off only at the end of restoreCache, which runs inside
		// the type-info success callback.
		showLoading(true);
		imgAddGridAdapter = new ImgAddGridAdapter(getActivity());

		gvTrend.setAdapter(imgAddGridAdapter);
		// The adapter gets this same list instance, so later mutations are followed by updateList
		// to redraw.
		display_img_list = new ArrayList<>();
		imgAddGridAdapter.updateList(display_img_list);

		// Order matters here: trendAdd_info is set before request, and restoreCache needs both to
		// match a saved type.
		apiClient.doTrendAdd_info(new TrendAdd_infoRequest(), new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject object) {
				trendAdd_info = new TrendAdd_infoResponse(object).data;
				request = new TrendAddRequest();
				topMenuTextTitle.setText("发帖子");
				toprightbtn.setText("发布");
				toprightbtn.setTextColor(getActivity().getResources().getColor(R.color.color_btn_hollow));
				initClick();
				restoreCache();
			}
		});
		// Runs alongside the type request, so its result may land before or after it; a null
		// result leaves pos_title empty and the address text unchanged.
		new CityHelper(getActivity()).getLocation(new CityHelper.CityHelperListener() {
			@Override
			public void onCityHelperGetResult(boolean success, AMapLocation result) {
				aMapLocation = result;
				if (aMapLocation == null) {
					return;
				}
				 pos_title = CityHelper.cityTrim(aMapLocation.getCity()) + CityHelper.cityTrim(aMapLocation
						.getDistrict());
				tv_trend_add_address_content.setText(pos_title);
			}
		});

		return v;
	}

	private void initClick() {
		imgAddGridAdapter.setOnGridViewItemListener(new ImgAddGridAdapter.OnGridViewItemListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Example with 3 images and max 9: tapping position 3 opens the picker for 6 more
				// with false, because the count is not 0; tapping position 1 previews the list
				// from index 1. Once 9 images exist, every tap previews.
				PondService.initImagePicker();
				int image_count = display_img_list.size();
				if (image_count < maxChooseNums && position >= image_count) {
					startChoseImage(maxChooseNums - display_img_list.size(), image_count == 0);
					return;
				}
				startChoseImagePreview(display_img_list, position);
			}
		});
	}



	/**
	 * The final step on every successful submit path, whether images, video or nothing was sent.
	 */
	private void onUploadFinish() {
		if (myProgressDialog != null && myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}
		toast("发布成功");
		EventBus.getDefault().post(new TrendListRefreshEvent());
		getActivity().finish();
	}

	/**
	 * Uploads one image per call and recurses from the success callback, so uploads run strictly
	 * in sequence. With 3 images the calls go 0, 1, 2, and the call with position 3 finishes.
	 */
	private void upload_image_list(String trend_id, int position) {
		boolean is_upload_all = position >= display_img_list.size();
		Log.e("---->is_upload_all", "" + is_upload_all);
		if (is_upload_all) {
			onUploadFinish();
		} else {
			Trend_imgAddRequest addRequest = new Trend_imgAddRequest();
			addRequest.trend_id = trend_id;
			addRequest.img = Utils.image2base64(display_img_list.get(position).path, 512);
			apiClient.doTrend_imgAdd(addRequest, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject object) {
					upload_image_list(trend_id, position + 1);
				}
			});
		}
	}

	SmallVideoRecordEvent currentSmallVideoEvent;
	/**
	 * Sends two requests on one object: first the thumbnail as type "2", then, after it succeeds,
	 * the video file's bytes in Base64 as type "1"; only then does it finish.
	 */
	private void update_video(String trend_id) {
		Trend_imgAddRequest request = new Trend_imgAddRequest();
		request.trend_id = trend_id;
		request.type = "2";
		request.img = Utils.image2base64(currentSmallVideoEvent.imgPath);
		apiClient.doTrend_imgAdd(request, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject object) {
				// The request object is reused, so trend_id carries over and only type and img
				// change.
				request.type = "1";
				request.img = Base64.encodeToString(Utils.fileGetBytes(currentSmallVideoEvent.videoPath), Base64
						.DEFAULT);
				apiClient.doTrend_imgAdd(request, new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject object) {
						onUploadFinish();
					}
				});
			}
		});
	}

	private String getContent() {
		return et_trend_add_content.getText().toString().trim();
	}
	/**
	 * Checks run in order: a non-empty trimmed text first, then a chosen type; a whitespace-only
	 * text counts as empty.
	 */
	private void submit() {
		if (display_img_list.size() >0) {
			Log.e("----submit", display_img_list.get(0).path);
		}
		if (request == null) {
			return;
		}
		// Coordinates and the place title go out only when the location switch is on (status 1);
		// province, city and district are sent whenever aMapLocation is set.
		if (aMapLocation != null && sb_button.getSwitchStatus() == 1) {
			request.pos_lat = String.valueOf(aMapLocation.getLatitude());
			request.pos_lng = String.valueOf(aMapLocation.getLongitude());
			request.pos_title = pos_title;
		}

		if (aMapLocation != null) {
			request.province = aMapLocation.getProvince();
			request.city     = aMapLocation.getCity();
			request.area     = aMapLocation.getDistrict();
		}
		request.content = getContent();
		if (request.content.length() == 0) {
			toast("请输入内容");
		} else if (TextUtils.isEmpty(request.type)) {
			toast("请选择类型");
		} else {
			myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
			myProgressDialog.show();
			apiClient.doTrendAdd(request, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject object) {
					TrendAddData trendAddData = new TrendAddResponse(object).data;

					// Video mode takes the video path even if display_img_list still holds images;
					// image mode with no images finishes right away.
					if (currentAssetsType == assetsVideo) {
						update_video(trendAddData.trend_id);
					} else if (display_img_list.size() >= 1) {
						// Reverses the shown list in place before uploading, so grid [A, B, C] is
						// sent as C, B, A.
						Collections.reverse(display_img_list);
						upload_image_list(trendAddData.trend_id, 0);
					} else {
						onUploadFinish();
					}
				}
			}, new ApiClient.OnFailListener() {
				@Override
				public void callback(JSONObject object) {
					// On failure the server's result text is shown and request is kept, so
					// publishing can be tried again.
					TrendAddResponse response = new TrendAddResponse(object);
					toast(response.result);
					myProgressDialog.dismiss();
				}
			});
		}
	}


	@OnClick(R.id.rl_trend_add_select_type)
	public void onSelectTrendType() {
		// The sheet is built once from the loaded type titles and reused; this needs trendAdd_info
		// to be loaded.
		if (actionSheetDialog == null) {
			int trend_type_list_size = trendAdd_info.add_trend_type_list.size();
			ArrayList<String> items = new ArrayList<>();
			for (int i = 0; i < trend_type_list_size; i++) {
				items.add(trendAdd_info.add_trend_type_list.get(i).title);
			}
			actionSheetDialog = ActionSheetDialog.newInstance("选择类型", items);
			actionSheetDialog.setContainerFragment(this);
		}
		// Preselects the last chosen type, or the first item before any choice.
		actionSheetDialog.currentPosition = currentTypePosition;
		actionSheetDialog.show();
	}
	/**
	 * Index into add_trend_type_list, updated by the sheet's FinishEvent.
	 */
	private int currentTypePosition = 0;

	/**
	 * Only one asset kind is visible at a time; switching modes does not clear display_img_list or
	 * currentSmallVideoEvent.
	 */
	private void setAssetsType(int type) {
		currentAssetsType = type;
		if (type == assetsImage) {
			gvTrend.setVisibility(View.VISIBLE);
			jzvd_thumb_wrap.setVisibility(View.GONE);
		} else {
			gvTrend.setVisibility(View.GONE);
			jzvd_thumb_wrap.setVisibility(View.VISIBLE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(final SmallVideoRecordEvent event) {
		currentSmallVideoEvent = event;
		setAssetsType(assetsVideo);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getWindowWidth() / 3, getWindowWidth()
				/ 3);
		jzvd_thumb_wrap.setLayoutParams(layoutParams);
		jzvd_thumb.setImageURI(Uri.fromFile(new File(event.imgPath)));
		jzvd_thumb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				is_video_playing = true;
				startPlayVideo(event.videoPath);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(JzvdFinishEvent event) {
		is_video_playing = false;
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(PickFinishEvent event) {
		setAssetsType(assetsImage);

		if (event.list.size() != 0) {
			Log.e("----PickFinishEvent", event.list.get(0).path);
			display_img_list.addAll(event.list);
		}
		imgAddGridAdapter.updateList(display_img_list);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(PreviewFinishEvent event) {
		setAssetsType(assetsImage);
		display_img_list.clear();
		if (event.list.size() != 0) {
			Log.e("----PreviewFinishEvent", event.list.get(0).path);
			display_img_list.addAll(event.list);
		}
		imgAddGridAdapter.updateList(display_img_list);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(ActionSheetDialog.FinishEvent event) {
		currentTypePosition = event.position;
		Add_trend_type_itemData link = trendAdd_info.add_trend_type_list.get(event.position);
		request.type = link.type;
		tv_trend_add_type_content.setText(link.title);
	}


	@OnClick({R.id.iv_back, R.id.toprightbtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.toprightbtn:
				submit();
				break;
		}
	}

	@Override
	public boolean onBackPressed() {
		if (is_video_playing) {return false;}
		if (
				et_trend_add_content.getText().toString().trim().length() > 0 ||
				(display_img_list.size() > 0 && currentAssetsType ==assetsImage)||
				(currentAssetsType ==assetsVideo && currentSmallVideoEvent != null)
				) {
			CustomAlertDialog alertDialog = new CustomAlertDialog(getContext());
			final CustomAlertDialog finalAlertDialog = alertDialog;
			// The listener and titles are applied in onShow, so after show() has run.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					finalAlertDialog.setListener(new CustomAlertDialog.CustomAlertListener(){

						@Override
						public void onConfirm() {
							saveCache();
							getActivity().finish();
						}

						@Override
						public void onCancel() {
							getActivity().finish();
						}
					});
					finalAlertDialog.setTitle("保留此次编辑？")
					.setCancelTitle("不保留")
					.setConfirmTitle("保留")
					;
				}
			});
			alertDialog.show();
			return true;
		} else {
			getActivity().finish();
			return false;
		}
	}

	String cache_key = "trend_add_info";
	/**
	 * Stores text, switch status, type and either the video paths or the non-empty image paths.
	 * The write sits after the catch, so whatever was put before an exception is still saved.
	 */
	private void saveCache() {
		JSONObject data = new JSONObject();
		try {
			data.put("content", getContent());
			data.put("sb_status", sb_button.getSwitchStatus());
			if (request.type != null) {
				data.put("type", request.type);
			}
			if (currentAssetsType == assetsVideo) {
				data.put("video_image_path", currentSmallVideoEvent.imgPath);
				data.put("video_path", currentSmallVideoEvent.videoPath);
				data.put("assets_type", "video");
			} else {
				JSONArray image_list = new JSONArray();
				for(ImageItem item:display_img_list) {
					if (!Utils.isEmpty(item.path)) {
						image_list.put(item.path);
					}
				}
				data.put("image_list", image_list);
				data.put("assets_type", "image");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppPref.getInstance(getContext()).setCache(cache_key, data.toString());
	}
	private void restoreCache() {
		// An empty cache parses as "{}", and getString("content") then throws, so the catch skips
		// the rest of the restore. The keys are read in order, so a missing key stops restoration
		// at that point.
		String content = AppPref.getInstance(getContext()).getCache(cache_key);
		boolean empty = Utils.isEmpty(content);

		try {
			JSONObject data = new JSONObject(empty?"{}":content);
			et_trend_add_content.setText(data.getString("content"));
			sb_button.setStatus(data.getInt("sb_status") == 1);

			if (data.has("type")){
				String type = data.getString("type");
				// A saved type is restored only if it still appears in the freshly loaded list.
				for (Add_trend_type_itemData item:trendAdd_info.add_trend_type_list) {
					if (item.type.equals(type)) {
						request.type = item.type;
						tv_trend_add_type_content.setText(item.title);
						break;
					}
				}
			}
			String assets_type = data.getString("assets_type");

			if (assets_type.equals("video")) {
				SmallVideoRecordEvent event = new SmallVideoRecordEvent(data.getString("video_path"), data.getString("video_image_path"));
				// The draft is replayed through the live event handlers, so the views and mode are
				// set exactly as after recording or previewing.
				handleEvent(event);
			} else if (assets_type.equals("image")) {
				ArrayList<ImageItem> list = new ArrayList<ImageItem>();
				JSONArray array = data.getJSONArray("image_list");
				for(int i=0; i<array.length(); i++) {
					ImageItem imageItem = new ImageItem();
					imageItem.path = array.getString(i);
					list.add(imageItem);
				}
				handleEvent(new PreviewFinishEvent(list));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 恢复后清空暂存的编辑内容
		AppPref.getInstance(getContext()).setCache(cache_key, "{}");
		// Ends the loading state begun in onCreateView, whether or not the restore succeeded.
		showLoading(false);
	}
}

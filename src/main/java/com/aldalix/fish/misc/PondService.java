/*
 * Sets up the shared ImagePicker singleton and shows an action sheet for taking a photo, picking
 * from the gallery or recording a short video. initImagePicker sets the defaults,
 * setImagePickerCrop turns cropping on afterwards, and startChoseImage adjusts the selection limit
 * before showing the sheet. All three change the same singleton, so the last call wins. Photo
 * choices start ImageGridActivity for a result, so the images come back to the calling activity's
 * onActivityResult under the AppConst request codes.
 */
package com.aldalix.fish.misc;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface.ActionSheetCallBack;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.brivio.smallvideo.SmallVideoHelper;
import com.aldalix.fish.AppConst;
import com.aldalix.tframework.utils.ImagePickerLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: PondService
 * @Description: 渔塘服务
 */

public class PondService {

    public static String type_trend = "trend";
    public static String type_pond = "pond";
    public static String type_shop = "shop";

    public static void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                       //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setOutPutX(1000);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                        //保存文件的高度。单位像素
    }

    /**
     * Must run after initImagePicker to take effect, because initImagePicker sets crop back to
     * false; focus sizes are in pixels.
     */
    public static void setImagePickerCrop(int focus_w, int focus_h) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(true);
        imagePicker.setFocusWidth(focus_w);                  //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(focus_h);                 //裁剪框的高度。单位像素
    }

    public static void startChoseImage(Activity activity, int c_nums, boolean record_video) {
        // Overrides the limit of 9 set by initImagePicker, and the new value stays on the
        // singleton for later pickers too.
        ImagePicker.getInstance().setSelectLimit(c_nums);

        final ArrayList<String> data = new ArrayList<String>();
        data.add("拍照照片");
        data.add("从相册选择");

        // The video entry exists only when record_video is true, so position 2 can be picked only
        // then; cropping is also turned off in that case.
        if(record_video){
            data.add("录制小视频");
            ImagePicker.getInstance().setCrop(false);
        }
        AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        List<Integer> muteList = new ArrayList<>();
        // Uses reflection to collect the value of each public static int field of AudioManager
        // whose name starts with STREAM_, so it covers every stream constant on the running
        // platform.
        Field[] fields = AudioManager.class.getFields();
        for (Field field : fields) {
            if (field.getName().startsWith("STREAM_") && Modifier.isStatic(field.getModifiers())) {
                if (field.getType() == int.class) {
                    try {
                        // Fields that cannot be read are skipped without any message.
                        Integer stream_type = (Integer) field.get(null);
                        muteList.add(stream_type);
                    } catch (IllegalArgumentException e) {
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }
        for (Integer mute : muteList) {
            // Mutes each collected stream before the sheet is shown.
            mAudioManager.setStreamMute(mute, true);
        }
        new ActionSheet(activity,data).setCancelTitle("取消").setTitle("请选择").create(new ActionSheetCallBack() {
        @Override
        public void data(@NotNull String data, int position) {
            // Positions follow the order the entries were added to data: 0 is the camera, 1 the
            // gallery and 2 the video.
            switch (position) {
                case 0:
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    activity.startActivityForResult(intent, AppConst.ACTIVITY_RESULT_CHOSE_CAMERA);

                    break;
                case 1:
                    Intent intent1 = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent1, AppConst.ACTIVITY_RESULT_CHOSE_IMAGE);
                    break;
                case 2:
                    SmallVideoHelper.getInstance(activity).startRecord();
                    break;
                default:
                    break;
            }
        }
    });

    }
}

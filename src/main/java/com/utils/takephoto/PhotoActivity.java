/*
 * Runs one camera or gallery request and reports the outcome through the RxPhotos singleton.
 * onCreate reads the operation index and PhotoBean from its extras, then launches the camera or
 * the gallery picker. When the bean asks for cropping, the returned image goes to the system crop
 * activity, and its output file becomes the result. Every branch then calls cancel or handlerPhoto
 * on RxPhotos and finishes, except the step that starts cropping, which waits for the crop result.
 * The two Uri fields are saved across recreation because each result arrives after another app has
 * run.
 */
package com.utils.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * activity用于处理请求与回调
 */

public class PhotoActivity extends Activity {

    /**
     * Camera output Uri, read back when the camera returns or handed on to cropping.
     */
    private Uri mUri;
    //拍照
    private static final int IMAGE_CAMERA_REQUEST = 202;
    //裁切
    private static final int IMAGE_CROP_REQUEST = 203;
    //相册
    private static final int IMAGE_PHOTO_REQUEST = 204;
    private File mTempFile;
    /**
     * 0 opens the camera and 1 the gallery; it is the row index that the popup passed as "opera".
     */
    private int mOperaType; //操作方式
    private Uri mCropUri; //剪切后的uri
    private File mCropImageFile; //剪切后的文件
    private PhotoBean mPhotoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            mOperaType = getIntent().getExtras().getInt("opera", 0);
            mPhotoBean = getIntent().getExtras().getParcelable("bean");
        } else {
            mOperaType = 0;
            mPhotoBean = new PhotoBean();
        }
        // After a recreation the picker or crop screen is already running, so only the saved Uris
        // are restored and no second request is launched; mPhotoBean still comes from the intent
        // extras, which survive recreation.
        if (savedInstanceState != null) {
            mUri = savedInstanceState.getParcelable("uri");
            mCropUri = savedInstanceState.getParcelable("cropUri");
            return;
        }
        operaMethod();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mTempFile and mCropImageFile are not saved, because later steps only need these Uris.
        outState.putParcelable("uri", mUri);
        outState.putParcelable("cropUri", mCropUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoResult pr = new PhotoResult();
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case IMAGE_CAMERA_REQUEST: //拍照回调
                        // With cropping on, the activity starts the crop screen and returns
                        // without finishing, so the final result comes through the
                        // IMAGE_CROP_REQUEST case.
                        if (mPhotoBean.isCrop()) {
                            cropImageUri(mUri);
                            return;
                        }
                        pr.setUri(mUri);
                        pr.setBm(MediaStore.Images.Media.getBitmap(getContentResolver(), mUri));
                        break;
                    case IMAGE_PHOTO_REQUEST: //从相册返回
                        if (mPhotoBean.isCrop()) {
                            cropImageUri(data.getData());
                            return;
                        }
                        // The gallery result carries the chosen image's Uri in data; no output Uri
                        // was prepared for this request.
                        pr.setUri(data.getData());
                        pr.setBm(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
                        break;
                    case IMAGE_CROP_REQUEST: //裁切后的回调
                        // The crop screen wrote its image to mCropUri, set as EXTRA_OUTPUT in
                        // cropImageUri, since return-data is false.
                        pr.setUri(mCropUri);
                        pr.setBm(MediaStore.Images.Media.getBitmap(getContentResolver(), mCropUri));
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // After an IOException, the request is reported as cancel.
                RxPhotos.getInstance(this).cancel();
                finish();
                return;
            }
        } else {
            // A canceled result from any of the three requests ends as a cancel callback.
            RxPhotos.getInstance(this).cancel();
            finish();
            return;
        }
        // The bean's compress flag decides whether RxPhotos compresses the image before reporting
        // success.
        RxPhotos.getInstance(this).handlerPhoto(pr,mPhotoBean.isCompress());

        finish();
    }

    //操作
    private void operaMethod() {
        // The popup's first row maps to the camera and its second row to the gallery, whatever
        // their labels say; any other index starts nothing.
        switch (mOperaType) {
            case 0: //拍照
                openCamera();
                break;
            case 1: //相册
                openPhoto();
                break;
            default:
                break;
        }

    }

    private void openCamera() {
        // When storage is not mounted only a toast is shown, and no request is started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //系统常量， 拍照启动的activity
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //临时创建的文件夹 指定存放路径什么的用的
            File files = new File(mPhotoBean.getFilePath());
            if (!files.exists()) {
                boolean result = files.mkdirs();
                Log.e("创建目录结果：", "" + result);
            }
            // Each shot gets a file named from the current time in milliseconds; an existing file
            // of that name is deleted and recreated, so the camera writes into an empty file.
            mTempFile = new File(mPhotoBean.getFilePath(), System.currentTimeMillis() + ".png");
            try {
                if (!mTempFile.exists()) {
                    boolean result = ((mTempFile.createNewFile()));
                    Log.e("创建文件结果：", "" + result);
                } else {
                    boolean result = mTempFile.delete();
                    boolean result2 = mTempFile.createNewFile();
                    Log.e("删除文件结果：", "" + result);
                    Log.e("创建文件结果：", "" + result2);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 a file Uri passed to another app throws FileUriExposedException, so the
            // file goes through FileProvider with the authority packageName + ".provider", which
            // must match a provider the app declares.
            if (Build.VERSION.SDK_INT < 24) {
                mUri = Uri.fromFile(mTempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                startActivityForResult(intent, IMAGE_CAMERA_REQUEST);
            } else {
                mUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", mTempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                startActivityForResult(intent, IMAGE_CAMERA_REQUEST);
            }
        } else {
            Toast.makeText(this, "手机内存卡被占用", Toast.LENGTH_SHORT).show();
        }
    }

    private void openPhoto() {
        //用来打开本地的图像文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        // The ACTION_GET_CONTENT set in the constructor is replaced by PICK here, limited to image
        // types.
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PHOTO_REQUEST);
    }


    /**
     * 裁剪图片
     */
    private void cropImageUri(Uri uri) {
        //用来存储裁剪后的图片
        File files = new File(mPhotoBean.getFilePath());
        if (!files.exists()) {
            boolean result = (files.mkdirs());
            Log.e("创建目录结果：", "" + result);
        }
        // Crop output goes to its own CUT_DOWN_ file in the bean's folder, prepared the same way
        // as the camera file.
        mCropImageFile = new File(mPhotoBean.getFilePath(), "CUT_DOWN_" + System.currentTimeMillis() + ".png");
        try {
            if (!mCropImageFile.exists()) {
                boolean result = ((mCropImageFile.createNewFile()));
                Log.e("创建文件结果：", "" + result);
            } else {
                boolean result = (mCropImageFile.delete());
                boolean result2 = (mCropImageFile.createNewFile());
                Log.e("删除文件结果：", "" + result);
                Log.e("创建文件结果：", "" + result2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Unlike the camera path, the crop output is always a file Uri, whatever the API level.
        mCropUri = Uri.fromFile(mCropImageFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the input may be a FileProvider Uri, so the crop app is granted read
            // access to it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //输出
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Together with the aspect extras below, this asks for a fixed 1:1 frame scaled to the
        // bean's outputX by outputY pixels.
        intent.putExtra("scale", true);
        //裁剪框的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片大小
        intent.putExtra("outputX", mPhotoBean.getOutputX());
        intent.putExtra("outputY", mPhotoBean.getOutputY());
        // The cropped image is written to EXTRA_OUTPUT instead of being returned inside the result
        // intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, IMAGE_CROP_REQUEST);
    }

}

/*
 * Process-wide entry point that keeps one configured instance shared by the caller, the choice
 * popup and PhotoActivity. Callers chain the setters and then call createPopup. The popup and
 * PhotoActivity later reach the same instance through getInstance and report through cancel, fail
 * or success. Each of these calls the listener and then drops the singleton, so the next use
 * starts fresh. handlerPhoto either reports at once or compresses on a worker thread and posts the
 * outcome back through handler.
 */
package com.utils.takephoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主入口
 */

public class RxPhotos {
    static RxPhotos sSingleton;

    private Context mContext;

    private String[] mMethod; //弹框弹出的操作类型

    private String[][] mPermission; //权限数组

    private boolean multiSelect = false; //多选图片


    private TakePhotoPopup mPopupLayout; //选择操作的弹框

    private PhotoBean mPhotoBean; //拍照参数类


    //返回值
    private TakePhotoListener mListener;

    private boolean mLogging = true;

    public static final String TAG = "RxPhotos";

    public RxPhotos setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    private void log(String message){
        if (mLogging) {
            Log.e(TAG, message);
        }
    }

    /**
     * Only the first call's context is kept; later contexts are ignored until destroy clears the
     * instance, so PhotoActivity finds the caller's instance while a request is open.
     */
    public static RxPhotos getInstance(Context context)
    {
        if (sSingleton == null) {
            // 构建单例模式
            sSingleton = new RxPhotos(context);
        }
        return sSingleton;
    }

    private RxPhotos(Context context)
    {
        mContext = context;
    }

    /**
     * 设置操作类型
     */
    public RxPhotos requestType(String[] method) {
        this.mMethod = method;
        return sSingleton;
    }

    /**
     * 设置权限数组
     */
    public RxPhotos requestPermission(String[][] permission) {
        this.mPermission = permission;
        return sSingleton;
    }

    /**
     * 设置拍照参数
     */
    public RxPhotos requestBean(PhotoBean photoBean) {
        this.mPhotoBean = photoBean;
        return sSingleton;
    }

    /**
     * 结果回调
     */
    public RxPhotos setTakePhotoResultListener(TakePhotoListener listener) {
        this.mListener = listener;
        return sSingleton;
    }

    /**
     * The popup is built once per instance from the settings present at that moment; mContext must
     * be an Activity, and the first child of its content view anchors the popup.
     */
    public void createPopup() {
        if (mPopupLayout == null) {
            log("开始创建popup-window");
            mPopupLayout = new TakePhotoPopup(mContext,mMethod,mPermission,mPhotoBean);
        }
        log("开始显示popup-window");
        View parent = ((ViewGroup) ((Activity) mContext).findViewById(android.R.id.content)).getChildAt(0);
        mPopupLayout.show(parent);
    }

    /**
     * 结束对象使用，避免内存泄漏
     */
    public static void destroy() {
        sSingleton = null;
    }


    //失败
    void fail(PhotoResult pr, String message) {
        // mListener must be set before any outcome is reported, or these calls throw a
        // NullPointerException.
        mListener.takeFail(pr, message);
        destroy();
    }
    //取消
    void cancel() {
        mListener.takeCancel();
        destroy();
    }
    //成功
    void success(PhotoResult pr) {
        mListener.takeSuccess(pr);
        destroy();
    }

     void handlerPhoto(final PhotoResult pr, final boolean compress) {
         if (compress) {
             new Thread(new Runnable() {
                 @Override
                 public void run() {
                     // Bounds are 720 wide and 1080 high; the smaller bitmap is inserted into
                     // MediaStore, and the returned Uri string replaces the result's Uri.
                     Bitmap bm = CompressUtils.getBitmapFromUri((Activity) mContext,pr.getUri(),720,1080);
                     String path = bm == null ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bm, null, null);
                     Message message = Message.obtain();
                     message.obj = pr;
                     // what 1 marks a failed decode or insert and 0 a success; the handler turns
                     // these into fail or success.
                     if (path == null) {
                         message.what = 1;
                     } else {
                         pr.setUri(Uri.parse(path));
                         pr.setBm(bm);
                         message.what = 0;
                     }
                     handler.sendMessage(message);
                 }
             }).start();
         } else {
             success(pr);
         }
     }



    /**
     * Created with the looper of the thread that built this instance, so the worker thread's
     * outcome reaches the listener on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PhotoResult  pr = (PhotoResult) msg.obj;
            if (msg.what == 1) {
                fail(pr, "图片压缩失败");
                return;
            }
            success(pr);
        }
    };


}

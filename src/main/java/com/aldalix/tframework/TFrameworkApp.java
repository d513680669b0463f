/*
 * Application base class. It initialises ActiveAndroid as soon as the base context attaches.
 * onCreate then creates an external cache-log directory, installs a CustomExceptionHandler that
 * writes there, and records itself as the shared instance. showBug adds a floating ImageView
 * through WindowManager. The messageHandler it creates removes that view again; onTerminate
 * disposes ActiveAndroid.
 */
package com.aldalix.tframework;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.aldalix.external.activeandroid.ActiveAndroid;
import com.aldalix.tframework.utils.CustomExceptionHandler;

import java.io.File;

public class TFrameworkApp extends MultiDexApplication implements View.OnClickListener{
    public Handler messageHandler;
    private static TFrameworkApp instance;

    /**
     * Returns the object stored by onCreate; when nothing is stored yet, it constructs one and
     * keeps that.
     */
    public static TFrameworkApp getInstance() {
        if (instance == null) {
            instance = new TFrameworkApp();
        }
        return instance;
    }

    public Context currContext;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so ActiveAndroid is ready before any other initialisation
        // code.
        MultiDex.install(this);
        //初始化ActiveAndroid
        ActiveAndroid.initialize(this);
    }

    public void onCreate() {

        super.onCreate();

        initConfig();
        // 注册App异常崩溃处理器
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xz/TFramework/cachelog";
        File filePath = new File(path);
        filePath.mkdirs();
        // Every uncaught exception in the process goes to this handler, which is given the
        // cache-log path created just above.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(
                path, null));
        instance = this;
    }

    void initConfig(){

    }


    private WindowManager wManager;
    private ImageView bugImage;
    private boolean flag = true;
    public void showBug(Context context) {
        // The context goes on the instance from getInstance, which after onCreate is this
        // application object.
        getInstance().currContext = context;
        wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // TYPE_PHONE makes this a system-level overlay. The flags keep it from taking focus and
        // let touches outside it reach the windows behind.
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmParams.x = 0;
        wmParams.y = 0;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Removes the previous overlay first, so repeated calls leave exactly one image on screen.
        if (bugImage != null) {
            wManager.removeView(bugImage);
        }
        bugImage = new ImageView(context);

        wManager.addView(bugImage, wmParams);

        bugImage.setOnClickListener(this);

        // Sending what == 1 to this handler removes the overlay and nulls bugImage, so a later
        // showBug does not try to remove it twice.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    wManager.removeView(bugImage);
                    bugImage = null;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
    }

    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}

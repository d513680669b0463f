/*
 * Inherits WeChat callback handling from Umeng's WXCallbackActivity and adds an empty
 * pointer-capture override.
 */
package com.aldalix.fish.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 通过WXCallbackActivity来接收微信的回调
 */
public class WXEntryActivity extends WXCallbackActivity{
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

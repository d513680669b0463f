/*
 * Activity started by the payment SDK. Whether it arrives at creation or later, each intent is
 * passed to the SDK, which calls onResp with the payment result.
 */
package com.aldalix.fish.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay returns here (the SDK requires this class name): the outcome is posted as a
 * WXPayEvent and the activity closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent reads the SDK's extras and calls back onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXPayEvent event = new WXPayEvent();
        // Only errCode 0 counts as success; any other code, cancel included, gives false.
        event.isSuccess = resp.errCode == 0;
        EventBus.getDefault().post(event);
        finish();
    }

    public static class WXPayEvent {
        public boolean isSuccess;
    }
}

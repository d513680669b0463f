// Stand-in for UMeng share (com.umeng.socialize): the WeChat callback activity, a plain Activity
// here since no WeChat callback ever arrives.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}

package com.aldalix.fish.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.passport.UserNewLoginBindSecondFragment;
import com.aldalix.fish.fragment.passport.UserNewLoginFragment;
import com.aldalix.fish.fragment.passport.UserRegisterStep1Fragment;
import com.aldalix.fish.fragment.passport.UserRestPswFragment;
import com.aldalix.tframework.activity.AdActivity;
import com.aldalix.tframework.utils.SharedPrefsUtil;

import org.junit.Test;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** The account jobs, each from the page the app opens, against the API stand-in. */
public class AccountJobsTest extends AppTest {

    @Test
    public void smsCodeLoginStoresTheSessionAndOpensTheMainScreen() {
        Activity main = loginBySms("13800007001");
        assertEquals(BTCMainActivity.class, main.getClass());
        assertNotNull(SharedPrefsUtil.getInstance(main).getSession());
        assertEquals("13800007001", UserController.getInstance().getUser().tele);
    }

    @Test
    public void loginPageRefusesAnEmptyPhoneAndAWrongCodeAndCountsDown() {
        Activity login = launch();
        // With the phone field still empty, asking for a code must be refused on the page itself
        // with a toast.
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", toast());

        ((EditText) login.findViewById(R.id.etTel)).setText("13800007002");
        TextView getCode = (TextView) login.findViewById(R.id.tv_get_code);
        click(getCode);
        settle(() -> server.lastSmsCode("13800007002") != null);
        settle();
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("s后重发"));
        assertFalse(getCode.isClickable());

        ((EditText) login.findViewById(R.id.etCode)).setText("12345");
        click(login.findViewById(R.id.tv_tel_login));
        settle();
        assertEquals("验证码错误", toast());
        // A refused code must leave no session behind.
        assertNull(SharedPrefsUtil.getInstance(login).getSession());

        // Moves the main looper's clock past a minute, so the countdown has to end within that
        // time for the label and clickability to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void weChatLoginBindsAPhoneOnceAndThenLogsIn() {
        // Read as the WeChat id, nickname and avatar URL, which is how the assertions on the bound
        // user below use the three fields.
        System.setProperty("fish.wechat.identity", "wx-7001,微信钓友,http://img.example/wx.png");
        try {
            Activity login = launch();
            click(login.findViewById(R.id.iv_wechat_login));
            settle();
            Activity bind = next();
            assertTrue(page(bind) instanceof UserNewLoginBindSecondFragment);
            ((EditText) bind.findViewById(R.id.et_user_tel)).setText("13800007004");
            click(bind.findViewById(R.id.tv_get_code));
            settle(() -> server.lastSmsCode("13800007004") != null);
            settle();
            ((EditText) bind.findViewById(R.id.et_user_code)).setText(server.lastSmsCode("13800007004"));
            click(bind.findViewById(R.id.tv_tel_login));
            settle();
            assertEquals(BTCMainActivity.class, next().getClass());
            UserTable user = UserController.getInstance().getUser();
            assertEquals("13800007004", user.tele);
            assertEquals("微信钓友", user.username);
            assertEquals("http://img.example/wx.png", user.img);

            // The second WeChat login must skip the bind page, because the SMS login above stored
            // this WeChat id on the account.
            UserController.getInstance().signout(); // as after a logout: the next launch shows the login page
            login = launch();
            click(login.findViewById(R.id.iv_wechat_login));
            settle();
            assertEquals(BTCMainActivity.class, next().getClass());
            assertEquals("13800007004", UserController.getInstance().getUser().tele);
        } finally {
            // Cleared in finally so the identity does not leak into later tests even when an
            // assertion fails.
            System.clearProperty("fish.wechat.identity");
        }
    }

    @Test
    public void forgotPasswordSetsANewPasswordAndTheOldOneNoLongerWorks() {
        // Run twice so that the phone already has a password, which the second run then replaces.
        setPassword("13800007005", "oldpass");
        Activity login = setPassword("13800007005", "newpass");
        passwordLogin(login, "13800007005", "oldpass");
        assertEquals("账号或密码错误", toast());
        passwordLogin(login, "13800007005", "newpass");
        assertEquals(BTCMainActivity.class, next().getClass());
    }

    @Test
    public void termsLinkOpensTheRegisterPage() {
        Activity login = launch();
        click(login.findViewById(R.id.ll_register));
        Activity terms = next();
        WebViewFragment web = (WebViewFragment) page(terms);
        // The terms page must load exactly the register_url from the saved public settings.
        assertEquals(SharedPrefsUtil.getInstance(terms).getPublicSetting().register_url,
                shadowOf(web.mWebView).getLastLoadedUrl());
        assertTrue(texts(terms).contains("使用条款"));
    }

    @Test
    public void theLogoutPageSignsOutAndShowsTheLoginPage() {
        Activity main = loginOnTab("13800007006", R.id.main_tab_shop);
        WebView web = ((WebViewFragment) tabRoot(main, 2)).mWebView;
        String logoutUrl = SharedPrefsUtil.getInstance(main).getPublicSetting().logout_url;
        // Calls the WebView's client directly with the logout URL, as if the page had tried to
        // navigate there.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, logoutUrl);
        settle();
        assertTrue(main.isFinishing());
        assertNull(SharedPrefsUtil.getInstance(main).getSession());
        // Logout also clears logout_url from the saved public settings, not only the session and
        // the user.
        assertNull(SharedPrefsUtil.getInstance(main).getPublicSetting().logout_url);
        assertNull(UserController.getInstance().getUser());
        assertEquals(AdActivity.class, next().getClass());
        Activity login = afterLaunchAd();
        assertTrue(page(login) instanceof UserNewLoginFragment);

        smsLogin(login, "13800007006");
        assertTrue(texts(next()).contains("渔具店"));
    }

    @Test
    public void thePushIdReachesTheServerOnThePondsTabAndANewRegistrationReplacesIt() {
        Activity main = loginBySms("13800007007");
        String uid = UserController.getInstance().getUser().id;
        // The registration id JPush reports must already be stored on the server under this user's
        // id after login.
        assertEquals(JPushInterface.getRegistrationID(main), server.pushToken(uid));

        // Imitates JPush announcing a new registration id; the app has to send the new id on to
        // the server.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "new-registration-7"));
        settle();
        assertEquals("new-registration-7", server.pushToken(uid));
    }

    /** Sets a password through "forgot password" from the login page; returns the login page. */
    private static Activity setPassword(String phone, String password) {
        Activity login = launch();
        click(login.findViewById(R.id.login_by_password_button));
        click(login.findViewById(R.id.tvForget));
        Activity step1 = next();
        assertTrue(page(step1) instanceof UserRegisterStep1Fragment);
        smsLogin(step1, phone);
        Activity reset = next();
        // Once the SMS step succeeds, step 1 closes itself and the reset page opens in its place.
        assertTrue(step1.isFinishing());
        assertTrue(page(reset) instanceof UserRestPswFragment);
        ((EditText) reset.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) reset.findViewById(R.id.etRepeatPassword)).setText(password);
        // Both fields hold the same text, so only the reset request itself can fail here.
        click(reset.findViewById(R.id.ll_reset));
        settle();
        assertEquals("重置成功", toast());
        assertTrue(reset.isFinishing());
        // Returns the login page launched at the start, which stays open behind the flow so
        // callers can log in on it.
        return login;
    }

    private static void passwordLogin(Activity login, String account, String password) {
        // Password mode reuses the etCode field for the password, as the next two lines show.
        click(login.findViewById(R.id.login_by_password_button));
        ((EditText) login.findViewById(R.id.etTel)).setText(account);
        ((EditText) login.findViewById(R.id.etCode)).setText(password);
        click(login.findViewById(R.id.tv_tel_login));
        settle();
    }

    /** Clicks as a person would: the next click comes after the frame (ButterKnife ignores clicks within one). */
    private static void click(View view) {
        view.performClick();
        // Runs the work this click posted to the main looper before the caller carries on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

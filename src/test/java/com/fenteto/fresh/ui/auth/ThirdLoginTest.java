/*
 * Walks a WeChat sign-in through LoginActivity, BindAcountActivity and BindPswActivity against the
 * shop server, with the sharesdk.user system property giving the account the WeChat sign-in
 * returns. Robolectric only records activity starts, so each next screen is built from the intent
 * the previous one recorded. BindPswActivity's result is handed back to BindAcountActivity with
 * receiveResult. The property is cleared after each test so later tests don't sign in as this
 * account.
 */
package com.fenteto.fresh.ui.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.UserInfoDto;
import com.fenteto.fresh.ui.MainActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in from the login screen: an account bound to no phone goes through binding a phone
 * (BindAcountActivity) and setting a password (BindPswActivity); after that it logs in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    /**
     * The phone bound to the WeChat account, read back from the stored user info after both
     * logins.
     */
    private static final String PHONE = "13900000009";
    private static ShopServer server;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @After
    public void signOutOfWeChat() {
        System.clearProperty("sharesdk.user");
    }

    @Test
    public void unboundWeChatAccountBindsANewPhoneThenSignsInAtOnce() {
        // The value pairs an id with a nickname; the id must come back as the OPENID extra below.
        System.setProperty("sharesdk.user", "wx-union-9,鲜友");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wechat).performClick();
        AppTesting.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindAcountActivity.class.getName(), next.getComponent().getClassName());
        // registerType must arrive as 2; 0 would mean the extra was not set.
        assertEquals(2, next.getIntExtra("registerType", 0));
        assertEquals("wx-union-9", next.getStringExtra("OPENID"));

        BindAcountActivity bind = Robolectric.buildActivity(BindAcountActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        click(bind.findViewById(R.id.tv_gain_code));
        // The code has to be requested before it can be checked; the wait is for the send-success
        // toast.
        AppTesting.until(() -> bind.getString(R.string.send_code_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText("1234567");
        click(bind.findViewById(R.id.tv_right));
        AppTesting.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode(PHONE));
        click(bind.findViewById(R.id.tv_right));
        // The latest start is read: the login screen's start of this one stays in the queue.
        AppTesting.until(() -> BindPswActivity.class.getName().equals(
                shadowOf(bind).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The intent for the password screen; receiveResult later needs this same intent to route
        // the result back.
        ShadowActivity.IntentForResult toPassword = shadowOf(bind).getNextStartedActivityForResult();

        BindPswActivity password = Robolectric.buildActivity(BindPswActivity.class, toPassword.intent).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("fresh123");
        ((EditText) password.findViewById(R.id.et_confirm)).setText("fresh321");
        // Mismatched passwords are refused on the screen itself, so the toast is checked without
        // waiting.
        password.findViewById(R.id.tv_right).performClick();
        assertEquals(password.getString(R.string.psw_bu_yizhi), ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_confirm)).setText("fresh123");
        password.findViewById(R.id.tv_right).performClick();
        // Finishing shows the password was accepted; its result code and intent are then read from
        // the shadow.
        AppTesting.until(password::isFinishing);

        // Handing back the password screen's result lets the binding screen complete the login.
        shadowOf(bind).receiveResult(toPassword.intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        AppTesting.until(() -> Hawk.get("has_login", false));
        assertEquals(PHONE, Hawk.<UserInfoDto>get("UserInfoDto").getPhone());
        // After a successful login the binding screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // The logged-out state is restored by hand (empty session, has_login false, no stored
        // user) while the WeChat property stays set.
        Http.user_session = "";
        Hawk.put("has_login", false);
        Hawk.put("UserInfoDto", null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.tv_wechat).performClick();
        // The account is bound now, so the login screen finishes by itself and the same phone ends
        // up stored.
        AppTesting.until(again::isFinishing);
        assertTrue(Hawk.get("has_login", false));
        assertEquals(PHONE, Hawk.<UserInfoDto>get("UserInfoDto").getPhone());
    }

    /**
     * ButterKnife's click listener ignores clicks until the main looper has run the re-enable it
     * posted after the last one.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks the screens SettingActivity opens for a second seeded user, against one shop server
 * started for the class. Before each test, the user logs in synchronously through AuthApi, the
 * session goes into Http and Hawk, and a fresh SettingActivity is built. open then taps a row and
 * builds whatever screen it started. The QQ test steers sign-in through the sharesdk.user system
 * property, which is cleared after every test.
 */
package com.fenteto.fresh.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages the settings screen opens for a logged-in user: bound accounts, feedback, help, about.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private static ShopServer server;
    private SettingActivity setting;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Before
    public void logInAndOpenSettings() {
        // toBlocking().first() waits for the login, so the screens built later already have the
        // session.
        String session = Http.http.createApi(AuthApi.class).login("13800000002", "654321")
                .toBlocking().first().data.getSessionId();
        Http.user_session = session;
        Hawk.put("sessionId", session);
        Hawk.put("has_login", true);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void signOutOfQq() {
        // System properties last for the whole JVM; clearing this one keeps the value set in the
        // QQ test from reaching later tests.
        System.clearProperty("sharesdk.user");
    }

    @Test
    public void bindAccountBindsQqThroughItsSignInAndUnbindsItAfterAsking() {
        BindAccountActivity bind = open(R.id.tv_bind, BindAccountActivity.class);
        TextView qq = bind.findViewById(R.id.tv_qq);
        // QQ starts unbound for this user.
        AppTesting.until(() -> "QQ：未绑定".equals(qq.getText().toString()));

        // Set before the tap that starts the QQ sign-in; binding QQ leaves WeChat unbound.
        System.setProperty("sharesdk.user", "qq-42,阿果");
        qq.performClick();
        AppTesting.until(() -> "QQ：已绑定".equals(qq.getText().toString()));
        assertEquals("微信：未绑定", ((TextView) bind.findViewById(R.id.tv_wechat)).getText().toString());

        // Tapping a bound QQ asks before unbinding; confirming returns the label to unbound.
        qq.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTesting.until(() -> "QQ：未绑定".equals(qq.getText().toString()));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        FeedBackActivity feedback = open(R.id.tv_feedback, FeedBackActivity.class);
        // An empty submit is refused by a toast and the screen stays open; with content it
        // finishes.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        feedback.findViewById(R.id.btn_submit).performClick();
        AppTesting.until(feedback::isFinishing);
    }

    @Test
    public void helpOpensTheTappedArticleAndAboutShowsTheVersion() {
        HelpCenterActivity help = open(R.id.tv_help, HelpCenterActivity.class);
        ListView articles = help.findViewById(R.id.listView);
        // Three articles are expected; performItemClick with a null view picks position 1, the
        // second article, which opens in WebViewActivity under its title.
        AppTesting.until(() -> articles.getAdapter().getCount() == 3);
        articles.performItemClick(null, 1, 1);
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity article = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("配送时间", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());

        // open always taps on the settings screen, so about is reached from it again after help.
        AboutusActivity about = open(R.id.tv_aboutus, AboutusActivity.class);
        String text = AppTesting.text(about.getWindow().getDecorView());
        assertTrue(text, text.contains("鲜到家") && text.contains("版本 1.0.0"));
    }

    /** Taps the settings row and opens the screen it starts. */
    private <T extends BaseActivity> T open(int row, Class<T> screen) {
        setting.findViewById(row).performClick();
        // Idling the main looper lets the click's posted work run before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // Fails fast if the row started a different screen; a null Intent would throw at
        // getComponent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}

/*
 * Checks the screens reached from the mine tab, and the invitation reached from the home tab,
 * against a shop server shared by the class. Each test first calls openMine, which logs in through
 * the API, stores the session in Hawk and builds MainActivity on the mine tab. The controller and
 * main fields it fills are what open, text and mineView read, so those helpers fail if openMine
 * has not run. open taps a mine-tab view, takes the intent MainActivity recorded and builds the
 * next screen from it. The password test uses its own account, so the other tests still log in
 * with theirs whatever order JUnit runs them in.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.ShareDialog;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.ui.home.HomeFragment;
import com.fenteto.fresh.ui.home.InviteActivity;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the mine tab opens (and the home tab's invitation), each opened as the app opens it,
 * against the seeded user 13800000001 (13800000002 for the password change).
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private static ShopServer server;
    /**
     * Kept so a test can pause and resume MainActivity and see the mine tab's new values.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Test
    public void personCentreShowsTheNumbersAndReadingAMessageLowersTheUnreadCount() {
        openMine("13800000001", "123456");
        // The unread count starts at 2.
        AppTesting.until(() -> "2".equals(text(R.id.tv_count)));
        assertEquals("余额：¥200.00", text(R.id.tv_balance));
        assertEquals("奖励金：¥12.00", text(R.id.tv_award));

        MessageActivity messages = open(R.id.rl_message, MessageActivity.class);
        ListView list = messages.findViewById(R.id.listView);
        AppTesting.until(() -> list.getChildCount() == 3);
        assertTrue(shows(messages, "订单已送达") && shows(messages, "欢迎加入鲜果园"));
        // Opening the first message must hide its unread dot and show it in a web view titled
        // after the message.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppTesting.until(() -> list.getChildAt(0).findViewById(R.id.v_unread).getVisibility() != View.VISIBLE
                && shadowOf(messages).peekNextStartedActivity() != null);
        Intent shown = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("订单已送达", shown.getStringExtra("title"));

        // After the pause and resume, the count must drop from 2 to 1 for the one message read.
        controller.pause().resume();
        AppTesting.until(() -> "1".equals(text(R.id.tv_count)));
    }

    @Test
    public void profileSavesTheNicknameAndShowsAnUploadedAvatar() throws Exception {
        openMine("13800000001", "123456");
        PersonInfoActivity info = open(R.id.ll_person, PersonInfoActivity.class);
        EditText nickname = info.findViewById(R.id.et_nickname);
        AppTesting.until(() -> "小鲜".equals(nickname.getText().toString()));
        assertTrue(shows(info, "13800000001"));
        nickname.setText("鲜果达人");
        // tv_right saves the nickname.
        info.findViewById(R.id.tv_right).performClick();
        AppTesting.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar image opens the same profile screen, and a fresh screen reading the nickname
        // back shows the save reached the server.
        PersonInfoActivity again = open(R.id.iv_image, PersonInfoActivity.class);
        AppTesting.until(() -> "鲜果达人".equals(((EditText) again.findViewById(R.id.et_nickname)).getText().toString()));

        // These bytes are written as me.png so the selector has a picture to offer.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(png);
        }
        again.findViewById(R.id.ll_avatar).performClick();
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // The same layout by position as the other selector use: child 1 is the image list, and
        // child 0 returns the selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        images.performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        ImageView avatar = again.findViewById(R.id.iv_avatar);
        // Nothing answers at the seeded avatar's address, so a picture here is the uploaded one.
        AppTesting.until(() -> avatar.getDrawable() != null && !(avatar.getDrawable() instanceof GradientDrawable));
        // The server's profile must now name the uploaded file.
        assertTrue(Http.http.createApi(MineApi.class).profile().toBlocking().first().data.getAvatar().endsWith("/me.png"));
    }

    @Test
    public void theLoginPasswordChangesOnlyAfterTheOldOneAndThenOnlyTheNewOneLogsIn() {
        // A second seeded account, so changing its password leaves the first account's logins in
        // the other tests untouched.
        openMine("13800000002", "654321");
        PersonInfoActivity info = open(R.id.ll_person, PersonInfoActivity.class);
        info.findViewById(R.id.tv_psw).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        ChangPswActivity old = Robolectric.buildActivity(ChangPswActivity.class, next).setup().get();
        ((EditText) old.findViewById(R.id.et_psw)).setText("000000");
        // A wrong old password is refused by toast and keeps the screen open.
        click(old.findViewById(R.id.tv_right));
        AppTesting.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) old.findViewById(R.id.et_psw)).setText("654321");
        click(old.findViewById(R.id.tv_right));
        // The right old password closes this screen and starts the step that sets the new one.
        AppTesting.until(old::isFinishing);
        ChangPswNextActivity change = Robolectric.buildActivity(ChangPswNextActivity.class,
                shadowOf(old).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_psw)).setText("abc12345");
        ((EditText) change.findViewById(R.id.et_confrim_psw)).setText("abc12345");
        // Both fields hold the same new password before the tap.
        click(change.findViewById(R.id.tv_right));
        // A successful change sends the user to log in again.
        AppTesting.until(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The same intent builds each login screen; the old password must now fail and the new one
        // succeed.
        LoginActivity login = login(toLogin, "13800000002", "654321");
        AppTesting.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login = login(toLogin, "13800000002", "abc12345");
        AppTesting.until(login::isFinishing);
        // A successful login stores has_login as true.
        assertTrue(Hawk.get("has_login", false));
    }

    @Test
    public void vipRankAndCode() {
        openMine("13800000001", "123456");
        VipRankActivity rank = open(R.id.iv_rank, VipRankActivity.class);
        AppTesting.until(() -> shows(rank, "银卡会员"));
        assertTrue(shows(rank, "积分：998"));
        WebView rules = rank.findViewById(R.id.web_view);
        // The rules arrive through loadDataWithBaseURL, so the shadow's last loaded data is
        // checked for the next rank.
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("金卡会员"));

        VipCodeActivity code = open(R.id.iv_code, VipCodeActivity.class);
        // The code screen shows u1 for this account.
        assertEquals("u1", ((TextView) code.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void eachCouponTabShowsItsCountAndRows() {
        openMine("13800000001", "123456");
        CouponActivity coupons = open(R.id.ll_copoun, CouponActivity.class);
        // All three tab counts show at once, and the unused tab's rows are listed first.
        AppTesting.until(() -> shows(coupons, "已过期(1)") && shows(coupons, "无门槛5元"));
        assertTrue(shows(coupons, "未使用(2)") && shows(coupons, "已使用(1)") && shows(coupons, "满50减10"));
        // Each tab tap uses the idled click, and its rows replace the previous tab's rows.
        click(coupons.findViewById(R.id.tv_used));
        AppTesting.until(() -> shows(coupons, "满30减8"));
        assertFalse(shows(coupons, "满50减10"));
        click(coupons.findViewById(R.id.tv_expire));
        AppTesting.until(() -> shows(coupons, "新人3元") && !shows(coupons, "满30减8"));
    }

    @Test
    public void invitationsShowTheCodeTheInviteesAndShare() {
        openMine("13800000001", "123456");
        MyInviteActivity mine = open(R.id.ll_invite, MyInviteActivity.class);
        AppTesting.until(() -> shows(mine, "我的邀请码：XG8001") && shows(mine, "果果") && shows(mine, "小橙"));

        // The home fragment is found by its tag even while the mine tab shows, so its invite entry
        // can still be tapped.
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView();
        click(home.findViewById(R.id.ll_invite));
        // The home fragment starts the invite screen through MainActivity, so the intent is read
        // from main.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTesting.until(() -> shows(invite, "我的邀请码：XG8001"));
        WebView text = invite.findViewById(R.id.web_view);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("邀请好友"));
        invite.findViewById(R.id.btn_share).performClick();
        // Sharing must show the share dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logs in as MainActivityTest's login leaves it, then shows the mine tab. */
    private void openMine(String phone, String password) {
        AuthApi auth = Http.http.createApi(AuthApi.class);
        // Logs in through the API; the session id goes to Http.user_session and to Hawk, next to
        // the profile and the has_login flag.
        Http.user_session = auth.login(phone, password).toBlocking().first().data.getSessionId();
        Hawk.put("sessionId", Http.user_session);
        Hawk.put("UserInfoDto", auth.profile().toBlocking().first().data);
        Hawk.put("has_login", true);
        // Built only after Hawk holds the login, so the activity starts logged in.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_mine).performClick();
        // The fragment is looked up with its class name as tag; waiting for it keeps mineView from
        // reading a fragment that is not yet added.
        AppTesting.until(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
    }

    private View mineView(int id) {
        // Throws NullPointerException unless openMine has shown the mine tab first.
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) mineView(id)).getText().toString();
    }

    /** Taps a view of the mine tab and builds the screen it starts. */
    private <T extends Activity> T open(int id, Class<T> type) {
        click(mineView(id));
        // The tap starts its screen through MainActivity, so the intent is taken, and removed,
        // from main's queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the text of the activity's whole window rather than a single view.
        return AppTesting.text(activity.getWindow().getDecorView()).contains(text);
    }

    private static LoginActivity login(Intent intent, String phone, String password) {
        // Each call builds a new login screen from the given intent and taps login with the typed
        // phone and password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** ButterKnife's click listener needs the main looper idled after each click (SettingActivityTest). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

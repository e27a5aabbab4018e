/*
 * Starts MainActivity against the shop server before every test, waits for the home fragment and
 * picks a store through AppTesting, then drives the activity the way a user would. Fragments are
 * looked up by a tag equal to their class name and count as shown only while visible. The tests
 * cover the consent dialog, switching tabs, opening a category, the login that guards the cart
 * tab, and LoginActivity's error toasts. The login state lives in Hawk, so reading has_login after
 * a login tells whether it took.
 */
package com.fenteto.fresh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.dialog.ShowDialog;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.fenteto.fresh.ui.category.CategroyFragment;
import com.fenteto.fresh.ui.category.CategroyNameActivity;
import com.fenteto.fresh.ui.home.HomeFragment;
import com.fenteto.fresh.ui.mine.MineFragment;
import com.fenteto.fresh.ui.shopcart.ShopCartFragment;
import com.library.constant.EventCenter;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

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
 * The app as it starts: the consent dialog, MainActivity's tabs, the cart behind the login, and
 * logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ShopServer server;
    /**
     * Rebuilt before each test, so no test sees another test's activity or tab.
     */
    private MainActivity main;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Before
    public void startMain() {
        // setup runs the activity through create, start and resume and makes it visible; the home
        // fragment may only appear after that, hence the wait.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.until(() -> shown(HomeFragment.class));
        AppTesting.pickStore(main);
    }

    @Test
    public void consentWaitsForAButtonAndItsCancelClosesTheApp() {
        Dialog consent = null;
        // The last ShowDialog still showing is taken; if none were showing, consent stays null and
        // the next line throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ShowDialog && shown.isShowing()) {
                consent = shown;
            }
        }
        // A back press must not dismiss it, so the dialog closes only through its buttons.
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        assertFalse(main.isFinishing());
        consent.findViewById(R.id.tv_cancle).performClick();
        // Runs what the cancel click posted to the main looper before checking that both the
        // dialog and the activity are closing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitch() {
        tab(R.id.rb_category).performClick();
        AppTesting.until(() -> shown(CategroyFragment.class));
        assertFalse(shown(HomeFragment.class));
        tab(R.id.rb_mine).performClick();
        AppTesting.until(() -> shown(MineFragment.class));
        assertFalse(shown(CategroyFragment.class));
    }

    @Test
    public void categoryTabOpensTheTappedClassWithItsGoods() {
        tab(R.id.rb_category).performClick();
        AppTesting.until(() -> shown(CategroyFragment.class));
        GridView classes = (GridView) main.getSupportFragmentManager()
                .findFragmentByTag(CategroyFragment.class.getName()).getView().findViewById(R.id.gridView);
        // The adapter is filled from a server reply, so the wait covers both the adapter existing
        // and its two classes; the item at position 1 is then tapped.
        AppTesting.until(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);
        classes.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategroyNameActivity.class.getName(), next.getComponent().getClassName());
        // The tapped position reaches the next screen as the position extra; -1 would mean the
        // extra was missing.
        assertEquals(1, next.getIntExtra("position", -1));

        // Robolectric only records the start, so the next screen is built from the recorded
        // intent.
        CategroyNameActivity vegetables = Robolectric.buildActivity(CategroyNameActivity.class, next).setup().get();
        AppTesting.until(() -> AppTesting.text(vegetables.getWindow().getDecorView()).contains("有机菠菜"));
    }

    @Test
    public void cartWhileLoggedOutOpensLoginAndLoginShowsTheCart() {
        tab(R.id.rb_shopcart).performClick();
        // While logged out, the cart tab starts LoginActivity instead, and the home tab stays
        // checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tab(R.id.rb_home).isChecked());
        assertFalse(shown(ShopCartFragment.class));

        // A goods screen's cart button (event 1) meets the same login.
        EventBus.getDefault().post(new EventCenter(1));
        // Idling the main looper lets any main-thread delivery of the event run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tab(R.id.rb_home).isChecked());
        assertFalse(shown(ShopCartFragment.class));

        // The intent recorded by the first cart tap is reused to build LoginActivity.
        LoginActivity login = login(next, "13800000001", "123456");
        AppTesting.until(login::isFinishing);
        // has_login defaults to false when absent, so true here comes from the successful login.
        assertTrue(Hawk.get("has_login", false));

        tab(R.id.rb_shopcart).performClick();
        // The cart tab now shows ShopCartFragment, with this account's cart contents loaded from
        // the server.
        AppTesting.until(() -> shown(ShopCartFragment.class)
                && AppTesting.text(main.getWindow().getDecorView()).contains("阳光玫瑰葡萄"));
    }

    @Test
    public void loginMessages() {
        Intent intent = new Intent(main, LoginActivity.class);
        LoginActivity login = login(intent, "13800000001", "wrong");
        // A wrong password ends in a toast and leaves has_login absent or false.
        AppTesting.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Hawk.get("has_login", false));

        ((EditText) login.findViewById(R.id.et_phone)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity login(Intent intent, String phone, String password) {
        // Builds the activity with the given intent and submits the form; callers wait for the
        // outcome themselves.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private RadioButton tab(int id) {
        return main.findViewById(id);
    }

    private boolean shown(Class<? extends Fragment> type) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        // A fragment that was added but is hidden is found yet not visible, so both checks are
        // needed.
        return fragment != null && fragment.isVisible();
    }
}

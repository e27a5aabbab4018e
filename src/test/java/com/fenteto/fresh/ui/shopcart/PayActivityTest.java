/*
 * Drives the app's pay screens through Robolectric against one local ShopServer that the
 * class-level hooks start once and stop after both tests. Each test logs in as its own account. It
 * then builds each next activity from the intent the previous screen started, and enters passwords
 * digit by digit on the on-screen pay keypad. The helpers link the steps: open checks which
 * activity was started and builds it, payDialog taps pay until a new dialog instance shows, and
 * click idles the main looper. Results that depend on the server are awaited through
 * AppTesting.until rather than asserted at once.
 */
package com.fenteto.fresh.ui.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.mine.ForgetPayPswActivity;
import com.fenteto.fresh.ui.mine.PaySercuitActivity;
import com.fenteto.fresh.ui.mine.SetPayPswActivity;
import com.fenteto.fresh.ui.mine.SetPswSuccessActivity;
import com.fenteto.fresh.ui.mine.SetPwdActivity;
import com.fenteto.fresh.ui.mine.SetPwdActivity2;
import com.fenteto.fresh.ui.mine.SetPwdActivity3;
import com.fenteto.fresh.widget.paydialog.PayDialog;
import com.library.http.Http;
import com.library.utils.Constant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying with the balance: the pay password set on the way, then PayDialog; changing the pay
 * password with the old one and recovering it with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Indexed by digit value, so KEYS[3] is the id of the three key; type depends on this
     * zero-to-nine order.
     */
    private static final int[] KEYS = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two,
            R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
    private static ShopServer server;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Test
    public void aNewUserSetsThePayPasswordThenPaysWithTheBalance() {
        AppTesting.logIn("13800000001", "123456");
        // setup() takes the activity through create, start and resume, so its views exist before
        // pickStore and the tab click.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppTesting.pickStore(home.get());
        click(home.get().findViewById(R.id.rb_mine));
        // The balance starts at 200.00, and the last step subtracts the order total from this same
        // figure.
        AppTesting.until(() -> text(home.get()).contains("余额：¥200.00"));

        // Bought at once and submitted as JieSuanActivity does, which then opens PayActivity.
        Map<String, Object> order = new HashMap<>();
        order.put("storeId", Constant.storeId);
        order.put("cartIds", "0");
        order.put("goodsId", "g2");
        order.put("deliveryType", 2);
        order.put("deliveryStartTime", "2030-01-01 10:00");
        order.put("deliveryEndTime", "2030-01-01 11:00");
        // toBlocking().first() waits on this thread for the server's reply, so the SubmitDto is
        // ready before PayActivity is built.
        SubmitDto submitted = Http.http.createApi(CartApi.class).submit(order).toBlocking().first().data;
        Bundle bundle = new Bundle();
        bundle.putSerializable("SubmitDto", submitted);
        // The SubmitDto travels as a Serializable extra under the key SubmitDto, in the intent
        // that PayActivity is built from.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(home.get(), PayActivity.class).putExtras(bundle)).setup().get();

        // With no pay password set yet, tapping pay shows a WarnDialog rather than a PayDialog;
        // confirming it starts SetPayPswActivity.
        click(pay.findViewById(R.id.btn_pay));
        AppTesting.until(() -> ShadowDialog.getLatestDialog() instanceof WarnDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        SetPayPswActivity set = open(pay, SetPayPswActivity.class);
        assertTrue(text(set).contains("设置支付密码"));
        // Typing the sixth digit moves on by itself, with no confirm tap, so the next started
        // activity is already queued.
        type(set.getWindow().getDecorView(), "246810");
        SetPwdActivity3 confirm = open(set, SetPwdActivity3.class);
        type(confirm.getWindow().getDecorView(), "246810");
        AppTesting.until(confirm::isFinishing);
        assertTrue(text(open(confirm, SetPswSuccessActivity.class)).contains("支付密码设置成功"));

        // With null as last, any PayDialog is accepted; this first dialog is used only for its
        // forget link, and the test checks just that ForgetPayPswActivity was started.
        PayDialog forgotten = payDialog(pay, null);
        forgotten.findViewById(R.id.paypass_forget).performClick();
        open(pay, ForgetPayPswActivity.class);
        // Passing the previous dialog makes the helper wait for a fresh instance rather than
        // return the one already shown.
        PayDialog dialog = payDialog(pay, forgotten);
        type(dialog.getWindow().getDecorView(), "135790");
        AppTesting.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong-password toast, a third dialog, again distinct from the last, takes the
        // correct password.
        type(payDialog(pay, dialog).getWindow().getDecorView(), "246810");
        AppTesting.until(pay::isFinishing);
        assertTrue(text(open(pay, PayResultActivity.class)).contains("实付¥" + submitted.getTotalAmount()));

        // Pausing and resuming lets the home screen reload; the reduced balance is then awaited.
        home.pause().resume();
        // BigDecimal keeps exact cents, e.g. a total of 19.80 gives 200.00 − 19.80 = 180.20, and
        // toPlainString rules out exponent form.
        String left = new BigDecimal("200.00").subtract(new BigDecimal(submitted.getTotalAmount())).toPlainString();
        AppTesting.until(() -> text(home.get()).contains("余额：¥" + left));
    }

    @Test
    public void changingNeedsTheOldPayPasswordAndRecoveringTheSmsCode() {
        AppTesting.logIn("13800000002", "654321");
        // Sets the pay password directly over the API, so this account starts the screen with a
        // known old password.
        Http.http.createApi(MineApi.class).setPayPwd("111111", "111111").toBlocking().first();
        PaySercuitActivity safety = Robolectric.buildActivity(PaySercuitActivity.class).setup().get();
        AppTesting.until(() -> text(safety).contains("修改支付密码"));

        click(safety.findViewById(R.id.tv_change_psw));
        SetPwdActivity change = open(safety, SetPwdActivity.class);
        type(change.getWindow().getDecorView(), "222222");
        // A wrong old password leaves the screen open, so the correct one is typed on the same
        // keypad.
        AppTesting.until(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change.getWindow().getDecorView(), "111111");
        AppTesting.until(change::isFinishing);
        // Once the old password is accepted, SetPwdActivity2 is started for the new one; the test
        // stops at its launch.
        open(change, SetPwdActivity2.class);

        click(safety.findViewById(R.id.tv_forget_psw));
        ForgetPayPswActivity forget = open(safety, ForgetPayPswActivity.class);
        forget.findViewById(R.id.tv_right).performClick();
        // Asserted at once, without until: an empty code is rejected before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        EditText code = forget.findViewById(R.id.et_code);
        code.setText("000000");
        forget.findViewById(R.id.tv_right).performClick();
        AppTesting.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        forget.findViewById(R.id.tv_gain_code).performClick();
        AppTesting.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode reads back the code the test server issued to this phone after tv_gain_code,
        // which the test enters as a user would.
        code.setText(server.smsCode("13800000002"));
        forget.findViewById(R.id.tv_right).performClick();
        AppTesting.until(forget::isFinishing);
        open(forget, SetPwdActivity2.class);
    }

    /** Taps btn_pay and waits for a PayDialog other than the last one. */
    private static PayDialog payDialog(PayActivity pay, PayDialog last) {
        click(pay.findViewById(R.id.btn_pay));
        // The identity check matters because the previous dialog stays the latest until the new
        // one shows, and the helper would otherwise hand it back.
        AppTesting.until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog() != last);
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /** The activity that from started next, built from its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so activities are opened once each
        // in launch order; if nothing was started, getComponent below throws on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(View keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            // Maps a character to its key, e.g. '4' − '0' = 4 gives KEYS[4]; a non-digit character
            // would fall outside the array.
            keypad.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private static String text(Activity activity) {
        return AppTesting.text(activity.getWindow().getDecorView());
    }

    /** ButterKnife ignores a click until the main looper has run what it posted after the last. */
    private static void click(View view) {
        view.performClick();
        // idle() runs every main-looper task already due, so the next tap is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

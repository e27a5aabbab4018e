/*
 * Covers the wallet screens of a logged-in user against one shop server started for the class,
 * each test on a fresh MainActivity. AppTesting.open taps a tab and then a row of that tab's
 * fragment to reach a screen, and shows checks a screen's whole text for several strings at once.
 * A withdrawal crosses three screens, each started for a result that the helper hands back by hand
 * with receiveResult.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.home.HomeFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet screens as the mine and home tabs open them: the reward with its ledger and a
 * withdrawal, the balance with its ledger, and a recharge through the WeChat pay stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static ShopServer server;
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
    public void logIn() {
        AppTesting.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void rewardShowsItsLedgerAndWithdrawsToABankCard() {
        JiangliActivity reward = AppTesting.open(main, R.id.rb_mine, MineFragment.class, R.id.ll_jiangli, JiangliActivity.class);
        // Two ledger entries sit under a 12.00 reward balance.
        AppTesting.until(() -> shows(reward, "12.00", "邀请好友奖励", "+10.00", "订单奖励"));

        reward.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Without an amount, tv_right only toasts; no screen is started.
        assertNull(shadowOf(reward).getNextStartedActivity());

        withdraw(reward, "5");
        // Withdrawing 5 from 12.00 leaves 7.00 and adds a -5.00 entry to the ledger.
        AppTesting.until(() -> shows(reward, "7.00", "提现到银行卡", "-5.00"));

        withdraw(reward, "100");
        // 100 is more than the 7.00 left, so it is refused and no -100.00 entry appears.
        AppTesting.until(() -> "提现金额不能超过奖励金余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(reward, "-100.00"));
    }

    @Test
    public void balanceShowsItsLedgerAndLeadsToRecharge() {
        BalanceActivity balance = AppTesting.open(main, R.id.rb_mine, MineFragment.class, R.id.ll_balance, BalanceActivity.class);
        // The ledger adds up to the balance: +300.00 recharged minus 100.00 paid gives 200.00.
        AppTesting.until(() -> shows(balance, "200.00", "订单支付", "-100.00", "余额充值", "+300.00"));
        balance.findViewById(R.id.tv_right).performClick();
        assertEquals(ChargeActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatRechargeStaysUnpaidUntilThePayStandInAnswersPaid() {
        // A store is picked on the main screen before the home tab's charge row is used.
        AppTesting.pickStore(main);
        ChargeActivity charge = AppTesting.open(main, R.id.rb_home, HomeFragment.class, R.id.ll_charge, ChargeActivity.class);
        GridView rules = charge.findViewById(R.id.gridView);
        AppTesting.until(() -> rules.getCount() == 3 && shows(charge, "送10元优惠券"));
        // Picks the second of the three rules; the recharge below carries 200 as its amount.
        rules.performItemClick(null, 1, 1);

        charge.findViewById(R.id.btn_pay).performClick();
        // The first pay, made before answerNextPayPaid, ends as cancelled: a toast, the screen
        // stays and nothing is started.
        AppTesting.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(charge.isFinishing());
        assertNull(shadowOf(charge).getNextStartedActivity());

        WXAPIFactory.answerNextPayPaid();
        charge.findViewById(R.id.btn_pay).performClick();
        AppTesting.until(charge::isFinishing);
        Intent next = shadowOf(charge).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as the string 200, and PaySuccessActivity shows it with the currency
        // sign.
        assertEquals("200", next.getStringExtra("rechargeAmount"));
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("¥200", ((android.widget.TextView) success.findViewById(R.id.tv_price)).getText().toString());
    }

    /** Types the amount and withdraws it to a bank card through WithdrawWayActivity and BankActivity. */
    private static void withdraw(JiangliActivity reward, String amount) {
        ((EditText) reward.findViewById(R.id.et_amount)).setText(amount);
        reward.findViewById(R.id.tv_right).performClick();
        // Each step is started for a result; the helper builds every screen from its recorded
        // Intent.
        ShadowActivity.IntentForResult toWay = shadowOf(reward).getNextStartedActivityForResult();
        WithdrawWayActivity way = Robolectric.buildActivity(WithdrawWayActivity.class, toWay.intent).setup().get();
        way.findViewById(R.id.tv_bank).performClick();
        // Idles the looper so the tv_bank click's posted work runs before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toBank = shadowOf(way).getNextStartedActivityForResult();
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, toBank.intent).setup().get();
        ((EditText) bank.findViewById(R.id.et_account)).setText("6222020000000000000");
        ((EditText) bank.findViewById(R.id.et_name)).setText("王小鲜");
        ((EditText) bank.findViewById(R.id.et_bank)).setText("工商银行");
        bank.findViewById(R.id.btn_confirm).performClick();
        // Results go back innermost first, so WithdrawWayActivity has the bank's result before its
        // own result is read and handed to the reward screen.
        shadowOf(way).receiveResult(toBank.intent, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        shadowOf(reward).receiveResult(toWay.intent, Activity.RESULT_OK, shadowOf(way).getResultIntent());
    }

    private static boolean shows(Activity activity, String... texts) {
        // Gathers the activity's whole visible text once, then needs every string in it; with no
        // strings given it returns true.
        String all = AppTesting.text(activity.getWindow().getDecorView());
        for (String text : texts) {
            if (!all.contains(text)) {
                return false;
            }
        }
        return true;
    }
}

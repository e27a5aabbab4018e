/*
 * Drives a logged-in user's order screens in Robolectric against one shop server started for the
 * whole class. Before each test, a fresh MainActivity is built, the seeded user logs in through
 * AuthApi, the session goes into Http and Hawk, and the mine tab is shown. Each test then follows
 * the screens the app starts, building each next activity from the Intent the previous one
 * recorded. The row helpers find list rows by their text and wait for a row count, and click idles
 * the main looper so repeated clicks on one view register.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.shopcart.PayActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.fenteto.fresh.AppTesting.text;
import static com.fenteto.fresh.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders of the seeded user 13800000001, opened from the mine tab as the app opens them: the
 * tabs by state, the detail, the actions on an order, and the screens the detail and the list open.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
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
    public void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toBlocking().first() makes the login synchronous, so the session is in place before any
        // screen asks the server for orders.
        Http.user_session = Http.http.createApi(AuthApi.class).login("13800000001", "123456")
                .toBlocking().first().data.getSessionId();
        Hawk.put("sessionId", Http.user_session);
        Hawk.put("has_login", true);
        // The wait keeps a test from clicking ll_order before the mine tab is on screen.
        main.findViewById(R.id.rb_mine).performClick();
        until(() -> main.findViewById(R.id.ll_order) != null && main.findViewById(R.id.ll_order).isShown());
    }

    @Test
    public void tabsListTheirStatesAndActionsMoveOrders() throws InterruptedException {
        click(main.findViewById(R.id.ll_daifukuan));
        // The list opens on the tab for unpaid orders, where exactly one row is expected.
        OrderActivity orders = open(main, OrderActivity.class);
        View unpaid = row(orders, "散养土鸡蛋", 1);
        assertTrue(text(unpaid).contains("等待买家付款"));

        // The detail of the unpaid order: its goods and amounts, and "pay again".
        unpaid.performClick();
        // Built through a controller instead of open, because the countdown check below drives
        // this activity through pause, stop and destroy.
        ActivityController<OrderDetailActivity> opened = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup();
        OrderDetailActivity detail = opened.get();
        until(() -> text(detail.getWindow().getDecorView()).contains("散养土鸡蛋"));
        String shown = text(detail.getWindow().getDecorView());
        // The amounts add up: 18.00 for the goods plus 5.00 delivery gives the 23.00 total, the
        // same total the pay screen receives below.
        assertTrue(shown, shown.contains("￥18.00") && shown.contains("￥5.00") && shown.contains("￥23.00"));
        click(detail.findViewById(R.id.btn_pay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // PayActivity gets the order as a serializable SubmitDto extra, whose total is a string
        // without the currency sign.
        SubmitDto submit = (SubmitDto) pay.getSerializableExtra("SubmitDto");
        assertEquals("o5", submit.getOrderId());
        assertEquals("P202406040900000005", submit.getOrderPaySn());
        assertEquals("23.00", submit.getTotalAmount());

        // Leaving the detail stops its countdown.
        TextView left = detail.findViewById(R.id.tv_last_time);
        assertTrue(left.getText().toString().startsWith("还剩"));
        opened.pause().stop().destroy();
        // Blanking the text, sleeping past a one-second tick and idling the looper gives any
        // pending tick the chance to write; the text staying empty shows no tick ran after
        // destroy.
        left.setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", left.getText().toString());

        // Cancelling it takes it off "to pay" and shows it closed among all orders.
        unpaid.findViewById(R.id.btn_canlce).performClick();
        // Cancelling asks in a dialog first; its tv_confirm button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(() -> list(orders).getAdapter().getCount() == 0);
        // tv_tab0 lists every order; with the cancelled one now closed there are five.
        orders.findViewById(R.id.tv_tab0).performClick();
        assertTrue(text(row(orders, "散养土鸡蛋", 5)).contains("交易关闭"));

        orders.findViewById(R.id.tv_tab2).performClick();
        assertTrue(text(row(orders, "智利车厘子", 1)).contains("买家已付款"));

        // Confirming receipt of the shipped order moves it to "to evaluate"; the detail opened
        // before then gets the server's refusal.
        orders.findViewById(R.id.tv_tab3).performClick();
        View shipped = row(orders, "红富士苹果", 2);
        assertTrue(text(shipped).contains("卖家已发货"));
        shipped.performClick();
        // This detail is opened while the order is still shipped, so it keeps a confirm-receipt
        // button after the list has confirmed the order.
        OrderDetailActivity stale = open(orders, OrderDetailActivity.class);
        until(() -> text(stale.getWindow().getDecorView()).contains("红富士苹果"));
        shipped.findViewById(R.id.btn_confrim_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(() -> list(orders).getAdapter().getCount() == 1);
        orders.findViewById(R.id.tv_tab4).performClick();
        assertTrue(text(row(orders, "红富士苹果", -1)).contains("交易成功"));

        // Confirming again from the stale detail meets an order already received, and the toast
        // carries the server's reply.
        click(stale.findViewById(R.id.btn_confrim_order));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(() -> "订单已确认收货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickupCodeLogisticsAndPickupRecordsShowTheSeededData() {
        // ll_order opens the list on all orders, which hold five rows for this user here.
        click(main.findViewById(R.id.ll_order));
        OrderActivity orders = open(main, OrderActivity.class);
        row(orders, "有机菠菜", 5).performClick();
        OrderDetailActivity picked = open(orders, OrderDetailActivity.class);
        until(() -> text(picked.getWindow().getDecorView()).contains("卖家已拣货"));
        // btn_qujian opens GetCodeActivity, which shows the pickup code together with the store,
        // its address and the pickup window.
        click(picked.findViewById(R.id.btn_qujian));
        GetCodeActivity code = open(picked, GetCodeActivity.class);
        until(() -> text(code.getWindow().getDecorView()).contains("520331"));
        String shown = text(code.getWindow().getDecorView());
        assertTrue(shown, shown.contains("鲜果园文三路店") && shown.contains("杭州市西湖区文三路100号")
                && shown.contains("2024-06-02 17:00-18:00"));

        // The list is still on all orders, so the same five-row count applies when picking the
        // delivered order.
        row(orders, "红富士苹果", 5).performClick();
        OrderDetailActivity delivered = open(orders, OrderDetailActivity.class);
        until(() -> text(delivered.getWindow().getDecorView()).contains("李师傅"));
        click(delivered.findViewById(R.id.ll_wuliu));
        SeeLogisticsActivity logistics = open(delivered, SeeLogisticsActivity.class);
        until(() -> text(logistics.getWindow().getDecorView()).contains("骑手李师傅已取货，正在配送"));
        assertTrue(text(logistics.getWindow().getDecorView()).contains("13900000003"));
        // Calling the courier asks first; only after tv_confirm does a dial Intent start, carrying
        // a tel: URI of the number shown.
        logistics.findViewById(R.id.tv_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(logistics).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        click(main.findViewById(R.id.ll_detail));
        Tihuoctivity records = open(main, Tihuoctivity.class);
        until(() -> text(records.getWindow().getDecorView()).contains("取件码：386512"));
        assertTrue(text(records.getWindow().getDecorView()).contains("提货时间：2024-05-02 17:45:00"));
    }

    @Test
    public void evaluatingTakesTheOrderOffToEvaluateAndShowsTheEvaluation() {
        // ll_daipingjia on the mine tab opens the list on the tab that holds the order still to
        // evaluate.
        click(main.findViewById(R.id.ll_daipingjia));
        OrderActivity orders = open(main, OrderActivity.class);
        row(orders, "海南香蕉", -1).findViewById(R.id.btn_evaluate).performClick();
        EvaluateActivity evaluate = open(orders, EvaluateActivity.class);
        evaluate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluate.isFinishing());

        ((RatingBar) evaluate.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("香蕉很新鲜");
        // With a rating and content the screen finishes, and the order then drops off the open
        // list, which row reports as null.
        evaluate.findViewById(R.id.btn_submit).performClick();
        until(evaluate::isFinishing);
        until(() -> row(list(orders), "海南香蕉") == null);

        orders.findViewById(R.id.tv_tab0).performClick();
        // On all orders the evaluated order is the row whose text holds the see-evaluation label;
        // its btn_see_evaluate opens SeeEvaluateActivity.
        row(orders, "查看评价", 5).findViewById(R.id.btn_see_evaluate).performClick();
        SeeEvaluateActivity see = open(orders, SeeEvaluateActivity.class);
        until(() -> text(see.getWindow().getDecorView()).contains("香蕉很新鲜"));
        assertEquals(4f, ((RatingBar) see.findViewById(R.id.rb_score)).getRating(), 0f);

        // The finished order's detail shows when it was finished; deleting it asks first.
        View finished = row(orders, "查看评价", 5);
        finished.performClick();
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        until(() -> "2024-05-02 17:45:00".equals(((TextView) detail.findViewById(R.id.tv_finish_time)).getText().toString()));
        // Delete asks first; the test reads the dialog's question and cancels, so the order stays.
        finished.findViewById(R.id.btn_delete).performClick();
        assertEquals("确定删除订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
    }

    private static ListView list(Activity orders) {
        return orders.findViewById(R.id.listView);
    }

    /** The row, bound by the list's adapter, whose texts hold what; null when none does. */
    private static View row(ListView list, String what) {
        // The null checks let the helper run inside a wait before the list or its adapter exists;
        // getView with no view to recycle builds a new row on each call.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).contains(what)) {
                return row;
            }
        }
        return null;
    }

    /** Waits for the current tab's list to hold count rows (any when -1), one of them holding what. */
    private static View row(Activity orders, String what, int count) {
        // For example, count 1 waits until the tab holds exactly one row and one row contains
        // what; count -1 skips the size check. The row is searched again because the lambda's
        // result is not kept.
        until(() -> (count < 0 || list(orders).getAdapter().getCount() == count) && row(list(orders), what) != null);
        return row(list(orders), what);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity takes the recorded Intent off the queue, so each call moves on to
        // the next started screen; with none started, next is null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A click on a ButterKnife-bound view, then the main looper, which re-enables its clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

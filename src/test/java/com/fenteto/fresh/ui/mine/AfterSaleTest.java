/*
 * Drives the after-sale screens end to end against a shop server shared by the class, with a fresh
 * login before every test. Screens are chained the way the app chains them. A tap records a
 * started intent on the current activity, then open() or a for-result read takes that intent, and
 * Robolectric builds the next activity from it. Picker results go back through receiveResult. One
 * test checks through the API that a refused apply created no request. The helpers at the bottom
 * hold the shared steps: opening an order, reaching the apply form, choosing a reason, reading the
 * history and clicking with the looper idled.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.WarnDialog;
import com.fenteto.fresh.dto.ConsultDto;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.fenteto.fresh.dto.RefundListDto;
import com.fenteto.fresh.ui.MainActivity;
import com.library.http.Http;
import com.library.http.JsonResult;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import rx.Observable;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale through its screens, opened as the app opens them: applying from the order detail,
 * the list from the mine tab, the detail with its change, cancel and "goods returned" steps, and
 * the negotiation history; and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    private static ShopServer server;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Before
    public void login() {
        AppTesting.logIn();
    }

    @Test
    public void refundOfOneGoodsIsAppliedListedChangedCancelledAndLogged() throws Exception {
        // One file is written to the public pictures folder first, so the image selector below has
        // something at position 0 to pick.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "proof.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        OrderDetailActivity order = order("o4");
        // The application is for row 2 of order o4, and its amount must come prefilled as 9.9.
        ApplyAfterActivity apply = applyFor(order, 2);
        AppTesting.until(() -> "9.9".equals(text(apply, R.id.et_price)));

        // Cell 0 of the photo grid starts the image selector for a result.
        row(apply.findViewById(R.id.gridview), 0).performClick();
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // The selector's layout is reached by position: child 1 of its root is the image list, and
        // child 0 is the control that returns the selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        chooseReason(apply, 0);
        click(apply.findViewById(R.id.btn_commit));
        // A successful commit closes the form and leaves the success toast.
        AppTesting.until(apply::isFinishing);
        assertEquals("售后申请成功", ShadowToast.getTextOfLatestToast());
        // Back on the order, the row just applied for now offers to view its after-sale request.
        AppTesting.until(() -> row(order.findViewById(R.id.listView), 2).findViewById(R.id.btn_see_after).getVisibility() == View.VISIBLE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AfterSaleActivity list = AppTesting.open(main, R.id.rb_mine, MineFragment.class, R.id.ll_shouhou, AfterSaleActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        // Two requests are listed: the one just made, first, and a seeded return request.
        AppTesting.until(() -> rows.getAdapter().getCount() == 2);
        View newest = row(rows, 0);
        assertTrue(AppTesting.text(newest).contains("仅退款  待商家处理"));
        // Each row carries its own goods list, and its first item must be the goods applied for.
        Object goods = ((ListView) newest.findViewById(R.id.listView)).getAdapter().getItem(0);
        assertEquals("海南香蕉", ((RefundListDto.AppOrderGoodsDtosBean) goods).getGoodsName());
        assertTrue(AppTesting.text(row(rows, 1)).contains("退货退款  待"));

        newest.findViewById(R.id.btn_detail).performClick();
        AfterSaleDetailActivity detail = open(list, AfterSaleDetailActivity.class);
        AppTesting.until(() -> "仅退款  待商家处理".equals(text(detail, R.id.tv_stauts)));
        assertEquals("¥9.90", text(detail, R.id.tv_total_price));
        assertEquals("不想要了", text(detail, R.id.tv_reason));
        // Only the start of the countdown is compared, because its later digits depend on when the
        // request was made.
        assertTrue(text(detail, R.id.tv_last_time).startsWith("还剩1天23小时"));

        click(detail.findViewById(R.id.btn_change));
        ChangeApplyActivity change = open(detail, ChangeApplyActivity.class);
        // Reason 1 replaces the reason 0 chosen at apply time, and the amount drops from 9.9 to 5.
        chooseReason(change, 1);
        ((EditText) change.findViewById(R.id.et_price)).setText("5");
        click(change.findViewById(R.id.btn_commit));
        AppTesting.until(change::isFinishing);
        // The detail refreshes after the change screen finishes, so the formatted total goes from
        // ¥9.90 to ¥5.00.
        AppTesting.until(() -> "¥5.00".equals(text(detail, R.id.tv_total_price)));
        assertEquals("拍错/多拍", text(detail, R.id.tv_reason));

        click(detail.findViewById(R.id.btn_chexiao));
        // The cancel only goes through after the confirm button of the dialog the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTesting.until(() -> "仅退款  已取消".equals(text(detail, R.id.tv_stauts)));
        // A cancelled request shows no bottom actions.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        // The list row is rebuilt from the adapter, so the cancelled status must show there too.
        AppTesting.until(() -> AppTesting.text(row(rows, 0)).contains("仅退款  已取消"));

        // History is read newest first: the cancel, then the change, then the original application
        // with its photo.
        List<ConsultDto> history = history(detail, 3);
        assertTrue(history.get(0).getContent().startsWith("买家撤销了申请"));
        assertTrue(history.get(1).getContent().startsWith("买家修改了申请，退款金额：¥5.00，退款原因：拍错/多拍"));
        assertTrue(history.get(2).getContent().startsWith("买家发起了仅退款申请，退款金额：¥9.90，退款原因：不想要了"));
        // The photo's address must point at the shared server's upload path, which shows the file
        // was sent with the application.
        assertTrue(history.get(2).getPictures().get(0).startsWith(server.baseUrl() + "upload/"));
    }

    @Test
    public void goodsPickerSetsTheAmountAndApplyingWithNoReasonSendsNothing() {
        // Counts the requests straight from the API before applying; the count must be the same at
        // the end.
        int before = ok(mine().refundList(new HashMap<>())).size();
        ApplyAfterActivity apply = applyFor(order("o4"), 0);
        // Row 0's goods alone gives 49.9.
        AppTesting.until(() -> "49.9".equals(text(apply, R.id.et_price)));
        click(apply.findViewById(R.id.tv_add_edit));
        Intent choose = shadowOf(apply).getNextStartedActivityForResult().intent;
        SelectGoodsActitiy picker = Robolectric.buildActivity(SelectGoodsActitiy.class, choose).setup().get();
        ((ListView) picker.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // Position 1 was picked just above as a second goods; tv_right confirms the pick.
        picker.findViewById(R.id.tv_right).performClick();
        shadowOf(apply).receiveResult(choose, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // With the second goods picked as well, the amount must change from 49.9 to 61.7.
        AppTesting.until(() -> "61.7".equals(text(apply, R.id.et_price)));
        click(apply.findViewById(R.id.btn_commit));
        // No reason was chosen, so the commit is refused by toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work, so a form about to close or send would already have done so
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apply.isFinishing());
        // An unchanged count shows that the refused commit sent no request.
        assertEquals(before, ok(mine().refundList(new HashMap<>())).size());
    }

    @Test
    public void aReturnAsksForThePickupAddress() {
        OrderDetailActivity order = order("o1");
        // btn_after, not btn_tuikuan, opens the chooser with the return option shown.
        row(order.findViewById(R.id.listView), 0).findViewById(R.id.btn_after).performClick();
        ApplyTuikuanActivity chooser = open(order, ApplyTuikuanActivity.class);
        chooser.findViewById(R.id.tv_tuihuo).performClick();
        ApplyAfterActivity apply = open(chooser, ApplyAfterActivity.class);
        // The upper limit shown is 19.8, and the 10 typed below stays under it.
        AppTesting.until(() -> "最多¥19.8".equals(text(apply, R.id.tv_max_price)));
        ((EditText) apply.findViewById(R.id.et_price)).setText("10");
        chooseReason(apply, 0);
        click(apply.findViewById(R.id.btn_commit));
        // A return is refused by toast until a pickup address is chosen.
        assertEquals("请选择提货地址", ShadowToast.getTextOfLatestToast());

        click(apply.findViewById(R.id.ll_address));
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        ListView list = addresses.findViewById(R.id.listView);
        // The seeded book holds one address; picking it fills the receiver on the form.
        AppTesting.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("王小鲜", text(apply, R.id.tv_receiverName));
        click(apply.findViewById(R.id.btn_commit));
        AppTesting.until(apply::isFinishing);
        AppTesting.until(() -> row(order.findViewById(R.id.listView), 0).findViewById(R.id.btn_see_after).getVisibility() == View.VISIBLE);
    }

    @Test
    public void returnedGoodsGoToTheStoreToCheckAndTheStoreAndTheServiceCanBeCalled() {
        OrderDetailActivity order = order("o2");
        // Order o2's first goods already has a request waiting for the buyer to return the goods.
        row(order.findViewById(R.id.listView), 0).findViewById(R.id.btn_see_after).performClick();
        AfterSaleDetailActivity detail = open(order, AfterSaleDetailActivity.class);
        AppTesting.until(() -> "退货退款  待买家退货".equals(text(detail, R.id.tv_stauts)));
        click(detail.findViewById(R.id.btn_yitui));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTesting.until(() -> "退货退款  待商家验收".equals(text(detail, R.id.tv_stauts)));
        // Once the goods are marked returned, the return section is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_tuihuo).getVisibility());
        click(detail.findViewById(R.id.ll_phone));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The dial intent carries a tel: URI with the store's number.
        assertEquals("tel:0571-88000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.ll_kefu));
        // The wait checks the dialog's type, because right after the tap the latest dialog can
        // still be the store's call dialog.
        AppTesting.until(() -> ShadowDialog.getLatestDialog() instanceof WarnDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:400-800-1234", shadowOf(detail).getNextStartedActivity().getDataString());
        // The newest history entry records the return to the store.
        assertEquals("买家已将商品退回门店", history(detail, 3).get(0).getContent());
    }

    @Test
    public void leavingTheDetailStopsItsCountdown() throws InterruptedException {
        // Built straight from an intent with request id r1, without going through the list.
        ActivityController<AfterSaleDetailActivity> opened = Robolectric.buildActivity(AfterSaleDetailActivity.class,
                new Intent().putExtra("id", "r1")).setup();
        TextView left = (TextView) opened.get().findViewById(R.id.tv_last_time);
        AppTesting.until(() -> left.getText().toString().startsWith("还剩"));
        // Takes the screen through pause, stop and destroy; its countdown must stop with it.
        opened.pause().stop().destroy();
        // Clears the text so that any later tick would show up as new text.
        left.setText("");
        // Gives any timer still running over a second of real time to post an update, and the idle
        // then runs whatever was posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", left.getText().toString());
    }

    @Test
    public void aChangeOfARequestWithoutGoodsRowsOpens() {
        RefundDtailDto refund = new RefundDtailDto();
        refund.setOrderId("o2");
        // An empty goods list is the edge case here: the screen must still open and show its goods
        // grid.
        refund.setShopRefundGoodses(new ArrayList<>());
        Intent intent = new Intent().putExtra("id", "r1").putExtra("RefundDtailDto", refund);
        ChangeApplyActivity change = Robolectric.buildActivity(ChangeApplyActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, change.findViewById(R.id.grid_goods).getVisibility());
    }

    /** The order detail as the order list opens it. */
    private static OrderDetailActivity order(String orderId) {
        // Waits for at least one goods row, because every caller reads rows by position straight
        // away.
        Intent intent = new Intent().putExtra("orderId", orderId);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        ListView goods = order.findViewById(R.id.listView);
        AppTesting.until(() -> goods.getAdapter().getCount() > 0);
        return order;
    }

    /** The goods' refund button, then 仅退款 on the chooser. */
    private static ApplyAfterActivity applyFor(OrderDetailActivity order, int position) {
        // This refund path must hide the return option on the chooser and offer only a refund.
        row(order.findViewById(R.id.listView), position).findViewById(R.id.btn_tuikuan).performClick();
        ApplyTuikuanActivity chooser = open(order, ApplyTuikuanActivity.class);
        assertEquals(View.GONE, chooser.findViewById(R.id.tv_tuihuo).getVisibility());
        chooser.findViewById(R.id.tv_tuikuan).performClick();
        return open(chooser, ApplyAfterActivity.class);
    }

    private static void chooseReason(Activity screen, int position) {
        // Repeats the tap until a dialog is showing; the isShowing check skips a dialog left over
        // from earlier that is already dismissed.
        AppTesting.until(() -> {
            click(screen.findViewById(R.id.ll_reason));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        ListView reasons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The position doubles as the item id passed to the click.
        reasons.performItemClick(null, position, position);
    }

    /**
     * Waits for at least atLeast rows before copying, since the list loads after the screen is
     * built. Items are returned in adapter order, which the tests read as newest first.
     */
    private static List<ConsultDto> history(AfterSaleDetailActivity detail, int atLeast) {
        click(detail.findViewById(R.id.ll_history));
        XieshangHistoryActivity history = open(detail, XieshangHistoryActivity.class);
        ListView list = history.findViewById(R.id.listView);
        AppTesting.until(() -> list.getAdapter().getCount() >= atLeast);
        List<ConsultDto> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add((ConsultDto) list.getAdapter().getItem(i));
        return items;
    }

    /** Builds the screen that from started last, from the intent it started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once, and a wrong target fails on the class name.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View row(View list, int position) {
        // Accepts any AdapterView, so ListView and GridView rows go through the same helper; the
        // row is built fresh with no recycled view.
        AdapterView<?> view = (AdapterView<?>) list;
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MineApi mine() {
        // A direct API client, used to check server state without going through a screen.
        return Http.http.createApi(MineApi.class);
    }

    private static <T> T ok(Observable<JsonResult<T>> call) {
        // Blocks for the first emission; any code other than 200 fails with the server's message.
        JsonResult<T> result = call.toBlocking().first();
        assertEquals(result.msg, 200, result.code);
        return result.data;
    }

    /** ButterKnife's click listener ignores clicks until the main looper has run its re-enable. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

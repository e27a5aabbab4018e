/*
 * Walks one checkout from adding a product on the home screen to PayActivity, against one shop
 * server started for the class. A second address is saved through MineApi first, so the address
 * picker offers two choices. Each next screen is built from the Intent the previous one started,
 * and the picker's result is handed back with receiveResult.
 */
package com.fenteto.fresh.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dialog.adapter.ArriveDialog;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.mine.AddressActivity;
import com.library.http.Http;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout from the cart's 结算: the missing delivery time, an address picked in AddressActivity,
 * a time slot, and the order handed to PayActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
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
    public void checkoutNeedsATimeTakesThePickedAddressAndOpensPayWithTheOrder() {
        AppTesting.logIn();
        // A second address, 1 km from the store, beside the default 王小鲜.
        Map<String, Object> address = new HashMap<>();
        address.put("name", "李小果");
        address.put("mobPhone", "13900000009");
        address.put("areaInfo", "浙江省 杭州市 西湖区");
        address.put("address", "文三路100号");
        address.put("longitude", "120.1400");
        address.put("latitude", "30.2800");
        // toBlocking().first() waits until the address is saved, before any screen loads the
        // address list.
        Http.http.createApi(MineApi.class).saveOrUpdateAddress(address).toBlocking().first();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(main);
        GridView goods = main.findViewById(R.id.gridView);
        AppTesting.until(() -> goods.getCount() > 1);
        // The product at grid position 1 is added through its iv_add button, on a row built from
        // the adapter.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.iv_add).performClick();
        // Screens left by earlier tests in this JVM may toast too, so the toasts are searched.
        AppTesting.until(() -> ShadowToast.showedToast("加入购物车成功"));
        click(main.findViewById(R.id.rb_shopcart));
        View cart = main.getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getName()).getView();
        // The cart holds exactly one line, the product just added.
        AppTesting.until(() -> ((ListView) cart.findViewById(R.id.listView)).getCount() == 1);
        click(cart.findViewById(R.id.ll_check));
        click(cart.findViewById(R.id.btn_jiesuan));
        // peekNextStartedActivity waits without taking the Intent; getNextStartedActivity then
        // takes it.
        AppTesting.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JieSuanActivity.class.getName(), next.getComponent().getClassName());
        JieSuanActivity checkout = Robolectric.buildActivity(JieSuanActivity.class, next).setup().get();
        // The goods rows have a tv_name of their own.
        View picked = checkout.findViewById(R.id.ll_address);
        // Both the goods list and the default address must have loaded before the first commit.
        AppTesting.until(() -> AppTesting.text(checkout.findViewById(R.id.listView)).contains("红富士苹果")
                && "王小鲜".equals(text(picked.findViewById(R.id.tv_name))));

        click(checkout.findViewById(R.id.btn_commit));
        // Committing with no delivery time is refused by a toast.
        assertTrue(ShadowToast.showedToast("请选择送达时间"));

        click(checkout.findViewById(R.id.ll_address));
        // The picker is started for a result; position 1, the second address, is chosen, and its
        // result is handed back so the checkout shows that address's name.
        ShadowActivity.IntentForResult toPicker = shadowOf(checkout).getNextStartedActivityForResult();
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, toPicker.intent).setup().get();
        ListView choices = picker.findViewById(R.id.listView);
        AppTesting.until(() -> choices.getCount() == 2);
        choices.performItemClick(null, 1, 1);
        shadowOf(checkout).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("李小果", text(picked.findViewById(R.id.tv_name)));

        click(checkout.findViewById(R.id.ll_time));
        // ll_time opens an ArriveDialog; the wait lets it appear before it is read as the latest
        // dialog.
        AppTesting.until(() -> ShadowDialog.getLatestDialog() instanceof ArriveDialog);
        Dialog times = ShadowDialog.getLatestDialog();
        ListView slots = times.findViewById(R.id.list_time);
        // The slot's text is read from the dialog's adapter at position 1 before that slot is
        // clicked, so the arrival label can be checked against it.
        String slot = (String) slots.getAdapter().getItem(1);
        slots.performItemClick(null, 1, 1);
        assertTrue(text(checkout.findViewById(R.id.tv_arrive_time)).endsWith(slot));
        // 19.80 for the apples and 5.00 for delivery under 39.00.
        AppTesting.until(() -> "¥24.80".equals(text(checkout.findViewById(R.id.tv_total_price))));

        click(checkout.findViewById(R.id.btn_commit));
        // A complete commit finishes the checkout and starts PayActivity.
        AppTesting.until(checkout::isFinishing);
        Intent toPay = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // SubmitDto carries the total without the currency sign, 24.80, while the pay screen shows
        // ¥24.80.
        assertEquals("24.80", ((SubmitDto) toPay.getSerializableExtra("SubmitDto")).getTotalAmount());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        assertEquals("¥24.80", text(pay.findViewById(R.id.tv_price)));
    }

    private static String text(View view) {
        // Casts to TextView, so it only suits views that are one.
        return ((TextView) view).getText().toString();
    }

    /** ButterKnife ignores a click until the main looper has run what it posted after the last. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

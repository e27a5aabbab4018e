/*
 * Walks the address book through one ordered scenario against a shop server shared by the class.
 * The book starts with one seeded address, refuses a save with no name, then takes a new address.
 * The test then picks that address at checkout, edits it so the default mark moves to it, and
 * deletes it. Each step reads the row positions the step before leaves: the added address sits at
 * row 1 until it is deleted.
 */
package com.fenteto.fresh.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.shopcart.JieSuanActivity;
import com.library.utils.Constant;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address book as the mine tab opens it: add, edit, set the default and delete in its form,
 * and an added address picked at checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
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
    public void addEditDeleteAndPickAtCheckout() {
        AppTesting.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddressActivity book = AppTesting.open(main, R.id.rb_mine, MineFragment.class, R.id.ll_address, AddressActivity.class);
        ListView list = book.findViewById(R.id.listView);
        // The seeded book holds one address before anything is added.
        AppTesting.until(() -> list.getCount() == 1);

        book.findViewById(R.id.tv_right).performClick();
        // The area comes from the device's location.
        AppTesting.until(() -> "杭州市".equals(text(book, R.id.et_area)));
        // A save with no name must be refused by toast and must leave the form open.
        book.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, book.findViewById(R.id.ll_form).getVisibility());

        fill(book, R.id.et_name, "李小果");
        fill(book, R.id.et_phone, "13900000009");
        fill(book, R.id.et_address, "文一路8号");
        book.findViewById(R.id.btn_save).performClick();
        AppTesting.until(() -> list.getCount() == 2 && AppTesting.text(list).contains("李小果"));

        // The checkout's picker lists it and hands it back.
        Constant.storeId = "s1";
        // The store id is assigned just above so it is in place before the checkout is built, and
        // the buy-now bundle asks the checkout for goods g2 alone.
        Bundle buyNow = new Bundle();
        buyNow.putString("goodsId", "g2");
        buyNow.putInt("type", JieSuanActivity.TYPE_BUY_NOW);
        JieSuanActivity checkout = Robolectric.buildActivity(JieSuanActivity.class,
                new android.content.Intent(main, JieSuanActivity.class).putExtras(buyNow)).setup().get();
        // Until the pick below, the checkout shows the seeded address.
        AppTesting.until(() -> AppTesting.text(checkout.findViewById(R.id.ll_address)).contains("王小鲜"));
        checkout.findViewById(R.id.ll_address).performClick();
        // Runs the click's posted work so that the picker's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toPicker = shadowOf(checkout).getNextStartedActivityForResult();
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, toPicker.intent).setup().get();
        ListView choices = picker.findViewById(R.id.listView);
        AppTesting.until(() -> choices.getCount() == 2);
        // Position 1 is the address just added; the seeded one stays at position 0.
        choices.performItemClick(null, 1, 1);
        // Hands the picker's result intent back to the checkout as if the picker had finished with
        // RESULT_OK.
        shadowOf(checkout).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("李小果", text(checkout, R.id.tv_name));

        // Opens the form for the added address through the edit icon of its row; the form must
        // come back filled with that row's street.
        edit(list, 1);
        assertEquals("文一路8号", text(book, R.id.et_address));
        fill(book, R.id.et_name, "李大果");
        // Toggles the default box; after the save, the default mark must leave row 0 and show on
        // row 1.
        book.findViewById(R.id.cb_default).performClick();
        book.findViewById(R.id.btn_save).performClick();
        AppTesting.until(() -> AppTesting.text(list).contains("李大果"));
        assertFalse(AppTesting.text(row(list, 0)).contains("默认"));
        assertTrue(AppTesting.text(row(list, 1)).contains("默认"));

        edit(list, 1);
        book.findViewById(R.id.btn_delete).performClick();
        // With one row left, the list must still be visible.
        AppTesting.until(() -> list.getCount() == 1 && list.getVisibility() == View.VISIBLE);
        assertFalse(AppTesting.text(list).contains("李大果"));
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it reflects the adapter's
     * current data whether or not the list has laid that row out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Clicks the edit icon on a row built by row(), not on a child shown on screen.
     */
    private static void edit(ListView list, int position) {
        row(list, position).findViewById(R.id.iv_edit).performClick();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Each test starts from a fresh MainActivity built in startMain, with a store picked and more than
 * one goods item loaded, against one ShopServer shared by the class. The first test logs in a user
 * with an empty cart. It opens grid item 1's detail, adds it and buys it at once, following the
 * started intent into JieSuanActivity, then opens off-shelf goods directly. The second test logs
 * in the default user and adds grid items 0 and 1. It then works the cart fragment found by its
 * class-name tag: checkout with nothing checked, check all, plus and minus, unchecking a row and
 * deleting.
 */
package com.fenteto.fresh.ui.shopcart;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.category.adapter.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods into the cart: the goods detail's add-to-cart badge and buy-now, and the cart tab's
 * checks, totals, counts, delete and off-shelf goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    private static ShopServer server;
    /**
     * Rebuilt before every test by startMain, so neither test sees the other's activity.
     */
    private MainActivity main;
    private GridView goods;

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
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(main);
        goods = main.findViewById(R.id.gridView);
        // More than one item is needed because the tests read grid positions 0 and 1.
        AppTesting.until(() -> goods.getCount() > 1);
    }

    @Test
    public void goodsDetailAddsToTheCartAndBuysAtOnce() {
        // 13800000002, whose cart is empty.
        AppTesting.logIn("13800000002", "654321");
        // getView builds a new view for position 1; the test relies on that view carrying the
        // item's click handler, so clicking it opens the detail.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.ll_item).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, toDetail).setup().get();
        AppTesting.until(() -> "红富士苹果".equals(text(detail.findViewById(R.id.tv_goodsname))));
        View badge = detail.findViewById(R.id.ll_count);
        // The badge stays hidden while the cart is empty; after one add it shows "1", which proves
        // this user started empty.
        assertEquals(View.GONE, badge.getVisibility());

        click(detail.findViewById(R.id.ll_shopcart));
        AppTesting.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", text(detail.findViewById(R.id.tv_count)));
        assertTrue(ShadowToast.showedToast("加入购物车成功"));

        click(detail.findViewById(R.id.ll_buynow));
        // peek waits without removing the intent; getNextStartedActivity then takes it.
        AppTesting.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(JieSuanActivity.class.getName(), next.getComponent().getClassName());
        // g3 is the goods id behind grid position 1, the item opened above.
        assertEquals("g3", next.getStringExtra("goodsId"));
        assertEquals(JieSuanActivity.TYPE_BUY_NOW, next.getIntExtra("type", 0));
        JieSuanActivity checkout = Robolectric.buildActivity(JieSuanActivity.class, next).setup().get();
        AppTesting.until(() -> AppTesting.text(checkout.findViewById(R.id.listView)).contains("红富士苹果"));

        // Goods off the shelf fail to load, and their share has nothing to share.
        Intent offShelf = new Intent().putExtra("goodsId", "g7").putExtra("storeId", "s1");
        // Built straight from an intent with goodsId and storeId, the extras the detail screen is
        // opened with.
        GoodsDetailActivity gone = Robolectric.buildActivity(GoodsDetailActivity.class, offShelf).setup().get();
        AppTesting.until(() -> ShadowToast.showedToast("阳光玫瑰葡萄已下架"));
        // The share tap has no assertion; the test passes only if it does not throw on a detail
        // that failed to load.
        click(gone.findViewById(R.id.iv_share));
    }

    @Test
    public void cartChecksTotalsCountsDeletesAndSetsApartOffShelfGoods() {
        AppTesting.logIn();
        for (int position = 0; position < 2; position++) {
            // Screens left by earlier tests in this JVM may toast too, so the toasts are searched.
            ShadowToast.reset();
            // Position 0 and then position 1 each get one add; each toast is awaited before the
            // next add.
            goods.getAdapter().getView(position, null, goods).findViewById(R.id.iv_add).performClick();
            AppTesting.until(() -> ShadowToast.showedToast("加入购物车成功"));
        }
        click(main.findViewById(R.id.rb_shopcart));
        // The fragment is registered under its class name as tag; getView gives its root, so the
        // ids below resolve within the cart only.
        View cart = main.getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getName()).getView();
        ListView rows = cart.findViewById(R.id.listView);
        // Only two rows: the off-shelf goods sit in ll_shixiao, not in the list.
        AppTesting.until(() -> rows.getCount() == 2);
        assertEquals("红富士苹果", text(row(rows, 1).findViewById(R.id.tv_name)));
        String offShelf = AppTesting.text(cart.findViewById(R.id.ll_shixiao));
        assertTrue(offShelf.contains("失效商品") && offShelf.contains("阳光玫瑰葡萄"));

        click(cart.findViewById(R.id.btn_jiesuan));
        assertTrue(ShadowToast.showedToast("请选择要购买的商品"));
        // Null proves the empty checkout started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The rows have a tv_price of their own.
        TextView total = cart.findViewById(R.id.ll_bottom).findViewById(R.id.tv_price);
        // ll_check checks every row: 29.70 is 19.80 of apples plus 9.90 of bananas, as the steps
        // below bear out.
        click(cart.findViewById(R.id.ll_check));
        assertEquals("¥29.70", text(total));
        assertEquals("结算(2)", text(cart.findViewById(R.id.btn_jiesuan)));

        row(rows, 1).findViewById(R.id.iv_add).performClick();
        // A second apple adds 19.80: 29.70 + 19.80 = 49.50.
        AppTesting.until(() -> "¥49.50".equals(text(total)));
        assertEquals("2", text(row(rows, 1).findViewById(R.id.tv_count)));
        row(rows, 1).findViewById(R.id.iv_jian).performClick();
        AppTesting.until(() -> "¥29.70".equals(text(total)));

        // Only the apples stay checked, and 管理 turns the bar into 删除.
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        // No wait is needed, since unchecking is computed locally; 29.70 − 9.90 = 19.80 leaves
        // only the apples.
        assertEquals("¥19.80", text(total));
        click(cart.findViewById(R.id.tv_right));
        click(cart.findViewById(R.id.btn_delete));
        // Delete acts on the checked row, so the apples go and the bananas move to position 0.
        AppTesting.until(() -> rows.getCount() == 1);
        assertEquals("海南香蕉", text(row(rows, 0).findViewById(R.id.tv_name)));
    }

    private static View row(ListView rows, int position) {
        // With no convertView, each call builds a new view from the current data, so rows are
        // fetched again after every change.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static String text(View view) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** ButterKnife ignores a click until the main looper has run what it posted after the last. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives MainActivity's home tab against the shop server: opening goods from the banner, the hint
 * shown when the location lies outside every store's area, and changing city or store. The
 * amap.fix system property gives the location the app receives. One test swaps it and restores
 * AppTesting.FIX in a finally block, so later tests start at the usual place. Screens started from
 * home are built from the recorded intents, and results are passed back by hand with
 * receiveResult.
 */
package com.fenteto.fresh.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;
import com.fenteto.fresh.ui.category.adapter.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: a goods banner, the hint outside every store's area, and picking another city or store.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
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

    @Test
    public void aGoodsBannerOpensItsGoods() {
        start();
        // The banner's pager is the first child of banner_layout; its pages arrive with the home
        // data, hence the wait on its child count.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_layout)).getChildAt(0);
        AppTesting.until(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // Tapping the first page starts the goods detail screen for that page's goods.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        View name = detail.findViewById(R.id.tv_goodsname);
        // AppTesting.text of a single view ends with a line break, so the name is compared with
        // one.
        AppTesting.until(() -> AppTesting.text(name).equals("智利车厘子\n"));
    }

    @Test
    public void aFixOutsideEveryStoreShowsTheHint() {
        // The value gives latitude, longitude, city and address; the test expects this location to
        // fall outside every store's area.
        System.setProperty("amap.fix", "30.2800,120.3500,杭州市,浙江省杭州市余杭区");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View hint = main.findViewById(R.id.ll_hint);
            AppTesting.until(() -> hint.getVisibility() == View.VISIBLE);
            assertTrue(AppTesting.text(hint).contains("当前位置不在配送范围内，点击选择门店"));
            // No price sign anywhere on screen shows that no goods were listed.
            assertFalse(AppTesting.text(main.getWindow().getDecorView()).contains("¥"));
        } finally {
            // Restored even when an assertion fails, so the next test doesn't start outside the
            // area.
            System.setProperty("amap.fix", AppTesting.FIX);
        }
    }

    @Test
    public void anotherCityListsItsStores() {
        start();
        click(main.findViewById(R.id.ll_address));
        // The city screen is started for a result, so it is read from the for-result queue.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        // Two cities are expected once the list loads; the second row is the one tapped.
        AppTesting.until(() -> list.getChildCount() == 2);
        assertEquals("上海市\n", AppTesting.text(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        assertTrue(cities.isFinishing());
        // The city screen's result is fed back with the same intent it was started with, as
        // MainActivity would receive it.
        shadowOf(main).receiveResult(next, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        ListView stores = main.findViewById(R.id.listView);
        AppTesting.until(() -> AppTesting.text(stores).contains("鲜果园人民广场店"));
        // Only the new city's stores are listed, and the address bar shows the new city.
        assertFalse(AppTesting.text(stores).contains("鲜果园文三路店"));
        assertEquals("上海市\n", AppTesting.text(main.findViewById(R.id.ll_address).findViewById(R.id.tv_address)));
    }

    @Test
    public void anotherStoreShowsItsGoods() {
        start();
        View store = main.findViewById(R.id.rl_address).findViewById(R.id.tv_name);
        // The click goes through the looper-idling helper, so any posted work runs before the
        // started intent is read.
        click(store);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());
        SelectShopActivity shops = Robolectric.buildActivity(SelectShopActivity.class, next).setup().get();
        ListView list = shops.findViewById(R.id.listView);
        AppTesting.until(() -> list.getChildCount() == 2);
        assertTrue(AppTesting.text(list.getChildAt(1)).contains("鲜果园钱江店"));
        // Taps the second store, passing its row view, position 1 and id 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(shops.isFinishing());

        View home = main.getWindow().getDecorView();
        // Home reloads goods for the picked store: its goods appear and the first store's banner
        // goods are gone.
        AppTesting.until(() -> AppTesting.text(home).contains("泰国金枕榴莲"));
        assertFalse(AppTesting.text(home).contains("智利车厘子"));
        assertEquals("鲜果园钱江店\n", AppTesting.text(store));
    }

    /**
     * Every test but the out-of-area one starts here, building MainActivity and picking a store
     * through AppTesting.
     */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(main);
    }

    private void click(View view) {
        // Work the click posts to the main looper runs before the caller looks at its effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

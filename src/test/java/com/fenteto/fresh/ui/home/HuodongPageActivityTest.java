/*
 * Taps the second promotion picture on the home tab after a store is picked, then builds
 * HuodongPageActivity from the recorded intent and checks the goods it loads from the shop server.
 */
package com.fenteto.fresh.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A promotion picture of the home tab opens its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class HuodongPageActivityTest {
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
    public void aPromotionShowsItsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(main);
        main.findViewById(R.id.iv_image2).performClick();
        // Idling lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The promotion's id travels to the next screen as the activityId extra.
        assertEquals("p2", next.getStringExtra("activityId"));

        HuodongPageActivity page = Robolectric.buildActivity(HuodongPageActivity.class, next).setup().get();
        GridView goods = page.findViewById(R.id.gridView);
        AppTesting.until(() -> AppTesting.text(goods).contains("海南香蕉"));
        assertTrue(AppTesting.text(goods).contains("红富士苹果"));
        // Exactly two goods, the two names checked above and nothing else.
        assertEquals(2, goods.getAdapter().getCount());
    }
}

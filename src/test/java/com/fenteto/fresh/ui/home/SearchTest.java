/*
 * Tests the store search screen reached from the home tab, against a shop server started once for
 * the whole class. Each test opens the search screen fresh through MainActivity after a store is
 * picked. The search helper types a word, taps search and builds the result screen from the intent
 * that tap started.
 */
package com.fenteto.fresh.ui.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.MainActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching from the home tab: the goods that match a word, an empty word, and a word without a match.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared by every test in the class; it starts before the first test and stops after the last.
     */
    private static ShopServer server;
    private SearchActivity search;

    @BeforeClass
    public static void startShop() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopShop() {
        AppTesting.stopShop(server);
    }

    @Before
    public void openSearch() {
        // setup() takes the activity through create, start and resume, so its views exist before a
        // store is picked and the home tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(main);
        search = AppTesting.open(main, R.id.rb_home, HomeFragment.class, R.id.ll_search, SearchActivity.class);
    }

    @Test
    public void aWordListsTheGoodsThatMatchIt() {
        // Three goods must match this word, and the fourth fruit must not be in the grid's text.
        GridView goods = (GridView) search("甜").findViewById(R.id.gridView);
        AppTesting.until(() -> goods.getChildCount() == 3);
        String shown = AppTesting.text(goods);
        assertTrue(shown.contains("海南香蕉") && shown.contains("红富士苹果") && shown.contains("精品西红柿"));
        assertFalse(shown.contains("智利车厘子"));
    }

    @Test
    public void anEmptyWordAsksForOne() {
        // Nothing was typed, so the tap may only raise the prompt toast and must start no screen.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aWordWithoutMatchShowsTheEmptyResult() {
        SearchResultActivity result = search("榴莲");
        AppTesting.until(() -> AppTesting.text(result.getWindow().getDecorView()).contains("搜索结果为空"));
        assertEquals(0, ((GridView) result.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    private SearchResultActivity search(String word) {
        ((EditText) search.findViewById(R.id.et_content)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue and returns null when
        // the tap started nothing, so a search that never starts fails here or on the next line.
        Intent next = shadowOf(search).getNextStartedActivity();
        // The word travels under the "searKey" extra, and the result screen is built from this
        // exact intent.
        assertEquals(word, next.getStringExtra("searKey"));
        return Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
    }
}

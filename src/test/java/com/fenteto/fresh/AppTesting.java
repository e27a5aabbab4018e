package com.fenteto.fresh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.ui.MainActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests and the start share: the shop's server stand-in with the app pointed at it,
 * a location fix inside the delivery area of the seeded store s1, and a wait that runs the main
 * looper while the app's requests are answered on their worker threads.
 */
public final class AppTesting {
    /** lat,lng,city,address: 1 km east of store s1 (120.1300, 30.2800; radius 3 km). */
    public static final String FIX = "30.2800,120.1400,杭州市,浙江省杭州市西湖区文三路100号";

    private AppTesting() {
    }

    /** Call before the application starts (in @BeforeClass). */
    public static ShopServer startShop() {
        ShopServer server = ShopServer.start();
        // Must come before the application starts, since Http reads fresh.base_url only when
        // initHttp builds the client.
        System.setProperty("fresh.base_url", server.baseUrl());
        System.setProperty("amap.fix", FIX);
        return server;
    }

    /** Call in @AfterClass. */
    public static void stopShop(ShopServer server) {
        server.stop();
        // Clearing both keeps this server's address from reaching a later test class in the same
        // JVM.
        System.clearProperty("fresh.base_url");
        System.clearProperty("amap.fix");
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets a condition met by pending main-thread work return at once. The
            // sleep gives worker threads time to get their answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still counts.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * On a first start the home tab lists the stores near the fix; this picks the nearest, as a
     * person would, and waits for its goods and its index data (the classes come with it).
     */
    public static void pickStore(Activity main) {
        ListView stores = main.findViewById(R.id.listView);
        // The list is filled by the server's answer, so tapping earlier would find no rows.
        until(() -> stores.getAdapter() != null && stores.getAdapter().getCount() > 0);
        // The click listener gets a null view and id 0, so this works only while it reads the
        // position alone.
        stores.performItemClick(null, 0, 0);
        AdapterView<?> classes = main.findViewById(R.id.grid_classfy);
        // A "¥" on screen shows that priced goods have arrived. The class grid fills from the
        // index data.
        until(() -> text(main.getWindow().getDecorView()).contains("¥") && classes.getCount() > 0);
    }

    /** The texts of the visible TextViews under view, one a line. */
    public static String text(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // A hidden parent hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with no text, buttons included, add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }

    /** Logged in as 13800000001: the session, and the Hawk keys sessionId and has_login. */
    public static void logIn() {
        logIn("13800000001", "123456");
    }

    /** Logged in as phone: the session, and the Hawk keys sessionId and has_login. */
    public static void logIn(String phone, String password) {
        // toBlocking waits on this thread for the answer. A failed login has null data and throws
        // here.
        String session = Http.http.createApi(AuthApi.class).login(phone, password).toBlocking().first().data.getSessionId();
        // Set in both places, so requests carry the session and code that reads Hawk sees a login.
        Http.user_session = session;
        Hawk.put("sessionId", session);
        Hawk.put("has_login", true);
    }

    /** Shows the tab, taps entry in its fragment as a person would, and starts the screen that opens. */
    public static <T extends Activity> T open(MainActivity main, int tab, Class<? extends Fragment> fragment, int entry, Class<T> screen) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up with its class name as tag, so the tab must add it under that
        // tag.
        main.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the intent instead of starting the screen. The screen is built from
        // that intent so its extras arrive.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks that the tap opened exactly the expected screen class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}

/*
 * Checks what AppApplication's onCreate leaves behind, relying on Robolectric having created the
 * application from the manifest and called onCreate before each test. One test builds every method
 * of the five api interfaces through Http.http. It then stores a session in Hawk and reruns
 * onCreate, so the order matters: the empty-session check has to come before the Hawk write. The
 * other test lays out a bare SmartRefreshLayout and finds the classic header and footer among its
 * children, although the test never adds them.
 */
package com.fenteto.fresh.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenteto.fresh.api.AuthApi;
import com.fenteto.fresh.api.CartApi;
import com.fenteto.fresh.api.CategoryApi;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.api.MineApi;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * AppApplication starts as the host starts it (Robolectric creates it from the manifest and runs
 * onCreate before each test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void onCreateSetsUpTheApiProxiesAndTheStoredSession() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Calling each method builds Retrofit's handling of it (annotations, Observable, Gson)
        // without sending anything: the request only goes out on subscribe.
        for (Class<?> api : new Class<?>[]{AuthApi.class, CartApi.class, CategoryApi.class, HomeApi.class, MineApi.class}) {
            Object proxy = Http.http.createApi(api);
            for (Method method : api.getDeclaredMethods()) {
                // One argument per parameter: null for object types, and for a primitive type its
                // zero value, read from a fresh one-element array (an int gives 0, a boolean
                // false), because Method.invoke rejects null for a primitive parameter.
                Object[] args = new Object[method.getParameterTypes().length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
                }
                // A null return would mean the proxy gave nothing for that method; the message
                // names the interface and the method.
                assertNotNull(api.getSimpleName() + "." + method.getName(), method.invoke(proxy, args));
            }
        }
        // Nothing has been stored under sessionId in this test yet, so the session left by
        // onCreate is expected to be empty.
        assertEquals("", Http.user_session);

        // Storing the key and then calling onCreate again shows that onCreate copies the stored
        // value into Http.user_session.
        Hawk.put("sessionId", "s-1");
        app.onCreate();
        assertEquals("s-1", Http.user_session);
    }

    @Test
    public void aRefreshLayoutGetsTheDefaultHeaderAndFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        // One plain content view; anything else found among the children later comes from the
        // layout itself.
        layout.addView(new View(activity));
        activity.setContentView(layout, new ViewGroup.LayoutParams(480, 800));
        // An exact 480 by 800 measure and layout pass, matching the layout params, so the children
        // are inspected after a full layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);

        ClassicsHeader header = null;
        ClassicsFooter footer = null;
        // Scans every child; if there were several of a kind the last would win, but the test only
        // needs each kind to be present.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            }
        }
        assertNotNull(header);
        assertNotNull(footer);
    }
}

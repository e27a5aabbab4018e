/*
 * A fix is given through the system property amap.fix, as comma-separated latitude, longitude,
 * city and address; with no property set, no fix arrives. Each test starts the util and idles the
 * main looper so its callback has run before the fields are checked.
 */
package com.fenteto.fresh.utils;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * AMapLocationUtil hands the first result of the location client to its callback: a fix with its
 * coordinates, city and address, or a failure as (null, false).
 */
@RunWith(RobolectricTestRunner.class)
public class AMapLocationUtilTest {

    private AMapLocationUtil got;
    /**
     * Boxed, so a callback that never ran leaves null and fails both equality checks instead of
     * reading as false.
     */
    private Boolean success;

    private final AMapLocationUtil.LocationCallback callback = new AMapLocationUtil.LocationCallback() {
        @Override
        public void onLocationCallback(AMapLocationUtil util, boolean ok) {
            got = util;
            success = ok;
        }
    };

    @After
    public void clearFix() {
        // Cleared after each test so a fix cannot leak into the next, which needs none.
        System.clearProperty("amap.fix");
    }

    @Test
    public void aFixReachesTheCallbackWithCityAndAddress() {
        System.setProperty("amap.fix", "30.52,114.36,武汉市,湖北省武汉市洪山区珞喻路1号");
        new AMapLocationUtil(RuntimeEnvironment.getApplication(), callback).start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, success);
        assertEquals(30.52, got.getGeoLat(), 1e-9);
        assertEquals(114.36, got.getGeoLng(), 1e-9);
        assertEquals("武汉市", got.getCity());
        assertEquals("湖北省武汉市洪山区珞喻路1号", got.getLocationDescribe());
        // The same address is expected from both getLocationDescribe and getAoiName.
        assertEquals("湖北省武汉市洪山区珞喻路1号", got.getAoiName());
    }

    @Test
    public void noFixIsAFailureWithoutTheUtil() {
        new AMapLocationUtil(RuntimeEnvironment.getApplication(), callback).start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, success);
        assertNull(got);
    }
}

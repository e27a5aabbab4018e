/*
 * Stand-in for the AMap location SDK (com.amap.api.location): there is no positioning service
 * here. After startLocation() it reports, once and on the main looper, the fix that the Java
 * system property "amap.fix" gives as "lat,lng,city,address" (e.g.
 * "30.5,114.3,武汉市,湖北省武汉市洪山区珞喻路1号"; the address may hold commas), or error code 12
 * (no fix) when the property is not set.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(AMapLocation.fromSetting(System.getProperty("amap.fix")));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        // Reports once per start; AMap repeats at the option's interval unless set to locate once.
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}

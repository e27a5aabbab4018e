/*
 * Reports changes to the GPS switch to a GPS_Interface. The constructor registers a receiver for
 * location-provider change broadcasts on the given context. Each matching broadcast re-checks
 * whether the GPS provider is enabled and passes the result to gpsSwitchState. onDestroy
 * unregisters the receiver, and it must be called on the same context before that context goes
 * away.
 */
package com.fenteto.fresh.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Tells GPS_Interface.gpsSwitchState whether GPS is on each time the location providers are
 * switched; onDestroy stops it.
 */
public class GPS_Presenter {
    private Context context;
    private GPS_Interface gpsInterface;
    private GpsReceiver receiver;

    /**
     * Listening starts here, at construction, so no separate start call is needed.
     */
    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.context = context;
        this.gpsInterface = gpsInterface;
        receiver = new GpsReceiver();
        // The receiver is tied to this context, and onDestroy must unregister it from the same
        // one.
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Reports false when no LocationManager is available, so a missing service reads as GPS off.
     */
    private boolean isGpsOpen() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Clearing receiver makes a second call do nothing, since unregistering a receiver that is no
     * longer registered throws IllegalArgumentException.
     */
    public void onDestroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private class GpsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again and skips the call when no interface was given. The state is
            // read fresh from LocationManager each time rather than taken from the intent.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && gpsInterface != null) {
                gpsInterface.gpsSwitchState(isGpsOpen());
            }
        }
    }
}

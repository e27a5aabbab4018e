/*
 * Sends the JPush notification-opened broadcast to the app the way the push service would and
 * reads which activity the receiver started; a second test asks MyReceiver for the running state
 * of the app's own package.
 */
package com.fenteto.fresh.receicer;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenteto.fresh.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push notification the user opens, broadcast as the JPush service in the app's process sends it;
 * and the app's running state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void anOpenedNotificationBringsUpMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The category is the app's package and the broadcast requires the package's JPUSH_MESSAGE
        // permission, so it reaches only a receiver registered for both.
        opened.addCategory(app.getPackageName());
        opened.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "您的订单已送达");
        opened.putExtra("cn.jpush.android.EXTRA", "{}");
        app.sendBroadcast(opened, app.getPackageName() + ".permission.JPUSH_MESSAGE");
        // The broadcast is delivered on the main looper; idling it runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks that bit alone, whatever other flags are set;
        // a start from a receiver's context needs it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void withNoTaskRunningTheAppIsNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is started in this test, and the status returned for that state is expected to
        // be 3.
        assertEquals(3, new MyReceiver().getAppSatus(app, app.getPackageName()));
    }
}

/*
 * Exercises SettingActivity on its own, without a server. One test fills the cache directory and
 * checks the size label before and after clearing; the other plants a session and checks that
 * logout removes it. Each action is a row click followed by an answer in the dialog that row
 * opens.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.ui.auth.LoginActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen's two jobs behind a dialog: clearing the cache and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesIt() throws Exception {
        // 2048 bytes under the app's cache dir, which the screen reports as 2048 / 1024 = 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cash);
        assertEquals("2.00KB", size.getText().toString());

        click(setting.findViewById(R.id.ll_clear_cash));
        // Cancelling keeps the file; the second click on the same row only registers because click
        // idled the looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(cached.exists());

        click(setting.findViewById(R.id.ll_clear_cash));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void logoutForgetsTheSessionAndLeavesOnlyTheLoginScreen() {
        Http.user_session = "s-1";
        Hawk.put("sessionId", "s-1");
        Hawk.put("has_login", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(setting.findViewById(R.id.btn_logout));
        // The logout dialog confirms through its own tv_logout button, not tv_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();

        assertEquals("", Http.user_session);
        assertEquals("", Hawk.get("sessionId"));
        // has_login is read with a default of true, so false here means logout wrote false rather
        // than only removing the key.
        assertFalse(Hawk.get("has_login", true));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The settings screen finishes as it starts LoginActivity, so only the login screen is
        // left.
        assertTrue(setting.isFinishing());
    }

    /**
     * ButterKnife's click listener ignores clicks until the main looper has run the re-enable it
     * posted after the last one.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

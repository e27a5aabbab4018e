/*
 * Drives the likes dialog that MainActivity's home tab shows to a logged-in user, against the shop
 * server that AppTesting starts once for the class. The test logs in and checks that confirming
 * with no class picked leaves the dialog open with a toast. It then picks two classes and
 * confirms; the dialog closing and the show_myLike flag turning false mark that they were
 * accepted. Deleting the flag and starting MainActivity again brings up a second dialog, which
 * likes() tells apart from the first by identity.
 */
package com.fenteto.fresh.dialog;

import android.app.Dialog;
import android.widget.GridView;

import com.fenteto.fresh.AppTesting;
import com.fenteto.fresh.R;
import com.fenteto.fresh.dto.MylikesDto;
import com.fenteto.fresh.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab asks a logged-in user for the goods classes they like, once.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLikesDialogTest {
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
    public void nothingPickedIsRefusedAndTwoPickedClassesAreSaved() {
        AppTesting.logIn();
        // null as the previous dialog, so any likes dialog that shows counts.
        MyLikesDialog dialog = likes(null);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择你喜欢的分类", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        GridView classes = dialog.findViewById(R.id.gridView);
        // Positions 1 and 3 are picked; the final loop expects exactly these two checked and every
        // other position unchecked.
        classes.performItemClick(null, 1, 1);
        classes.performItemClick(null, 3, 3);
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppTesting.until(() -> !dialog.isShowing());
        // Hawk returns the default true when the key is absent, so false here means the key was
        // written as false.
        assertFalse(Hawk.get("show_myLike", true));

        // Asked again, as after a new install, the dialog shows the two saved classes picked.
        Hawk.delete("show_myLike");
        GridView again = (GridView) likes(dialog).findViewById(R.id.gridView);
        for (int i = 0; i < again.getCount(); i++) {
            assertEquals(String.valueOf(i), i == 1 || i == 3, ((MylikesDto) again.getItemAtPosition(i)).isCheck());
        }
    }

    /** Starts the app and waits for the home tab's likes dialog, other than the last one. */
    private static MyLikesDialog likes(MyLikesDialog last) {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array because the lambda can only capture effectively final locals; the
        // loop writes the found dialog into it.
        MyLikesDialog[] shown = new MyLikesDialog[1];
        AppTesting.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // ShadowDialog still lists the first dialog, so the identity check against last
                // keeps it from being picked again.
                if (dialog instanceof MyLikesDialog && dialog != last) {
                    shown[0] = (MyLikesDialog) dialog;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }
}

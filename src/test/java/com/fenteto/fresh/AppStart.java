package com.fenteto.fresh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenteto.fresh.dialog.ShowDialog;
import com.fenteto.fresh.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/**
 * The start: `mvn -B test -Dtest=AppStart` starts the shop's server stand-in on a free loopback
 * port, points the app at it, gives the location stand-in a fix inside a seeded store's area, and
 * starts the app as the host does (AppApplication, then MainActivity). It writes a screenshot of
 * the first screen to target/start.png and prints the texts it shows. It is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AppStart {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTesting.startShop();
    }

    @AfterClass
    public static void stopServer() {
        AppTesting.stopShop(server);
    }

    @Test
    public void start() throws Exception {
        // setup runs the activity through to resumed, so the first screen exists before a store is
        // picked.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.pickStore(activity);
        View screen = activity.getWindow().getDecorView();
        // The decor view already has its size from the w360dp-h1000dp qualifiers, so the bitmap
        // covers the whole screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        ShowDialog dialog = null;
        // Keeps the last ShowDialog still showing and skips dialogs already dismissed.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ShowDialog && shown.isShowing()) {
                dialog = (ShowDialog) shown;
            }
        }
        // A dialog has its own window and is absent from the screen's drawing, so it is drawn on
        // top, centred.
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, which under Maven is the project folder.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        print(screen);
        if (dialog != null) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        System.out.print(AppTesting.text(view));
    }
}

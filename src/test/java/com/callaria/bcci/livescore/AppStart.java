/*
 * Runs the app as a launcher would and prints what is on screen instead of asserting anything. It
 * serves API answers from a directory through ApiServer, then uses system properties to point the
 * app at that server and at a database JSON. It opens the launcher activity, waits five seconds of
 * looper time, and opens the activity that was started. After about three more seconds it prints
 * that screen and any dialog in front. The server is stopped in a finally block whatever happens.
 */
package com.callaria.bcci.livescore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Starts the app under Robolectric as a launcher would, with the stand-ins of stubs/ behind it,
 * and prints the screen in front and the texts it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and the api.dir property can replace the
        // directory the answers come from.
        HttpServer server = ApiServer.start(System.getProperty("api.dir", "stubs/data/api"), 0);
        // The base URL is built from the port the server actually got, so it can only be set after
        // the server has started.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("firebase.database.file", System.getProperty("database.file", "stubs/data/database.json"));
        // Robolectric, unlike a device, does not create the manifest's content providers.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.callaria.bcci.livescore.com.squareup.picasso");
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            // The launcher activity is loaded by its class name, so whichever activity the
            // manifest marks as the launcher is the one started.
            Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Thirty rounds of a real 100 ms sleep followed by 100 ms of looper time give work on
            // other threads, such as network replies, real time to finish and post its results to
            // the main thread.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            print(screen);
            // Only the latest dialog is checked, and it is printed only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog in front:");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop(0);
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen in front: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and line breaks are flattened so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

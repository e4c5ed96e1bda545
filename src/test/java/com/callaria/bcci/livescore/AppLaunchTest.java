/*
 * Follows the launcher path under Robolectric: the launcher intent resolves to SplashActivity,
 * which after a delay starts MultiHomeActivity and finishes, and MultiHomeActivity opens with a
 * MultiMatchFragment in its main container. A TestApi answers /version and /matches so the
 * screens' startup requests get empty data. The second test checks that a splash destroyed before
 * its delay starts nothing.
 */
package com.callaria.bcci.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.support.core.MultiMatchFragment;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launcherShowsSplashThenMainScreenOnLiveTab() throws Exception {
        // Empty answers to both paths let the home screen's requests succeed while it starts.
        new TestApi().answer("/version", 200, "{\"data\":[]}").answer("/matches", 200, "[]");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing has started at 4900 ms, but 100 ms more starts the home screen, so the splash
        // delay ends after 4900 ms and by 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiHomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself as it hands over, so back from the home screen cannot return
        // to it.
        assertTrue(splash.isFinishing());

        // The home activity is built from the very intent the splash started, so whatever that
        // intent carries reaches it.
        FragmentActivity home = Robolectric.buildActivity(MultiHomeActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MultiMatchFragment);
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroying the splash before its delay runs out must cancel the pending start, and a
        // full 5000 ms of idling afterwards shows that no activity was launched.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of the match screen (HomeActivity), opened with MatchId, Match, MatchType and
 * MatchT extras, and of the privacy screen reached from the main screen's More App tab. setUp
 * builds a main screen first, then resets AdTimerState.timerRunning and AppConfig.disabled, so
 * each test sets the ad gate itself. Tests select bottom-navigation tabs, idle the main looper and
 * check the fragment in main_container. They also check finishing and the static ad flags after
 * back presses and toolbar clicks.
 */
package com.callaria.bcci.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.activities.HomeActivity;
import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.activities.PP_Activity;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.utility.AppConfig;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.core.LivelineFragment;
import app.support.core.MoreFragment;
import app.support.core.PlayingXiFragment;
import app.support.core.StatFragment;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {
    /**
     * Kept for the privacy test, which starts from the main screen's More App tab.
     */
    private MultiHomeActivity home;

    /** The match screen opens from the main screen, which sets up the ad cooldown it uses. */
    @Before
    public void setUp() throws Exception {
        // Not stored; the constructor already points the api.base.url property at this server,
        // which keeps running for the test.
        new TestApi().answer("/version", 200, "{\"data\":[]}").answer("/matches", 200, "[]");
        AdManager.getInstance().loadInterstitial(RuntimeEnvironment.getApplication());
        AdManager2.getInstance().init(RuntimeEnvironment.getApplication());
        // Built before the flags below, so whatever the main screen set for the ad cooldown is
        // overridden.
        home = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        AdTimerState.timerRunning = false;
        AppConfig.disabled = false;
    }

    /**
     * The title keeps its trailing space; the screen is expected to show it unchanged.
     */
    private static HomeActivity open(String type, String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("MatchId", "7")
                .putExtra("Match", "India vs Australia ").putExtra("MatchType", type).putExtra("MatchT", format);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Idles first so a pending fragment transaction has run before the container is read.
     */
    private static Fragment shown(HomeActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void select(HomeActivity screen, int tab) {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
    }

    @Test
    public void liveMatchOpensOnLivelineWithItsTitleBannerAndScreenOn() {
        HomeActivity screen = open("Live", "odi");
        // The match id is expected in a static field of HomeActivity, copied from the "MatchId"
        // extra.
        assertEquals("7", HomeActivity.matchId);
        assertEquals("India vs Australia ", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // A live match is expected to keep the screen on.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("Ad", ((TextView) ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0)).getText().toString());
        Fragment liveline = shown(screen);
        assertTrue(liveline instanceof LivelineFragment);
        assertEquals("Liveline", ((TextView) liveline.getView()).getText().toString());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation button has no id, so every ImageButton in the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue("the back arrow finishes", screen.isFinishing());
    }

    @Test
    public void otherTypesDropTheHomeTabAndOpenOnPlayingXi() {
        HomeActivity screen = open("Result", "odi");
        // Any type other than "Live" is expected to remove the home tab, so findItem returns null.
        assertNull(((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.navigation_home));
        assertTrue(shown(screen) instanceof PlayingXiFragment);
    }

    @Test
    public void tabsSwitchBehindTheAdGateUnlessDisabled() {
        // The "test" format is expected to give the playing XI tab a fragment tagged
        // "TestPlayingXiFragment".
        HomeActivity screen = open("Live", "test");
        // With timerRunning false from setUp, tabs switch without an ad.
        select(screen, R.id.navigation_matchOdds);
        assertTrue(shown(screen) instanceof MoreFragment);
        select(screen, R.id.navigation_stats);
        assertTrue(shown(screen) instanceof StatFragment);
        select(screen, R.id.navigation_playing11);
        assertEquals("TestPlayingXiFragment", shown(screen).getTag());

        // With the timer running and the flag clear, the home tab shows an AdManager interstitial
        // and still switches.
        AdTimerState.timerRunning = true;
        AdTimerState.showAdEnabled = false;
        select(screen, R.id.navigation_home);
        assertTrue(shown(screen) instanceof LivelineFragment);
        assertTrue("an AdManager interstitial showed", AdTimerState.showAdEnabled);

        // With AppConfig.disabled set, selecting a tab leaves the current fragment in place.
        AppConfig.disabled = true;
        select(screen, R.id.navigation_stats);
        assertTrue(shown(screen) instanceof LivelineFragment);
    }

    @Test
    public void backFinishesAtOnceOrAfterTheAd() {
        HomeActivity screen = open("Live", "odi");
        // With timerRunning false, back finishes at once.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        screen = open("Live", "odi");
        // With both flags set, back shows an AdManager2 ad. The stub runs its close listener at
        // once, which finishes the screen and clears the flag.
        AdTimerState.timerRunning = true;
        AdTimerState.showAdEnabled = true;
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse("finished from the AdManager2 ad's close callback", AdTimerState.showAdEnabled);
    }

    @Test
    public void privacyScreenOpensFromMoreAppLoadsThePageAndCloses() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_share);
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy button lives in the More App fragment's view, found through the main screen.
        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(PP_Activity.class.getName(), privacy.getComponent().getClassName());

        // Built from the captured intent, so any extras it carries reach the privacy screen.
        PP_Activity screen = Robolectric.buildActivity(PP_Activity.class, privacy).setup().get();
        assertEquals("http://www.appmaker.example/privacy", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}

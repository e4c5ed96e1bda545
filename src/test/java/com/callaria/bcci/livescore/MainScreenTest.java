/*
 * Robolectric tests of the main screen (MultiHomeActivity) and the exit screen (ExitActivity).
 * Each test builds a fresh activity after setUp has pointed the API at a TestApi mock server,
 * loaded both ad stubs and cleared the AdTimerState flags. Tests drive the screen with clicks, tab
 * selections and back presses. They then read the results from ShadowDialog, from intents queued
 * by shadowOf(activity), from the fragment in main_container, or from the static AdTimerState
 * flags. Version answers come back off the main thread, so the version tests wait with
 * TestApi.runFor before checking dialogs.
 */
package com.callaria.bcci.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callaria.bcci.livescore.activities.ExitActivity;
import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.utility.CricketGuru;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.support.core.MoreAppFragment;
import app.support.core.MultiMatchFragment;
import app.support.core.RegisterFragment;
import app.support.core.ResultsFragment;
import app.support.core.UpcomingMatchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Package id that the market and web store links are expected to carry.
     */
    private static final String PACKAGE = "com.callaria.bcci.livescore";
    /**
     * Kept so a test can replace an answer before opening the screen, or stop the server. The
     * dispatcher reads the answers map on each request, so a later answer() for the same path
     * wins.
     */
    private TestApi api;

    @Before
    public void setUp() throws Exception {
        // The dispatcher keys on the full request path, so any other path gets 404. An empty
        // version "data" list means no update dialog unless a test overrides "/version".
        api = new TestApi().answer("/matches", 200, "[]").answer("/version", 200, "{\"data\":[]}");
        // As the splash does before the main screen opens.
        AdManager.getInstance().loadInterstitial(RuntimeEnvironment.getApplication());
        AdManager2.getInstance().init(RuntimeEnvironment.getApplication());
        // These static flags persist from one test to the next unless reset, so every test here
        // starts with both flags false.
        AdTimerState.timerRunning = false;
        AdTimerState.showAdEnabled = false;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so each call gives a fully
     * shown, separate activity.
     */
    private static MultiHomeActivity open() {
        return Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
    }

    /**
     * Casts without checking, so a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsBannerAndTheDisclaimerPopup() {
        MultiHomeActivity home = open();
        // The AdManager2 stub's loadBanner returns a TextView reading "Ad" and hides the loading
        // view passed in. The test expects that view to be adtext.
        assertEquals("Ad", text(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0)));
        assertEquals(View.GONE, home.findViewById(R.id.adtext).getVisibility());

        home.findViewById(R.id.info).performClick();
        // The info click is expected to show a dialog; getLatestDialog returns the one shown most
        // recently.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.close_btn).performClick();
        assertFalse(popup.isShowing());
    }

    private static int footerWith(String setting) {
        // commit() writes the setting before open() builds the activity that reads it at creation.
        CricketGuru.getInstance().getPreferences().edit().putString("starMainfooter", setting).commit();
        // Each call builds a new activity, so each setting is read fresh.
        return open().findViewById(R.id.adCustomeFooter).getVisibility();
    }

    @Test
    public void footerStaysForEmptyOrOneAndHidesForOtherValues() {
        // Empty and "1" keep the footer; "0" is the only other value checked.
        assertEquals(View.VISIBLE, footerWith(""));
        assertEquals(View.VISIBLE, footerWith("1"));
        assertEquals(View.GONE, footerWith("0"));
    }

    @Test
    public void eachNewVersionOpensAnUpdateDialogThatOpensTheMarket() throws Exception {
        // Three entries but two dialogs expected, so the "1.0" entry is expected to open none and
        // each later entry one.
        api.answer("/version", 200, "{\"data\":["
                + "{\"versionName\":\"1.0\",\"versionSize\":\"6\",\"versionDes\":\"now\"},"
                + "{\"versionName\":\"2.0\",\"versionSize\":\"7\",\"versionDes\":\"two\"},"
                + "{\"versionName\":\"2.1\",\"versionSize\":\"7.5\",\"versionDes\":\"<b>Faster</b> scores\"}]}");
        MultiHomeActivity home = open();
        // Lets 500 ms of real time pass in 50 ms steps while the main looper runs what the network
        // threads posted.
        TestApi.runFor(500);

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals(2, dialogs.size());
        // The latest dialog belongs to the last entry, 2.1. Its size gets " MB" appended ("7.5"
        // becomes "7.5 MB"), and its HTML description shows as plain text ("<b>Faster</b> scores"
        // becomes "Faster scores").
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("7.5 MB", text(dialog.findViewById(R.id.downloadsize)));
        assertEquals("Update Live Cricket Score?", text(dialog.findViewById(R.id.updatetitle)));
        assertEquals("2.1", text(dialog.findViewById(R.id.versioncode)));
        assertEquals("Faster scores", text(dialog.findViewById(R.id.updatemore)));

        dialog.findViewById(R.id.update).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later assertNull sees
        // only intents started after this one.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());
        // Compared with equals, so any extra or missing flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, market.getFlags());
        assertFalse(dialog.isShowing());

        // The first dialog shown belongs to the 2.0 entry. Its "no thanks" button must close it
        // without starting anything.
        dialogs.get(0).findViewById(R.id.nothanks).performClick();
        assertFalse(dialogs.get(0).isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void updateFallsBackToTheWebListingWithoutAMarketApp() throws Exception {
        // A single newer version, so exactly one update dialog.
        api.answer("/version", 200, "{\"data\":[{\"versionName\":\"2.0\",\"versionSize\":\"7\",\"versionDes\":\"two\"}]}");
        MultiHomeActivity home = open();
        TestApi.runFor(500);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // The web listing is expected with http here, while the exit screen's rate link (below)
        // uses https.
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOrFailedVersionCallShowsNothing() throws Exception {
        // First case: the server answers with an error status.
        api.answer("/version", 500, "oops");
        open();
        TestApi.runFor(300);
        // Second case: the server is down, so the next screen's request fails to connect.
        api.server.shutdown();
        open();
        TestApi.runFor(300);
        // getShownDialogs covers both activities, so neither case may show any dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void tabsReplaceTheContentAndSetTheirTitles() {
        MultiHomeActivity home = open();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // Each row is tab id, expected fragment class and expected title. The register tab shares
        // the upcoming tab's title.
        Object[][] tabs = {
                {R.id.navigation_result, ResultsFragment.class, "Matches Results"},
                {R.id.navigation_upcoming, UpcomingMatchFragment.class, "Upcoming Matches"},
                {R.id.navigation_reg, RegisterFragment.class, "Upcoming Matches"},
                {R.id.navigation_share, MoreAppFragment.class, "More App"},
                {R.id.navigation_home, MultiMatchFragment.class, "Live Matches"}};
        for (Object[] tab : tabs) {
            nav.setSelectedItemId((Integer) tab[0]);
            // Runs the fragment transaction posted to the main looper before checking it.
            // findFragmentById returns null before it runs, and the getClass() call would throw.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], home.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
            assertEquals(tab[2], text(home.findViewById(R.id.title)));
        }
    }

    @Test
    public void tabAdsAlternateAndWaitForTheCooldown() {
        MultiHomeActivity home = open();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // With the timer flag set, the next ad-bearing tab is expected to show an ad.
        AdTimerState.timerRunning = true;

        // The results tab shows an AdManager interstitial, which sets showAdEnabled to true.
        nav.setSelectedItemId(R.id.navigation_result);
        assertTrue("an AdManager interstitial showed", AdTimerState.showAdEnabled);
        // One second on the looper clock is expected to clear timerRunning, which starts the
        // cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AdTimerState.timerRunning);
        nav.setSelectedItemId(R.id.navigation_home);
        assertTrue("no ad while the cooldown ticks", AdTimerState.showAdEnabled);

        // After a full timeoutMillis the timer flag is expected back on, so ads may show again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdTimerState.timeoutMillis));
        assertTrue(AdTimerState.timerRunning);
        nav.setSelectedItemId(R.id.navigation_reg);
        nav.setSelectedItemId(R.id.navigation_share);
        assertTrue("register and more-app show none", AdTimerState.showAdEnabled);
        // Upcoming shows an AdManager2 ad, which flips showAdEnabled back to false; the flag
        // alternates with each ad.
        nav.setSelectedItemId(R.id.navigation_upcoming);
        assertFalse("an AdManager2 ad showed", AdTimerState.showAdEnabled);
    }

    @Test
    public void backShowsAnAdThenOpensTheExitScreen() {
        MultiHomeActivity home = open();
        // With the flag set, back is expected to show an ad (clearing the flag) and then start
        // ExitActivity. The main screen stays open.
        AdTimerState.showAdEnabled = true;
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdTimerState.showAdEnabled);
        assertFalse(home.isFinishing());
    }

    @Test
    public void exitScreenShowsTheNativeAdAndItsChoicesWork() {
        // The AdManager2 stub's loadNativeAd adds its "Ad" placeholder into fb_native.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals("Ad", text(((ViewGroup) exit.findViewById(R.id.fb_native)).getChildAt(0)));
        exit.findViewById(R.id.rat).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, rate.getDataString());
        // Both choices finish the exit screen.
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());

        // A second instance, because the first one is already finishing.
        ExitActivity leave = Robolectric.buildActivity(ExitActivity.class).setup().get();
        leave.findViewById(R.id.btn_yes).performClick();
        assertTrue(leave.isFinishing());
    }
}

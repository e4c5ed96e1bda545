/*
 * Checks MultiMatchFragment's list, which is fed by the /matches API. The tests cover how answers
 * fill the list or leave it alone, the refresh loop tied to the activity lifecycle, pull to
 * refresh, no requests while offline, the footer settings read from a match's jsondata, and the
 * title each tapped row sends to HomeActivity. open builds MultiHomeActivity and keeps its
 * controller in a field that the lifecycle calls, footer lookups and tap all use, so open must run
 * before them. TestApi counts requests per path, and that is how the refresh tests see the
 * polling.
 */
package com.callaria.bcci.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callaria.bcci.livescore.activities.HomeActivity;
import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.utility.CricketGuru;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.support.core.MultiMatchFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    private TestApi api;
    private ActivityController<MultiHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Only /version is answered here, and each test sets its own /matches answer before
        // calling open.
        api = new TestApi().answer("/version", 200, "{\"data\":[]}");
        AdManager.getInstance().loadInterstitial(RuntimeEnvironment.getApplication());
        AdManager2.getInstance().init(RuntimeEnvironment.getApplication());
        AdTimerState.timerRunning = false;
    }

    private static String row(String id, String title, String type, String jsonTitle) {
        // jsondata is a JSON string nested inside the row, so its quotes are escaped twice, once
        // for Java and once for the outer JSON. A null jsonTitle gives an empty jsondata string.
        String json = jsonTitle == null ? "" : "{\\\"jsondata\\\":{\\\"title\\\":\\\"" + jsonTitle + "\\\"}}";
        return "{\"matchid\":\"" + id + "\",\"title\":\"" + title + "\",\"matchtype\":\"" + type + "\",\"jsondata\":\"" + json + "\"}";
    }

    private MultiMatchFragment open() {
        controller = Robolectric.buildActivity(MultiHomeActivity.class).setup();
        // The fragment is found by the tag MultiHomeActivity gives it, and the cast assumes it is
        // a MultiMatchFragment.
        return (MultiMatchFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MultipleMatchFragment");
    }

    private static RecyclerView list(MultiMatchFragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerMatches);
    }

    @Test
    public void listFillsFromTheApiAndOnlyAnOkAnswerReplacesIt() throws Exception {
        api.answer("/matches", 200, "[" + row("1", "A v B", "odi", null) + "," + row("2", "C v D", "t20", null) + "]");
        MultiMatchFragment fragment = open();
        TestApi.runFor(500);
        RecyclerView list = list(fragment);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("C v D", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(fragment.swipeRefresh.isRefreshing());

        // First a 500 answer and then no server at all both leave the two rows in place, so only a
        // 200 answer replaces the list.
        api.answer("/matches", 500, "[]");
        TestApi.runFor(1500);
        api.server.shutdown();
        TestApi.runFor(1000);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshFetchesOnceMoreAndRefreshFollowsTheLifecycle() throws Exception {
        api.answer("/matches", 200, "[]");
        MultiMatchFragment fragment = open();
        // Counting from after open keeps the opening fetch apart from the polling fetches.
        int opened = api.count("/matches");
        TestApi.runFor(2500);
        int running = api.count("/matches") - opened;
        // About one refresh a second over 2500 ms gives two or three requests, and the 2 to 4
        // range leaves room for where the ticks happen to fall.
        assertTrue("one refresh a second, never two: " + running, running >= 2 && running <= 4);

        // Pausing stops the polling, so the manual refresh below is the only request added.
        controller.pause();
        TestApi.runFor(300);
        int paused = api.count("/matches");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, just as a pull would call it, without faking the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefresh)).onRefresh();
        TestApi.runFor(1500);
        assertEquals(paused + 1, api.count("/matches"));
        // When the manual fetch finishes, the spinner is turned off.
        assertFalse(fragment.swipeRefresh.isRefreshing());

        controller.resume();
        TestApi.runFor(1500);
        // Resuming starts the polling again.
        assertTrue(api.count("/matches") > paused + 1);
        controller.pause().stop().destroy();
        TestApi.runFor(300);
        // The count is taken once destroy has settled, and 1500 ms more with no new requests shows
        // that destroy stops the polling for good.
        int destroyed = api.count("/matches");
        TestApi.runFor(1500);
        assertEquals(destroyed, api.count("/matches"));
    }

    @Test
    public void offlineNoRequestGoesOut() throws Exception {
        api.answer("/matches", 200, "[]");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment sends no request at all, so the server sees none
        // even after 1500 ms.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        TestApi.runFor(1500);
        assertEquals(0, api.count("/matches"));
    }

    /**
     * Serves one match whose jsondata carries cricketgurufooter set to the given value, along with
     * an image URL and a redirect URL, then waits until the third refresh tick has passed.
     */
    private View footerAfterThirdTick(String setting) throws Exception {
        api.answer("/matches", 200, "[{\"matchid\":\"1\",\"title\":\"A v B\",\"matchtype\":\"odi\",\"jsondata\":"
                + "\"{\\\"jsondata\\\":{\\\"title\\\":\\\"A v B Match 1 | x\\\",\\\"cricketgurufooter\\\":\\\"" + setting
                + "\\\",\\\"cricketgurufooterurl\\\":\\\"http://f/img\\\",\\\"cricketgurufooterredirect\\\":\\\"http://f/go\\\"}}\"}]");
        open();
        View footer = controller.get().findViewById(R.id.adCustomeFooter);
        // At 1200 ms the footer has no click listener and is still visible, so the settings have
        // not been applied yet.
        TestApi.runFor(1200);
        assertFalse("not applied before the third tick", footer.hasOnClickListeners() || footer.getVisibility() != View.VISIBLE);
        // 2000 ms more takes the time past the third tick, and the settings are applied by then.
        TestApi.runFor(2000);
        return footer;
    }

    @Test
    public void footerSettingsAreSavedAndAppliedOnTheThirdTick() throws Exception {
        View footer = footerAfterThirdTick("1");
        SharedPreferences preferences = CricketGuru.getInstance().getPreferences();
        // The three cricketguru footer fields are saved under the starMainfooter keys.
        assertEquals("1", preferences.getString("starMainfooter", ""));
        assertEquals("http://f/img", preferences.getString("starMainfooterurl", ""));
        assertEquals("http://f/go", preferences.getString("starMainfooterredirect", ""));
        // With setting "1", the footer opens the redirect URL as an ACTION_VIEW intent when
        // clicked.
        footer.performClick();
        Intent link = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://f/go", link.getDataString());

        // This second call to open replaces the controller with a new activity, and setting "0"
        // hides the footer as GONE.
        assertEquals(View.GONE, footerAfterThirdTick("0").getVisibility());
    }

    private Intent tap(RecyclerView list, int position) {
        View child = list.getChildAt(position);
        // A down and an up at the same point 10 ms apart, one pixel inside the row's top-left
        // corner, are sent to the list as a tap on that row.
        long now = SystemClock.uptimeMillis();
        // The child's left and top are in the list's own coordinates, and those are the
        // coordinates dispatchTouchEvent on the list expects.
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // getNextStartedActivity consumes the intent, so each tap reads only its own launch.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void tapOpensTheMatchWithTheTitleCutAsTheListSays() throws Exception {
        // Each row tries a different cut of jsondata's title. Cutting before "Match" keeps "India
        // vs Australia " with its trailing space. Dropping the C.RR part leaves "IND 120/3".
        // Cutting before "|" gives "IND v AUS ". A title with none of these stays whole. The
        // fourth row has no jsondata, so it opens as Result with its own title.
        api.answer("/matches", 200, "[" + row("11", "x", "odi", "India vs Australia Match 3 | Live") + ","
                + row("12", "x", "t20", "IND 120/3 C.RR 6.2 | 20 ov") + ","
                + row("13", "x", "t20", "IND v AUS | T20") + ","
                + row("14", "England won by 5 wickets", "test", null) + ","
                + row("15", "x", "t20", "IND v AUS T20") + "]");
        MultiMatchFragment fragment = open();
        TestApi.runFor(500);
        RecyclerView list = list(fragment);
        // With showAdEnabled false, the tap goes through the AdManager ad, and that ad's close
        // callback opens the match and sets showAdEnabled to true.
        AdTimerState.timerRunning = true;
        AdTimerState.showAdEnabled = false;

        Intent live = tap(list, 0);
        assertEquals(HomeActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("11", live.getStringExtra("MatchId"));
        assertEquals("India vs Australia ", live.getStringExtra("Match"));
        assertEquals("Live", live.getStringExtra("MatchType"));
        assertEquals("odi", live.getStringExtra("MatchT"));
        assertTrue("opened from the AdManager ad's close callback", AdTimerState.showAdEnabled);

        assertEquals("IND 120/3", tap(list, 1).getStringExtra("Match"));
        assertEquals("IND v AUS ", tap(list, 2).getStringExtra("Match"));
        // The Result row also passes its own matchtype "test" through as MatchT.
        Intent result = tap(list, 3);
        assertEquals("Result", result.getStringExtra("MatchType"));
        assertEquals("England won by 5 wickets", result.getStringExtra("Match"));
        assertEquals("test", result.getStringExtra("MatchT"));
        assertEquals("IND v AUS T20", tap(list, 4).getStringExtra("Match"));
    }
}

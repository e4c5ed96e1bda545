/*
 * Checks the match list that MultiHomeActivity builds from the Firebase database. setUp writes a
 * tree with a liveLink title, two matches under Matchs and one team, whose flag URLs point at a
 * PNG served by TestApi's mock server. The tests check row texts, Picasso-loaded logos, rebuilding
 * on a database write, that a destroyed screen stops listening, and what a click does for a
 * started and a not-started match. AdTimerState and AppConfig hold static state, so setUp resets
 * the ad timer and each test sets the flags it relies on.
 */
package com.callaria.bcci.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callaria.bcci.livescore.activities.HomeActivity;
import com.callaria.bcci.livescore.activities.MultiHomeActivity;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.utility.AppConfig;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import app.support.core.PlayingXiFragment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseListTest {
    private TestApi api;

    @Before
    public void setUp() throws Exception {
        // Empty /version and /matches answers let the screen's API calls succeed while the
        // database fills the list.
        api = new TestApi().answer("/version", 200, "{\"data\":[]}").answer("/matches", 200, "[]");
        // The flag URL serves the bytes of a real PNG from the drawables, so Picasso can decode
        // them into a logo drawable.
        api.answers.put("/flag.png", new MockResponse().setBody(new Buffer().write(
                Files.readAllBytes(Paths.get("src/main/res/drawable/ic_arrow_back.png")))));
        String flag = api.server.url("/flag.png").toString();
        // m1 has both flag URLs and rates, while m2 has neither. The two starttime values set up
        // the click test: m1 opens as live, and m2, with the far larger value, gets the
        // not-started toast.
        FirebaseDatabase.getInstance().getReference().setValue(new JsonParser().parse("{\"liveLink\":\"Live Cricket\","
                + "\"Matchs\":{\"m1\":{\"team1\":\"India\",\"team2\":\"Australia\",\"team1Url\":\"" + flag + "\",\"team2Url\":\"" + flag + "\","
                + "\"stadium\":\"Eden Gardens\",\"starttime\":1000,\"totalOvers\":50,\"mr1\":\"45\",\"mr2\":\"47\"},"
                + "\"m2\":{\"team1\":\"England\",\"team2\":\"Ireland\",\"stadium\":\"Lord's\",\"starttime\":4102444800000,\"totalOvers\":20}},"
                + "\"Teams\":{\"India\":{\"flagUrl\":\"" + flag + "\"}}}"));
        // Robolectric, unlike a device, does not create the manifest's content providers.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.callaria.bcci.livescore.com.squareup.picasso");
        // Both ad singletons are set up before any screen uses them, and timerRunning is cleared
        // because it is static and an earlier test may have left it set.
        AdManager.getInstance().loadInterstitial(RuntimeEnvironment.getApplication());
        AdManager2.getInstance().init(RuntimeEnvironment.getApplication());
        AdTimerState.timerRunning = false;
    }

    private static String text(View row, int id) {
        // The cast assumes the view with that id is a TextView, and any other type throws
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void databaseMatchesFillTheListAndAWriteRebuildsIt() throws Exception {
        ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup();
        MultiHomeActivity home = controller.get();
        // Allows 1000 ms for the database listener and the image loads to deliver before the list
        // is read.
        TestApi.runFor(1000);
        ListView list = home.findViewById(R.id.lvMatches);
        // lastTitle holds the liveLink value that setUp wrote.
        assertEquals("Live Cricket", MultiHomeActivity.lastTitle);
        assertEquals(2, list.getAdapter().getCount());

        View row = list.getChildAt(0);
        assertEquals("Eden Gardens", text(row, R.id.txtTitle));
        assertEquals("India", text(row, R.id.txtLeftSideTeam));
        assertEquals("Australia", text(row, R.id.txtRightSideTeam));
        // The time is formatted in the default zone with a literal line break between date and
        // time, so the expected text is built the same way rather than written out.
        assertEquals(new SimpleDateFormat("dd MMM, yyyy '\n' hh:mm a").format(new Date(1000)), text(row, R.id.txtTime));
        assertEquals("45", text(row, R.id.rate));
        assertEquals("47", text(row, R.id.rate2));
        // m1's row hides its score and overs views as INVISIBLE rather than GONE, so they keep
        // their space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.scorea).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.oversb).getVisibility());
        assertNotNull("logo loaded through Picasso", ((ImageView) row.findViewById(R.id.leftSideTeamImg)).getDrawable());
        // m2 has no mr1, so its rate text is empty.
        assertEquals("", text(list.getChildAt(1), R.id.rate));

        // Adding m3 under Matchs fires the listener, which rebuilds the adapter to three entries.
        FirebaseDatabase.getInstance().getReference().child("Matchs").child("m3")
                .setValue(new JsonParser().parse("{\"team1\":\"Nepal\",\"team2\":\"Oman\",\"stadium\":\"Kirtipur\",\"starttime\":2000}"));
        TestApi.runFor(300);
        assertEquals(3, list.getAdapter().getCount());

        controller.pause().stop().destroy();
        // If the destroyed screen still listened, deleting m1 would drop the count to 2, so a
        // count of 3 shows the adapter no longer follows the database.
        FirebaseDatabase.getInstance().getReference().child("Matchs").child("m1").setValue(null);
        TestApi.runFor(300);
        assertEquals("a closed screen no longer listens", 3, list.getAdapter().getCount());
    }

    @Test
    public void aStartedMatchOpensLiveAndOneNotStartedShowsAToast() throws Exception {
        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        TestApi.runFor(500);
        ListView list = home.findViewById(R.id.lvMatches);
        // With both flags true, the click goes through the AdManager2 ad, and that ad's close
        // callback opens the match and clears showAdEnabled.
        AdTimerState.timerRunning = true;
        AdTimerState.showAdEnabled = true;

        // Row 0 is m1, which opens HomeActivity as Live and sets AppConfig.totalOvers to its 50
        // and isLiveMatch to true.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Live", live.getStringExtra("MatchType"));
        assertEquals(50, AppConfig.totalOvers);
        assertTrue(AppConfig.isLiveMatch);
        assertEquals("opened from the AdManager2 ad's close callback", false, AdTimerState.showAdEnabled);
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, live).setup().get();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playing11);
        // Choosing the Playing XI tab commits a fragment transaction that only runs once the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PlayingXiFragment);

        // Row 1 is m2, which has not started, so no activity opens and a toast is shown.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Match is not Yet Started!", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Main screen after the splash. It holds the match lists behind a bottom bar and shows a banner, a
 * disclaimer popup and an update prompt. It also decides when tab switches and back show ads.
 * onCreate creates the shared AdTimerState countdown, which HomeActivity and this screen restart
 * after each ad. Tab taps swap fragments into main_container at once, and the ad, when allowed,
 * alternates between AdManager2 and AdManager according to showAdEnabled. Back always asks
 * AdManager2 for an ad and opens ExitActivity only when that ad closes.
 */
package com.callaria.bcci.livescore.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager.AdCallback;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdManager2.AdCloseListener;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.model.versionData;
import com.callaria.bcci.livescore.model.versionModel;
import com.callaria.bcci.livescore.utility.BaseActivity;
import com.callaria.bcci.livescore.utility.CricketGuru;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.core.ApiClient;
import app.support.core.MoreAppFragment;
import app.support.core.MultiMatchFragment;
import app.support.core.RegisterFragment;
import app.support.core.ResultsFragment;
import app.support.core.UpcomingMatchFragment;
import app.support.core.VersionApi;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    Fragment currentFragment;
    String currentTag;
    /**
     * The toolbar, bottom bar and footer image are static, so they refer to the views of the most
     * recently created instance.
     */
    public static Toolbar toolbar;
    public static BottomNavigationView bottomNav;
    TextView titleView;
    public static String lastTitle;
    public SharedPreferences prefs;
    /**
     * Replaces main_container's fragment and returns false for null, which the listener passes on
     * so the item is not selected. Each tab tap builds a new fragment instance, so a tab's state
     * is not kept across switches.
     */
    private boolean showFragment(final Fragment fragment, String tag) {

        if (fragment == null)
            return false;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();
        getSupportFragmentManager().beginTransaction().addToBackStack(null);
        return true;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences come from CricketGuru and are read later by showFooterAd; a null result
        // just skips the footer logic.
        prefs = CricketGuru.getInstance().getPreferences();
        setContentView(R.layout.activity_main_ly);
        titleView=findViewById(R.id.title);

        // The version request starts before the countdown and the views exist. Its reply arrives
        // later through a callback, after onCreate has set the layout.
        checkForUpdate();
        // Creates the shared countdown, replacing any earlier one, with AdTimerState.timeoutMillis
        // as its length and one-second ticks. While it counts, each tick sets timerRunning false;
        // onFinish sets it true. timerRunning therefore means the gap since the last ad has
        // elapsed, and ad close callbacks call start to begin a new gap.
        AdTimerState.countDownTimer = new CountDownTimer(AdTimerState.timeoutMillis, 1000) {
            public void onFinish() {
                AdTimerState.timerRunning = true;
            }

            public void onTick(long millisUntilFinished) {
                AdTimerState.timerRunning = false;
            }
        };
        RelativeLayout adTextView = findViewById(R.id.adtext);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(AdManager2.getInstance().loadBanner(this,adTextView));
        // The info icon opens a plain dialog with the disclaimer layout; its close text only
        // dismisses it.
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog=new Dialog(MultiHomeActivity.this);
                dialog.setContentView(R.layout.popup_disclaimer);
                TextView tv=dialog.findViewById(R.id.close_btn);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // setupViews must run before showFooterAd, because footerAd is assigned there and the
        // hiding runnable uses it.
        setupViews();
        showFooterAd();


    }

    public static ImageView footerAd;
    public List<versionData> versions = new ArrayList<>();

    /**
     * Reads the starMainfooter preference. Absent or empty leaves the footer as laid out, and "1"
     * posts an empty runnable that also leaves it unchanged. Any other value, for example "0",
     * hides the footer image. Any exception is printed and swallowed so the screen still opens.
     */
    private void showFooterAd() {
        try {
            if (prefs!=null&&!TextUtils.isEmpty(prefs.getString("starMainfooter",""))) {
                Runnable runnable = null;
                if (prefs.getString("starMainfooter", "").equals("1")) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };
                } else {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            footerAd.setVisibility(View.GONE);
                        }
                    };
                }

                // Called from onCreate on the main thread, so runOnUiThread runs the runnable
                // immediately.
                runOnUiThread(runnable);
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private void setupViews() {

        toolbar = findViewById(R.id.toolbar);

        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(this);
        footerAd=findViewById(R.id.adCustomeFooter);
        // The initial list uses the same fragment class and tag as the home tab, without setting
        // the title or showing an ad.
        showFragment(new MultiMatchFragment(), "MultipleMatchFragment");
    }

    private void checkForUpdate() {
        // The VersionApi build call is queued with Retrofit, whose Android callbacks run on the
        // main thread, so the dialogs below can be created directly.
        Call<versionModel> apiCall = ApiClient.getInstance().createService(VersionApi.class).build();
        apiCall.enqueue(new Callback<versionModel>() {
            @Override
            public void onResponse(Call<versionModel> apiCall, Response<versionModel> apiResponse) {
                versionModel versionResult = apiResponse.body();
                // A refused call has no body and is as silent as a failed one.
                if (versionResult == null) {
                    return;
                }
                versions  = versionResult.getData();
                // Each entry whose version name is not exactly "1.0" gets its own update dialog,
                // so two such entries stack two dialogs. A null name also counts as different. An
                // empty list shows nothing.
                for (int i = 0; i < versions.size(); i++) {
                String versionName = versions.get(i).getVersionName();
                String versionSize = versions.get(i).getVersionSize();
                    String message = versions.get(i).getVersionDes();
                    if (!"1.0".equals(versionName)) {

                        // The fields are filled after show, which works because setContentView has
                        // already inflated them. Example: a size of "12" displays as "12 MB".
                        final Dialog dialog = new Dialog(MultiHomeActivity.this, R.style.ios_sheet_style);
                        dialog.setContentView(R.layout.update_dialog);

                        dialog.show();

                        ((TextView) dialog.findViewById(R.id.downloadsize)).setText(versionSize + " MB");
                        ((TextView) dialog.findViewById(R.id.updatetitle)).setText("Update " + getString(R.string.app_name) + "?");
                        ((TextView) dialog.findViewById(R.id.versioncode)).setText(versionName);
                        // Html.fromHtml with a mode flag exists only from API 24, so older devices
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) dialog.findViewById(R.id.updatemore)).setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            ((TextView) dialog.findViewById(R.id.updatemore)).setText(Html.fromHtml(message));
                        }
                        dialog.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                                // These flags open the store as its own document task and keep it
                                // out of history, so returning does not land back on the store
                                // page.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                dialog.dismiss();
                            }
                        });

                        dialog.findViewById(R.id.nothanks).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            // Network failures are ignored: no prompt appears and the app continues.
            @Override
            public void onFailure(Call<versionModel> apiCall, Throwable t) {

            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every selection first forces the toolbar and bottom bar visible.
        toolbar.setVisibility(View.VISIBLE);
        bottomNav.setVisibility(View.VISIBLE);
        switch (item.getItemId()) {
            case R.id.navigation_home:
                titleView.setText("Live Matches");
                currentFragment = new MultiMatchFragment();
                currentTag = "MultipleMatchFragment";
                // Ads are gated as in HomeActivity: the countdown must have finished and
                // AdManager2 must report an ad ready, and showAdEnabled picks which manager shows
                // it. The fragment swap below does not wait for the ad.
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(MultiHomeActivity.this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(MultiHomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(MultiHomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;

            case R.id.navigation_result:
                titleView.setText("Matches Results");
                currentFragment = new ResultsFragment();
                currentTag = "ResultsFragment";
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(MultiHomeActivity.this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(MultiHomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(MultiHomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;
            case R.id.navigation_upcoming:
                titleView.setText("Upcoming Matches");
                currentFragment = new UpcomingMatchFragment();
                currentTag = "UpcomingMatchFragment";
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(MultiHomeActivity.this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(MultiHomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(MultiHomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;
            case R.id.navigation_reg:
                // The register and more-app tabs switch without any ad, and register also leaves
                // the previous title in place.
                currentFragment = new RegisterFragment();
                currentTag = "RegisterFragment";
                break;
            case R.id.navigation_share:
                titleView.setText("More App");
                currentFragment = new MoreAppFragment();
                currentTag = "UpcomingMatchFragment";
                break;
            default:
                // An unknown item gives a null fragment, so showFragment returns false and the tap
                // is refused.
                currentTag ="";
                currentFragment=null;
        }

        return showFragment(currentFragment,currentTag);
    }

    /**
     * Back does not call the default handler, so this screen never finishes here. It shows an
     * AdManager2 ad with no countdown or availability check. ExitActivity starts only from that
     * ad's close callback, which also resets showAdEnabled and restarts the countdown.
     */
    public void onBackPressed() {

        AdManager2.getInstance().showAd(MultiHomeActivity.this, new AdCloseListener() {
            @Override
            public void onClosed() {
                AdTimerState.showAdEnabled = false;
                AdTimerState.countDownTimer.start();
                Intent intent = new Intent(MultiHomeActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        });
    }
}

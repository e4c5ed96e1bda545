/*
 * Match detail screen for one match. onCreate reads the match id, title, type and format from the
 * launching intent, initViews picks the first fragment, and each bottom-bar tap swaps a fragment
 * into main_container. Tab taps and back presses may first show a full-screen ad, using static
 * state in AdTimerState: timerRunning gates whether any ad may show, and showAdEnabled alternates
 * between an AdManager2 ad and an AdManager interstitial. Each ad's close callback flips
 * showAdEnabled and restarts the shared countdown, which keeps ads spaced apart.
 */
package com.callaria.bcci.livescore.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.callaria.bcci.livescore.utility.AppConfig;
import com.callaria.bcci.livescore.utility.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.support.core.LivelineFragment;
import app.support.core.MoreFragment;
import app.support.core.PlayingXiFragment;
import app.support.core.StatFragment;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it outlives this instance; every onCreate overwrites it with the intent's MatchId
     * extra, which may be null.
     */
    public static String matchId = null;
    private String matchTitle = null;
    private String matchType = null;
    private String matchFormat = null;
    Fragment currentFragment = null;
    private BottomNavigationView bottomNav;
    String currentTag;


    /**
     * Replaces whatever sits in main_container with the given fragment. A null fragment returns
     * false, which the navigation listener passes on, so the tapped item is not marked selected.
     * The transaction is not added to the back stack, so back never restores an earlier tab.
     */
    private boolean showFragment(Fragment fragment, String tag) {

        if (fragment == null)
            return false;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();

        return true;
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        // The toolbar arrow finishes directly and skips the ad logic in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.this.finish();
            }
        });
        TextView titleView = findViewById(R.id.title);
        titleView.setText(matchTitle);

        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(this);

        String name=null;
        Fragment fragment=null;
        // matchType must already be set from the MatchType extra, since equals is called on it.
        // Only the exact value "Live" opens the live-line fragment. Any other type opens playing
        // XI and removes the home item from the bottom bar, so the live view cannot be reached for
        // that match.
        if(matchType.equals("Live"))
        {
            fragment= new LivelineFragment();
            name="LivelineFragment";
        }
        else {
            bottomNav.getMenu().removeItem(R.id.navigation_home);
            fragment = new PlayingXiFragment();
            name = "PlayingXiFragment";
        }
        showFragment(fragment,name);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // While AppConfig.disabled is set, every tap is refused and the selected item stays as it
        // was.
        if(AppConfig.disabled)
            return false;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                currentFragment = new LivelineFragment();
                currentTag ="LivelineFragment";
                // An ad shows only when the countdown has finished and AdManager2 reports one
                // ready; the fragment swap below runs right away either way, not after the ad
                // closes. Example: with showAdEnabled true the AdManager2 ad shows, and its close
                // sets the flag false and restarts the timer, so the next eligible tap uses the
                // AdManager interstitial instead.
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(HomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(HomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;

            case R.id.navigation_matchOdds:
                currentFragment = new MoreFragment();
                currentTag = "MoreFragment";
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(HomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(HomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;

            case R.id.navigation_stats:
                currentFragment = new StatFragment();
                currentTag = "StatFragment";
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(this)) {
                    // Same alternation as the other tabs with the branches written in reverse
                    // order: false still picks the interstitial and true the AdManager2 ad.
                    if (!AdTimerState.showAdEnabled) {
                        AdManager.getInstance().showInterstitial(HomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager2.getInstance().showAd(HomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                break;

            case R.id.navigation_playing11:
                // Here the fragment is chosen after the ad block, but the ad still does not delay
                // the swap.
                if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(this)) {
                    if (AdTimerState.showAdEnabled) {
                        AdManager2.getInstance().showAd(HomeActivity.this, new AdCloseListener() {
                            @Override
                            public void onClosed() {
                                AdTimerState.showAdEnabled = false;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    } else {
                        AdManager.getInstance().showInterstitial(HomeActivity.this, new AdCallback() {
                            @Override
                            public void onFinished() {
                                AdTimerState.showAdEnabled = true;
                                AdTimerState.countDownTimer.start();
                            }
                        });
                    }
                }
                // This tab is the only place matchFormat is read; a missing MatchT extra is not
                // "test". "test" gets a tag of its own.
                if ("test".equals(matchFormat)) {
                    currentFragment = new PlayingXiFragment();
                    currentTag = "TestPlayingXiFragment";
                    break;
                }
                currentFragment = new PlayingXiFragment();
                currentTag = "PlayingXiFragment";
                break;
            default:
                // An unknown item clears only the tag; currentFragment keeps whatever the last tap
                // set, or null if there was none, in which case showFragment returns false.
                currentTag = null;
                break;
        }
        return showFragment(currentFragment, currentTag);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same gate and alternation as the tabs, but the activity finishes inside
        // the ad's close callback, so the ad is seen before the screen goes. With no eligible ad,
        // it finishes at once.
        if (AdTimerState.timerRunning && AdManager2.getInstance().isAdAvailable(this)) {
            if (AdTimerState.showAdEnabled) {
                AdManager2.getInstance().showAd(HomeActivity.this, new AdCloseListener() {
                    @Override
                    public void onClosed() {
                        AdTimerState.showAdEnabled = false;
                        AdTimerState.countDownTimer.start();
                        HomeActivity.this.finish();
                    }
                });
            } else {
                AdManager.getInstance().showInterstitial(HomeActivity.this, new AdCallback() {
                    @Override
                    public void onFinished() {
                        AdTimerState.showAdEnabled = true;
                        AdTimerState.countDownTimer.start();
                        HomeActivity.this.finish();
                    }
                });
            }
        } else {

            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        matchId = getIntent().getStringExtra("MatchId");
        matchTitle = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");
        // Extras are read first because initViews sets the title from matchTitle and branches on
        // matchType.
        initViews();
        RelativeLayout adTextView = findViewById(R.id.adtext);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner view returned by AdManager2 is added to banner_container after the fragment
        // is set up, with adTextView passed to it as well.
        adContainer.addView(AdManager2.getInstance().loadBanner(this,adTextView));
    }
}

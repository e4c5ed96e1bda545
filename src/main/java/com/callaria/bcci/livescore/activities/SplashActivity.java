/*
 * Launch screen: onCreate starts loading both ad managers. After a fixed delay, the splash either
 * shows an AdManager2 ad or, if none is ready, goes straight to MultiHomeActivity.
 */
package com.callaria.bcci.livescore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.ads.AdManager;
import com.callaria.bcci.livescore.ads.AdManager2;
import com.callaria.bcci.livescore.ads.AdTimerState;
import com.callaria.bcci.livescore.utility.BaseActivity;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Delay in milliseconds; it also bounds how long the ads have to load before the availability
     * check.
     */
    private int splashDelay = 5000; // 5 sec

    private void initSplash() {
        // Created on the main thread, so the Handler uses its looper and the delayed runnable runs
        // on the UI thread.
        handler = new Handler();
        scheduleNextScreen();
    }

    private void scheduleNextScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both paths set timerRunning true before leaving, so the first eligible tab
                // switch may show an ad at once. Both also finish the splash so back does not
                // return to it. When an ad is ready, the move waits for that ad's close callback.
                if (!AdManager2.getInstance().isAdAvailable(SplashActivity.this)) {
                    AdTimerState.timerRunning = true;
                    startActivity(new Intent(SplashActivity.this, MultiHomeActivity.class));
                    SplashActivity.this.finish();
                } else {
                    AdManager2.getInstance().showAd(SplashActivity.this, new AdManager2.AdCloseListener() {
                        @Override
                        public void onClosed() {
                            AdTimerState.timerRunning = true;
                            startActivity(new Intent(SplashActivity.this, MultiHomeActivity.class));
                            SplashActivity.this.finish();
                        }
                    });
                }
            }
        }, splashDelay);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialize AdManager before moving to next screen
        AdManager.getInstance().loadInterstitial(this);
        AdManager2.getInstance().init(this);
        initSplash();

    }

    @Override
    protected void onDestroy() {
        // Back or a recreation ends this splash; the new one, if any, schedules its own.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/*
 * Stand-in for the app's interstitial ad layer: no ad network can be had here. An interstitial is
 * available once loaded; showing one ends at once (the callback runs) and loads the next. With none
 * loaded the callback still runs at once.
 */
package com.callaria.bcci.livescore.ads;

import android.app.Activity;
import android.content.Context;

public class AdManager {
    private static AdManager instance;
    private boolean loaded;

    public interface AdCallback {
        void onFinished();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitial(Context context) {
        loaded = true;
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        loaded = false;
        callback.onFinished();
        loadInterstitial(activity);
    }
}

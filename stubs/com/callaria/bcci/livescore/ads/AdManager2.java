/*
 * Stand-in for the app's second ad layer (interstitial, banner and native ads): no ad network can
 * be had here. An interstitial is available once init has loaded it; showing one ends at once (the
 * close listener runs) and loads the next; with none loaded the listener still runs at once.
 * Banner and native ads are a plain placeholder with the word "Ad", and the loading text handed in
 * is hidden once it is in.
 */
package com.callaria.bcci.livescore.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdManager2 {
    private static AdManager2 instance;
    private boolean loaded;

    public interface AdCloseListener {
        void onClosed();
    }

    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public void init(Context context) {
        loaded = true;
    }

    public boolean isAdAvailable(Context context) {
        return loaded;
    }

    public void showAd(Activity activity, AdCloseListener listener) {
        loaded = false;
        listener.onClosed();
        init(activity);
    }

    public View loadBanner(Activity activity, RelativeLayout loadingText) {
        loadingText.setVisibility(View.GONE);
        return placeholder(activity);
    }

    public void loadNativeAd(Activity activity, FrameLayout container, RelativeLayout loadingText) {
        container.addView(placeholder(activity));
        loadingText.setVisibility(View.GONE);
    }

    private static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setMinHeight(60);
        return view;
    }
}

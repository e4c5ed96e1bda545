package com.callaria.bcci.livescore.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application. It keeps itself as the instance the screens reach the app's settings through.
 */
public class CricketGuru extends Application {
    private static CricketGuru instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CricketGuru getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences("CricketGuru", Context.MODE_PRIVATE);
    }
}

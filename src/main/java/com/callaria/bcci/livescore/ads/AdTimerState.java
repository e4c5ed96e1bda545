package com.callaria.bcci.livescore.ads;

import android.os.CountDownTimer;

/**
 * The cooldown between ads, shared by the screens that show them.
 */
public class AdTimerState {
    /** True when an ad may show: set by the splash and when the cooldown finishes. */
    public static boolean timerRunning;
    /** Which ad source is next: AdManager2 when true, AdManager when false. */
    public static boolean showAdEnabled;
    public static CountDownTimer countDownTimer;
    public static long timeoutMillis = 30000;
}

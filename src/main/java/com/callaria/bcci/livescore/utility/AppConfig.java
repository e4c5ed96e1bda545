package com.callaria.bcci.livescore.utility;

/**
 * State shared between the match lists and the match screen.
 */
public class AppConfig {
    /** While set, the match screen's tabs do not switch. */
    public static boolean disabled;
    /** Set when a match is opened from the realtime-database list. */
    public static boolean isLiveMatch;
    public static int totalOvers;
}

/*
 * Holds one match's teams, their URLs, stadium, start time and overs, read through getters only.
 * Nothing here assigns the fields, so unset strings are null and unset numbers are zero.
 */
package com.callaria.bcci.livescore.model;

/**
 * A match of the realtime-database list. starttime is in milliseconds since the epoch.
 */
public class Match {
    private String team1;
    private String team2;
    private String team1Url;
    private String team2Url;
    private String stadium;
    /**
     * A start of 0 is the epoch itself; 1000 means one second after it.
     */
    private long starttime;
    private int totalOvers;
    private String mr1;
    private String mr2;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1Url() {
        return team1Url;
    }

    public String getTeam2Url() {
        return team2Url;
    }

    public String getStadium() {
        return stadium;
    }

    public long getStarttime() {
        return starttime;
    }

    public int getTotalOvers() {
        return totalOvers;
    }

    public String getMr1() {
        return mr1;
    }

    public String getMr2() {
        return mr2;
    }
}

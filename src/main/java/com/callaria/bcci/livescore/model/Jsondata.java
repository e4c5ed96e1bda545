/*
 * Holds a live match's title and three footer strings, exposed only through getters; no
 * constructor or setter assigns them, so each stays null until its field is filled from outside.
 */
package com.callaria.bcci.livescore.model;

/**
 * A live match's title and the footer settings sent with it.
 */
public class Jsondata {
    private String title;
    private String cricketgurufooter;
    private String cricketgurufooterurl;
    private String cricketgurufooterredirect;

    public String getTitle() {
        return title;
    }

    public String getCricketgurufooter() {
        return cricketgurufooter;
    }

    public String getCricketgurufooterurl() {
        return cricketgurufooterurl;
    }

    public String getCricketgurufooterredirect() {
        return cricketgurufooterredirect;
    }
}

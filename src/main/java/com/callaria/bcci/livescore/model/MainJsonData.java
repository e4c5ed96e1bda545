package com.callaria.bcci.livescore.model;

/**
 * The JSON held in a match entry's jsondata string.
 */
public class MainJsonData {
    private Jsondata jsondata;

    public Jsondata getJsondata() {
        return jsondata;
    }
}

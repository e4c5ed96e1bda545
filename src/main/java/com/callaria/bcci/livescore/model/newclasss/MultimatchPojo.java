package com.callaria.bcci.livescore.model.newclasss;

/**
 * An entry of the API's match list. jsondata is a JSON string, empty for a match that is over.
 */
public class MultimatchPojo {
    private String matchid;
    private String title;
    private String matchtype;
    private String jsondata = "";

    public String getMatchid() {
        return matchid;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchtype() {
        return matchtype;
    }

    public String getJsondata() {
        return jsondata;
    }
}

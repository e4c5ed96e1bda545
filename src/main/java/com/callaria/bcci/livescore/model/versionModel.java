package com.callaria.bcci.livescore.model;

import java.util.List;

/**
 * The version list the update check fetches.
 */
public class versionModel {
    private List<versionData> data;

    public List<versionData> getData() {
        return data;
    }
}

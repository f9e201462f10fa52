/*
 * Read-only from outside: both strings have getters only, and nothing in this class assigns them.
 */
package com.dallevex.niko.homepage.data.bean;

import java.io.Serializable;

/**
 * A game recommended on the home page: its name and logo.
 */
public class RecommendGameBean implements Serializable {
    private String gameName;
    private String logo;

    public String getGameName() {
        return gameName;
    }

    public String getLogo() {
        return logo;
    }
}

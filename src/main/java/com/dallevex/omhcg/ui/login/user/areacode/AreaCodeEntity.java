/*
 * Read-only holder for one area-code entry. With no setters or constructor, its fields are only
 * filled by deserialization, and Serializable lets a whole entry go into an Intent or Bundle.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import java.io.Serializable;

/**
 * One entry of the area-code asset JSON. Entries with key set are group headings (a letter), not
 * countries.
 */
public class AreaCodeEntity implements Serializable {
    private String name;
    private String code;
    private String countryCode;
    private boolean key;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isKey() {
        return key;
    }
}

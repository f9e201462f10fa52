/*
 * Read-only pair of a language id and a country name, filled from outside since no setters exist.
 */
package com.dallevex.niko.usersystem.bean;

import java.io.Serializable;

/**
 * A country name in one language: the language's LCID and the name.
 */
public class NikoCountryValueEntity implements Serializable {
    private int langId;
    private String value;

    public int getLangId() {
        return langId;
    }

    public String getValue() {
        return value;
    }
}

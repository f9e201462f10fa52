/*
 * Pairs one language id with its text; a list of these beans can hold one entry per language for
 * the same string.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * A text in one language: the language's LCID and the text.
 */
public class NikoValueLangBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Compare this with a numeric LCID, not with a language tag string.
     */
    private int langId;
    private String value;

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Event reporting a language change as an id plus a name, both set by the constructor and
 * changeable through setters. The languageName field is declared below its accessors but behaves
 * like any other field.
 */
package com.dallevex.niko.usersystem.event;

public class OnLanguageChangedEvent {
    private int languageId;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    private String languageName;

    public OnLanguageChangedEvent(int languageId, String languageName) {
        this.languageId = languageId;
        this.languageName = languageName;
    }

}

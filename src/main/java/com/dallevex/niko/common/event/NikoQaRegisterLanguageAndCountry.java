/*
 * Carries a language and country pair as public fields for event subscribers.
 */
package com.dallevex.niko.common.event;

public class NikoQaRegisterLanguageAndCountry {
    public String language;
    public String country;

    public NikoQaRegisterLanguageAndCountry(String language, String country) {
        this.language = language;
        this.country = country;
    }
}

/*
 * Stores a country code in KVUtils and derives a language from it through the system's locale
 * list. An empty stored value counts as no country.
 */
package com.dallevex.omhcg.base.language;

import com.dallevex.omhcg.util.KVUtils;

import java.util.Locale;

/**
 * The country a custom (QA) package pretends to be in, set in the advanced settings. While set,
 * LanguageUtil reports this country and its language instead of the device's.
 */
public class CustomLanguageUtil {
    private static final String KEY_CUSTOM_COUNTRY = "custom_language_country";

    public static void setCustomLanguage(String countryCode) {
        // Null is stored as "", which getCustomCountry reads as unset. Upper-casing with
        // Locale.ENGLISH keeps the result the same whatever the device language.
        KVUtils.putString(KEY_CUSTOM_COUNTRY, countryCode == null ? "" : countryCode.toUpperCase(Locale.ENGLISH));
    }

    public static void clearCustomLanguage() {
        KVUtils.remove(KEY_CUSTOM_COUNTRY);
    }

    /**
     * The custom country code (upper case), or null when none is set.
     */
    public static String getCustomCountry() {
        String country = KVUtils.getString(KEY_CUSTOM_COUNTRY, "");
        return country == null || country.isEmpty() ? null : country;
    }

    /**
     * The language spoken in the custom country (the first locale the system has for it), or null
     * when no country is set or none matches.
     */
    public static String getCustomLanguage() {
        String country = getCustomCountry();
        if (country == null) {
            return null;
        }
        // Returns the first locale for the country with a non-empty language; for a country with
        // several languages, the winner depends on the system's locale order.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (country.equalsIgnoreCase(locale.getCountry()) && !locale.getLanguage().isEmpty()) {
                return locale.getLanguage();
            }
        }
        return null;
    }
}

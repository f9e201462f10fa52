/*
 * Reads the locale from a context's configuration, falling back to Locale.getDefault. applyLocale
 * takes the saved language, keeps the current country, and writes a new Configuration into both
 * the given context's resources and the application's. getLanguageCode and getCountryCode read
 * through the application, or the JVM default when it is not there.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dallevex.omhcg.base.BaseApp;

import java.util.Locale;

/**
 * The app's locale: the current one, and switching to the language picked in the settings.
 */
public class LocaleUtil {

    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // getLocales lists the locales in order of preference, and the first one is the one in
        // use.
        if (!configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        return Locale.getDefault();
    }

    /**
     * Language of the app's current locale ("en", "ar", ...).
     */
    public static String getLanguageCode() {
        BaseApp app = BaseApp.getInstance();
        // BaseApp may be null before the application object exists, and the JVM default is used
        // then.
        return (app != null ? getCurrentLocale(app) : Locale.getDefault()).getLanguage();
    }

    /**
     * Country of the app's current locale (upper case, may be empty).
     */
    public static String getCountryCode() {
        BaseApp app = BaseApp.getInstance();
        // Upper-casing with Locale.ENGLISH keeps the letters ASCII under locale rules such as
        // Turkish dotted i.
        return (app != null ? getCurrentLocale(app) : Locale.getDefault()).getCountry().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Puts the language picked in the settings on the app's and the given context's resources; the
     * screens opened afterwards show it.
     */
    public static void applyLocale(Context context) {
        String language = BasePrefUtils.getLanguage(context);
        if (TextUtils.isEmpty(language)) {
            return;
        }
        // Example: a saved "ar" with the current locale en_US gives ar_US, so only the language
        // changes.
        Locale locale = new Locale(language, getCurrentLocale(context).getCountry());
        // setDefault also changes formatting process-wide for calls made without a Locale, such as
        // String.format.
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        // Copies the current configuration so density, orientation and the other fields stay as
        // they are.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // A right-to-left language such as Arabic flips the layout direction as well.
        configuration.setLayoutDirection(locale);
        // updateConfiguration is deprecated, hence the suppression; it changes these resources in
        // place for all later lookups.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

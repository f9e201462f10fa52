/*
 * Singleton that keeps QA debug settings, a country code and an on/off flag, in one preferences
 * file through SharedPreferenceManager, and reports whether the app is not a release build.
 * Setters write straight through, and getters read the stored value on every call, so nothing is
 * cached here. When nothing has been saved yet, isOpen falls back to false and getCountryCode
 * falls back to an empty string.
 */
package com.dallevex.niko.usersystem.util;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;

public class QADebugMgr {

    private final static QADebugMgr instance = new QADebugMgr();
    private static String preferenceFileName = "debug_country_code.xml";
    private static String countryCodeKey = "countryCode";
    private static final String launchTabKey = "debug_launch_tab" ;
    private static String openKey = "isOpen";
    private static final String tabIdKey = "tabId";

    public static QADebugMgr getInstance() {
        return instance;
    }

    private QADebugMgr() {
    }

    public void saveCountryCode(String countryCode) {
        SharedPreferenceManager.setString(preferenceFileName, countryCodeKey, countryCode);
    }

    public void setOpen(boolean isOpen) {
        SharedPreferenceManager.setBoolean(preferenceFileName, openKey, isOpen);
    }

    public boolean isOpen() {
        return SharedPreferenceManager.getBoolean(preferenceFileName, openKey, false);
    }

    public String getCountryCode() {
        return SharedPreferenceManager.getString(preferenceFileName, countryCodeKey, "");
    }

    public boolean isNotReleaseEnv() {
        return !BaseApp.getInstance().isReleaseBuild();
    }
}

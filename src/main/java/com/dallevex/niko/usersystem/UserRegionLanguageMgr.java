/*
 * Keeps one shared manager that carries two replaying streams, one for country-info responses and
 * one for country changes, plus static helpers that read language and region ids from LanguageUtil
 * and log what they return. The effective language id is the app-setting LCID, or the system LCID
 * when that is empty. findMatchingLang matches a list of Lang entries against that id, then
 * against 1033, and otherwise gives null. getMatchedLangValue turns the result into its sValue, or
 * an empty string.
 */
package com.dallevex.niko.usersystem;

import android.text.TextUtils;

import com.duowan.Show.GetCountryInfoRsp;
import com.duowan.Show.Lang;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.livesetting.LiveConfigProperties;
import com.dallevex.omhcg.base.language.LanguageUtil;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;

public class UserRegionLanguageMgr {
    private static final String LOG_TAG = "REGION_LANGUAGE_LOG";

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile UserRegionLanguageMgr instance;

    /**
     * A ReplaySubject replays every earlier item to each new subscriber, so code that subscribes
     * late still receives responses that were already pushed.
     */
    private ReplaySubject<GetCountryInfoRsp> countryInfoRspSubject = ReplaySubject.create();

    private ReplaySubject<CountryInfo> countryInfoSubject = ReplaySubject.create();

    private UserRegionLanguageMgr() {
    }

    public static UserRegionLanguageMgr getInstance() {
        if (instance == null) {
            synchronized (UserRegionLanguageMgr.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new UserRegionLanguageMgr();
                }
            }
        }
        return instance;
    }

    public static String getLanguage() {
        return LanguageUtil.getCountryCode();
    }

    /**
     * The user's region (country) code, as the reports send it.
     */
    public static String getRegionCode() {
        return LanguageUtil.getCountryCode();
    }

    private static final String[] countryCodes = new String[]{"AE", "AF", "AM", "AO", "AR", "AU", "AZ", "BD", "BE", "BH", "BN", "BO", "BR", "BY",
            "CL", "CN", "CO", "CR", "CU", "CV", "CY", "DE", "DJ", "DO", "DZ", "EC", "EG", "ES", "ET", "FR", "GA", "GB", "GD", "GE", "GM", "GQ", "GR",
            "GT", "GW", "HK", "HN", "ID", "IL", "IN", "IQ", "IR", "IT", "JO", "JP", "KG", "KH", "KM", "KR", "KW", "KZ", "LA", "LB", "LK", "LY", "MA",
            "MD", "MM", "MN", "MR", "MU", "MV", "MX", "MY", "MZ", "NE", "NG", "NI", "NL", "NO", "NP", "NZ", "OM", "PA", "PE", "PH", "PK", "PL",
            "PS", "PT", "PY", "QA", "RO", "RS", "RU", "SA", "SD", "SE", "SG", "SO", "ST", "SV", "SY", "TH", "TJ", "TL", "TM", "TN", "TR", "TW", "TZ",
            "UA", "US", "UY", "UZ", "VE", "VN", "YE", "ZA"};

    /**
     * A linear, case-sensitive scan: "cn" does not match "CN", and a null code returns false
     * because String.equals(null) is false.
     */
    private static boolean containsRegionCode(String code) {
        for (String s : countryCodes) {
            if (s.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these three getters writes the value to the log under LOG_TAG before returning it.
     */
    public static String getFinalLanguage() {
        String language = LanguageUtil.getCurrentLanguageLcid();
        KLog.info(LOG_TAG, "UserRegionLanguageMgr.getFinalLan=" + language);
        return language;
    }

    public static String getAppLanguageId() {
        String language = LanguageUtil.getSystemLanguageLcid();
        KLog.info(LOG_TAG, "UserRegionLanguageMgr.getAppLanguageId=" + language);
        return language;
    }

    public static String getAppSettingLanguageLcid() {
        String language = LanguageUtil.getAppLanguageLcid();
        KLog.info(LOG_TAG, "UserRegionLanguageMgr getAppSettingLanguageLCID=" + language);
        return language;
    }

    /**
     * The language id saved for the user's own room, -1 when none is saved.
     */
    public static long getLiveSettingValue() {
        return LiveConfigProperties.getRoomLcidData().lcid;
    }

    public static String getEffectiveLanguageId() {
        String appSettingLanguage = getAppSettingLanguageLcid();
        // TextUtils.isEmpty treats null like "", so either one falls through to the system LCID;
        // if that is empty too, the empty value is returned.
        if (TextUtils.isEmpty(appSettingLanguage)) {
            appSettingLanguage = getAppLanguageId();
        }
        return appSettingLanguage;
    }


    public ReplaySubject<GetCountryInfoRsp> getCountryInfoRspSubject() {
        return countryInfoRspSubject;
    }

    /**
     * A plain value holder of the type carried by countryInfoSubject.
     */
    public static class CountryInfo {
        public String oldCountryCode;
        public String newCountryCode;
        public String countryName;
        public long timestamp;

        @Override
        public String toString() {
            // countryName is left out of this text.
            return "CountryInfo{" +
                    "oldCountryCode='" + oldCountryCode + '\'' +
                    ", newCountryCode='" + newCountryCode + '\'' +
                    ", ts=" + timestamp +
                    '}';
        }
    }

    /**
     * Returns "" both for a null list and for a list with no entry matching the effective id or
     * 1033.
     */
    public static String getMatchedLangValue(ArrayList<Lang> langList) {
        Lang lang = findMatchingLang(langList);
        if (lang == null) {
            return "";
        }
        return lang.sValue;
    }

    public static Lang findMatchingLang(ArrayList<Lang> langList) {
        if (langList == null) {
            return null;
        }
        // foreach language config;
        for (Lang lang : langList) {
            // The effective id is looked up and logged again for every entry, and the int id is
            // compared as text, so iLangId 1033 matches "1033".
            if (getEffectiveLanguageId().equals(String.valueOf(lang.iLangId))) {
                return lang;
            }
        }
        // fall back to English (LCID 1033)
        for (Lang lang : langList) {
            if ("1033".equals(String.valueOf(lang.iLangId))) {
                return lang;
            }
        }
        // return null if no english translation
        return null;
    }

    public ReplaySubject<CountryInfo> getCountryInfoSubject() {
        return countryInfoSubject;
    }
}

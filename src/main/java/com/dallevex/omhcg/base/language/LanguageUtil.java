/*
 * Maps between device locales, numeric LCID strings and Locale objects, applies a chosen app
 * language to the app's resources, and works out a country code. The shared state is the
 * configuration of BaseApp's Resources. getSystemLanguageLcid, saveSystemLocale and
 * getSystemLanguageCode read its first locale, while setAppLanguage overwrites it, sets the JVM
 * default locale and stores the LCID in the language preference file. getCurrentLanguageLcid
 * prefers that stored LCID over the configuration, and resolveLocaleForLcid turns an LCID back
 * into a Locale, which wrapContextWithLanguage applies to a Context on API 24+. getCountryCode
 * tries a channel setting, then the SIM, the network and the locale in turn, translating a numeric
 * mobile country code through a lookup table.
 */
package com.dallevex.omhcg.base.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.support.v4.text.TextUtilsCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.util.LocaleUtil;

import java.util.Locale;

/**
 * All members are static and the class keeps no in-memory state of its own. Each value it writes
 * goes through SharedPreferenceManager under the file named by PREFERENCE_FILE_NAME, so every
 * getter below reads from that one file and falls back to its own default when the key was never
 * written.
 */
public class LanguageUtil {
    /**
     * Name of the single preference file used by every setString and getString call in this class;
     * changing it would orphan values stored under the old name, and the getters would then return
     * their defaults.
     */
    private static String PREFERENCE_FILE_NAME = "language_file_preference";

    private static String AB_TESTING_FILE_NAME = "ab_testing_file_preference";
    private static String AB_TESTING_UDB_PREFERENCE_NAME = "ab_testing_udb_preference";

    /**
     * Written only by setAppLanguage and read by getAppLanguageLcid. An empty string, which is the
     * read default, means no language has been chosen, and getCurrentLanguageLcid then falls back
     * to the LCID derived from the configuration.
     */
    private static String KEY_APP_LANGUAGE_LCID = "language_key_app_language_lcid";
    /**
     * Language and country of the configuration's first locale, as captured by saveSystemLocale;
     * they are read back with the defaults "en" and "ID" respectively when never saved.
     */
    private static String KEY_SYSTEM_LANGUAGE = "language_key_system_language";
    private static String KEY_SYSTEM_COUNTRY = "language_key_system_country";
    /**
     * The resource-language LCID and name are written only by their own setters. Nothing in this
     * class derives one from the other or from the app language, so a caller has to keep the pair
     * consistent itself.
     */
    private static String KEY_RESOURCE_LANGUAGE_LCID = "language_key_resource_language_lcid";
    private static String KEY_RESOURCE_LANGUAGE_NAME = "language_key_resource_language_name";

    /**
     * Numeric form of getSystemLanguageLcid. Every branch of that method returns a digit string,
     * so the parse normally succeeds; the catch still guarantees English (1033) rather than an
     * exception. Example: a device at ko_KR gives "1042" and so 1042L.
     */
    public static long getLcidAsLong() {
        String id = getSystemLanguageLcid();
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            // Parses a constant, so this fallback always yields 1033.
            return Long.parseLong("1033");
        }
    }

    /**
     * Reads the first locale of BaseApp's current resource configuration and maps its language to
     * an LCID string. setAppLanguage updates this same configuration, so once a language has been
     * applied this reports the app's choice rather than the device setting.
     */
    public static String getSystemLanguageLcid() {
        Resources resources = BaseApp.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+ keeps a LocaleList and only its head is used here; older levels expose a
            // single locale field. Every reader of the configuration in this class uses this same
            // split.
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // English matches by prefix; the other languages mostly match by exact code. Order matters
        // only for Chinese, where the zh-plus-CN test has to come before the bare zh test.
        // Example: zh_CN gives 2052, zh_TW or zh_HK falls through to 1028, and en_GB gives 1033.
        if (locale.getLanguage().startsWith("en")) {
            return "1033";
        } else if (locale.getLanguage().startsWith("zh") && locale.getCountry().equalsIgnoreCase("CN")) {
            return "2052";
        } else if (locale.getLanguage().startsWith("zh")) {
            return "1028";
        } else if (locale.getLanguage().equals("hi")) {
            return "1081";
        } else if (locale.getLanguage().equals("es")) {
            return "1034";
        } else if (locale.getLanguage().equals("ar")) {
            return "1025";
        } else if (locale.getLanguage().equals("ur")) {
            return "1056";
        } else if (locale.getLanguage().equals("pt")) {
            return "1046";
        } else if (locale.getLanguage().equals("in") || locale.getLanguage().equals("id")) {
            return "1057";
        } else if (locale.getLanguage().equals("vi")) {
            return "1066";
        } else if (locale.getLanguage().equals("th")) {
            return "1054";
        } else if (locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl")) {
            return "1124";
        } else if (locale.getLanguage().equals("ms")) {
            return "1086";
        } else if (locale.getLanguage().equals("bn")) {
            return "2117";
        } else if (locale.getLanguage().equals("tr")) {
            return "1055";
        } else if (locale.getLanguage().equals("ru")) {
            return "1049";
        } else if (locale.getLanguage().equals("ko")) {
            return "1042";
        } else {
            return "1033";
        }
    }


    /**
     * LCID constants that resolveLocaleForLcid and getLanguageDisplayName compare against. Their
     * values are the same strings getSystemLanguageLcid returns, so an id from either the stored
     * choice or the device can be passed to both methods.
     */
    public static final String LCID_CHINESE_SIMPLIFIED = "2052";
    public static final String LCID_CHINESE_TRADITIONAL = "1028";
    public static final String LCID_HINDI = "1081";
    public static final String LCID_SPANISH = "1034";
    public static final String LCID_ARABIC = "1025";
    public static final String LCID_URDU = "1056";
    public static final String LCID_PORTUGUESE = "1046";
    public static final String LCID_INDONESIAN = "1057";
    public static final String LCID_VIETNAMESE = "1066";
    public static final String LCID_THAI = "1054";
    public static final String LCID_FILIPINO = "1124";
    public static final String LCID_MALAY = "1086";
    public static final String LCID_BENGALI = "2117";
    public static final String LCID_TURKISH = "1055";
    public static final String LCID_RUSSIAN = "1049";
    public static final String LCID_KOREAN = "1042";
    public static final String LCID_ENGLISH = "1033";

    /**
     * Returns "" until setAppLanguage has stored a choice. Callers that need an id they can always
     * use should go through getCurrentLanguageLcid.
     */
    public static String getAppLanguageLcid() {
        return SharedPreferenceManager.getString(PREFERENCE_FILE_NAME, KEY_APP_LANGUAGE_LCID, "");
    }

    /**
     * On API 24+ returns a new Context whose configuration carries the locale resolved for the
     * LCID; the caller has to use the returned Context for the language to take effect. Below API
     * 24 the given Context comes back untouched, and the language there then depends only on the
     * resource update made by setAppLanguage.
     */
    public static Context wrapContextWithLanguage(Context context, String languageLCID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocaleConfigContext(context, languageLCID);
        } else {
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleConfigContext(Context context, String languageLCID) {
        // Starts from the application's current configuration, so the non-locale settings it holds
        // carry over and only the locale fields are changed.
        Configuration overrideConfiguration = context.getApplicationContext().getResources().getConfiguration();
        Locale locale = resolveLocaleForLcid(context, languageLCID);
        overrideConfiguration.setLocale(locale);
        // Sets both the single locale and the LocaleList so that code reading either view sees the
        // same language; createConfigurationContext then builds a Context bound to this
        // configuration.
        LocaleList localeList = new LocaleList(locale);
        overrideConfiguration.setLocales(localeList);
        return context.createConfigurationContext(overrideConfiguration);
    }

    /**
     * Applies a language app-wide. It resolves the LCID to a Locale, makes that the JVM default
     * (and on API 24+ the default LocaleList), pushes it into BaseApp's resource configuration,
     * and finally stores the LCID so getCurrentLanguageLcid returns it later.
     */
    public static void setAppLanguage(String languageLCID) {
        Resources resources = BaseApp.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Resolution reads the configuration before it is modified below, so the current first
        // locale decides whether its country is kept. Example: a current es_MX with LCID 1034
        // stays es_MX, while a current en_US becomes es_ES.
        Locale locale = resolveLocaleForLcid(BaseApp.getInstance(), languageLCID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // On API 24+ the default LocaleList is also replaced, so the list default and the
            // single Locale default set below agree.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        // Locale.setDefault runs on every API level. isLayoutRtl reads this default, so
        // right-to-left detection follows the chosen language as soon as this line has run.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // updateConfiguration applies the changed configuration, together with the existing
        // display metrics, to the app's Resources. The preference write comes after it, so if the
        // update throws, the LCID is not stored.
        resources.updateConfiguration(configuration, displayMetrics);
        SharedPreferenceManager.setString(PREFERENCE_FILE_NAME, KEY_APP_LANGUAGE_LCID, languageLCID);
    }

    /**
     * Turns an LCID into a Locale. It starts from the application's current first locale and
     * replaces it only when that locale's language differs from the requested one, so a matching
     * device locale keeps its own country. An empty LCID, or one with no branch here, returns the
     * current locale unchanged.
     */
    public static Locale resolveLocaleForLcid(Context context, String languageLCID) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale localeForResolve;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localeForResolve = configuration.getLocales().get(0);
        } else {
            localeForResolve = configuration.locale;
        }
        // The fallback result: if no branch below reassigns it, the caller gets the
        // configuration's own locale.
        Locale locale = localeForResolve;
        // An empty LCID skips every comparison and keeps the current locale.
        if (!StringUtils.isEmpty(languageLCID)) {
            // English keeps any en_* variant because the test is a prefix test; for example en_IN
            // stays en_IN. Any other current language becomes Locale.ENGLISH, which carries no
            // country.
            if (languageLCID.equals(LCID_ENGLISH)) {
                if (!localeForResolve.getLanguage().startsWith("en")) {
                    locale = Locale.ENGLISH;
                }
            } else if (languageLCID.equals(LCID_CHINESE_SIMPLIFIED)) {
                locale = Locale.TAIWAN;
            } else if (languageLCID.equals(LCID_ARABIC)) {
                if (!localeForResolve.getLanguage().equals("ar")) {
                    locale = new Locale("ar", "SA");
                }
            } else if (languageLCID.equals(LCID_HINDI)) {
                if (!localeForResolve.getLanguage().equals("hi")) {
                    locale = new Locale("hi", "IN");
                }
            } else if (languageLCID.equals(LCID_SPANISH)) {
                if (!localeForResolve.getLanguage().equals("es")) {
                    locale = new Locale("es", "ES");
                }
            } else if (languageLCID.equals(LCID_URDU)) {
                if (!localeForResolve.getLanguage().equals("ur")) {
                    locale = new Locale("ur", "PK");
                }
            } else if (languageLCID.equals(LCID_PORTUGUESE)) {
                if (!localeForResolve.getLanguage().equals("pt")) {
                    locale = new Locale("pt", "BR");
                }
            } else if (languageLCID.equals(LCID_INDONESIAN)) {
                // Either "in" or "id" counts as already Indonesian; the replacement is built with
                // "in".
                if (!localeForResolve.getLanguage().equals("in") && !localeForResolve.getLanguage().equals("id")) {
                    locale = new Locale("in", "ID");
                }
            } else if (languageLCID.equals(LCID_VIETNAMESE)) {
                if (!localeForResolve.getLanguage().equals("vi")) {
                    locale = new Locale("vi", "VN");
                }
            } else if (languageLCID.equals(LCID_THAI)) {
                if (!localeForResolve.getLanguage().equals("th")) {
                    locale = new Locale("th", "TH");
                }
            } else if (languageLCID.equals(LCID_FILIPINO)) {
                // 菲律宾语
                if (!localeForResolve.getLanguage().equals("fil") && !localeForResolve.getLanguage().equals("tl")) {
                    // Reached only when neither Filipino code is current. API 21+ gets "fil" with
                    // country PH, while older levels get a bare "tl" locale with no country.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        locale = new Locale("fil", "PH");
                    } else {
                        locale = new Locale("tl");
                    }
                }
            } else if (languageLCID.equals(LCID_MALAY)) {
                // 大马语
                if (!localeForResolve.getLanguage().equals("ms")) {
                    locale = new Locale("ms", "MY");
                }
            } else if (languageLCID.equals(LCID_BENGALI)) {
                // 孟加拉语
                if (!localeForResolve.getLanguage().equals("bn")) {
                    locale = new Locale("bn", "BD");
                }
            } else if (languageLCID.equals(LCID_TURKISH)) {
                // 土耳其语
                if (!localeForResolve.getLanguage().equals("tr")) {
                    locale = new Locale("tr", "TR");
                }
            } else if (languageLCID.equals(LCID_RUSSIAN)) {
                if (!localeForResolve.getLanguage().equals("ru")) {
                    locale = new Locale("ru", "RU");
                }
            } else if (languageLCID.equals(LCID_KOREAN)) {
                // 韩语
                if (!localeForResolve.getLanguage().equals("ko")) {
                    locale = new Locale("ko", "kr");
                }
            }
        }

        // Logged on every call, including the cases that return the current locale unchanged, with
        // the requested LCID (possibly empty) next to the chosen language and country.
        KLog.info(TAG, String.format("languageLCID:%s   localeLanguage:%s   localeCountry:%s", languageLCID, locale.getLanguage(), locale.getCountry()));
        return locale;
    }

    /**
     * Decided from the LCID derived from the configuration, not from the stored choice. Because
     * setAppLanguage updates that configuration, choosing Arabic or Urdu also makes this true once
     * the choice has been applied.
     */
    public static boolean isArabicOrUrdu() {
        String lcid = getSystemLanguageLcid();
        return LCID_ARABIC.equals(lcid) || LCID_URDU.equals(lcid);
    }

    /**
     * Log tag shared by KLog and LogUtils calls in this class.
     */
    private static final String TAG = "LanguageUtil";

    /**
     * Reads the JVM default locale, which setAppLanguage sets. TextUtilsCompat returns 1 for
     * right-to-left (ViewCompat.LAYOUT_DIRECTION_RTL), so this is true for right-to-left locales
     * such as ar or ur.
     */
    public static boolean isLayoutRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    /**
     * Stores the language and country of the configuration's first locale. It reads the same
     * configuration that setAppLanguage overwrites, so a call made after setAppLanguage stores the
     * applied app locale instead of the device one.
     */
    public static void saveSystemLocale() {
        Resources resources = BaseApp.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // The two values are written as separate keys, so a reader can get a language from one
        // save and a country from another only if a save is interrupted between these writes.
        SharedPreferenceManager.setString(PREFERENCE_FILE_NAME, KEY_SYSTEM_LANGUAGE, locale.getLanguage());
        SharedPreferenceManager.setString(PREFERENCE_FILE_NAME, KEY_SYSTEM_COUNTRY, locale.getCountry());
    }

    /**
     * Returns "en" when saveSystemLocale has never stored a value.
     */
    public static String getSavedSystemLanguage() {
        return SharedPreferenceManager.getString(PREFERENCE_FILE_NAME, KEY_SYSTEM_LANGUAGE, "en");
    }

    /**
     * Returns "ID" when nothing has been saved; a saved value keeps the case Locale.getCountry
     * gave it.
     */
    public static String getSavedSystemCountry() {
        return SharedPreferenceManager.getString(PREFERENCE_FILE_NAME, KEY_SYSTEM_COUNTRY, "ID");
    }

    /**
     * A plain write with no check that the id is one of the LCID constants;
     * getResourceLanguageLcid returns "" until this has been called.
     */
    public static void setResourceLanguageLcid(String languageLcid) {
        SharedPreferenceManager.setString(PREFERENCE_FILE_NAME, KEY_RESOURCE_LANGUAGE_LCID, languageLcid);
    }

    public static String getResourceLanguageLcid() {
        return SharedPreferenceManager.getString(PREFERENCE_FILE_NAME, KEY_RESOURCE_LANGUAGE_LCID, "");
    }

    /**
     * Stored independently of the resource LCID; getResourceLanguageName returns "" until this has
     * been called.
     */
    public static void setResourceLanguageName(String languageName) {
        SharedPreferenceManager.setString(PREFERENCE_FILE_NAME, KEY_RESOURCE_LANGUAGE_NAME, languageName);
    }

    public static String getResourceLanguageName() {
        return SharedPreferenceManager.getString(PREFERENCE_FILE_NAME, KEY_RESOURCE_LANGUAGE_NAME, "");
    }

    /**
     * Maps an LCID to a language label, for example 1034 to "Español"; an id with no branch gives
     * an empty string. languageLCID must not be null, since equals is called on it directly.
     */
    public static String getLanguageDisplayName(String languageLCID) {
        String languageName = "";
        if (languageLCID.equals(LCID_ENGLISH)) {
            languageName = "English";
        } else if (languageLCID.equals(LCID_CHINESE_SIMPLIFIED)) {
            languageName = "繁體中文";
        } else if (languageLCID.equals(LCID_ARABIC)) {
            languageName = "عربى";
        } else if (languageLCID.equals(LCID_HINDI)) {
            languageName = "हिंदी";
        } else if (languageLCID.equals(LCID_SPANISH)) {
            languageName = "Español";
        } else if (languageLCID.equals(LCID_URDU)) {
            languageName = "اردو";
        } else if (languageLCID.equals(LCID_PORTUGUESE)) {
            languageName = "Português";
        } else if (languageLCID.equals(LCID_INDONESIAN)) {
            languageName = "bahasa Indonesia";
        } else if (languageLCID.equals(LCID_VIETNAMESE)) {
            languageName = "Tiếng Việt";
        } else if (languageLCID.equals(LCID_THAI)) {
            languageName = "ไทย";
        } else if (languageLCID.equals(LCID_FILIPINO)) {
            languageName = "Filipino";
        } else if (languageLCID.equals(LCID_MALAY)) {
            languageName = "Melayu";
        } else if (languageLCID.equals(LCID_BENGALI)) {
            languageName = "বাঙালি";
        } else if (languageLCID.equals(LCID_TURKISH)) {
            languageName = "Türk";
        } else if (languageLCID.equals(LCID_RUSSIAN)) {
            languageName = "Русский язык";
        } else if (languageLCID.equals(LCID_KOREAN)) {
            languageName = "한국어";
        }
        return languageName;
    }

    /**
     * The LCID the app is showing: the stored choice when it is non-empty, else the one derived
     * from the current configuration. Example: nothing stored and a device at vi_VN gives "1066".
     */
    public static String getCurrentLanguageLcid() {
        String lcid = LanguageUtil.getAppLanguageLcid();
        if (TextUtils.isEmpty(lcid)) {
            lcid = LanguageUtil.getSystemLanguageLcid();
        }
        return lcid;
    }

    /**
     * 获取国家代码
     * 优先使用渠道配置
     * 1.SIM卡
     * 2.网络
     * 3.取手机locale信息
     *
     * @return 国家/地区代码 如中国：CN (大写)
     */
    public static String getCountryCode() {
        // The sources are tried in priority order, and each later step runs only while no usable
        // value exists: channel country, SIM ISO, network ISO, translation of a numeric code, then
        // the locale fallback. Only a two-character, letters-only value skips the locale fallback.
        String country = null;
        // 如果配置了渠道号，则优先使用渠道给定的国家信息
        if (BaseConfig.isCustomPackage()) {
            // A non-empty channel country is returned as it is, without the two-letter check or
            // the upper-casing applied to the other sources.
            country = CustomLanguageUtil.getCustomCountry();
            if (!StringUtils.isEmpty(country)) {
                return country;
            }
        }
        // When getSystemService returns null, both the SIM and the network lookups are skipped and
        // only the locale fallback below remains.
        TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String fromWhere = "";
            try {
                // The SIM value is kept even when it is empty, so the network step below can test
                // it; fromWhere records which source produced the value.
                country = telephonyManager.getSimCountryIso();

                fromWhere = "sim";
                try {
                    // The logging call has its own try, so a logger failure cannot discard the
                    // country just read or send control to the outer catch.
                    LogUtils.tag(LanguageUtil.TAG).i("country SimCountryIso:" + country);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                country = null;
            }

            // The network ISO is consulted only on release builds; on other builds a missing SIM
            // country goes straight to the locale fallback.
            if (StringUtils.isEmpty(country) && BaseApp.getInstance().isReleaseBuild()) {
                try {
                    country = telephonyManager.getNetworkCountryIso();
                    fromWhere = "network";
                    LogUtils.tag(LanguageUtil.TAG).i("country NetworkCountryIso:" + country);
                } catch (Exception e) {
                    country = null;
                }
            }

            // A value made only of digits is treated as a mobile country code and translated
            // through the table. Example: "310" becomes "us". An unknown code gives null, and a
            // digit string too large for an int makes Integer.valueOf throw, which also leaves
            // null.
            if (!StringUtils.isEmpty(country) && PatternUtil.isDigits(country)) {
                try {
                    country = getCountryCodeForDialCode(Integer.valueOf(country));
                    String translateSource = fromWhere + "-digit-translate";
                    LogUtils.tag(LanguageUtil.TAG).i("country isDigit:" + country);
                } catch (Exception e) {
                    e.printStackTrace();
                    country = null;
                }
            }
        } else {
            country = null;
        }

        // Fallback condition. Any value other than a non-empty, exactly two-character,
        // letters-only string, such as null, empty, a three-letter code, or a numeric code that
        // became null, is replaced by LocaleUtil's country. Exceptions from that call are
        // swallowed, which leaves the earlier value in place.
        if (!(!StringUtils.isEmpty(country) && country.length() == 2 && PatternUtil.isLetters(country))) {
            try {
                country = LocaleUtil.getCountryCode();
                try {
                    LogUtils.tag(LanguageUtil.TAG).i("country getCountry:" + country);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }

        // Upper-cases the result, so "us" from the translation table or from the SIM is returned
        // as "US".
        return country.toUpperCase();
    }

    /**
     * 获取语种简写
     *
     * @return 语言 如中文简体：zh
     */
    public static String getSystemLanguageCode() {
        // On a custom package any non-null channel language is returned, including an empty one.
        // Unlike getCountryCode, this checks only for null.
        if (BaseConfig.isCustomPackage()) {
            String language = CustomLanguageUtil.getCustomLanguage();
            if (language != null) {
                return language;
            }
        }

        // Otherwise returns the configuration's first-locale language, which reflects
        // setAppLanguage once that has run.
        Configuration cfg = BaseApp.getInstance().getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.getLocales().get(0);
        } else {
            locale = cfg.locale;
        }
        return locale.getLanguage();
    }

    /**
     * The language code (such as "es") of the language the app shows: the one the user chose,
     * else the system's.
     */
    public static String getAppCurrentLanguage() {
        // Example: a stored LCID of 1046 on a device at en_US resolves to pt_BR and returns "pt".
        // With nothing stored on a de_DE device, the derived LCID is 1033; de does not start with
        // en, so Locale.ENGLISH is used and "en" is returned.
        return resolveLocaleForLcid(BaseApp.getInstance(), getCurrentLanguageLcid()).getLanguage();
    }

    /**
     * 将移动国家码转换为小写国家代码，未知时返回 null
     */
    private static String getCountryCodeForDialCode(int dailCode) {
        // getCountryCode upper-cases whatever comes back here, and a null sends it on to its
        // locale fallback. Several codes map to the same country. Some returned codes coincide
        // with language codes used elsewhere in this class but are country codes here.
        switch (dailCode) {
            case 202:
                try {
                    return "gr";
                } catch (Exception e) {
                    return null;
                }
            case 204:
                try {
                    return "nl";
                } catch (Exception e) {
                    return null;
                }
            case 206:
                try {
                    return "be";
                } catch (Exception e) {
                    return null;
                }
            case 208:
                try {
                    return "fr";
                } catch (Exception e) {
                    return null;
                }
            case 212:
                try {
                    return "mc";
                } catch (Exception e) {
                    return null;
                }
            case 213:
                try {
                    return "ad";
                } catch (Exception e) {
                    return null;
                }
            case 214:
                try {
                    return "es";
                } catch (Exception e) {
                    return null;
                }
            case 216:
                try {
                    return "hu";
                } catch (Exception e) {
                    return null;
                }
            case 218:
                try {
                    return "ba";
                } catch (Exception e) {
                    return null;
                }
            case 219:
                try {
                    return "hr";
                } catch (Exception e) {
                    return null;
                }
            case 220:
                try {
                    return "rs";
                } catch (Exception e) {
                    return null;
                }
            case 222:
                try {
                    return "it";
                } catch (Exception e) {
                    return null;
                }
            case 225:
                try {
                    return "va";
                } catch (Exception e) {
                    return null;
                }
            case 226:
                try {
                    return "ro";
                } catch (Exception e) {
                    return null;
                }
            case 228:
                try {
                    return "ch";
                } catch (Exception e) {
                    return null;
                }
            case 230:
                try {
                    return "cz";
                } catch (Exception e) {
                    return null;
                }
            case 231:
                try {
                    return "sk";
                } catch (Exception e) {
                    return null;
                }
            case 232:
                try {
                    return "at";
                } catch (Exception e) {
                    return null;
                }
            // 234 and 235 both give "gb".
            case 234:
                try {
                    return "gb";
                } catch (Exception e) {
                    return null;
                }
            case 235:
                try {
                    return "gb";
                } catch (Exception e) {
                    return null;
                }
            case 238:
                try {
                    return "dk";
                } catch (Exception e) {
                    return null;
                }
            case 240:
                try {
                    return "se";
                } catch (Exception e) {
                    return null;
                }
            case 242:
                try {
                    return "no";
                } catch (Exception e) {
                    return null;
                }
            case 244:
                try {
                    return "fi";
                } catch (Exception e) {
                    return null;
                }
            case 246:
                try {
                    return "lt";
                } catch (Exception e) {
                    return null;
                }
            case 247:
                try {
                    return "lv";
                } catch (Exception e) {
                    return null;
                }
            case 248:
                try {
                    return "ee";
                } catch (Exception e) {
                    return null;
                }
            case 250:
                try {
                    return "ru";
                } catch (Exception e) {
                    return null;
                }
            case 255:
                try {
                    return "ua";
                } catch (Exception e) {
                    return null;
                }
            case 257:
                try {
                    return "by";
                } catch (Exception e) {
                    return null;
                }
            case 259:
                try {
                    return "md";
                } catch (Exception e) {
                    return null;
                }
            case 260:
                try {
                    return "pl";
                } catch (Exception e) {
                    return null;
                }
            case 262:
                try {
                    return "de";
                } catch (Exception e) {
                    return null;
                }
            case 266:
                try {
                    return "gi";
                } catch (Exception e) {
                    return null;
                }
            case 268:
                try {
                    return "pt";
                } catch (Exception e) {
                    return null;
                }
            case 270:
                try {
                    return "lu";
                } catch (Exception e) {
                    return null;
                }
            case 272:
                try {
                    return "ie";
                } catch (Exception e) {
                    return null;
                }
            case 274:
                try {
                    return "is";
                } catch (Exception e) {
                    return null;
                }
            case 276:
                try {
                    return "al";
                } catch (Exception e) {
                    return null;
                }
            case 278:
                try {
                    return "mt";
                } catch (Exception e) {
                    return null;
                }
            case 280:
                try {
                    return "cy";
                } catch (Exception e) {
                    return null;
                }
            case 282:
                try {
                    return "ge";
                } catch (Exception e) {
                    return null;
                }
            case 283:
                try {
                    return "am";
                } catch (Exception e) {
                    return null;
                }
            case 284:
                try {
                    return "bg";
                } catch (Exception e) {
                    return null;
                }
            case 286:
                try {
                    return "tr";
                } catch (Exception e) {
                    return null;
                }
            case 288:
                try {
                    return "fo";
                } catch (Exception e) {
                    return null;
                }
            case 289:
                try {
                    return "ge";
                } catch (Exception e) {
                    return null;
                }
            case 290:
                try {
                    return "gl";
                } catch (Exception e) {
                    return null;
                }
            case 292:
                try {
                    return "sm";
                } catch (Exception e) {
                    return null;
                }
            case 293:
                try {
                    return "si";
                } catch (Exception e) {
                    return null;
                }
            case 294:
                try {
                    return "mk";
                } catch (Exception e) {
                    return null;
                }
            case 295:
                try {
                    return "li";
                } catch (Exception e) {
                    return null;
                }
            case 297:
                try {
                    return "me";
                } catch (Exception e) {
                    return null;
                }
            case 302:
                try {
                    return "ca";
                } catch (Exception e) {
                    return null;
                }
            case 308:
                try {
                    return "pm";
                } catch (Exception e) {
                    return null;
                }
            // Every code from 310 through 316 gives "us".
            case 310:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 311:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 312:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 313:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 314:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 315:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 316:
                try {
                    return "us";
                } catch (Exception e) {
                    return null;
                }
            case 330:
                try {
                    return "pr";
                } catch (Exception e) {
                    return null;
                }
            // "vi" here is a country code and has no link to the Vietnamese language code that
            // resolveLocaleForLcid compares. The same holds for "ms", "in", "bn", "ar" and "tl"
            // further down.
            case 332:
                try {
                    return "vi";
                } catch (Exception e) {
                    return null;
                }
            case 334:
                try {
                    return "mx";
                } catch (Exception e) {
                    return null;
                }
            case 338:
                try {
                    return "jm";
                } catch (Exception e) {
                    return null;
                }
            case 340:
                try {
                    return "gp";
                } catch (Exception e) {
                    return null;
                }
            case 342:
                try {
                    return "bb";
                } catch (Exception e) {
                    return null;
                }
            case 344:
                try {
                    return "ag";
                } catch (Exception e) {
                    return null;
                }
            case 346:
                try {
                    return "ky";
                } catch (Exception e) {
                    return null;
                }
            case 348:
                try {
                    return "vg";
                } catch (Exception e) {
                    return null;
                }
            case 350:
                try {
                    return "bm";
                } catch (Exception e) {
                    return null;
                }
            case 352:
                try {
                    return "gd";
                } catch (Exception e) {
                    return null;
                }
            case 354:
                try {
                    return "ms";
                } catch (Exception e) {
                    return null;
                }
            case 356:
                try {
                    return "kn";
                } catch (Exception e) {
                    return null;
                }
            case 358:
                try {
                    return "lc";
                } catch (Exception e) {
                    return null;
                }
            case 360:
                try {
                    return "vc";
                } catch (Exception e) {
                    return null;
                }
            case 362:
                try {
                    return "ai";
                } catch (Exception e) {
                    return null;
                }
            case 363:
                try {
                    return "aw";
                } catch (Exception e) {
                    return null;
                }
            case 364:
                try {
                    return "bs";
                } catch (Exception e) {
                    return null;
                }
            case 365:
                try {
                    return "ai";
                } catch (Exception e) {
                    return null;
                }
            case 366:
                try {
                    return "dm";
                } catch (Exception e) {
                    return null;
                }
            case 368:
                try {
                    return "cu";
                } catch (Exception e) {
                    return null;
                }
            case 370:
                try {
                    return "do";
                } catch (Exception e) {
                    return null;
                }
            case 372:
                try {
                    return "ht";
                } catch (Exception e) {
                    return null;
                }
            case 374:
                try {
                    return "tt";
                } catch (Exception e) {
                    return null;
                }
            case 376:
                try {
                    return "tc";
                } catch (Exception e) {
                    return null;
                }
            case 400:
                try {
                    return "az";
                } catch (Exception e) {
                    return null;
                }
            case 401:
                try {
                    return "kz";
                } catch (Exception e) {
                    return null;
                }
            case 402:
                try {
                    return "bt";
                } catch (Exception e) {
                    return null;
                }
            // 404 and 405 both give "in", the two-letter country code, which getCountryCode
            // returns as "IN".
            case 404:
                try {
                    return "in";
                } catch (Exception e) {
                    return null;
                }
            case 405:
                try {
                    return "in";
                } catch (Exception e) {
                    return null;
                }
            case 410:
                try {
                    return "pk";
                } catch (Exception e) {
                    return null;
                }
            case 412:
                try {
                    return "af";
                } catch (Exception e) {
                    return null;
                }
            case 413:
                try {
                    return "lk";
                } catch (Exception e) {
                    return null;
                }
            case 414:
                try {
                    return "mm";
                } catch (Exception e) {
                    return null;
                }
            case 415:
                try {
                    return "lb";
                } catch (Exception e) {
                    return null;
                }
            case 416:
                try {
                    return "jo";
                } catch (Exception e) {
                    return null;
                }
            case 417:
                try {
                    return "sy";
                } catch (Exception e) {
                    return null;
                }
            case 418:
                try {
                    return "iq";
                } catch (Exception e) {
                    return null;
                }
            case 419:
                try {
                    return "kw";
                } catch (Exception e) {
                    return null;
                }
            case 420:
                try {
                    return "sa";
                } catch (Exception e) {
                    return null;
                }
            case 421:
                try {
                    return "ye";
                } catch (Exception e) {
                    return null;
                }
            case 422:
                try {
                    return "om";
                } catch (Exception e) {
                    return null;
                }
            case 423:
                try {
                    return "ps";
                } catch (Exception e) {
                    return null;
                }
            // 424, 430 and 431 all give "ae".
            case 424:
                try {
                    return "ae";
                } catch (Exception e) {
                    return null;
                }
            case 425:
                try {
                    return "il";
                } catch (Exception e) {
                    return null;
                }
            case 426:
                try {
                    return "bh";
                } catch (Exception e) {
                    return null;
                }
            case 427:
                try {
                    return "qa";
                } catch (Exception e) {
                    return null;
                }
            case 428:
                try {
                    return "mn";
                } catch (Exception e) {
                    return null;
                }
            case 429:
                try {
                    return "np";
                } catch (Exception e) {
                    return null;
                }
            case 430:
                try {
                    return "ae";
                } catch (Exception e) {
                    return null;
                }
            case 431:
                try {
                    return "ae";
                } catch (Exception e) {
                    return null;
                }
            case 432:
                try {
                    return "ir";
                } catch (Exception e) {
                    return null;
                }
            case 434:
                try {
                    return "uz";
                } catch (Exception e) {
                    return null;
                }
            case 436:
                try {
                    return "tj";
                } catch (Exception e) {
                    return null;
                }
            case 437:
                try {
                    return "kg";
                } catch (Exception e) {
                    return null;
                }
            case 438:
                try {
                    return "tm";
                } catch (Exception e) {
                    return null;
                }
            // 440 and 441 both give "jp".
            case 440:
                try {
                    return "jp";
                } catch (Exception e) {
                    return null;
                }
            case 441:
                try {
                    return "jp";
                } catch (Exception e) {
                    return null;
                }
            case 450:
                try {
                    return "kr";
                } catch (Exception e) {
                    return null;
                }
            case 452:
                try {
                    return "vn";
                } catch (Exception e) {
                    return null;
                }
            case 454:
                try {
                    return "hk";
                } catch (Exception e) {
                    return null;
                }
            case 455:
                try {
                    return "mo";
                } catch (Exception e) {
                    return null;
                }
            case 456:
                try {
                    return "kh";
                } catch (Exception e) {
                    return null;
                }
            case 457:
                try {
                    return "la";
                } catch (Exception e) {
                    return null;
                }
            // 460 and 461 both give "cn"; 454, 455 and 466 each give a separate code of their own.
            case 460:
                try {
                    return "cn";
                } catch (Exception e) {
                    return null;
                }
            case 461:
                try {
                    return "cn";
                } catch (Exception e) {
                    return null;
                }
            case 466:
                try {
                    return "tw";
                } catch (Exception e) {
                    return null;
                }
            case 467:
                try {
                    return "kp";
                } catch (Exception e) {
                    return null;
                }
            case 470:
                try {
                    return "bd";
                } catch (Exception e) {
                    return null;
                }
            case 472:
                try {
                    return "mv";
                } catch (Exception e) {
                    return null;
                }
            case 502:
                try {
                    return "my";
                } catch (Exception e) {
                    return null;
                }
            case 505:
                try {
                    return "au";
                } catch (Exception e) {
                    return null;
                }
            // 510 gives "id", which getCountryCode returns as "ID", the same string
            // getSavedSystemCountry uses as its default.
            case 510:
                try {
                    return "id";
                } catch (Exception e) {
                    return null;
                }
            case 514:
                try {
                    return "tl";
                } catch (Exception e) {
                    return null;
                }
            case 515:
                try {
                    return "ph";
                } catch (Exception e) {
                    return null;
                }
            case 520:
                try {
                    return "th";
                } catch (Exception e) {
                    return null;
                }
            case 525:
                try {
                    return "sg";
                } catch (Exception e) {
                    return null;
                }
            case 528:
                try {
                    return "bn";
                } catch (Exception e) {
                    return null;
                }
            case 530:
                try {
                    return "nz";
                } catch (Exception e) {
                    return null;
                }
            case 534:
                try {
                    return "mp";
                } catch (Exception e) {
                    return null;
                }
            case 535:
                try {
                    return "gu";
                } catch (Exception e) {
                    return null;
                }
            case 536:
                try {
                    return "nr";
                } catch (Exception e) {
                    return null;
                }
            case 537:
                try {
                    return "pg";
                } catch (Exception e) {
                    return null;
                }
            case 539:
                try {
                    return "to";
                } catch (Exception e) {
                    return null;
                }
            case 540:
                try {
                    return "sb";
                } catch (Exception e) {
                    return null;
                }
            case 541:
                try {
                    return "vu";
                } catch (Exception e) {
                    return null;
                }
            case 542:
                try {
                    return "fj";
                } catch (Exception e) {
                    return null;
                }
            case 543:
                try {
                    return "wf";
                } catch (Exception e) {
                    return null;
                }
            case 544:
                try {
                    return "as";
                } catch (Exception e) {
                    return null;
                }
            case 545:
                try {
                    return "ki";
                } catch (Exception e) {
                    return null;
                }
            case 546:
                try {
                    return "nc";
                } catch (Exception e) {
                    return null;
                }
            case 547:
                try {
                    return "pf";
                } catch (Exception e) {
                    return null;
                }
            case 548:
                try {
                    return "ck";
                } catch (Exception e) {
                    return null;
                }
            case 549:
                try {
                    return "ws";
                } catch (Exception e) {
                    return null;
                }
            case 550:
                try {
                    return "fm";
                } catch (Exception e) {
                    return null;
                }
            case 551:
                try {
                    return "mh";
                } catch (Exception e) {
                    return null;
                }
            case 552:
                try {
                    return "pw";
                } catch (Exception e) {
                    return null;
                }
            case 602:
                try {
                    return "eg";
                } catch (Exception e) {
                    return null;
                }
            case 603:
                try {
                    return "dz";
                } catch (Exception e) {
                    return null;
                }
            case 604:
                try {
                    return "ma";
                } catch (Exception e) {
                    return null;
                }
            case 605:
                try {
                    return "tn";
                } catch (Exception e) {
                    return null;
                }
            case 606:
                try {
                    return "ly";
                } catch (Exception e) {
                    return null;
                }
            case 607:
                try {
                    return "gm";
                } catch (Exception e) {
                    return null;
                }
            case 608:
                try {
                    return "sn";
                } catch (Exception e) {
                    return null;
                }
            case 609:
                try {
                    return "mr";
                } catch (Exception e) {
                    return null;
                }
            case 610:
                try {
                    return "ml";
                } catch (Exception e) {
                    return null;
                }
            case 611:
                try {
                    return "gn";
                } catch (Exception e) {
                    return null;
                }
            case 612:
                try {
                    return "ci";
                } catch (Exception e) {
                    return null;
                }
            case 613:
                try {
                    return "bf";
                } catch (Exception e) {
                    return null;
                }
            case 614:
                try {
                    return "ne";
                } catch (Exception e) {
                    return null;
                }
            case 615:
                try {
                    return "tg";
                } catch (Exception e) {
                    return null;
                }
            case 616:
                try {
                    return "bj";
                } catch (Exception e) {
                    return null;
                }
            case 617:
                try {
                    return "mu";
                } catch (Exception e) {
                    return null;
                }
            case 618:
                try {
                    return "lr";
                } catch (Exception e) {
                    return null;
                }
            case 619:
                try {
                    return "sl";
                } catch (Exception e) {
                    return null;
                }
            case 620:
                try {
                    return "gh";
                } catch (Exception e) {
                    return null;
                }
            case 621:
                try {
                    return "ng";
                } catch (Exception e) {
                    return null;
                }
            case 622:
                try {
                    return "td";
                } catch (Exception e) {
                    return null;
                }
            case 623:
                try {
                    return "cf";
                } catch (Exception e) {
                    return null;
                }
            case 624:
                try {
                    return "cm";
                } catch (Exception e) {
                    return null;
                }
            case 625:
                try {
                    return "cv";
                } catch (Exception e) {
                    return null;
                }
            case 626:
                try {
                    return "st";
                } catch (Exception e) {
                    return null;
                }
            case 627:
                try {
                    return "gq";
                } catch (Exception e) {
                    return null;
                }
            case 628:
                try {
                    return "ga";
                } catch (Exception e) {
                    return null;
                }
            case 629:
                try {
                    return "cg";
                } catch (Exception e) {
                    return null;
                }
            case 630:
                try {
                    return "cg";
                } catch (Exception e) {
                    return null;
                }
            case 631:
                try {
                    return "ao";
                } catch (Exception e) {
                    return null;
                }
            case 632:
                try {
                    return "gw";
                } catch (Exception e) {
                    return null;
                }
            case 633:
                try {
                    return "sc";
                } catch (Exception e) {
                    return null;
                }
            case 634:
                try {
                    return "sd";
                } catch (Exception e) {
                    return null;
                }
            case 635:
                try {
                    return "rw";
                } catch (Exception e) {
                    return null;
                }
            case 636:
                try {
                    return "et";
                } catch (Exception e) {
                    return null;
                }
            case 637:
                try {
                    return "so";
                } catch (Exception e) {
                    return null;
                }
            case 638:
                try {
                    return "dj";
                } catch (Exception e) {
                    return null;
                }
            case 639:
                try {
                    return "ke";
                } catch (Exception e) {
                    return null;
                }
            case 640:
                try {
                    return "tz";
                } catch (Exception e) {
                    return null;
                }
            case 641:
                try {
                    return "ug";
                } catch (Exception e) {
                    return null;
                }
            case 642:
                try {
                    return "bi";
                } catch (Exception e) {
                    return null;
                }
            case 643:
                try {
                    return "mz";
                } catch (Exception e) {
                    return null;
                }
            case 645:
                try {
                    return "zm";
                } catch (Exception e) {
                    return null;
                }
            case 646:
                try {
                    return "mg";
                } catch (Exception e) {
                    return null;
                }
            case 647:
                try {
                    return "re";
                } catch (Exception e) {
                    return null;
                }
            case 648:
                try {
                    return "zw";
                } catch (Exception e) {
                    return null;
                }
            case 649:
                try {
                    return "na";
                } catch (Exception e) {
                    return null;
                }
            case 650:
                try {
                    return "mw";
                } catch (Exception e) {
                    return null;
                }
            case 651:
                try {
                    return "ls";
                } catch (Exception e) {
                    return null;
                }
            case 652:
                try {
                    return "bw";
                } catch (Exception e) {
                    return null;
                }
            case 653:
                try {
                    return "sz";
                } catch (Exception e) {
                    return null;
                }
            case 654:
                try {
                    return "km";
                } catch (Exception e) {
                    return null;
                }
            case 655:
                try {
                    return "za";
                } catch (Exception e) {
                    return null;
                }
            case 657:
                try {
                    return "er";
                } catch (Exception e) {
                    return null;
                }
            case 702:
                try {
                    return "bz";
                } catch (Exception e) {
                    return null;
                }
            case 704:
                try {
                    return "gt";
                } catch (Exception e) {
                    return null;
                }
            case 706:
                try {
                    return "sv";
                } catch (Exception e) {
                    return null;
                }
            case 708:
                try {
                    return "hn";
                } catch (Exception e) {
                    return null;
                }
            case 710:
                try {
                    return "ni";
                } catch (Exception e) {
                    return null;
                }
            case 712:
                try {
                    return "cr";
                } catch (Exception e) {
                    return null;
                }
            case 714:
                try {
                    return "pa";
                } catch (Exception e) {
                    return null;
                }
            case 716:
                try {
                    return "pe";
                } catch (Exception e) {
                    return null;
                }
            // 722 gives "ar" as a country code, so after upper-casing, "AR" has no link to the
            // Arabic LCID or to isArabicOrUrdu.
            case 722:
                try {
                    return "ar";
                } catch (Exception e) {
                    return null;
                }
            case 724:
                try {
                    return "br";
                } catch (Exception e) {
                    return null;
                }
            case 730:
                try {
                    return "cl";
                } catch (Exception e) {
                    return null;
                }
            case 732:
                try {
                    return "co";
                } catch (Exception e) {
                    return null;
                }
            case 734:
                try {
                    return "ve";
                } catch (Exception e) {
                    return null;
                }
            case 736:
                try {
                    return "bo";
                } catch (Exception e) {
                    return null;
                }
            case 738:
                try {
                    return "gy";
                } catch (Exception e) {
                    return null;
                }
            case 740:
                try {
                    return "ec";
                } catch (Exception e) {
                    return null;
                }
            case 742:
                try {
                    return "gf";
                } catch (Exception e) {
                    return null;
                }
            case 744:
                try {
                    return "py";
                } catch (Exception e) {
                    return null;
                }
            case 746:
                try {
                    return "sr";
                } catch (Exception e) {
                    return null;
                }
            case 748:
                try {
                    return "uy";
                } catch (Exception e) {
                    return null;
                }
            case 750:
                try {
                    return "fk";
                } catch (Exception e) {
                    return null;
                }
            // Any code not listed, for example 0 or 999, returns null, which sends getCountryCode
            // on to its locale fallback.
            default:
                return null;
        }
    }
}

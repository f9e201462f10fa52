/*
 * Keeps app settings and moves them from the default SharedPreferences to KVUtils. Every read
 * first asks KVUtils; on a miss it reads the old SharedPreferences value (or a default) and copies
 * it into KVUtils, so later reads of that key stay in KVUtils. Writes go to KVUtils only. Some
 * flags are also cached in Integer fields, where null means not loaded and 1 or 0 mean true or
 * false, and their setters update the cache and the store together. getInstance hands out one
 * shared instance, whose constructor runs KVUtils.init before any read.
 */
package com.dallevex.omhcg.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallevex.omhcg.base.BaseApp;

import java.util.Date;
import java.util.Locale;

public class PrefUtil {

    private static final String USER_AGENT_KEY = "key_user_agent";

    public static final String SERVER_CURRENT_TIME = "server_current_time";

    public static final String FRIENDS_LAST_SYNC_TIME = "friends_last_sync_time";
    public static final String FRIEND_APPLY_LAST_SYNC_TIME = "friend_apply_last_sync_time";

    public static final String MSG_CLOSE_BINDING = "msg_close_binding";
    /**
     * The stored key is spelled msg_hide_recommand, and existing values are found only under that
     * exact spelling.
     */
    public static final String MSG_HIDE_RECOMMEND = "msg_hide_recommand";

    public static final String GUEST_LOGIN_SHOW_KEY = "guest_login_show";
    public static final String NEW_GAME_POP_PREFIX = "new_game_pop_";
    private static final String LANGUAGE_NAME_KEY = "language_name";
    private static final String COUNTRY_NAME_KEY = "country_name";
    private static final String REGION_NAME_KEY = "region_name";
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile PrefUtil instance = null;
    public static final String NEW_RECOMS_POP_PREFIX = "new_recoms_pop_";
    public static final String LIVING_ROOM_RECOMS_POP_PREFIX = "living_room_recoms_pop_";
    private static final String GAME_GENDER_MATCH_KEY = "game_gender_match";
    /**
     * Each of these caches one flag as 1 or 0 and is null until the first read or set; a setter
     * called before any read fills it without reading either store.
     */
    private Integer guestLoginShow;
    private Integer openMsgNotification;
    private Integer downloadGameWithWifi;
    private Integer gameGenderMatch;
    private Integer newUser;
    /**
     * The old store is read only to migrate values and written only by remove.
     */
    private SharedPreferences preferences;

    public static PrefUtil getInstance() {
        if (instance == null) {
            synchronized (PrefUtil.class) {
                // Checked again inside the lock, so two threads that both passed the first check
                // build only one instance.
                if (instance == null) {
                    instance = new PrefUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so further instances can exist besides the singleton; each runs KVUtils.init again
     * and has its own cached flags.
     */
    public PrefUtil() {
        KVUtils.init(BaseApp.getInstance());
        preferences = PreferenceManager.getDefaultSharedPreferences(BaseApp.getInstance().getBaseContext());
    }

    public String getUserAgent() {
        // Example: channel c, version name 1.2 and code 12 give
        // os=android;appChannel=c/android;appVerName=1.2;appVerCode=12; Locale.ENGLISH keeps the
        // digits ASCII.
        return String.format(Locale.ENGLISH, "os=android;appChannel=%s/android;appVerName=%s;appVerCode=%s",
                BaseApp.getInstance().getChannel(), PackageUtil.getVersionName(),
                PackageUtil.getVersionCode());
    }

    public String getLanguageName() {
        if (KVUtils.contains(LANGUAGE_NAME_KEY)) {
            return KVUtils.getString(LANGUAGE_NAME_KEY, "");
        }
        // On a miss even the fallback "" is written to KVUtils, so from then on the key is present
        // there and the old store is not read for it again.
        String languageName = preferences.getString(LANGUAGE_NAME_KEY, "");
        KVUtils.putString(LANGUAGE_NAME_KEY, languageName);
        return languageName;
    }

    public void setLanguageName(String languageName) {
        KVUtils.putString(LANGUAGE_NAME_KEY, languageName);
    }

    public String getCountryName() {
        if (KVUtils.contains(COUNTRY_NAME_KEY)) {
            return KVUtils.getString(COUNTRY_NAME_KEY, "");
        }
        String countryName = preferences.getString(COUNTRY_NAME_KEY, "");
        KVUtils.putString(COUNTRY_NAME_KEY, countryName);
        return countryName;
    }

    public void setCountryName(String countryName) {
        KVUtils.putString(COUNTRY_NAME_KEY, countryName);
    }

    public void setRegionName(String regionName) {
        KVUtils.putString(REGION_NAME_KEY, regionName);
    }

    public String getRegionName() {
        if (KVUtils.contains(REGION_NAME_KEY)) {
            return KVUtils.getString(REGION_NAME_KEY, "");
        }
        String value = preferences.getString(REGION_NAME_KEY, "");
        KVUtils.putString(REGION_NAME_KEY, value);
        return value;
    }

    public int getGameGenderMatch() {
        if (gameGenderMatch == null) {
            if (KVUtils.contains(GAME_GENDER_MATCH_KEY)) {
                // 3 is the default when neither store has a value; once the field is set, later
                // calls return it without asking KVUtils.
                gameGenderMatch = KVUtils.getInt(GAME_GENDER_MATCH_KEY, 3);
                return gameGenderMatch;
            }
            gameGenderMatch = preferences.getInt(GAME_GENDER_MATCH_KEY, 3);
            KVUtils.putInt(GAME_GENDER_MATCH_KEY, gameGenderMatch);
        }
        return gameGenderMatch;
    }

    public void setGameGenderMatch(int gender) {
        gameGenderMatch = gender;
        KVUtils.putInt(GAME_GENDER_MATCH_KEY, gender);
    }

    public boolean isOpenMsgNotification() {
        if (openMsgNotification == null) {
            // The key is spelled OpenMsgNofication, and stored values are found only under that
            // exact spelling.
            if (KVUtils.contains("OpenMsgNofication")) {
                // Both stores default to true, so notifications are on until turned off.
                openMsgNotification = KVUtils.getBoolean("OpenMsgNofication", true) ? 1 : 0;
                return openMsgNotification == 1;
            }
            openMsgNotification = preferences.getBoolean("OpenMsgNofication", true) ? 1 : 0;
            KVUtils.putBoolean("OpenMsgNofication", openMsgNotification == 1);
        }
        return openMsgNotification == 1;
    }

    public void setOpenMsgNotification(boolean open) {
        openMsgNotification = open ? 1 : 0;
        KVUtils.putBoolean("OpenMsgNofication", open);
    }

    public boolean isDownloadGameWithWifi() {
        if (downloadGameWithWifi == null) {
            if (KVUtils.contains("DownloadGameWithWifi")) {
                downloadGameWithWifi = KVUtils.getBoolean("DownloadGameWithWifi", true) ? 1 : 0;
                return downloadGameWithWifi == 1;
            }
            downloadGameWithWifi = preferences.getBoolean("DownloadGameWithWifi", true) ? 1 : 0;
            KVUtils.putBoolean("DownloadGameWithWifi", downloadGameWithWifi == 1);
        }
        return downloadGameWithWifi == 1;
    }

    public void setDownloadGameWithWifi(boolean open) {
        downloadGameWithWifi = open ? 1 : 0;
        KVUtils.putBoolean("DownloadGameWithWifi", open);
    }

    public boolean isGlobalGameBgm() {
        // Unlike the cached flags, this asks KVUtils on every call; the default is on.
        if (KVUtils.contains("GlobalGameBgm")) {
            return KVUtils.getBoolean("GlobalGameBgm", true);
        }
        boolean openBgm = preferences.getBoolean("GlobalGameBgm", true);
        KVUtils.putBoolean("GlobalGameBgm", openBgm);
        return openBgm;
    }

    public void setGlobalGameBgm(boolean open) {
        KVUtils.putBoolean("GlobalGameBgm", open);
    }

    //游客登录状态
    public boolean isGuestLoginShow() {
        if (guestLoginShow == null) {
            // Defaults to true, so guest login is shown until set otherwise.
            if (KVUtils.contains("GUEST_LOGIN_SHOW")) {
                guestLoginShow = KVUtils.getBoolean("GUEST_LOGIN_SHOW", true) ? 1 : 0;
                return guestLoginShow == 1;
            }
            guestLoginShow = preferences.getBoolean("GUEST_LOGIN_SHOW", true) ? 1 : 0;
            KVUtils.putBoolean("GUEST_LOGIN_SHOW", guestLoginShow == 1);
        }
        return guestLoginShow == 1;
    }

    public void setGuestLoginShow(boolean open) {
        guestLoginShow = open ? 1 : 0;
        KVUtils.putBoolean("GUEST_LOGIN_SHOW", open);
    }

    public void setString(String key, String value) {
        KVUtils.putString(key, value);
    }

    public void remove(String key) {
        KVUtils.remove(key);
        // Removing from both stores keeps a later read from copying the old value back into
        // KVUtils; the cached Integer fields are left as they are.
        if (preferences.contains(key)) {
            // commit() writes synchronously, so the removal is on disk before the method returns.
            preferences.edit().remove(key).commit();
        }
    }

    public void setInt(String key, int value) {
        KVUtils.putInt(key, value);
    }

    public void setBoolean(String key, boolean value) {
        KVUtils.putBoolean(key, value);
    }

    public void setLong(String key, long value) {
        KVUtils.putLong(key, value);
    }

    public String getString(String key) {
        if (KVUtils.contains(key)) {
            // A key found nowhere gives null, and that null is written to KVUtils as well.
            return KVUtils.getString(key, null);
        }
        String value = preferences.getString(key, null);
        KVUtils.putString(key, value);
        return value;
    }

    public int getInt(String key) {
        if (KVUtils.contains(key)) {
            // -1 stands for "no value"; on a miss -1 is written to KVUtils, so the key counts as
            // present from then on.
            return KVUtils.getInt(key, -1);
        }
        int value = preferences.getInt(key, -1);
        KVUtils.putInt(key, value);
        return value;
    }

    public boolean getBoolean(String key) {
        if (KVUtils.contains(key)) {
            return KVUtils.getBoolean(key, false);
        }
        // The default is false; getBooleanWithDefault has already copied the value into KVUtils.
        boolean value = getBooleanWithDefault(key, false);
        KVUtils.putBoolean(key, value);
        return value;
    }

    public boolean getBooleanWithDefault(String key, boolean defValue) {
        // Any exception, such as ClassCastException when the old store holds a non-boolean under
        // this key, returns defValue and writes nothing.
        try {
            if (KVUtils.contains(key)) {
                return KVUtils.getBoolean(key, defValue);
            }
            boolean value = preferences.getBoolean(key, defValue);
            KVUtils.putBoolean(key, value);
            return value;
        } catch (Exception ignore) {
        }
        return defValue;
    }

    public long getLong(String key) {
        if (KVUtils.contains(key)) {
            // -1 is the "no value" default, written to KVUtils on a miss, as in getInt.
            return KVUtils.getLong(key, -1);
        }
        long value = getLongWithDefault(key, -1);
        KVUtils.putLong(key, value);
        return value;
    }

    public long getLong(String key, long defValue) {
        return getLongWithDefault(key, defValue);
    }

    public long getLongWithDefault(String key, long defValue) {
        try {
            if (KVUtils.contains(key)) {
                return KVUtils.getLong(key, defValue);
            }
            long value = preferences.getLong(key, defValue);
            KVUtils.putLong(key, value);
            return value;
        } catch (Exception ignore) {
        }
        return defValue;
    }

    /**
     * 移除key
     */
    public void removeKey(String key) {
        remove(key);
    }

    public boolean isNewUser() {
        if (newUser == null) {
            if (KVUtils.contains("isNewUser")) {
                newUser = KVUtils.getBoolean("isNewUser", false) ? 1 : 0;
                return newUser == 1;
            }
            newUser = preferences.getBoolean("isNewUser", false) ? 1 : 0;
            KVUtils.putBoolean("isNewUser", newUser == 1);
        }
        return newUser == 1;
    }

    public void setNewUser(boolean isNew) {
        newUser = isNew ? 1 : 0;
        KVUtils.putBoolean("isNewUser", isNew);
        // Only true records the registration time in milliseconds; false keeps the earlier
        // timestamp.
        if (isNew) {
            KVUtils.putLong("newUserRegisterTime", System.currentTimeMillis());
        }
    }

    public boolean isNewUserExpired() {
        long timestamp = getLongWithDefault("newUserRegisterTime", 0);
        // A missing or zero timestamp counts as expired.
        if (timestamp > 0) {
            // Both times are formatted with DateTime.dateFormat and split on "/", and each part
            // must parse as an integer. If any part of today is greater than the same part of the
            // registration date, the user has expired and the stored time is reset to 0. E.g.
            // parts [5,1,9] against [4,2,1] expire at the second part, since 2 > 1.
            String createdTime = DateTime.dateFormat.format(timestamp);
            String currentTime = DateTime.dateFormat.format(new Date());
            String[] created = createdTime.split("/");
            String[] today = currentTime.split("/");
            // If the two dates split into different numbers of parts, the user is treated as not
            // expired.
            if (created.length == today.length) {
                if (Integer.valueOf(today[0]) > Integer.valueOf(created[0])) {
                    KVUtils.putInt("newUserRegisterTime", 0);
                    return true;
                }
                if (Integer.valueOf(today[1]) > Integer.valueOf(created[1])) {
                    KVUtils.putInt("newUserRegisterTime", 0);
                    return true;
                }
                if (Integer.valueOf(today[2]) > Integer.valueOf(created[2])) {
                    KVUtils.putInt("newUserRegisterTime", 0);
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public boolean isFirstTimeEnterGroupChat() {
        // The default is true, so every check before markFirstTimeEnterGroupChat reports a first
        // visit.
        return getBooleanWithDefault("firstTimeEnterGroupChat", true);
    }

    public void markFirstTimeEnterGroupChat() {
        setBoolean("firstTimeEnterGroupChat", false);
    }

    /** Same as setString. */
    public void putString(String key, String value) {
        setString(key, value);
    }

    /** Same as setInt. */
    public void putInt(String key, int value) {
        setInt(key, value);
    }

    /** Same as setBoolean. */
    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    /** Same as setLong. */
    public void putLong(String key, long value) {
        setLong(key, value);
    }

    /** Same as remove. */
    public void remove2(String key) {
        remove(key);
    }

    /**
     * Whether a user has logged in on this device ("has_login", set by UserManager at login).
     */
    public boolean isLoggedIn() {
        return getBooleanWithDefault("has_login", false);
    }

    /** Same as isGuestLoginShow: whether guest login is offered. */
    public boolean isGuestModeEnabled() {
        return isGuestLoginShow();
    }

    /** Same as setGameGenderMatch. */
    public void setMatchGender(int gender) {
        setGameGenderMatch(gender);
    }

    /** Same as setGlobalGameBgm. */
    public void setSoundOn(boolean on) {
        setGlobalGameBgm(on);
    }

    /**
     * Whether the hall shows its popup recommendations ("show_popup_recoms", on unless turned off).
     */
    public boolean isShowPopupRecoms() {
        return getBooleanWithDefault("show_popup_recoms", true);
    }
}

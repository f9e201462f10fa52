/*
 * Static accessors over one shared-preferences file that persist the detected ROM type, its
 * version and two tip flags. The string getters default to null, which RomManager treats like an
 * empty value, meaning not yet detected. The boolean getters return true when nothing has been
 * stored.
 */
package huya.com.libcommon.permission.romFloat.manager;

import com.dallevex.omhcg.base.SharedPreferenceManager;

/**
 * 请确保在同一个进程中 CONFIG_NAME Key 命名的唯一性。
 */

public class RomPreferenceManager {

    private static final String CONFIG_NAME = "MobileRomPreference";

    /**
     * Changing these key strings hides values stored under the old keys, which sends RomManager
     * back to detection.
     */
    private static final String KEY_ROM_TYPE = "mobileRomTypeVersion2";
    private static final String KEY_ROM_VERSION_CODE = "mobileRomVersionCodeVersion2";
    private static final String KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP = "vivoAudioWithNoVideo";
    private static final String KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP = "oppoAudioWithNoVideo";

    public static String getMobileRomType() {
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_TYPE, (String) null);
    }

    public static void setMobileRomType(String value) {
        SharedPreferenceManager.setString(CONFIG_NAME, KEY_ROM_TYPE, value);
    }

    public static String getMobileRomVersionCode() {
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_VERSION_CODE, (String) null);
    }

    public static void setMobileRomVersionCode(String value) {
        SharedPreferenceManager.setString(CONFIG_NAME, KEY_ROM_VERSION_CODE, value);
    }

    /**
     * With no stored value this returns true, so an unset tip flag reads as already shown; the
     * Oppo getter behaves the same.
     */
    public static boolean isVivoAudioWithNoVideoTipShown() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * Writes the same key that isVivoAudioWithNoVideoTipShown reads.
     */
    public static void setVivoAudioWithVideoTipShow(boolean isShown) {
        SharedPreferenceManager.setBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, isShown);
    }

    public static boolean isOppoAudioWithNoVideoTipShown() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * Writes the same key that isOppoAudioWithNoVideoTipShown reads.
     */
    public static void setOppoAudioWithVideoTipShow(boolean isShown) {
        SharedPreferenceManager.setBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, isShown);
    }
}

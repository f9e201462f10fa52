/*
 * Assigns a feature to one of two variants, TYPE_A or TYPE_B, by hashing an identifier against a
 * percentage taken from the "abtest_config" setting. Results are cached per feature on the
 * INSTANCE constant. getHallAB, getGroupAB and getTafServerAB each compute their value once
 * through getConfig, using the column "index", "group" or "tafServer", and then return the cached
 * value until reset clears it. A debug override takes precedence, but only for the hall feature.
 * An empty config or a zero percent yields TYPE_A.
 */
package com.dallevex.omhcg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.logupload.Util;
import com.dallevex.omhcg.model.entity.AbTestConfig;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.MurmurHash;

/**
 * The enum serves both as the singleton (INSTANCE) and as the result values (TYPE_A, TYPE_B). The
 * cache fields therefore exist on every constant, but only INSTANCE is returned by getInstance.
 */
public enum ABTestConfigManager {
    INSTANCE,
    TYPE_A,
    TYPE_B;
    /**
     * Set only through setDebugHallAB and never cleared by reset, so it outlives a reset.
     */
    private ABTestConfigManager debug_new_hall_type = null;
    private ABTestConfigManager new_hall_type = null;
    private ABTestConfigManager group_type = null;
    private ABTestConfigManager tafserver_type = null;

    public static ABTestConfigManager getInstance() {
        return INSTANCE;
    }

    public ABTestConfigManager getHallAB(Context context) {
        // The override is checked before the cache, so setting it hides any computed hall value
        // without discarding it.
        if (this.debug_new_hall_type != null) {
            return this.debug_new_hall_type;
        }
        if (this.new_hall_type != null) {
            return this.new_hall_type;
        }
        this.new_hall_type = getConfig(context, "index");
        return this.new_hall_type;
    }

    public ABTestConfigManager getGroupAB(Context context) {
        if (this.group_type != null) {
            return this.group_type;
        }
        this.group_type = getConfig(context, "group");
        return this.group_type;
    }

    /**
     * isDefault takes effect only on the first call. After that the cached value is returned
     * whatever flag is passed.
     */
    public ABTestConfigManager getTafServerAB(Context context, boolean isDefault) {
        if (this.tafserver_type != null) {
            return this.tafserver_type;
        }
        this.tafserver_type = getConfig(context, "tafServer", isDefault);
        return this.tafserver_type;
    }

    public void setDebugHallAB(ABTestConfigManager type) {
        this.debug_new_hall_type = type;
    }

    public ABTestConfigManager getDebugHallAB() {
        return this.debug_new_hall_type;
    }

    private ABTestConfigManager getConfig(Context context, String column) {
        return getConfig(context, column, false);
    }

    private ABTestConfigManager getConfig(Context context, String column, boolean fromLocal) {
        String content;
        // When fromLocal is true, the local settings map is read instead of the server setting.
        if (fromLocal) {
            content = ServerGlobalSettingManager.getLocalSettings().get("abtest_config");
        } else {
            content = ServerGlobalSettingManager.getInstance().getSetting("abtest_config");
        }
        LogUtils.tag("ABTestConfigManager").d(content);
        // This TYPE_A result is cached by the callers, so an empty config at first use fixes the
        // variant to TYPE_A until reset.
        if (TextUtils.isEmpty(content)) {
            return TYPE_A;
        }
        AbTestConfig config = new AbTestConfig(column);
        config.getContent(content);
        // A percent of 0 sends everyone to TYPE_A without hashing.
        if (config.percent != 0) {
            // When type is "uid" the bucket follows the logged-in user id; otherwise it follows
            // the device's Android id.
            if (config.type != null && config.type.equals("uid")) {
                Long uid = UserManager.getUserId();
                return calculate(uid.toString(), config.remoteRandom, config.percent);
            }
            return calculate(Util.getAndroidId(context), config.remoteRandom, config.percent);
        }
        return TYPE_A;
    }

    private ABTestConfigManager calculate(String text, int remoteRandom, int percent) {
        // Without this line, a null text would concatenate to "null" plus the number. With it,
        // only the number is hashed.
        if (text == null) {
            text = "";
        }
        // Concatenates text and remoteRandom, so changing remoteRandom reshuffles every bucket.
        // For example, with text "abc" and remoteRandom 7, the string "abc7" is hashed; the
        // absolute value mod 100 gives a bucket from 0 to 99. With percent 30, buckets 0 to 29
        // return TYPE_B and 30 to 99 return TYPE_A, putting about 30% of identifiers in TYPE_B.
        Long hash = MurmurHash.hash(text + remoteRandom);
        long result = Math.abs(hash.longValue());
        LogUtils.tag("ABTestConfigManager").d("text = %s, remoteRandom = %s, hash = %s, percent = %s", text, Integer.valueOf(remoteRandom), Long.valueOf(result), Integer.valueOf(percent));
        if (result % 100 >= percent) {
            return TYPE_A;
        }
        return TYPE_B;
    }

    /**
     * Clears the three computed caches so that the next getter call reads the settings again. The
     * debug override is left as it is.
     */
    public void reset() {
        this.new_hall_type = null;
        this.group_type = null;
        this.tafserver_type = null;
    }
}

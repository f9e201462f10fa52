/*
 * Holds a string-to-string configuration map and reads typed values from it, returning the
 * caller's default when a key is missing, empty or cannot be parsed. Writes through putString2 and
 * putAll take effect only after setReadOnly(true) has set the modifiable flag; reads never check
 * that flag. Subclasses decide how the map is written to the SharedPreferences they are given.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <strong>基本数据配置实体。</strong><br/>
 */
public abstract class BaseDataConfig implements IDataConfig {

    /** 本地结构 */
    protected SharedPreferences prefs;
    /** 配置 */
    protected Map<String, String> values = new HashMap<>();
    /** 是否可以更改 */
    protected boolean modifiable = false;

    /**
     * 构造函数
     *
     * @param values
     *         配置信息
     * @param prefs
     *         配置存储的数据结构
     */
    public BaseDataConfig(Map<String, String> values, SharedPreferences prefs) {
        // Copies the entries into this object's own HashMap, so later changes to the caller's map
        // are not seen; a null map makes putAll throw NullPointerException.
        this.values.putAll(values);
        this.prefs = prefs;
    }

    /**
     * 获取指定键的值
     *
     * @param key
     *         键
     * @return 指定键的值
     */
    @Override
    public String getString(String key) {
        return this.values.get(key);
    }

    /**
     * 获取指定键的值，若值为空则返回 默认值
     *
     * @param key
     *         键
     * @param defaultValue
     *         默认值
     * @return 指定键的值，若值为空则返回 默认值
     */
    @Override
    public String getString(String key, String defaultValue) {
        String res = getString(key);
        // TextUtils.isEmpty treats a missing key (null) and an empty string the same way, so
        // either one returns the default.
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }
        return res;
    }

    /**
     * 获取int类型值，若值为空或有异常则返回默认值
     *
     * @param key
     *         键
     * @return int类型值，若值为空或有异常则返回默认值
     */
    @Override
    public int getInt(String key, int defaultValue) {
        String res = this.values.get(key);
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }
        try {
            // A parse failure returns the default: "12" gives 12, while "12a" or "2147483648"
            // (beyond int range) throws NumberFormatException, which is caught below.
            return Integer.valueOf(res);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 获取boolean值，数值为1认为是true，其余认为是false
     *
     * @param key
     *         键
     * @return boolean值
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String res = this.values.get(key);
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }

        // Only the exact text "1" is true, so "true", "0" and "yes" all give false; the default is
        // used only for a missing or empty value.
        return "1".equals(res);
    }

    /**
     * Follows the same rule as getInt: empty or unparsable text such as "abc" returns the default
     * instead of throwing.
     */
    @Override
    public float getFloat(String key, float defaultValue) {
        String res = this.values.get(key);
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }
        try {
            return Float.valueOf(res);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String res = this.values.get(key);
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }
        try {
            return Long.valueOf(res);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 获取全部配置
     *
     * @return 只读的配置
     */
    @Override
    public Map getAll() {
        // Returns a read-only view over the live map, so callers see later writes, but any put
        // through the view throws UnsupportedOperationException.
        return Collections.unmodifiableMap(this.values);
    }

    /**
     * 设置可修改
     *
     * @param enabledModify
     *         当为true时可修改
     */
    @Override
    public void setReadOnly(boolean enabledModify) {
        this.modifiable = enabledModify;
    }

    /**
     * 获取配置的可修改状态
     *
     * @return 当为true时可修改
     */
    @Override
    public boolean isEmpty() {
        return modifiable;
    }

    /**
     * 替换全部配置（仅在可修改时生效）
     *
     * @param values
     *         新的配置
     */
    @Override
    public void putAll(Map<String, String> values) {
        if (!modifiable || values == null) {
            return;
        }
        // Keeps the caller's map itself rather than a copy, so later changes to that map show
        // through this config; a null map or a non-modifiable config leaves the current values in
        // place.
        this.values = values;
    }

    /**
     * 保存参数
     *
     * @param key
     *         键
     * @param value
     *         值
     */
    @Override
    public void putString2(String key, String value) {
        if (!modifiable) {
            return;
        }
        values.put(key, value);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        // The entries come from an unmodifiable view, so Iterator.remove and Entry.setValue throw
        // instead of changing the config.
        return Collections.unmodifiableMap(values).entrySet().iterator();
    }
}

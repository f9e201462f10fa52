/*
 * Contract for a store of string configuration values. The store can be iterated as key-value
 * entries, read whole or as typed values with a fallback default, and written singly or in bulk.
 * It can also be switched into cached or read-only mode.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * 数据配置
 */
public interface IDataConfig extends Iterable<Map.Entry<String, String>> {

    Map getAll();

    /**
     * 判断是否为空
     */
    boolean isEmpty();

    String getString(String key);

    String getString(String key, String defaultValue);

    void putString2(String key, String value);

    void putAll(Map<String, String> buffPool);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    boolean getBoolean(String key, boolean defValue);

    /**
     * 设置缓存
     */
    void setCacheEnabled(boolean enableCache);

    /**
     * 设置只读模式
     */
    void setReadOnly(boolean readOnly);

}

package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Callback interface for data config
 */
public interface IDataConfigListener {
    /**
     * @param keySet    所有已经更新过内容的 keys
     * @param namespace 变更过的 namespace
     */
    void onValuesChanged(Map<String, String> keySet, String namespace);

    /**
     * @param key   配置的 Key
     * @param value 配置的新值
     */
    void onValueChanged(String key, String value);

    /**
     * Counterpart of onValuesChanged for keys that were removed from the namespace.
     */
    void onValuesRemoved(Map<String, String> keySet, String namespace);
}

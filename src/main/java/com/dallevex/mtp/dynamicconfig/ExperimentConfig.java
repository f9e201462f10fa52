/*
 * Experiment configuration that, on top of the typed reads it inherits, builds an experiment id
 * string from all entries and can save its map as JSON to the experiment preferences. The id is
 * computed once and cleared whenever a write is accepted.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;
import java.util.TreeMap;

public class ExperimentConfig extends BaseDataConfig implements IExperimentConfig {

    /** 日志前缀 */
    private static final String TAG = "ExperimentConfig";
    /**
     * Cached result of getExperimentId; null means it has not been computed since the last
     * accepted write.
     */
    private String cachedString = null;

    /**
     * 构造函数
     *
     * @param values 配置信息
     * @param prefs  配置存储的数据结构
     */
    public ExperimentConfig(Map<String, String> values, SharedPreferences prefs) {
        super(values, prefs);
    }

    @Override
    public String getExperimentId() {
        if (cachedString != null) {
            return cachedString;
        }

        if (this.values.isEmpty()) {
            cachedString = "";
        } else {
            StringBuilder builder = new StringBuilder();
            // The TreeMap sorts entries by key, so the same map always yields the same id: {b=2,
            // a=1} becomes "a.1,b.2".
            Map<String, String> experiment = new TreeMap<>(this.values);
            for (Map.Entry<String, String> item : experiment.entrySet()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getKey());
                builder.append(".");
                builder.append(item.getValue());
            }
            cachedString = builder.toString();
        }
        return cachedString;
    }

    @Override
    public void setCacheEnabled(boolean enabledAsy) {
        if (super.prefs == null) {
            MTPApi.LOG_API.error(TAG, "ExperimentConfig saveToPrefs fail mPrefs is null");
            return;
        }
        String ret = DynamicConfigUtils.toJson(this.values);
        // apply queues the disk write and returns at once, while commit writes synchronously; the
        // key matches the one DynamicConfigManager reads when it rebuilds the config from local
        // storage.
        if (enabledAsy) {
            super.prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", ret)
                    .apply();
        } else {
            super.prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", ret)
                    .commit();
        }
    }

    @Override
    public void putString2(String key, String value) {
        super.putString2(key, value);
        // The cache is cleared only when the base class accepted the write, which happens only
        // while the config is modifiable.
        if (this.modifiable) {
            this.cachedString = null;
        }
    }

    @Override
    public void putAll(Map<String, String> values) {
        super.putAll(values);
        if (this.modifiable) {
            this.cachedString = null;
        }
    }

}

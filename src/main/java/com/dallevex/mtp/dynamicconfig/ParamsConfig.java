/*
 * Parameter configuration that can save its current map as JSON to the params preferences file,
 * under the same key DynamicConfigManager reads when it rebuilds configs from local storage.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;

public class ParamsConfig extends BaseDataConfig implements IParamsConfig {

    /** 日志前缀 */
    private static final String TAG = "ParamsConfig";

    /**
     * 构造函数
     *
     * @param values 配置信息
     * @param prefs  配置存储的数据结构
     */
    public ParamsConfig(Map<String, String> values, SharedPreferences prefs) {
        super(values, prefs);
    }

    @Override
    public void setCacheEnabled(boolean enabledAsy) {
        // Without prefs the save is only logged and skipped; true selects an asynchronous apply,
        // and false selects a blocking commit.
        if (super.prefs == null) {
            MTPApi.LOG_API.error(TAG, "ParamsConfig saveToPrefs fail mPrefs is null");
            return;
        }
        String ret = DynamicConfigUtils.toJson(this.values);
        if (enabledAsy) {
            super.prefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", ret).apply();
        } else {
            super.prefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", ret).commit();
        }
    }

}

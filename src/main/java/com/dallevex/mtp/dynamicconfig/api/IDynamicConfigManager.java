/*
 * Entry point for dynamic configuration. It exposes the experiment config and the general
 * parameter config, starts up through init2, and can be refreshed on demand. It keeps condition
 * callbacks and change listeners, and offers typed get, put and remove for single keys plus a user
 * check, readiness, version and debug switches.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.concurrent.Executor;

public interface IDynamicConfigManager {
    /**
     * 实验配置
     */
    IExperimentConfig getExperimentConfig();

    /**
     * 通用配置
     */
    IParamsConfig getParamsConfig();

    /**
     * The callback hands over the user identity as an InitInfo together with a session id.
     */
    void init2(InitCallback initCallback);

    /**
     * 手动刷新一次配置
     */
    void refresh();

    void addConditionCallback(AbsConditionCallback callback);

    /**
     * 添加配置更新监听
     */
    void addListener(IDataConfigListener listener);

    void removeListener(IDataConfigListener listener);

    /**
     * @return true：表示当前配置允许当前用户使用;false：表示当前配置不允许当前用户使用
     */
    boolean isUidAllowed(long uid);

    String getString(String key);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    float getFloat(String key, float defaultValue);

    void remove(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void setExecutor(Executor executor);

    /**
     * 判断是否已准备好
     */
    boolean isReady();

    String getVersion();

    void setDebugMode(boolean debugMode);
}

package com.dallevex.mtp.api;

/**
 * Environment values supplied by the host app.
 */
public interface EnvVarApi {
    /**
     * @return  渠道信息
     */
    String getChannel();

    int getEnvType();


    int getEnvCode();

    /**
     * @return 设备ID
     */
    String getDeviceId();

    boolean isDebug();

    /**
     * 是否是灰度 环境
     */
    boolean isTestEnv();

    /**
     * 是否是国际版
     * @return  是/否
     */
    boolean isOverseas();
}

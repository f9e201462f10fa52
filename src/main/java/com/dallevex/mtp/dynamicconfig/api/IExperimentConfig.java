/*
 * An IDataConfig that can also report its experiment's id.
 */
package com.dallevex.mtp.dynamicconfig.api;

/**
 * 实验配置
 */
public interface IExperimentConfig extends IDataConfig {

    String getExperimentId();
}

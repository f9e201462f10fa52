package com.dallevex.mtp.dynamicconfig.api;

/**
 * The dynamic-config parameters the server sent (key to value).
 */
public interface IParamsConfig extends IDataConfig {
}

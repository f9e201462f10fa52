/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): whether IAP can be used.
 */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult extends IapResult {
}

/*
 * Stand-in for the HMS SDK (not served by the registry): marks a value that crosses to HMS Core.
 */
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}

/*
 * Stand-in for Xiaomi MiPush (not served by the registry): the app's logger for the push SDK.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}

/*
 * Stand-in for Xiaomi MiPush (not served by the registry): the app's logger for the push SDK.
 * a(String) sets the tag, b(String) logs a line, a(String, Throwable) logs a line with an error.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void a(String tag);

    void b(String content);

    void a(String content, Throwable t);
}

/*
 * Extends PushBiz with updates to the uid set, headers and cookies, and with setters for connect
 * timeout and keep-alive interval.
 */
package com.dallevex.hysignal.wrapper.business;

import java.util.Map;
import java.util.Set;

public interface PushControlBiz extends PushBiz {

    void updateUids(Set<Long> uids);

    void updateHeaders(Map<String, String> headers);

    void updateCookies(Map<String, String> cookies);

    void setConnectTimeout(long connectTimeout);

    void setKeepAliveInterval(long keepAliveInterval);
}

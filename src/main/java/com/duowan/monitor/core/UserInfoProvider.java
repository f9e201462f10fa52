/*
 * Single-method callback that a lambda or method reference can implement.
 */
package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

/**
 * Tells the monitor who the user is at the moment a batch of metrics is sent.
 */
public interface UserInfoProvider {

    UserId getUserId();
}

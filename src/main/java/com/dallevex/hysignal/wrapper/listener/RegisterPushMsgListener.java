/*
 * Hal calls onSuccess for code 0 and onFail for any other code.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * The answer of registering push messages.
 */
public interface RegisterPushMsgListener {

    void onSuccess(RegistResultInfo resultInfo);

    void onFail(RegistResultInfo resultInfo);
}

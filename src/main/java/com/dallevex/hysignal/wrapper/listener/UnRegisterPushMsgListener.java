/*
 * Used both for push-message and uid unregistration. Hal calls onSuccess only for code 0.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * The answer of unregistering push messages.
 */
public interface UnRegisterPushMsgListener {

    void onSuccess(RegistResultInfo resultInfo);

    void onFail(RegistResultInfo resultInfo);
}

/*
 * Declares sending a push Request that yields a Call, adding and removing PushListeners, and
 * reading the push status as an int.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.core.Request;
import com.dallevex.hysignal.listener.PushListener;

public interface PushBiz {

    Call sendPush(Request request);

    void addPushListener(PushListener pushListener);

    void removePushListener(PushListener pushListener);

    int getPushStatus();
}

/*
 * Declares calls that register a live group for a uid, register or unregister lists of push
 * message strings, and unregister a uid's push messages, each taking a listener, plus
 * clearRegistrations() with no listener.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;

import java.util.ArrayList;

public interface RegisterBiz {

    void unregisterUidPushMsg(long uid, UnRegisterPushMsgListener listener);

    void registerLiveGroup(long uid, String SignalWrapLiveGroup, RegisterLiveGroupListener listener);

    void registerPushMsgs(ArrayList<String> pushMsgs, RegisterPushMsgListener listener);

    void unregisterPushMsgs(ArrayList<String> pushMsgs, UnRegisterPushMsgListener listener);

    void clearRegistrations();

}

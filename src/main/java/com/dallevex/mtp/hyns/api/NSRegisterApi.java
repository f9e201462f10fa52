/*
 * Contract for subscribing the long link to push message names and live channels. Each operation
 * reports asynchronously through its own listener, and RegistResultInfo carries the server's code
 * and message.
 */
package com.dallevex.mtp.hyns.api;

import java.util.ArrayList;

/**
 * Registration of pushes and channels on the long link.
 */
public interface NSRegisterApi {

    class RegistResultInfo {
        public final int code;
        public final String message;

        public RegistResultInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo info);

        void onRegisterFailed(RegistResultInfo info);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo info);

        void onUnRegisterFailed(RegistResultInfo info);
    }

    interface JoinChannelListener {
        void onJoinSuccess();

        void onJoinFailed();

        void onLeaveSuccess();

        void onLeaveFailed();
    }

    void registerPushMsg(ArrayList<String> pushMsgList, RegisterPushMsgListener listener);

    void joinChannel(long liveGroup, String caller, JoinChannelListener listener);

    void unRegisterPushMsg(ArrayList<String> pushMsgList, UnRegisterPushMsgListener listener);

    /**
     * Removes registrations by user id rather than by message name.
     */
    void unRegisterPushMsgByUid(long uId, UnRegisterPushMsgListener listener);

    /**
     * Takes no listener, so its outcome is never reported back to the caller.
     */
    void resetRegistrations();
}

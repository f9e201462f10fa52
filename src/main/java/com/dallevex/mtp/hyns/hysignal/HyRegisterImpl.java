/*
 * Adapts the NS registration API onto a RegisterBiz obtained from Hal at construction: each call
 * is passed through, and the wrapper library's callbacks are translated into the NS listener
 * types. Result infos are rebuilt as NSRegisterApi.RegistResultInfo from code and message, a null
 * result info is forwarded as null, and a null listener turns every callback into a no-op. Both
 * unregister methods share one translating listener built by wrapUnRegisterListener.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.RegisterBiz;
import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HyRegisterImpl implements NSRegisterApi {

    public HyRegisterImpl() {
        registerBiz = Hal.getRegisterBiz();
    }

    private RegisterBiz registerBiz;

    @Override
    public void registerPushMsg(ArrayList<String> pushMsgList, final RegisterPushMsgListener listener) {
        // The anonymous listener captures the caller's listener and checks it for null inside each
        // callback rather than before registering, so registration still happens when nobody
        // listens.
        registerBiz.registerPushMsgs(pushMsgList, new com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener() {
            @Override
            public void onSuccess(final com.dallevex.hysignal.wrapper.RegistResultInfo resultInfo) {
                if (listener == null) {
                    return;
                }
                // Copies only code and message into the NS type, e.g. a wrapper result with code 0
                // and message "ok" becomes RegistResultInfo(0, "ok").
                if (resultInfo != null) {
                    final NSRegisterApi.RegistResultInfo info = new NSRegisterApi.RegistResultInfo(resultInfo.getCode(),
                            resultInfo.getMessage());
                    listener.onRegisterSucceed(info);
                } else {
                    listener.onRegisterSucceed(null);
                }
            }

            @Override
            public void onFail(final com.dallevex.hysignal.wrapper.RegistResultInfo resultInfo) {
                if (listener == null) {
                    return;
                }
                if (resultInfo != null) {
                    final NSRegisterApi.RegistResultInfo info = new NSRegisterApi.RegistResultInfo(resultInfo.getCode(),
                            resultInfo.getMessage());
                    listener.onRegisterFailed(info);
                } else {
                    listener.onRegisterFailed(null);
                }
            }
        });
    }

    @Override
    public void joinChannel(long liveGroup, String caller, final JoinChannelListener listener) {
        // One listener serves both directions: the register callbacks map to join results and the
        // unregister callbacks map to leave results, so the listener given here is also the one
        // told about leaving this live group.
        registerBiz.registerLiveGroup(liveGroup, caller, new RegisterLiveGroupListener() {
            @Override
            public void onRegisterSuccess() {
                if (listener != null) {
                    listener.onJoinSuccess();
                }
            }

            @Override
            public void onRegisterFail() {
                if (listener != null) {
                    listener.onJoinFailed();
                }
            }

            @Override
            public void onUnRegisterSuccess() {
                if (listener != null) {
                    listener.onLeaveSuccess();
                }
            }

            @Override
            public void onUnRegisterFail() {
                if (listener != null) {
                    listener.onLeaveFailed();
                }
            }
        });
    }

    @Override
    public void unRegisterPushMsg(ArrayList<String> pushMsgList, UnRegisterPushMsgListener listener) {
        registerBiz.unregisterPushMsgs(pushMsgList, wrapUnRegisterListener(listener));
    }

    @Override
    public void unRegisterPushMsgByUid(long uId, UnRegisterPushMsgListener listener) {
        registerBiz.unregisterUidPushMsg(uId, wrapUnRegisterListener(listener));
    }

    @Override
    public void resetRegistrations() {
        // Passed straight to RegisterBiz with no listener, so callers get no success or failure
        // report for the reset.
        registerBiz.clearRegistrations();
    }

    @NotNull
    private com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener wrapUnRegisterListener(UnRegisterPushMsgListener listener) {
        return new com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener() {
            @Override
            public void onSuccess(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {
                if (listener == null) {
                    return;
                }

                if (registResultInfo != null) {
                    listener.onUnRegisterSucceed(new NSRegisterApi.RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMessage()));
                } else {
                    listener.onUnRegisterSucceed(null);
                }
            }

            @Override
            public void onFail(com.dallevex.hysignal.wrapper.RegistResultInfo registResultInfo) {

                if (listener == null) {
                    return;
                }

                if (registResultInfo != null) {
                    listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(registResultInfo.getCode(), registResultInfo.getMessage()));
                } else {
                    listener.onUnRegisterFailed(null);
                }
            }
        };
    }
}

/*
 * Sends broadcast lifecycle reports (channel create, stream start and end, forward start and end,
 * channel close) to the server through LiveInterService. Each static method builds a request with
 * the current user id, subscribes on the io scheduler and only logs the result or the error. Two
 * reports are chained: a stream start goes out only after a channel-create response arrives, and a
 * channel close only after a stream-end response, so a failed first call means the second is never
 * sent. The returned Disposables are not kept, so a report cannot be cancelled once started.
 */
package com.dallevex.niko.broadcast.activity;

import android.annotation.SuppressLint;

import com.duowan.Show.ReportChannelCloseReq;
import com.duowan.Show.ReportChannelCreateReq;
import com.duowan.Show.ReportForwardEndReq;
import com.duowan.Show.ReportForwardStartReq;
import com.duowan.Show.ReportStreamEndReq;
import com.duowan.Show.ReportStreamStartReq;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * An instance only holds a channel id; every report method is static and takes its own channel id.
 */
public class AnchorLiveStateReporter {
    private static final String TAG = "AnchorLiveStateReporter";
    /**
     * STATE_0 is the status sent with both the stream-start and the forward-start reports.
     */
    private static final int STATE_0 = 0;
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;
    private static final int STATE_3 = 3;
    private static final int STATE_4 = 4;
    private static final int STATE_5 = 5;
    private static final int STATE_6 = 6;

    private long channelId;

    private int streamStatus;

    private int forwardStatus;

    public AnchorLiveStateReporter(long channelId) {
        this.channelId = channelId;
    }

    @SuppressLint("RxLeakedSubscription")
    public static void reportChannelCreate(final long channelId) {
        // channelId is final because the nested callback captures it for the stream-start request.
        RetrofitManager.getInstance().create(LiveInterService.class)
                .ReportChannelCreate(
                        new ReportChannelCreateReq(channelId, UserManager.getUserId())
                )
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                   // The response code is only logged and never checked, so any
                                   // delivered response, whatever its code, triggers the
                                   // stream-start report.
                                   KLog.info(TAG, "LivingRoom-->ReportChannelCreate %d", tafNoReturnRsp.code);
                                   //接着上报开播
                                   RetrofitManager.getInstance().create(LiveInterService.class)
                                           .ReportStreamStart(
                                                   new ReportStreamStartReq(channelId, UserManager.getUserId(), STATE_0)
                                           )
                                           .subscribeOn(Schedulers.io())
                                           .subscribe(new Consumer<TafNoReturnRsp>() {
                                                          @Override
                                                          public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                                              KLog.info(TAG, "LivingRoom-->ReportStreamStart success %d", tafNoReturnRsp.code);
                                                          }
                                                      }, new Consumer<Throwable>() {
                                                          @Override
                                                          public void accept(Throwable throwable) throws Exception {
                                                              throwable.printStackTrace();
                                                              KLog.info(TAG, "LivingRoom-->ReportStreamStart failed %s", throwable.getMessage());
                                                          }
                                                      }
                                           );
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On failure the stream-start report is never sent and nothing
                                   // retries.
                                   KLog.info(TAG, "LivingRoom-->ReportChannelCreate failed %s", throwable.getMessage());
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    @SuppressLint("RxLeakedSubscription")
    public static void reportForwardStart(long channelId, String forwardAddress) {
        // A stand-alone report: nothing is chained after it and its result is only logged.
        RetrofitManager.getInstance().create(LiveInterService.class)
                .ReportForwardStart(
                        new ReportForwardStartReq(channelId, UserManager.getUserId(), STATE_0, forwardAddress)
                )
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                   KLog.info(TAG, "LivingRoom-->ReportForwardStart success %d", tafNoReturnRsp.code);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   KLog.info(TAG, "LivingRoom-->ReportForwardStart failed %s", throwable.getMessage());
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    @SuppressLint("RxLeakedSubscription")
    public static void reportForwardEnd(long channelId, String forwardAddress, int forwardStatus) {
        // forwardStatus goes to the server as passed in; the instance field of the same name is
        // not involved.
        RetrofitManager.getInstance().create(LiveInterService.class)
                .ReportForwardEnd(
                        new ReportForwardEndReq(channelId, UserManager.getUserId(), forwardAddress, forwardStatus)
                )
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                   KLog.info(TAG, "LivingRoom-->ReportForwardEnd %d", tafNoReturnRsp.code);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   KLog.info(TAG, "LivingRoom-->ReportForwardEnd failed %s", throwable.getMessage());
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    @SuppressLint("RxLeakedSubscription")
    public static void reportStreamEnd(final long channelId, int streamStatus) {
        // Stream end and channel close go out in that order because the close request is only
        // built inside the success callback.
        RetrofitManager.getInstance().create(LiveInterService.class)
                .ReportStreamEnd(
                        new ReportStreamEndReq(channelId, UserManager.getUserId(), streamStatus)
                ).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        KLog.info(TAG, "LivingRoom-->ReportStreamEnd %d", tafNoReturnRsp.code);
                        // As with create and start, the close follows any delivered response
                        // regardless of its code and reuses the captured channelId.
                        RetrofitManager.getInstance().create(LiveInterService.class)
                                .ReportChannelClose(
                                        new ReportChannelCloseReq(channelId, UserManager.getUserId())
                                ).subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<TafNoReturnRsp>() {
                                    @Override
                                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                        KLog.info(TAG, "LivingRoom-->ReportChannelClose %d", tafNoReturnRsp.code);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        KLog.info(TAG, "LivingRoom-->ReportChannelClose failed %s", throwable.getMessage());
                                        throwable.printStackTrace();
                                    }
                                });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed stream-end report means the channel close is never sent.
                        KLog.info(TAG, "LivingRoom-->ReportStreamEnd failed %s", throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

}

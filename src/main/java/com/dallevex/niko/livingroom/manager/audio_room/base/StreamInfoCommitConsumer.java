/*
 * Whichever of this consumer and StreamInfoCommitErrorConsumer runs,
 * AudioRoomMediaEventHandler.joinDisposable is disposed, so the handler is left with no live
 * request on success or failure.
 */
package com.dallevex.niko.livingroom.manager.audio_room.base;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.functions.Consumer;

/**
 * Success callback for committing the local stream info. It logs the round-trip time and releases
 * the handler's request.
 */
class StreamInfoCommitConsumer implements Consumer<TafResponse<JceStruct>> {
    final AudioRoomMediaEventHandler handler;
    /**
     * Wall-clock milliseconds taken before the request was sent, so the log shows the elapsed
     * time; e.g. begin 1000 and a reply at 1250 logs 250.
     */
    final long beginTime;

    StreamInfoCommitConsumer(AudioRoomMediaEventHandler handler, long beginTime) {
        this.handler = handler;
        this.beginTime = beginTime;
    }

    @Override
    public void accept(TafResponse<JceStruct> tafresponse) throws Exception {
        // accept only delegates, so handleResponse can also be called directly with the same
        // effect.
        handleResponse(tafresponse);
    }

    public void handleResponse(TafResponse<JceStruct> tafresponse) throws Exception {
        LogUtils.tag("NikoAudioRoomMgr").i((new StringBuilder()).append("onUserJoinedWithStreamName code:").append(tafresponse.getCode()).append(", spend time:").append(System.currentTimeMillis() - beginTime).toString());
        // Disposing here releases the subscription once the reply has been handled.
        RxUtils.dispose(this.handler.joinDisposable);
    }
}

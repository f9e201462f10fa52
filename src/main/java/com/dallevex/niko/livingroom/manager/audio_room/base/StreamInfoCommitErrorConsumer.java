/*
 * Called on failure of the same request as StreamInfoCommitConsumer, and it disposes the same
 * handler field, so the request is released however it ends.
 */
package com.dallevex.niko.livingroom.manager.audio_room.base;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.functions.Consumer;

/**
 * Failure callback for the stream-info commit. It releases the handler's request.
 */
class StreamInfoCommitErrorConsumer implements Consumer<Throwable> {
    final AudioRoomMediaEventHandler handler;

    StreamInfoCommitErrorConsumer(AudioRoomMediaEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception
    {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) throws Exception
    {
        // Only a fixed message is logged; the throwable's details are not recorded.
        LogUtils.i("onUserJoinedWithStreamName fail");
        RxUtils.dispose(handler.joinDisposable);
    }
}

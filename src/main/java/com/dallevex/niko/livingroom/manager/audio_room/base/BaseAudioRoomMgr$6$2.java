package com.dallevex.niko.livingroom.manager.audio_room.base;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.functions.Consumer;

/**
 * Failure callback for the stream-info commit. It releases the handler's request.
 */
class BaseAudioRoomMgr$6$2 implements Consumer<Throwable> {
    final BaseAudioRoomMgr$6 handler;

    BaseAudioRoomMgr$6$2(BaseAudioRoomMgr$6 handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception
    {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) throws Exception
    {
        LogUtils.c("onUserJoinedWithStreamName fail");
        RxUtils.dispose(handler.joinDisposable);
    }
}

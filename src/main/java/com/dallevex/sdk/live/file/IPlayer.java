/*
 * Base player class that holds a playback status, an index, a running flag and three listener
 * slots. pause, resume, stopPlayback and releasePlayer do nothing here apart from logging.
 * setAndSendStatus stores a status and reports it, with idx, to the status and manager handlers.
 */
package com.dallevex.sdk.live.file;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class IPlayer {

    public static final int ERROR_OPEN_FILE_FAIL = -1;
    public static final int ERROR_AUDIOENGINE_ERROR = -2;
    public static final int ERROR_STUDIO_REPLAY_PREPARE_ERROR = -3;
    public static final int ERROR_STUDIO_PLAYBACK_ERROR = -4;
    /**
     * "No error" is -100, not 0, so a zero code is not treated as success.
     */
    public static final int ERROR_NO_ERROR = -100;

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAYBACK_FINISHED = 3;

    /**
     * Error and release-me statuses sit at 101 and 100, apart from the 0–3 playback states.
     */
    public static final int STATUS_ERROR = 101;
    public static final int STATUS_RELEASE_ME = 100;

    public int mPlaybackStatus;
    public long idx = 0;
    /**
     * Null until a caller assigns it; isRunning dereferences it, so it throws NullPointerException
     * if called first.
     */
    public AtomicBoolean mRunning = null;
    public IPlayerStatusUpdate mPlayerStatusUpdateHandler = null;
    public IProgressUpdate mProgressUpdateHandler = null;
    public IPlayerManagerUpdate mPlayerManagerUpdateHandler = null;

    public void pause() {};
    public void resume() {};
    public void stopPlayback() {}

    public void setStatusUpdateHandler(IPlayerStatusUpdate IUpdate) {
        mPlayerStatusUpdateHandler = IUpdate;
    }

    public void setProgressUpdateHandler(IProgressUpdate IProgUpdate) {
        mProgressUpdateHandler = IProgUpdate;
    }

    public void setPlayerManagerUpdateHandler(IPlayerManagerUpdate IManagerUpdate) {
        mPlayerManagerUpdateHandler = IManagerUpdate;
    }

    public long getIndex() {
        return idx;
    }

    public boolean isRunning() {
        return mRunning.get();
    }

    /**
     * mPlaybackStatus is updated before either handler runs, so handlers that read it see the new
     * value. The status handler is called before the manager handler, and each is skipped when
     * null.
     */
    public void setAndSendStatus(int status, int errCode) {
        YCLog.debug(this, "status change " + status);
        mPlaybackStatus = status;
        if(mPlayerStatusUpdateHandler != null){
            mPlayerStatusUpdateHandler.onStatusUpdate(idx, status, errCode);
        }
        if(mPlayerManagerUpdateHandler != null){
            mPlayerManagerUpdateHandler.onUpdate(idx, status, errCode);
        }
    }

    public void releasePlayer(){
        YCLog.debug(this, "Relase Handler and HandlerThread thread");
    }

    public interface IPlayerStatusUpdate {
        void onStatusUpdate(long index, int status, int errcode);
    }

    public interface IProgressUpdate {
        void onProgressUpdate(long index, int currentposition, int totalduration);
    }

    public interface IDownloadStatusUpdate {
        void onDownloadStatusUpdate(long index, int percent);
    }

    public interface IPlayerManagerUpdate {
        void onUpdate(long index, int status, int errcode);
    }
}

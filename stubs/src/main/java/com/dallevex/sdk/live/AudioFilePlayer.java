/*
 * Stand-in for the media SDK's native audio file (background music) player, which decodes a file
 * and mixes it into the published audio. This one opens a local file or a url by name only and
 * keeps the play state and volume; no audio is decoded or played.
 */
package com.dallevex.sdk.live;

import java.io.File;

public class AudioFilePlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_OPENED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    private String mPath;
    private int mState = STATE_IDLE;
    private int mVolume = 100;

    /**
     * Accepts an http(s) url or an existing local file.
     */
    public boolean Open(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        boolean remote = path.startsWith("http://") || path.startsWith("https://");
        if (!remote && !new File(path).isFile()) {
            return false;
        }
        mPath = path;
        mState = STATE_OPENED;
        return true;
    }

    public void Play() {
        if (mPath != null) {
            mState = STATE_PLAYING;
        }
    }

    public void Pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
    }

    public void Resume() {
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
        }
    }

    public void Stop() {
        if (mPath != null) {
            mState = STATE_STOPPED;
        }
    }

    public void Destroy() {
        mPath = null;
        mState = STATE_IDLE;
    }

    public void SetPlayerVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public int GetPlayerVolume() {
        return mVolume;
    }

    /** Without a decoder the length is unknown: 0. */
    public long GetTotalPlayLengthMS() {
        return 0;
    }

    public int GetState() {
        return mState;
    }
}

/*
 * Plays short sound samples by string key through one SoundPool. load reads a raw resource and
 * stores its sound ID under the key, play looks the key up and starts it, and release frees the
 * pool. The constructor's number limits both the simultaneous streams and how many load calls are
 * accepted.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import com.apkfuns.logutils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ToneControler {


    private static final String TAG = "ToneControler";
    private SoundPool soundPool;
    private Map<String, Integer> soundIds;
    /**
     * Count of loads still accepted. At zero, load returns without loading. Loading the same key
     * twice uses two slots, and the map keeps only the newer ID.
     */
    private int remainingSlots;

    public ToneControler() {
        this(10);
    }

    public ToneControler(int maxSoundCount) {
        remainingSlots = maxSoundCount;
        soundPool = new SoundPool(remainingSlots, AudioManager.STREAM_MUSIC, 100);
        soundIds = new HashMap<>();
    }

    public ToneControler load(Context context, @NonNull String key, @RawRes int id) {
        if(remainingSlots == 0){
            return this;
        }

        remainingSlots --;
        LogUtils.tag(TAG).d("load " + key);
        // SoundPool loads asynchronously, so a play right after load may produce no sound.
        soundIds.put(key, soundPool.load(context, id, 1));
        return this;
    }

    public void play(@NonNull String key, boolean looping) {
        if(soundIds.containsKey(key)){
            LogUtils.tag(TAG).d("play " + key);
            // Volume 1 on both channels, priority 1, loop -1 repeats and 0 plays once, rate 1. The
            // returned stream ID is discarded. An unknown key does nothing.
            soundPool.play(soundIds.get(key), 1f, 1f, 1, looping ? -1 : 0, 1f);
        }
    }

    public void release(){
        if(soundPool != null){
            soundPool.release();
        }
    }
}

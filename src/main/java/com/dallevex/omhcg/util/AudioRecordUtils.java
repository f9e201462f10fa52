/*
 * Probes the microphone by briefly opening a 44.1 kHz mono 16-bit AudioRecord with the minimum
 * buffer size and trying to start recording.
 */
package com.dallevex.omhcg.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordUtils {

    /**
     * 判断麦克风是否可用。
     */
    public static boolean isMicAvailable() {
        // Audio configuration.
        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        AudioRecord mAudioRecord = null;
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);

            // Construction can return a recorder that is not initialised; that case releases it
            // and reports false.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.release();
                return false;
            }
            mAudioRecord.startRecording();

            // 麦克风被其他应用占用时，录音状态不会变为录音中
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.release();
                return false;
            }

            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();

            // Each path that created the recorder releases it, so the probe holds the microphone
            // only for the duration of this check.
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }

        return true;

    }
}

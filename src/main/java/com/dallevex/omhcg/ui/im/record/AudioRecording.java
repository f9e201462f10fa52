/*
 * Wraps one MediaRecorder per recording. start builds and prepares a fresh recorder, stop tears it
 * down through release, and both report to the single listener. The recording flag and the
 * recorder field are the shared state. stop does nothing unless start got the recorder running, so
 * calls must come as start then stop, and a second start cancels the first. Every failure path
 * releases the recorder before reporting, so a failed start leaves no recorder behind.
 */
package com.dallevex.omhcg.ui.im.record;

import android.media.MediaRecorder;

import com.apkfuns.logutils.LogUtils;

import java.io.File;

/**
 * Records one voice message at a time to an AAC file with MediaRecorder. The listener hears
 * onStart when recording begins, onStop when the recorder is released, onFinish when a recording
 * was kept (stop without cancel), and onError with one of the ERROR_ codes.
 */
public class AudioRecording {
    private static final String TAG = "AudioRecording";

    /** The output file could not be prepared. */
    public static final int ERROR_PREPARE = 1;
    /** stop() failed, usually because nothing was recorded yet. */
    public static final int ERROR_STOP = 2;
    /** No output file was set. */
    public static final int ERROR_NO_FILE = 3;
    /** The microphone could not be opened, usually because another app holds it. */
    public static final int ERROR_MIC_BUSY = 4;

    private MediaRecorder recorder;
    private String outputFile;
    private OnAudioRecordListener listener;
    /**
     * True only between a successful recorder.start() and the next stop. start sets it last, so
     * any failed start leaves it false.
     */
    private boolean recording;

    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        this.listener = listener;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts recording to the output file. A recording still running is discarded first.
     */
    public void start() {
        if (recording) {
            stop(true);
        }
        if (outputFile == null) {
            notifyError(ERROR_NO_FILE);
            return;
        }
        File file = new File(outputFile);
        File dir = file.getParentFile();
        // A bare file name has no parent, so dir is null and nothing is created. A failing mkdirs
        // ends start with ERROR_PREPARE before any recorder exists.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            notifyError(ERROR_PREPARE);
            return;
        }
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source, then the format, then the encoder and its settings,
            // then the output file, all before prepare. Any other order throws and lands in the
            // catch below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 16000 Hz sampling, 32000 bit/s, one channel.
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setAudioChannels(1);
            recorder.setOutputFile(outputFile);
            recorder.prepare();
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
            release();
            notifyError(ERROR_PREPARE);
            return;
        }
        // A separate try tells prepare failures apart from start failures, which are reported as
        // ERROR_MIC_BUSY.
        try {
            recorder.start();
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
            release();
            notifyError(ERROR_MIC_BUSY);
            return;
        }
        recording = true;
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Ends the recording. With cancel the file is deleted; otherwise onFinish reports it kept.
     */
    public void stop(boolean cancel) {
        if (!recording || recorder == null) {
            return;
        }
        // Cleared before stopping, so a throwing stop still leaves the object ready for a new
        // start.
        recording = false;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
            stopped = false;
        }
        // onStop always fires after release, before either the error or onFinish.
        release();
        if (listener != null) {
            listener.onStop();
        }
        // A failed stop leaves an unusable file, so it is deleted just as on cancel. The result of
        // delete is ignored.
        if (cancel || !stopped) {
            if (outputFile != null) {
                new File(outputFile).delete();
            }
            if (!stopped) {
                notifyError(ERROR_STOP);
            }
            return;
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                LogUtils.tag(TAG).e(e);
            }
            recorder = null;
        }
    }

    private void notifyError(int error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public interface OnAudioRecordListener {
        void onError(int error);

        void onFinish();

        void onStop();

        void onStart();
    }
}

/*
 * Records audio to a file through a native recorder handle. startRecordToFile and stopRecordToFile
 * use two static flags, so only one recording start and one stop can be in flight across all
 * instances. Native create, start and stop run on ThreadPool, and most listener callbacks are
 * posted to the main thread through sMainHandler. Native code calls the static
 * postAudioRecorderProcessEvent and postAudioRecorderStopEvent with the FileRecorder passed at
 * create time, and these forward volume, elapsed time and stop data to the listener.
 * recordPermission and getVoicePath are standalone helpers.
 */
package com.dallevex.sdk.live.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.sdk.live.AudioRecPermissionDet;
import com.dallevex.sdk.live.utils.ThreadPool;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileRecorder {

    public static final String VOICE_EXT = ".aud";

    /**
     * Passed as onRecordEvent's errCode: STARTED after a successful native start, FULL from the
     * native stop event, STOPPED after stopRecordToFile finishes.
     */
    public static final int RECORDER_STOPPED = 0;
    public static final int RECORDER_STARTED = 1;
    public static final int RECORDER_FULL = 2;

    /**
     * Reported through onError when the native start returns -960.
     */
    public static final int ERROR_INIT_RECORD_DEVICE = 401;

    /**
     * Native recorder handle; doStartRecord sets it, and it is reset to 0 only when start fails.
     */
    private long mCtx = 0;
    private IRecordLocalFileListener mCb = null;
    private long mUid = 0;
    /**
     * Created on first use and shared by all instances.
     */
    private static AudioRecPermissionDet mRecPermissionDeter = null;

    private String mFilename;
    /**
     * Default is 60000; doStartRecord reads it only when creating the recorder, so changing it
     * during a recording has no effect on that recording.
     */
    private int mMaxDuration = 60 * 1000;
    /**
     * Stays 0 until the native stop event supplies a duration.
     */
    private int mRecDuration = 0;
    private int mStopReason = 0;
    public static boolean recordPermission(Context context) {
        if(null ==mRecPermissionDeter){
            mRecPermissionDeter = new AudioRecPermissionDet();
        }
        // Both checks must pass; IsRecordPermitCase1 is skipped when the first returns false.
        return mRecPermissionDeter.IsRecordPermitCase0(context) && mRecPermissionDeter.IsRecordPermitCase1();
    }

    public interface IRecordLocalFileListener {
        void onRecordEvent(int errCode, long uid, int recordDuration, String fileName);

        void onError(int errorCode);

        void onVolumeUpdate(int val);

        void onRecordTimeUpdate(int val);

        void onRecordStopTime(int val);
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * True from a successful start claim until the stop task clears it or the native start fails.
     */
    private static final AtomicBoolean sStart = new AtomicBoolean();
    /**
     * Stops a second stop request from queuing while one is running.
     */
    private static final AtomicBoolean sStop = new AtomicBoolean();

    public FileRecorder() {
    }

    /**
     * -1 becomes Integer.MAX_VALUE; any other value, including 0 or other negatives, is stored
     * unchanged.
     */
    public void setMaxDuration(int duration) {
        if (duration == -1) {
            this.mMaxDuration = Integer.MAX_VALUE;
        } else {
            this.mMaxDuration = duration;
        }
    }

    public int getRecDuration() {
        return mRecDuration;
    }

    public static boolean isRecordStarted() {
        return sStart.get();
    }

    /**
     * If a recording is already started, the call is ignored without notifying cb. The listener,
     * tag (widened into mUid) and filename are saved on the caller's thread before the native work
     * is queued.
     */
    public void startRecordToFile(final int tag, final String filename, final IRecordLocalFileListener cb) {
        if (sStart.compareAndSet(false, true)) {
            YCLog.debug(this, "Start Record To File " + filename);
            mCb = cb;
            mUid = tag;
            mFilename = filename;
            ThreadPool.asyncRun(new Runnable() {
                @Override
                public void run() {
                    doStartRecord(tag, filename, cb);
                }
            });
        }
    }

    /**
     * Runs only while a recording is started and no stop is in progress. fileName is only logged;
     * the listener receives the mFilename saved by startRecordToFile.
     */
    public void stopRecordToFile(final String fileName) {
        if (sStart.get() && sStop.compareAndSet(false, true)) {
            ThreadPool.asyncRun(new Runnable() {
                @Override
                public void run() {
                    final String finalFileName = doStopRecord(fileName);
                    // The flags are cleared before the one-second wait, so a new start can be
                    // claimed while this task is still sleeping on the pool thread.
                    sStart.set(false);
                    sStop.set(false);
                    // 停止后等待 1s 再回调
                    SystemClock.sleep(TimeUnit.SECONDS.toMillis(1));
                    if (mCb != null) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The duration argument is always -1 here, and any Throwable
                                    // from the listener is swallowed.
                                    mCb.onRecordEvent(RECORDER_STOPPED, mUid, -1, finalFileName);
                                } catch (Throwable e) {

                                }
                                YCLog.debug(this, "STOP RECORD " + finalFileName);
                            }
                        });
                    }

                }
            });
        }
    }

    /**
     * ctx carries the elapsed record time and vel the volume; cb must be the FileRecorder given to
     * MediaJobAudioRecorderCreate, because the cast fails otherwise.
     */
    private static void postAudioRecorderProcessEvent(Object cb, int ctx, float vel) {
        FileRecorder recorder = (FileRecorder) cb;
        if (null != recorder) {
            recorder.updateVolume(vel);
            recorder.updateRecordTime(ctx);
        }
    }

    /**
     * The stop time is posted to the main thread, but setStop then calls the listener directly on
     * the thread that delivered this event.
     */
    private static void postAudioRecorderStopEvent(Object cb, int errCode, int duration) {
        FileRecorder recorder = (FileRecorder) cb;
        if (null != recorder) {
            recorder.updateRecordStopTime(duration);
            recorder.setStop(errCode, duration);
        }
    }

    private void setStop(int errCode, final int duration) {
        YCLog.debug(this, "SetStop errCode %d duration %d", errCode, duration);
        mStopReason = errCode;
        mRecDuration = duration;
        if (null != mCb) {
            mCb.onRecordEvent(RECORDER_FULL, mUid, -1, "");
        }
    }

    /**
     * The volume is scaled by 100 and truncated: for example, 0.425 gives 42.5, which the int cast
     * turns into 42.
     */
    private void updateVolume(final float volume) {
        YCLog.debug(this, "Update volume " + volume);
        if (null != mCb) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCb.onVolumeUpdate((int) (100 * volume));
                }
            });
        }
    }

    private void updateRecordTime(final int val) {
        YCLog.debug(this, "Update RecordTime " + val);
        if (null != mCb) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCb.onRecordTimeUpdate(val);
                }
            });
        }
    }


    private void updateRecordStopTime(final int val) {
        YCLog.debug(this, "Update Stop Time " + val);
        if (null != mCb) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCb.onRecordStopTime(val);
                }
            });
        }
    }

    /**
     * Runs on a ThreadPool thread; filename.getBytes uses the platform default charset. Only -960
     * counts as failure, so any other return is treated as started. The failure path calls onError
     * on this pool thread, while success is posted to the main thread.
     */
    private void doStartRecord(final int tag, final String filename, final IRecordLocalFileListener cb) {
        mCtx = MediaJobAudioRecorderCreate(FileRecorder.this, filename.getBytes(), mMaxDuration, tag);
        int ret = MediaJobAudioRecorderStart(mCtx);

        // 初始化录音设备失败
        if (ret == -960) {
            MediaJobAudioRecorderRelease(mCtx);
            mCtx = 0;
            sStart.set(false);
            if (mCb != null) {
                mCb.onError(ERROR_INIT_RECORD_DEVICE);
            }
            return;
        }

        if (cb != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onRecordEvent(RECORDER_STARTED, tag, -1, "");
                }
            });
        }
    }

    private String doStopRecord(final String filename) {
        YCLog.debug(this, "Stop Recorder To File %s", filename);
        MediaJobAudioRecorderStop(mCtx);
        // The handle is stopped, then released, but mCtx keeps its old value.
        MediaJobAudioRecorderRelease(mCtx);
        return mFilename;
    }

    /**
     * 创建一个录音对象
     *
     * @param cb          底层回调 postAudioRecorder* 时传回的对象
     * @param name        本地录制文件的保存名,需为字节形式
     * @param maxDuration 本地录制文件编码的最大时长
     * @return 音频录制对象的句柄
     */
    private native long MediaJobAudioRecorderCreate(Object cb, byte[] name, int maxDuration, int tag);

    /**
     * 开始录音
     *
     * @param handle 录音对象的句柄
     * @return 执行的结果
     */
    private native int MediaJobAudioRecorderStart(long handle);

    /**
     * 停止录音
     *
     * @param handler 录音对象的句柄
     * @return 执行的结果
     */
    private native int MediaJobAudioRecorderStop(long handler);

    /**
     * 销毁录音对象
     *
     * @param handler 录音对象的句柄
     * @return 执行的结果
     */
    private native int MediaJobAudioRecorderRelease(long handler);

    /**
     * 得到已录制的时长
     *
     * @param handler 录音对象的句柄
     * @return 已录制的时长
     */
    private native int MediaJobAudioRecorderGetRecordDuration(long handler);


    /**
     * Keeps only the part after the last separator: path "/a/" with filename "dir/x.aud" gives
     * "/a/x.aud". A null filename yields path + "". No separator is inserted between path and
     * name.
     */
    public static String getVoicePath(String path, String filename) {
        String name = "";
        if (filename != null) {
            int index = filename.lastIndexOf(File.separatorChar);
            if (index != -1) {
                name = filename.substring(index + 1);
            } else {
                name = filename;
            }
        }
        return path + name;
    }

}

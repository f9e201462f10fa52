/*
 * Writes raw byte buffers, such as H.264 stream data, one after another into a single file in the
 * hysdk folder of external storage. Call init first to replace any earlier dump and open the
 * stream, then fillFrame for each buffer, then close; fillFrame fails while no stream is open.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.os.Environment;

import com.dallevex.sdk.live.utils.YCLog;

import java.io.File;
import java.io.FileOutputStream;

public class H264Dump {


    private static final String TAG = "H264Dump";
    private static final String FILE_NAME = "rec.h264";
    /**
     * Null until init succeeds and again after close; fillFrame and close both check it before
     * use.
     */
    FileOutputStream outputStream;


    public boolean init() {
        return init(FILE_NAME);
    }

    public boolean init(String name) {
        YCLog.info(TAG, "init");
        if (!isExternalStorageWritable()) {
            return false;
        }

        String baseDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hysdk";
        File dirs = new File(baseDirectory);
        if (!dirs.exists()) {
            if (!dirs.mkdirs()) {
                // unable to create dir.
                return false;
            }
        }

        // An existing file with the same name is deleted, so each init starts an empty dump rather
        // than appending to an old one.
        File dumpFile = new File(baseDirectory, name);
        if (dumpFile.exists()) {
            if (!dumpFile.delete()) {
                return false;
            }
        }
        YCLog.info(TAG, "dump to: %s", dumpFile.getAbsolutePath());

        try {
            if (!dumpFile.createNewFile()) {
                return false;
            }
            outputStream = new FileOutputStream(dumpFile);
            return true;
        } catch (Exception e) {
            YCLog.error(TAG, e);
        }
        return false;
    }

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * The array must not be null, because its length is logged before the stream check. Bytes are
     * appended unchanged, with no start code or separator added between buffers.
     */
    public boolean fillFrame(byte[] dataToDecode) {
        YCLog.info(TAG, "fillFrame: %d", dataToDecode.length);
        if (outputStream == null) {
            return false;
        }
        try {
            outputStream.write(dataToDecode);
            return true;
        } catch (Exception e) {
            YCLog.error(TAG, e);
        }
        return false;
    }

    public void close() {
        YCLog.info(TAG, "close");
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (Exception e) {
            YCLog.error(TAG, e);
        }
        // Cleared even when close throws, so a second close returns at once.
        outputStream = null;
    }
}

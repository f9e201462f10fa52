/*
 * Runs one upload on a new named thread. It zips the matching logs through LogHelper, hashes the
 * zip, wraps it in a ProgressRequestBody and posts it synchronously with the feedback API. Every
 * failure path ends in exactly one onFail: no zip, an HTTP error, or an I/O or runtime exception.
 * Success deletes the zip, and no callback follows the last progress report. The one listener
 * serves progress and failure and may be null.
 */
package com.dallevex.logupload.function;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.logupload.EncryptUtil;
import com.dallevex.logupload.LogHelper;
import com.dallevex.logupload.Response;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Uploads the logs of one feedback: the log files of the time span are zipped (up to the size
 * limit; type 1 takes the media SDK's logs) and sent to the feedback service, reporting the
 * bytes sent as they go. It runs on its own thread.
 */
public class UploadLogTask {

    private static final String TAG = "UploadLogTask";
    /**
     * The media type for the three text parts: fbId, md5 and type.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");
    private static final MediaType ZIP = MediaType.parse("application/zip");

    /**
     * Progress of the upload: bytes sent of the total; or that it failed.
     */
    public interface IProgressListener {
        void onProgress(long progress, long contentLength);

        void onFail();
    }

    private final String fbId;
    private final long logBeginTime;
    private final long logEndTime;
    private final long maxSize;
    private final int type;
    private final IProgressListener listener;

    public UploadLogTask(String fbId, long logBeginTime, long logEndTime, long maxSize, int type,
                         IProgressListener listener) {
        this.fbId = fbId;
        this.logBeginTime = logBeginTime;
        this.logEndTime = logEndTime;
        this.maxSize = maxSize;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Each call starts a new thread, so calling start twice uploads twice. The thread name carries
     * the fbId.
     */
    public void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "upload-log-" + fbId);
        thread.start();
    }

    void upload() {
        // Only the Pair's file is used here; its Long is ignored.
        Pair<File, Long> zipped = LogHelper.zipLogs(true, fbId, logBeginTime, logEndTime, maxSize, type);
        if (zipped == null || zipped.getLeft() == null) {
            LogUtils.tag(TAG).d("no logs to upload for " + fbId);
            fail();
            return;
        }
        File zip = zipped.getLeft();
        // A null md5 is sent as an empty string rather than failing the upload.
        String md5 = EncryptUtil.getFileMd5(zip);
        // The wrapper reports bytes as OkHttp writes them. Because execute below blocks, progress
        // arrives on this upload thread.
        RequestBody fileBody = new ProgressRequestBody(RequestBody.create(ZIP, zip), listener);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", zip.getName(), fileBody);
        try {
            retrofit2.Response<ResponseBody> response = RetrofitManager.getInstance()
                    .create(Response.FeedbackApi.class)
                    .uploadLog(RequestBody.create(TEXT, fbId), RequestBody.create(TEXT, md5 == null ? "" : md5),
                            RequestBody.create(TEXT, String.valueOf(type)), filePart)
                    .execute();
            // Closing the body releases the connection; the answer's content is not read.
            if (response.body() != null) {
                response.body().close();
            }
            // A non-2xx answer counts as failure and keeps the zip on disk.
            if (!response.isSuccessful()) {
                LogUtils.tag(TAG).d("upload refused: " + response.code());
                fail();
            } else {
                // The zip is deleted only after a successful answer; the result of delete is
                // ignored.
                zip.delete();
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.tag(TAG).d("upload failed: " + e);
            fail();
        }
    }

    private void fail() {
        if (listener != null) {
            listener.onFail();
        }
    }

    /**
     * A request body that tells how many of its bytes were written.
     */
    static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final IProgressListener listener;

        ProgressRequestBody(RequestBody delegate, IProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once per write. For a file body it is the file length, and per
            // OkHttp's contract it is -1 when unknown.
            final long total = contentLength();
            // A new counting sink per writeTo call, so the count restarts at 0 if OkHttp writes
            // the body again. If a 3000-byte zip passes down in chunks of 2048 and 952 bytes, the
            // listener gets (2048, 3000) and then (3000, 3000).
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (listener != null) {
                        listener.onProgress(written, total);
                    }
                }
            });
            delegate.writeTo(counting);
            // Without this flush the bytes still buffered in the counting sink would never reach
            // the real sink, and the final progress report would be missing.
            counting.flush();
        }
    }
}

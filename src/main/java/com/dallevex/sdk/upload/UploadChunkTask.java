/*
 * Uploads one chunk of a local file as a multipart POST and reports the outcome through the
 * abstract onResponse callback. runPost works out the chunk's byte range from the item's chunk
 * index and size, hashes that range, reads it into memory, and sends it with the item's vid,
 * sequence number, MD5 and identity headers to the item's URL. Local failures report a JSON object
 * with code -7 and send nothing. Network results pass the raw response text, or the error's string
 * form, and the RequestItem itself, whose chunkmd5 field runPost writes.
 */
package com.dallevex.sdk.upload;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class UploadChunkTask {

    private static final String TAG = "UploadChunkTask";

    abstract protected void onResponse(boolean bSuccess, RequestItem requestItem, String message);

    public void runPost(final RequestItem requestItem) {
        // A chunkSize of 0 means unset and falls back to the 10 MiB default.
        long chunkSize = UploadChunkTask.RequestItem.DEFAULT_CHUNK_SIZE;
        if (requestItem.chunkSize != 0) {
            chunkSize = requestItem.chunkSize;
        }

        // Example: index 2 with the default starts at byte 20971520; for a 26214400-byte file the
        // length is min(26214400 - 20971520, 10485760) = 5242880, so the last chunk is shorter.
        long offset = requestItem.fChunkIndex * chunkSize;
        long lchunkSize = Math.min(requestItem.videoSize - offset, chunkSize );

        File file;
        String md5;
        try {
            file = new File(requestItem.videoPath);
            // The length is cast to int here and for the buffer, so a chunk size must fit in an
            // int.
            md5 = FileUtils.getFileChunkMd5(file, offset, (int)lchunkSize);

            YCLog.info(TAG, "chunk md5:" + md5);
        } catch (Exception e) {
            e.printStackTrace();
            YCLog.error(TAG,"get chunk md5 failed");
            // Each local failure reports through onUploadFailure and returns, so no request is
            // sent for this chunk.
            onUploadFailure(-7, "\u6587\u4ef6\u57df\u9519\u8bef", requestItem);
            return;
        }
        requestItem.chunkmd5 = md5;

        byte[] buffer;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(requestItem.videoPath, "r");
            raf.seek(offset);

            buffer = new byte[(int)lchunkSize];
            int size = raf.read(buffer);
            // Only -1, meaning the offset is at or past end of file, is reported as a read
            // failure.
            if (size == -1) {
                YCLog.error(TAG,"read chunk failed");
                onUploadFailure(-7, "\u6587\u4ef6\u57df\u9519\u8bef", requestItem);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            YCLog.error(TAG,"read chunk failed");
            onUploadFailure(-7, "\u6587\u4ef6\u57df\u9519\u8bef", requestItem);
            return;
        } finally {
            // Runs on every path, including the early returns above, so the file handle is
            // released; close errors are ignored.
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }

        BoundaryFunction.RequestParams requestParams = new BoundaryFunction.RequestParams();
        requestParams.put("vid", requestItem.vid);
        requestParams.put("fseq", String.valueOf(requestItem.fseq));
        requestParams.put("cmd5", requestItem.chunkmd5);

        // The chunk goes as a stream part named chunk, with a content type guessed from the file
        // name's extension, which can be null when the extension is unknown.
        requestParams.put("chunk", new ByteArrayInputStream(buffer), "chunk",
                URLConnection.guessContentTypeFromName(file.getName()));

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("APPID", requestItem.appid);
        headers.put("TOKEN", requestItem.token );
        headers.put("VERSION", requestItem.version);
        requestParams.setHeaders(headers);

        // Sends to the item's own URL and treats any delivered response as success, passing its
        // text through; errors call onResponse with success false and the same item.
        BoundaryFunction post = new BoundaryFunction(requestParams) {

            @Override
            public void onResponse(Object response, boolean fromCache) {

                String responseStr = "";
                if (response != null ) {
                    responseStr = (String) response;
                }
                UploadChunkTask.this.onResponse(true, requestItem, responseStr);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                UploadChunkTask.this.onResponse(false, requestItem, error.toString());
            }

            @Override
            public String getUrl() {
                return requestItem.url;
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            protected Object onReadResponse(NetworkResult result) {

                if (((NetworkResponse)result.response).data != null) {
                    // Decoded with the platform default charset; a null body gives a null
                    // response, which onResponse above turns into an empty string.
                    return new String(((NetworkResponse)result.response).data);
                }
                return null;
            }

            // 该请求为上传请求，无需获取cache key
            @Override
            public String getCacheKey() {
                return null;
            }
        };
        post.execute();
    }

    private void onUploadFailure(int errorId, String errorMsg, RequestItem requestItem) {
        // Gives local errors the same JSON shape of code and msg; a JSONException would leave the
        // object partly filled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", errorId);
            jsonObject.put("msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onResponse(false, requestItem, jsonObject.toString());
    }

    /**
     * Per-chunk state filled in by the caller; url, videoPath, videoSize and the chunk fields must
     * be set before runPost.
     */
    public static class RequestItem {
        public final static int DEFAULT_CHUNK_SIZE = 10*1024*1024;

        public String url;
        public long totalfseq = 1;
        public long fseq = 0;//当前序号
        /**
         * Zero-based index that, times the chunk size, gives the byte offset; fseq is only sent as
         * a form field.
         */
        public long fChunkIndex = 0;
        public String chunkmd5 = "";
        public String vid = "";
        public String token = "";
        public String appid;
        public String version;
        public String videoPath = "";
        public long videoSize = 0;
        public long chunkSize = 0;
        public int mRetryCount = 0;
    }
}

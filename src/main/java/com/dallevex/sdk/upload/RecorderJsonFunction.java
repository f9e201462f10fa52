/*
 * Builds the three upload-platform requests from shared helpers. Each constructor turns its
 * arguments into a string parameter map that starts from credentials, and each request names its
 * own path. serverUrl picks the test or live address from HttpConst each time it is called.
 * Answers and errors reach onResponse and onError, which do nothing here, so only an override sees
 * them.
 */
package com.dallevex.sdk.upload;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.sdk.upload.model.CancelUploadModel;
import com.dallevex.sdk.upload.model.QueryUploadModel;
import com.dallevex.sdk.upload.model.RecorderConstants;
import com.dallevex.sdk.upload.model.UploadInitModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The JSON requests of the video upload platform: init, query and cancel. Each request carries the
 * video (or file) parameters and the app's credentials. A failure reaches onError(DataException).
 * Each request extends JsonFunction directly, which reads its answer type from that superclass.
 */
public class RecorderJsonFunction {

    /**
     * Reads the flag on every call, so the address follows the current value of
     * HttpConst.mUseTestDemain.
     */
    static String serverUrl() {
        return HttpConst.mUseTestDemain ? RecorderConstants.SERVER_URL_TEST : RecorderConstants.SERVER_URL;
    }

    /**
     * Null arguments are sent as empty strings, never left out. Each call returns a new map, so
     * requests never share one.
     */
    static Map<String, String> credentials(String token, String appid, String version) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token == null ? "" : token);
        params.put("appid", appid == null ? "" : appid);
        params.put("version", version == null ? "" : version);
        return params;
    }

    /**
     * Query and cancel send the same four keys: token, appid, version and vid.
     */
    static Map<String, String> videoParams(String vid, String token, String appid, String version) {
        Map<String, String> params = credentials(token, appid, version);
        params.put("vid", vid == null ? "" : vid);
        return params;
    }

    /**
     * Starts an upload: sends the file's name, suffix, size and MD5 with the credentials, and
     * receives an UploadInitModel.
     */
    public static class UploadInitApi extends JsonFunction<UploadInitModel> {
        public UploadInitApi(String fileName, String fileSuffix, long fileLength, String md5,
                             String token, String appid, String version) {
            super(initParams(fileName, fileSuffix, fileLength, md5, token, appid, version));
        }

        private static Map<String, String> initParams(String fileName, String fileSuffix, long fileLength, String md5,
                                                      String token, String appid, String version) {
            Map<String, String> params = credentials(token, appid, version);
            params.put("fname", fileName == null ? "" : fileName);
            params.put("fsuffix", fileSuffix == null ? "" : fileSuffix);
            // The length goes as a decimal string, e.g. "1048576".
            params.put("fsize", String.valueOf(fileLength));
            params.put("fmd5", md5 == null ? "" : md5);
            return params;
        }

        @Override
        protected String getFuncPath() {
            return "upload/init";
        }

        @Override
        protected String getServerUrl() {
            return serverUrl();
        }

        public void onResponse(UploadInitModel response, boolean isCache) {
        }

        /**
         * Drops the fromCache flag and forwards to onError(error), so one override handles cached
         * and live failures alike.
         */
        public void onError(DataException error, boolean fromCache) {
            onError(error);
        }

        public void onError(DataException error) {
        }
    }

    /**
     * Asks about the upload of the video vid; the answer arrives as a QueryUploadModel.
     */
    public static class QueryUploadApi extends JsonFunction<QueryUploadModel> {
        public QueryUploadApi(String vid, String token, String appid, String version) {
            super(videoParams(vid, token, appid, version));
        }

        @Override
        protected String getFuncPath() {
            return "upload/query";
        }

        @Override
        protected String getServerUrl() {
            return serverUrl();
        }

        public void onResponse(QueryUploadModel response, boolean isCache) {
        }

        public void onError(DataException error, boolean fromCache) {
            onError(error);
        }

        public void onError(DataException error) {
        }
    }

    /**
     * Cancels the upload of vid with the same parameters and server as the query; only the path
     * differs.
     */
    public static class CancelUploadApi extends JsonFunction<CancelUploadModel> {
        public CancelUploadApi(String vid, String token, String appid, String version) {
            super(videoParams(vid, token, appid, version));
        }

        @Override
        protected String getFuncPath() {
            return "upload/cancel";
        }

        @Override
        protected String getServerUrl() {
            return serverUrl();
        }

        public void onResponse(CancelUploadModel response, boolean isCache) {
        }

        public void onError(DataException error, boolean fromCache) {
            onError(error);
        }

        public void onError(DataException error) {
        }
    }
}

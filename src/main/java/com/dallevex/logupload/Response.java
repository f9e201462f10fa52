/*
 * Gathers the Retrofit interface of the feedback service and the answer classes it returns; the
 * outer class cannot be instantiated. Each call carries a ModuleParam module name. Form calls send
 * URL-encoded fields, and the log upload is multipart so the zip streams as its own part. The
 * answer classes have private fields with getters only, so a JSON converter must fill them.
 */
package com.dallevex.logupload;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The feedback and log-upload service: its API and its answers (JSON).
 */
public final class Response {

    private Response() {
    }

    /**
     * The feedback service. Platform "2" is Android; the app id names the product.
     */
    public interface FeedbackApi {

        /**
         * Every field is a String, so callers format uid and the other values themselves.
         */
        @ModuleParam(moduleName = "POKO_GSON")
        @FormUrlEncoded
        @POST("feedback/addFeedBack")
        Call<AddFeedBackRsp> addFeedBack(@Field("content") String feedback, @Field("extra") String extra,
                                         @Field("uid") String uid, @Field("platform") String platform,
                                         @Field("appId") String appId);

        /**
         * The answer lists which feedbacks want logs and the size limit for them.
         */
        @ModuleParam(moduleName = "POKO_GSON")
        @FormUrlEncoded
        @POST("feedback/isNeedUploadLog")
        Call<IsNeedUploadLogRsp> isNeedUploadLog(@Field("version") String version, @Field("uid") String uid,
                                                 @Field("platform") String platform, @Field("appId") String appId);

        /**
         * fbId ties the device details to one feedback. FeedbackData.isNeedDeviceDetails says when
         * this call is needed.
         */
        @ModuleParam(moduleName = "POKO_GSON")
        @FormUrlEncoded
        @POST("feedback/addDeviceDetails")
        Call<AddDeviceDetailsRsp> addDeviceDetails(@Field("uid") String uid, @Field("fbId") String fbId,
                                                   @Field("deviceId") String deviceId, @Field("model") String model);

        /**
         * Uploads the zipped logs of a feedback.
         */
        @ModuleParam(moduleName = "POKO_GSON")
        @Multipart
        @POST("feedback/uploadLog")
        Call<ResponseBody> uploadLog(@Part("fbId") RequestBody fbId, @Part("md5") RequestBody md5,
                                     @Part("type") RequestBody type, @Part MultipartBody.Part file);
    }

    /**
     * A JSON answer with a code, a message and its data.
     */
    public static class DataResponse<T> {
        /**
         * Public fields with no getters. A field missing from the JSON keeps its default: 0 or
         * null.
         */
        public int code;
        public String message;
        public T data;
    }

    /**
     * The answer to a new feedback: its id, and whether (and which) logs the server wants.
     */
    public static class AddFeedBackRsp {
        /**
         * Without setters these are filled only by the converter. Missing keys leave null strings
         * and 0 longs.
         */
        private String fbId;
        private String result;
        private String isRequireLog;
        private long maxFileSize;
        private long logBeginTime;
        private long logEndTime;

        public String getFbId() {
            return fbId;
        }

        public String getResult() {
            return result;
        }

        /**
         * "1" when the server wants the logs.
         */
        public String getIsRequireLog() {
            return isRequireLog;
        }

        public long getMaxFileSize() {
            return maxFileSize;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        @Override
        public String toString() {
            // The two times are printed together as begin-end under the single key log.
            return "AddFeedBackRsp{fbId=" + fbId + ", result=" + result + ", isRequireLog=" + isRequireLog
                    + ", maxFileSize=" + maxFileSize + ", log=" + logBeginTime + "-" + logEndTime + '}';
        }
    }

    /**
     * Whether the server wants logs uploaded, for which feedbacks and up to what size.
     */
    public static class IsNeedUploadLogRsp {
        private boolean requireLog;
        private long maxFileSize;
        /**
         * Null when the answer has no feedback list, so callers must check before iterating.
         */
        private FeedbackData[] feedback;

        public boolean isRequireLog() {
            return requireLog;
        }

        public long getMaxFileSize() {
            return maxFileSize;
        }

        public FeedbackData[] getFeedback() {
            return feedback;
        }

        /**
         * A feedback whose logs are wanted: the time span, and whether device details must be
         * sent first.
         */
        public static class FeedbackData {
            private String fbId;
            private long logBeginTime;
            private long logEndTime;
            private boolean needDeviceDetails;

            public String getFbId() {
                return fbId;
            }

            public long getLogBeginTime() {
                return logBeginTime;
            }

            public long getLogEndTime() {
                return logEndTime;
            }

            public boolean isNeedDeviceDetails() {
                return needDeviceDetails;
            }
        }
    }

    /**
     * Whether the device details were stored.
     */
    public static class AddDeviceDetailsRsp {
        /**
         * False both when the server says so and when the key is absent.
         */
        private boolean addSucceed;

        public boolean isAddSucceed() {
            return addSucceed;
        }

        @Override
        public String toString() {
            return "AddDeviceDetailsRsp{addSucceed=" + addSucceed + '}';
        }
    }
}

/*
 * Uploads one video by an init request followed by chunk posts sent one after another, and reports
 * the outcome to a single listener. run sets UPLOADING and calls uploadInit, which obtains a vid
 * and the clip list; the server can report the video complete, or realUpload picks the lowest clip
 * sequence not marked done and uploadVideo posts chunks in order. Each chunk response starts the
 * next post from inside the callback. stop and cancel set a status that uploadInit and uploadVideo
 * check before any network step, and they also drop the listener. Chunk failures are retried
 * before being turned into a stage-based error code and a return code taken from the exception
 * type.
 */
package com.dallevex.sdk.upload;

import android.support.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.upload.model.CancelUploadModel;
import com.dallevex.sdk.upload.model.ClipModel;
import com.dallevex.sdk.upload.model.QueryUploadModel;
import com.dallevex.sdk.upload.model.RecordUploadException;
import com.dallevex.sdk.upload.model.RecorderConstants;
import com.dallevex.sdk.upload.model.UploadInitModel;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UploadTaskImpl implements UploadTask {

    private static final String TAG = "UploadTaskImpl";

    /**
     * Each error code is a stage number times 100 plus 1 for a transport failure or 2 for a
     * business failure; parseErrorCode picks one.
     */
    private static final int CODE_1ST_TRANSPORT_ERROR = 101;
    private static final int CODE_1ST_BUSINESS_ERROR = 102;
    private static final int CODE_2ND_TRANSPORT_ERROR = 201;
    private static final int CODE_2ND_BUSINESS_ERROR = 202;
    private static final int CODE_3RD_TRANSPORT_ERROR = 301;
    private static final int CODE_3RD_BUSINESS_ERROR = 302;
    private static final int CODE_4TH_TRANSPORT_ERROR = 401;
    private static final int CODE_4TH_BUSINESS_ERROR = 402;

    private UploadParam mUploadInfo;

    /**
     * Starts INVALID, becomes UPLOADING in run, then STOP, CANCELED, FINISHED or ERROR on the
     * matching path.
     */
    private UploadStatus mUploadStatus = UploadStatus.INVALID;

    /**
     * stopUpload and cancelUpload set this to null, so each use checks it first and in-flight
     * callbacks then report nothing.
     */
    private OnUploadListener mUploadListener;

    /**
     * Set from a successful init response and sent with every chunk; query and cancel read the vid
     * from mUploadInfo instead.
     */
    private String mVid;

    /**
     * Stays zero until the first chunk is about to be posted; zero makes the speed use a fixed 0.1
     * second duration.
     */
    private long mUploadStartTime;

    public UploadTaskImpl(@NonNull UploadParam uploadInfo, OnUploadListener listener) {

        mUploadInfo = uploadInfo;

        mUploadListener = listener;
    }


    @Override
    public boolean isUploading() {

        return mUploadStatus == UploadStatus.UPLOADING;
    }

    @Override
    public boolean isComplete() {

        return mUploadStatus == UploadStatus.FINISHED;
    }

    @Override
    public boolean isCanceled() {

        return mUploadStatus == UploadStatus.CANCELED;
    }

    @Override
    public boolean isFailed() {

        return mUploadStatus == UploadStatus.ERROR;
    }

    @Override
    public void run() {

        // Only the init request starts here; the rest of the upload continues from network
        // callbacks.
        upload();
    }

    @Override
    public void query() {

        queryUploadInfo();
    }

    @Override
    public void stop() {

        stopUpload();
    }

    @Override
    public void cancel() {

        cancelUpload();
    }

    private void updateStatus(UploadStatus status) {

        mUploadStatus = status;
    }

    private void updateProgress(int currentProgress) {

        YCLog.info(TAG, "updateProgress %d", currentProgress);

        if (mUploadListener != null) {

            mUploadListener.onProgress(mUploadInfo.getFid(), currentProgress);
        }
    }

    /**
     * 真正开始上传
     */
    private void upload() {

        YCLog.info(TAG, "real start upload");

        updateStatus(UploadStatus.UPLOADING);

        uploadInit();
    }

    /**
     * 停止上传
     */
    private void stopUpload() {

        YCLog.info(TAG, "enter stopUpload");

        // A repeated stop returns here, so onStop fires at most once per task.
        if(mUploadStatus == UploadStatus.STOP) {

            return;
        }

        updateStatus(UploadStatus.STOP);

        if (mUploadListener != null) {

            mUploadListener.onStop(mUploadInfo.getFid());
        }

        // Clearing after onStop means a finish or error arriving from an in-flight request is not
        // forwarded, though status still changes.
        mUploadListener = null;
    }

    /**
     * 取消上传
     */
    private void cancelUpload() {

        YCLog.info(TAG, "enter cancelUpload");

        // A repeated cancel returns here, so onCancel and the server request happen at most once.
        if(mUploadStatus == UploadStatus.CANCELED) {

            return;
        }

        updateStatus(UploadStatus.CANCELED);

        if (mUploadListener != null) {

            // The listener hears about the cancel before the server request and is then cleared,
            // so the server's reply only reaches the log.
            mUploadListener.onCancel(mUploadInfo.getFid(), mUploadInfo.getVid());
        }

        mUploadListener = null;

        // The server cancel request needs both vid and token; without them the cancel only changes
        // local state.
        if(!isTextEmpty(mUploadInfo.getVid()) && !isTextEmpty(mUploadInfo.getToken())) {

            RecorderJsonFunction.CancelUploadApi cancelUploadApi = new RecorderJsonFunction.CancelUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                    mUploadInfo.getAppid(), mUploadInfo.getVersion()) {

                @Override
                public void onResponse(CancelUploadModel response, boolean isCache) {

                    super.onResponse(response, isCache);

                    if (response.success == 1) {

                        YCLog.info(TAG, "cancelUpload success");

                    } else {

                        YCLog.info(TAG, "cancelUpload error code=%d, msg=%s",response.errCode, response.errMsg);
                    }
                }

                @Override
                public void onError(DataException error) {

                    YCLog.error(TAG, "cancelUpload error" + error.getMessage());
                }
            };

            cancelUploadApi.execute();
        }
    }

    /**
     * 重新查询上传状态
     */
    private void queryUploadInfo() {

        YCLog.info(TAG, "enter queryUploadInfo");

        // Without a vid and token no request is sent and the listener is never called.
        if(!isTextEmpty(mUploadInfo.getVid()) && !isTextEmpty(mUploadInfo.getToken())) {

            RecorderJsonFunction.QueryUploadApi queryUploadApi = new RecorderJsonFunction.QueryUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                    mUploadInfo.getAppid(), mUploadInfo.getVersion()) {

                @Override
                public void onResponse(QueryUploadModel response, boolean isCache) {

                    super.onResponse(response, isCache);

                    if (response.success == 1) {

                        YCLog.info(TAG, "queryUploadInfo success");

                        if (mUploadListener == null) {
                            return;
                        }

                        if((response.data.clips == null) || response.data.clips.isEmpty()) {
                            // The listener was checked above, so a query after stop or cancel has
                            // cleared it reports nothing from this callback.
                            mUploadListener.onQueryProgress(mUploadInfo.getVid(), 0);
                            return;
                        }

                        // Finds the first clip whose status is 0; -1 means no clip has status 0
                        // and progress is reported as 100.
                        int badTag = -1;
                        for(int i = 0; i < response.data.clips.size(); i++) {
                            if(response.data.clips.get(i).status == 0) {
                                badTag = i;
                                break;
                            }
                        }

                        if(badTag == -1) {
                            mUploadListener.onQueryProgress(mUploadInfo.getVid(), 100);
                            return;
                        }

                        // The cast applies to fseq, and integer division truncates: fseq 3 in a
                        // list of 10 clips gives 3 * 100 / 10 = 30.
                        int progress = (int)response.data.clips.get(badTag).fseq * 100 / response.data.clips.size();
                        mUploadListener.onQueryProgress(mUploadInfo.getVid(), progress);


                    } else {

                        // Sets ERROR and reports stage 2; a RecordUploadException counts as
                        // business, giving 202.
                        uploadError(2, new RecordUploadException(response.errCode, response.errMsg));

                        YCLog.info(TAG, "queryUploadInfo error code=%d, msg=%s",response.errCode, response.errMsg);
                    }
                }

                @Override
                public void onError(DataException error) {

                    YCLog.error(TAG, "queryUploadInfo error" + error.getMessage());

                    // Stage 2 gives 202 if the error is a RecordUploadException and 201 otherwise.
                    uploadError(2, error);
                }
            };

            queryUploadApi.execute();
        }
    }

    /**
     * 上传初始化
     */
    private void uploadInit() {

        YCLog.info(TAG, "enter uploadInit");

        // run sets UPLOADING just before this call, so this only catches a stop or cancel that
        // lands in between.
        if(mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP) {

            YCLog.info(TAG, "uploadInit stop");

            return;
        }

        final String token = mUploadInfo.getToken();
        String filePath = mUploadInfo.getVideoPath();
        // The MD5 is computed over the whole file on the current thread before the request is
        // built.
        String md5 = FileUtils.getFileMD5(new File(filePath));

        YCLog.info(TAG, "enter uploadInit, filePath=" + filePath + ", md5=" + md5 + ", fileSize=" + mUploadInfo.getFileLength());

        RecorderJsonFunction.UploadInitApi apiRequest = new RecorderJsonFunction.UploadInitApi(mUploadInfo.getFileName(), mUploadInfo.getFileSuffix(),
                mUploadInfo.getFileLength(), md5, token, mUploadInfo.getAppid(), mUploadInfo.getVersion()) {

            @Override
            public void onResponse(UploadInitModel response, boolean isCache) {

                super.onResponse(response, isCache);

                if (response.success == 1) {

                    mVid = response.data.vid;

                    if (mUploadListener != null) {

                        mUploadListener.onUploadInit(mUploadInfo.getFid(), mVid);
                    }

                    YCLog.info(TAG, "uploadInit success, vid:" + mVid + ", vstatus=" +response.data.vstatus + ", fseqCnt="+ response.data.clips.size() + ", chunkCnt=" + response.data.chunkSum + ", chunkSize=" + response.data.chunkSize);

                    // vstatus 1 skips chunk posting and reports success at once.
                    if(response.data.vstatus == 1) {

                        int speech;

                        // Speed is file bytes over seconds; with no chunk sent yet, 5,000,000
                        // bytes over 0.1 s reports 50,000,000.
                        if(mUploadStartTime == 0) {

                            float costTime = 0.1f;

                            speech = (int)(mUploadInfo.getFileLength() / costTime);

                        } else {

                            long endUploadTime = System.currentTimeMillis();

                            // Elapsed milliseconds become seconds: 4000 ms for 2,000,000 bytes
                            // gives 500,000 bytes per second.
                            float costTime = (endUploadTime - mUploadStartTime) / 1000f;

                            speech = (int)(mUploadInfo.getFileLength() / costTime);
                        }

                        uploadSuccess(speech);

                    } else {

                        // chunkSum is passed as the total sequence count that bounds every chunk
                        // number.
                        uploadStart(response.data.chunkSum, response.data.chunkSize, response.data.clips);
                    }

                } else {
                    uploadError(2, new RecordUploadException(response.errCode, response.errMsg));
                }
            }

            @Override
            public void onError(DataException error) {

                YCLog.info(TAG, "uploadInit error" + error.getMessage());

                uploadError(2, error);
            }
        };

        apiRequest.execute();
    }

    /**
     * 上传开始
     * @param fseqCnt
     * @param chunkSize
     */
    private void uploadStart(long fseqCnt, long chunkSize, List<ClipModel> clips) {

        YCLog.info(TAG, "enter uploadStart");

        // Only cancel is checked here; a stop is caught in uploadVideo before anything is posted.
        if(mUploadStatus == UploadStatus.CANCELED) {
            return;
        }

        realUpload(fseqCnt, chunkSize, clips);
    }

    private void realUpload(long fseqCnt, long chunkSize, List<ClipModel> clips) {

        // An empty clip list is treated as a finished upload.
        if(clips.isEmpty()) {

            int speech;

            float costTime = 0.1f;

            if(mUploadStartTime == 0) {

                speech = (int)(mUploadInfo.getFileLength() / costTime);

            } else {

                long endUploadTime = System.currentTimeMillis();

                costTime = (endUploadTime - mUploadStartTime) / 1000f;

                speech = (int)(mUploadInfo.getFileLength() / costTime);
            }

            uploadSuccess(speech);

            return;
        }

        // Copies the fields into a new ClipModel so the server's list is not changed. Example:
        // clips with fseq 0 (status 1), 2 (status 0) and 1 (status 0) give fseq 1.
        ClipModel lessRequestItem = null;

        for(ClipModel item : clips) {

            if(item.status == 1) {
                continue;
            }

            if(lessRequestItem == null) {
                lessRequestItem = new ClipModel();
                lessRequestItem.fseq = item.fseq;
                lessRequestItem.status = item.status;
            } else {

                if(item.fseq < lessRequestItem.fseq) {
                    lessRequestItem.fseq = item.fseq;
                    lessRequestItem.status = item.status;
                }
            }
        }

        // Every clip has status 1, so the upload counts as finished, with the same speed rule as
        // above.
        if(lessRequestItem == null) {

            int speech;

            float costTime = 0.1f;

            if(mUploadStartTime == 0) {

                speech = (int)(mUploadInfo.getFileLength() / costTime);

            } else {
                long endUploadTime = System.currentTimeMillis();

                costTime = (endUploadTime - mUploadStartTime) / 1000f;

                speech = (int)(mUploadInfo.getFileLength() / costTime);
            }

            uploadSuccess(speech);

            return;
        }

        // Set only once, before the first post, so later speed figures cover the whole upload.
        if(mUploadStartTime == 0) {

            mUploadStartTime = System.currentTimeMillis();
        }

        UploadChunkTask.RequestItem requestItem = new UploadChunkTask.RequestItem();
        requestItem.totalfseq = fseqCnt;
        requestItem.chunkSize = chunkSize;
        // Posting then goes in order from this sequence up to totalfseq - 1, without reading the
        // clip list again.
        requestItem.fseq = lessRequestItem.fseq;
        // fChunkIndex starts equal to fseq and is incremented along with it.
        requestItem.fChunkIndex = lessRequestItem.fseq;
        requestItem.vid = mVid;
        requestItem.token = mUploadInfo.getToken();
        requestItem.videoPath = mUploadInfo.getVideoPath();
        requestItem.videoSize = mUploadInfo.getFileLength();
        requestItem.appid = mUploadInfo.getAppid();
        requestItem.version = mUploadInfo.getVersion();
        uploadVideo(requestItem);
    }

    /**
     * 上传视频
     *
     * @param requestItem
     */
    private void uploadVideo(final UploadChunkTask.RequestItem requestItem) {

        YCLog.info(TAG, "enter uploadVideo all seq " + requestItem.totalfseq + " upload seq " + requestItem.fseq);

        // Runs before every post, retries included, so stop or cancel ends the chain at the next
        // chunk.
        if(mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP) {

            YCLog.info(TAG, "uploadVideo stop, total seq " + requestItem.totalfseq + " current upload seq " + requestItem.fseq);

            return;
        }

        // fseq must lie in 0..totalfseq - 1; with totalfseq 5, fseq 5 is rejected. Stage 0 maps to
        // error code -1, and with no listener nothing is reported and status is unchanged.
        if(requestItem.totalfseq - 1 < requestItem.fseq) {
            if (mUploadListener != null) {
                uploadError(0, new RecordUploadException(0,"totalfseq little than fseq"));
            }
            return;
        }

        // Progress before posting adds 70 / totalfseq, truncated, to fseq's share: fseq 2 of 10
        // gives 20 + 7 = 27.
        int currentProgress = (int) (requestItem.fseq * 100 * 1.0f / requestItem.totalfseq);
        int mRatio = (int) (70.0f / requestItem.totalfseq);
        YCLog.info(TAG, "upload prev progress " + currentProgress + "_" + mRatio);
        updateProgress(currentProgress + mRatio);

        String url;

        // The flag picks the test endpoint or the production endpoint.
        if(HttpConst.mUseTestDemain) {

            url = "http://203.0.113.1:8080" + "/upload/clip";

        } else {

            url = "https://v-platform.example" + "/upload/clip";
        }

        requestItem.url = url;

        UploadChunkTask uploadFileTask = new UploadChunkTask() {

            @Override
            protected void onResponse(boolean success, UploadChunkTask.RequestItem currentRequestItem, String response) {

                try {

                    YCLog.info(TAG, "response= " + response);

                    // Parsing runs before the success flag is checked, so a body that is not JSON
                    // or lacks these keys throws JSONException and goes to the retry path.
                    JSONObject jsonObject = new JSONObject(new JSONTokener(response));

                    int success_code = jsonObject.getInt("success");

                    int errCode = jsonObject.getInt("errCode");

                    String errMsg = jsonObject.getString("errMsg");

                    jsonObject = jsonObject.getJSONObject("data");

                    int status = jsonObject.getInt("status");

                    int vstatus = jsonObject.getInt("vstatus");

                    if (success) {

                        YCLog.info(TAG, "all seq " + requestItem.totalfseq + " upload seq " + requestItem.fseq + " status: " + status + ", vstatus=" +vstatus);

                        // Server-side completion ends the upload here, even if sequences remain.
                        if(vstatus == 1) {

                            long endUploadTime = System.currentTimeMillis();

                            float costTime = (endUploadTime - mUploadStartTime) / 1000f;

                            int speech = (int)(requestItem.videoSize / costTime);

                            uploadSuccess(speech);

                        } else {

                            if(success_code == 1 && status == 1) {

                                // More sequences remain: advance, reset the retry count, report
                                // progress (fseq 3 of 10 gives 30) and post the next chunk.
                                if(requestItem.fseq < requestItem.totalfseq - 1) {

                                    ++requestItem.fseq;

                                    ++requestItem.fChunkIndex;

                                    requestItem.mRetryCount = 0;

                                    int currentProgress = (int) (requestItem.fseq * 100 * 1.0f / requestItem.totalfseq);
                                    YCLog.info(TAG, "upload progress " + currentProgress);
                                    updateProgress(currentProgress);
                                    uploadVideo(requestItem);

                                } else {

                                    YCLog.info(TAG, "all seq " + requestItem.totalfseq  + " upload success ");

                                    long endUploadTime = System.currentTimeMillis();

                                    float costTime = (endUploadTime - mUploadStartTime) / 1000f;

                                    int speech = (int)(requestItem.videoSize / costTime);

                                    uploadSuccess(speech);
                                }

                            } else {

                                YCLog.error(TAG, "errCode: " + errCode + ", errMsg: " + errMsg);

                                // This error code ends the chain with no retry, no ERROR status
                                // and no callback.
                                if(errCode == 1000024) {
                                    return;
                                }

                                // A cancelled task neither retries nor reports the failure.
                                if(mUploadStatus == UploadStatus.CANCELED) {
                                    return;
                                }

                                onUploadFailure(currentRequestItem, new RecordUploadException(errCode, errMsg));
                            }
                        }

                    } else {

                        // The raw response body becomes the error message.
                        onUploadFailure(currentRequestItem, new RecordUploadException(errCode, response));
                    }

                } catch (JSONException jsonE) {

                    onUploadFailure(currentRequestItem, jsonE);
                }
            }
        };

        uploadFileTask.runPost(requestItem);
    }

    /**
     * Retries go through uploadVideo, so they see the stop and cancel check again and repeat the
     * pre-post progress.
     */
    private void onUploadFailure(UploadChunkTask.RequestItem itemRequest, Exception error) {

        YCLog.error(TAG, "uploadVideo error ", error);

        // mRetryCount belongs to the request item and resets after each successful chunk, so each
        // chunk gets up to two retries (three attempts) before stage 4 is reported.
        if(itemRequest.mRetryCount < 2) {

            YCLog.info(TAG, "retry upload count " + (itemRequest.mRetryCount +1));

            itemRequest.mRetryCount = itemRequest.mRetryCount + 1;

            uploadVideo(itemRequest);

        } else {

            uploadError(4, error);
        }
    }

    /**
     * 上传成功
     */
    private void uploadSuccess(int speech) {

        YCLog.info(TAG, "uploadSuccess speech %d", speech);

        // FINISHED is set before progress 100 and onFinish are sent.
        updateStatus(UploadStatus.FINISHED);

        updateProgress(100);

        if (mUploadListener != null) {

            // The domain comes from RecorderConstants, whereas uploadError always reports a fixed
            // domain string.
            mUploadListener.onFinish(mUploadInfo.getFid(), speech, RecorderConstants.mUploadDomain);
        }
    }

    /**
     * 上传错误
     */
    private void uploadError(int errType, Exception error) {

        updateStatus(UploadStatus.ERROR);

        // Only a RecordUploadException counts as business, so stage 4 with a JSONException gives
        // 401.
        int errCode = parseErrorCode(errType, ((error instanceof RecordUploadException)));

        int retCode = parseErrorRetCode(error);

        if (mUploadListener != null) {

            mUploadListener.onError(mUploadInfo.getFid(), "https://v-platform.example", errCode, retCode, error.getMessage());
        }
    }

    /**
     * Checks run in order and the first match wins; an error that matches nothing gives -1. Codes
     * from RecordUploadException or WupError, thrown directly or as the cause, pass through
     * unchanged. ParseError, JSONException and ParseException all give 101.
     */
    private int parseErrorRetCode(Exception error) {

        int retCode = -1;

        if(error instanceof RecordUploadException) {

            retCode = ((RecordUploadException)error).mCode;

        } else if(error instanceof WupError) {

            retCode = ((WupError)error).mCode;

        } else if(error.getCause() instanceof WupError) {

            retCode = ((WupError)error.getCause()).mCode;

        } else if(error instanceof VolleyError) {

            // NetworkError is checked last, so Volley subclasses of it such as NoConnectionError
            // also give 500.
            if (error instanceof ServerError) {

                retCode = 502;

            } else if (error instanceof TimeoutError) {

                retCode = 408;

            } else if (error instanceof ParseError) {

                retCode = 101;

            } else if (error instanceof AuthFailureError) {

                retCode = 401;

            } else if (error instanceof NetworkError) {

                retCode = 500;
            }

        } else if(error instanceof JSONException) {

            retCode = 101;

        } else if(error instanceof DataException) {

            if (error instanceof ParseException) {

                retCode = 101;

            } else if (error instanceof ValidationException) {

                retCode = 102;

            } else if (error instanceof PermissionException) {

                retCode = 103;

            } else if (error instanceof TransportException) {

                retCode = 104;

            } else if (error instanceof CacheNotFoundError) {

                retCode = 105;

            } else if (error instanceof NoStrategyException) {

                retCode = 106;

            } else if (error instanceof DataNetworkException) {

                retCode = 500;

            } else if (error instanceof NoAvailableNetworkException) {

                retCode = 107;
            }
        }

        return retCode;
    }

    private static boolean isTextEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    private static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Only stages 1 to 4 are mapped; any other value, such as stage 0 from uploadVideo, gives -1.
     * Stage 2 with a non-business error gives 201.
     */
    private int parseErrorCode(int errType, boolean isBusiness) {

        int errCode = -1;

        switch (errType) {

            case 1:
                errCode = (isBusiness ? CODE_1ST_BUSINESS_ERROR : CODE_1ST_TRANSPORT_ERROR);
                break;

            case 2:
                errCode = (isBusiness ? CODE_2ND_BUSINESS_ERROR : CODE_2ND_TRANSPORT_ERROR);
                break;

            case 3:
                errCode = (isBusiness ? CODE_3RD_BUSINESS_ERROR : CODE_3RD_TRANSPORT_ERROR);
                break;

            case 4:
                errCode = (isBusiness ? CODE_4TH_BUSINESS_ERROR : CODE_4TH_TRANSPORT_ERROR);
                break;
        }

        return errCode;
    }
}

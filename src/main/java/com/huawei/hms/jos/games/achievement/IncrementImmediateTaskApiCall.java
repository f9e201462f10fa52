/*
 * Turns the response of an immediate increment call into a Boolean task result. When the header's
 * status code and error code are both 0, the body is parsed as JSON and the result is true only if
 * its rspCode is 0. A body that is not valid JSON gives false instead of an error. Any non-zero
 * header code fails the task with an ApiException built from the error code and reason, and the
 * exit is then reported to HiAnalyticsClient in every case.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.util.Utils;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public class IncrementImmediateTaskApiCall extends TaskApiCall<GameHmsClient, Boolean> {
    /**
     * Fallback for optInt when rspCode is missing or not numeric. Because it is non-zero, a body
     * such as {} gives a false result.
     */
    private static final int rtnCodeValue = -1;

    private static final String TAG = "IncrementImmediateTaskApiCall";

    public IncrementImmediateTaskApiCall(String uri, String transactionId, String resolutionOldApi) {
        super(uri, transactionId, resolutionOldApi);
    }

    @Override
    protected void doExecute(GameHmsClient baseHmsClient, ResponseErrorCode responseErrorCode, String responseBody,
            TaskCompletionSource<Boolean> taskCompletionSource) {
        HMSLog.i(TAG, "IncrementImmediateTaskApiCall onResult: " + responseErrorCode.getErrorCode());
        if ((responseErrorCode.getStatusCode() == 0)
                && (responseErrorCode.getErrorCode() == 0)) {
            try {
                JSONObject response = new JSONObject(responseBody);
                int rspCode = response.optInt("rspCode", rtnCodeValue);
                taskCompletionSource.setResult(rspCode == 0);
            } catch (JSONException e) {
                HMSLog.i(TAG,
                        "IncrementImmediateTaskApiCall onResult body to json error" + responseErrorCode.getErrorCode());
                taskCompletionSource.setResult(false);
            }
        } else {
            taskCompletionSource
                    .setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
        }

        // Reports the header codes, not rspCode, so a body whose rspCode is 3 is still reported
        // with status 0 and error 0.
        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(), getTransactionId(),
                responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                Utils.getSDKVersionCode(baseHmsClient.getContext()));
    }
}

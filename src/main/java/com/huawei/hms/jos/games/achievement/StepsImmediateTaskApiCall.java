/*
 * Turns the response of an immediate steps call into a Boolean task result. When the header's
 * status code and error code are both 0, the body is parsed as JSON and the result is whether
 * rspCode equals 0. A missing or non-numeric rspCode falls back to -1 and so gives false, and a
 * JSON parse error also gives false. Non-zero header codes fail the task with an ApiException of
 * the error code and reason, and the exit is then reported to HiAnalyticsClient.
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

public class StepsImmediateTaskApiCall extends TaskApiCall<GameHmsClient, Boolean> {
    private static final String TAG = "StepsImmediateTaskApiCall";

    private static final int rtnCodeValue = -1;

    public StepsImmediateTaskApiCall(String uri, String transactionId, String resolutionOldApi) {
        super(uri, transactionId, resolutionOldApi);
    }

    @Override
    protected void doExecute(GameHmsClient baseHmsClient, ResponseErrorCode responseErrorCode, String responseBody,
            TaskCompletionSource<Boolean> taskCompletionSource) {
        HMSLog.i(TAG, "AchievementsTaskApiCall onResult " + responseErrorCode.getErrorCode());
        if ((responseErrorCode.getStatusCode() == 0)
                && (responseErrorCode.getErrorCode() == 0)) {
            try {
                JSONObject response = new JSONObject(responseBody);
                int rspCode = response.optInt("rspCode", rtnCodeValue);
                // For example, {"rspCode":0} gives true, {"rspCode":2} gives false, and
                // {"other":1} gives false through the -1 default.
                taskCompletionSource.setResult(rspCode == 0);
            } catch (JSONException e) {
                HMSLog.i(TAG,
                        "StepsImmediateTaskApiCall onResult to json error" + responseErrorCode.getErrorCode());
                taskCompletionSource.setResult(false);
            }
        } else {
            taskCompletionSource
                    .setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
        }

        // Reported with the header codes after every outcome, including the JSON parse failure,
        // which still reports status 0 and error 0.
        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(), getTransactionId(),
                responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                Utils.getSDKVersionCode(baseHmsClient.getContext()));
    }
}

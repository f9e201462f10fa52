/*
 * Handles the response of a non-immediate steps call as a Void task. If the header's status code
 * or error code is non-zero, the task fails with an ApiException carrying the error code and
 * reason. With both at 0, the branch only logs the error code and does not read the body. The exit
 * is reported to HiAnalyticsClient with the header codes after either branch.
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

public class StepsTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    private static final String TAG = "StepsTaskApiCall";

    public StepsTaskApiCall(String uri, String transactionId, String resolutionOldApi) {
        super(uri, transactionId, resolutionOldApi);
    }

    @Override
    protected void doExecute(GameHmsClient baseHmsClient, ResponseErrorCode responseErrorCode, String responseBody,
            TaskCompletionSource<Void> taskCompletionSource) {
        HMSLog.i(TAG, "AchievementsTaskApiCall onResult " + responseErrorCode.getErrorCode());
        if ((responseErrorCode.getStatusCode() == 0)
                && (responseErrorCode.getErrorCode() == 0)) {
            // The logged value is the error code, which is always 0 in this branch.
            HMSLog.i(TAG, "StepsTaskApiCall onResult rspCode" + responseErrorCode.getErrorCode());
        } else {
            taskCompletionSource
                    .setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
        }
        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(), getTransactionId(),
                responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                Utils.getSDKVersionCode(baseHmsClient.getContext()));
    }
}

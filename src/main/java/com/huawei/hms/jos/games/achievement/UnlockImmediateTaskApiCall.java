/*
 * Completes the response of an immediate unlock call as a Void task. It succeeds with a null
 * result when the header's status code and error code are both 0, and otherwise fails with an
 * ApiException holding the error code and reason. The body is ignored, so no response code inside
 * it is checked. After either outcome, the exit is reported to HiAnalyticsClient with the header
 * codes and the SDK version code.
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

public class UnlockImmediateTaskApiCall extends TaskApiCall<GameHmsClient, Void> {

    private static final String TAG = "UnlockImmediateTaskApiCall";

    public UnlockImmediateTaskApiCall(String uri, String transactionId, String resolutionOldApi) {
        super(uri, transactionId, resolutionOldApi);
    }

    @Override
    protected void doExecute(GameHmsClient baseHmsClient, ResponseErrorCode responseErrorCode, String responseBody,
            TaskCompletionSource<Void> taskCompletionSource) {
        HMSLog.i(TAG, "AchievementsTaskApiCall onResult " + responseErrorCode.getErrorCode());
        if ((responseErrorCode.getStatusCode() == 0)
                && (responseErrorCode.getErrorCode() == 0)) {
            HMSLog.i(TAG, "UnlockImmediateTaskApiCall onResult rspCode" + responseErrorCode.getErrorCode());
            // Setting a null result is what marks this Void task as successful for its listeners.
            taskCompletionSource.setResult((Void) null);
        } else {
            taskCompletionSource
                    .setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
        }
        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(), getTransactionId(),
                responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                Utils.getSDKVersionCode(baseHmsClient.getContext()));
    }
}

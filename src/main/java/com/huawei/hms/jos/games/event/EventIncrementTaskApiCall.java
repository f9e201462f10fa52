/*
 * Settles the task for an event increment request from the response codes alone and ignores the
 * response body. Success yields a null result and any failure yields an ApiException. Afterwards
 * the call's exit (URI, transaction id, both codes and the SDK version) is reported to analytics.
 */
package com.huawei.hms.jos.games.event;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.util.Utils;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

public class EventIncrementTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    private static final String TAG = "IncrementTaskApiCall";

    public EventIncrementTaskApiCall(String uri, String transactionId, String packageName) {
        super(uri, transactionId, packageName);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode rsp, String rspBody,
            TaskCompletionSource<Void> taskCompletionSource) {
        HMSLog.i(TAG, "IncrementTaskApiCall onResult rspCode" + rsp.getErrorCode());
        // Any nonzero status or error code counts as failure. On success the task is
        // completed here with a null result.
        if (rsp.getStatusCode() != 0 || rsp.getErrorCode() != 0) {
            taskCompletionSource.setException(new ApiException(new Status(rsp.getErrorCode(), rsp.getErrorReason())));
        } else {
            taskCompletionSource.setResult(null);
        }

        // Runs after the task is settled, on both the success and the failure path, so each
        // response is reported exactly once.
        HiAnalyticsClient
                .reportExit(client.getContext(), getUri(), getTransactionId(), rsp.getStatusCode(), rsp.getErrorCode(),
                        Utils.getSDKVersionCode(client.getContext()));
    }
}

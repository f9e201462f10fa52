/*
 * Stand-in for the HMS SDK (not served by the registry): one call to HMS Core, whose reply (header
 * and body) doExecute turns into the outcome of the caller's task. The held
 * com.huawei.hms.jos.games.* calls extend it. execute hands a reply to doExecute and returns the task.
 */
package com.huawei.hms.common.internal;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public abstract class TaskApiCall<C, R> {
    private final String uri;
    private final String transactionId;
    private final String resolutionOldApi;

    public TaskApiCall(String uri, String transactionId, String resolutionOldApi) {
        this.uri = uri;
        this.transactionId = transactionId;
        this.resolutionOldApi = resolutionOldApi;
    }

    public String getUri() {
        return uri;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getResolutionOldApi() {
        return resolutionOldApi;
    }

    protected abstract void doExecute(C client, ResponseErrorCode responseErrorCode, String responseBody,
                                      TaskCompletionSource<R> taskCompletionSource);

    /** Hands a reply from HMS Core to doExecute. */
    public Task<R> execute(C client, ResponseErrorCode header, String body) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        doExecute(client, header, body, source);
        return source.getTask();
    }
}

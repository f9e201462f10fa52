/*
 * Stand-in for the HMS SDK's analytics reporting (not served by the registry): plain, a reported
 * exit is only logged.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

public final class HiAnalyticsClient {
    private HiAnalyticsClient() {
    }

    public static void reportExit(Context context, String uri, String transactionId, int statusCode,
                                  int errorCode, int version) {
        Log.d("HiAnalyticsClient", "exit " + uri + " " + transactionId + " status=" + statusCode
                + " error=" + errorCode + " sdk=" + version);
    }
}

/*
 * Stand-in for LinearRetryPolicy of the modified Volley the app was built against (the served
 * Volley 1.2.0 has only DefaultRetryPolicy). The timeout grows linearly: attempt k (0-based) waits
 * initialTimeoutMs + min(k, 3) * timeoutIncrementMs, which is the budget HttpVolleyRequest adds up
 * in totalTimeout(). Each retry reports the new retry count to its CurrentRetryTimesUpdateListener;
 * after maxRetries retries the last error is thrown.
 */
package com.android.volley;

public class LinearRetryPolicy implements RetryPolicy {

    /** Told the retry count each time a request is retried. */
    public interface CurrentRetryTimesUpdateListener {
        void a(int retryTimes);
    }

    private static final int MAX_INCREMENTS = 3;

    private final int initialTimeoutMs;
    private final int timeoutIncrementMs;
    private final int maxRetries;
    private final CurrentRetryTimesUpdateListener listener;
    private int currentTimeoutMs;
    private int currentRetryCount;

    public LinearRetryPolicy(int initialTimeoutMs, int timeoutIncrementMs, int maxRetries,
                             CurrentRetryTimesUpdateListener listener) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.timeoutIncrementMs = timeoutIncrementMs;
        this.maxRetries = maxRetries;
        this.listener = listener;
        this.currentTimeoutMs = initialTimeoutMs;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        currentTimeoutMs = initialTimeoutMs + Math.min(currentRetryCount, MAX_INCREMENTS) * timeoutIncrementMs;
        if (currentRetryCount > maxRetries) {
            throw error;
        }
        if (listener != null) {
            listener.a(currentRetryCount);
        }
    }
}

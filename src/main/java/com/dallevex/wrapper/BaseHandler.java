/*
 * Wraps an Android Handler so each dispatched message lowers a shared TaskCounter, pairing with
 * whatever code incremented it when posting.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of a worker thread that counts a posted task as done once it has been dispatched.
 */
public class BaseHandler extends Handler {
    private final TaskCounter mTaskCounter;

    public BaseHandler(TaskCounter taskCounter, Looper looper) {
        super(looper);
        mTaskCounter = taskCounter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // finally lowers the count even if the callback throws; a null counter skips counting.
        try {
            super.dispatchMessage(msg);
        } finally {
            if (mTaskCounter != null) {
                mTaskCounter.decrement();
            }
        }
    }
}

/*
 * Walks an NSException's cause chain to find the first WupError and passes its server result code
 * to a one-method callback. When no WupError is in the chain, the callback is never called.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;

/**
 * Reads the server's result code out of a failed call.
 */
public class WupParser {

    public interface CodeCallback {
        void onCode(int code);
    }

    private WupParser() {
    }

    /**
     * Hands the code of the first {@link WupError} in the exception's cause chain to the
     * callback; does nothing when the call failed for another reason.
     */
    public static void parseCode(NSException exception, CodeCallback callback) {
        Throwable cause = exception;
        while (cause != null) {
            if (cause instanceof WupError) {
                callback.onCode(((WupError) cause).mCode);
                return;
            }
            // Stops at a throwable whose getCause returns itself, which would otherwise make this
            // loop run forever.
            if (cause.getCause() == cause) {
                return;
            }
            cause = cause.getCause();
        }
    }
}

/*
 * IOException subtype, so it travels through I/O error paths such as OkHttp calls, carrying the
 * service's numeric result code read back through getExceptionCode.
 */
package com.dallevex.omhcg.model.retrofit.exception;

import java.io.IOException;

/**
 * A failed login at the UDB login service, with the service's result code and message.
 */
public class UdbLoginException extends IOException {
    private final int exceptionCode;

    public UdbLoginException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

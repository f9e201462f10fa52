/*
 * Turns a numeric code into an IOException whose message is that code as text, so code further
 * along the Retrofit pipeline can read the code back from getMessage.
 */
package com.dallevex.omhcg.model.retrofit.exception;

import java.io.IOException;

public class ServerException extends IOException {
    public ServerException(int code) {
        // Delegates so the message string is computed before the superclass constructor runs,
        // because this(...) has to be the first statement.
        this(getApiExceptionMessage(code));
    }

    public ServerException(String message) {
        super(message);
    }

    /**
     * Each recognized code maps to itself, and any other code maps to CODE_UNKNOWN_ERROR. Example:
     * 404 gives "404", while 500 or 1004 give "9999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case ErrorCode.HTTP_BAD_REQUEST://400
                message = ErrorCode.HTTP_BAD_REQUEST + "";
                break;
            case ErrorCode.HTTP_NOT_FOUND: //404
                message = ErrorCode.HTTP_NOT_FOUND + "";
                break;
            case ErrorCode.HTTP_BAD_METHOD: //405
                message = ErrorCode.HTTP_BAD_METHOD + "";
                break;
            case ErrorCode.HTTP_REQUEST_TIMEOUT: //408
                message = ErrorCode.HTTP_REQUEST_TIMEOUT + "";
                break;
            case ErrorCode.HTTP_CONFLICT: //409
                message = ErrorCode.HTTP_CONFLICT + "";
                break;
            case ErrorCode.HTTP_MOVED_PERMANENTLY: //301
                message = ErrorCode.HTTP_MOVED_PERMANENTLY + "";
                break;
            case ErrorCode.CODE_1002: //1002
                message = ErrorCode.CODE_1002 + "";
                break;
            case ErrorCode.CODE_1003: //1003
                message = ErrorCode.CODE_1003 + "";
                break;
            default:
                message = ErrorCode.CODE_UNKNOWN_ERROR + "";
        }
        return message;
    }
}

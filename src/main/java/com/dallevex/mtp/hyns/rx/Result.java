/*
 * Holds the outcome of one call as either a response or an error. The two factories reject null
 * and set exactly one field, so hasError tells which getter holds the value.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

import org.jetbrains.annotations.Nullable;

public class Result<T> {
    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }

    public static <T> Result<T> success(NSResponse<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }

    @Nullable
    private final NSResponse<T> response;
    @Nullable
    private final Throwable error;


    private Result(@Nullable NSResponse<T> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }


    @Nullable
    public NSResponse<T> getResponse() {
        return response;
    }


    @Nullable
    public Throwable getError() {
        return error;
    }

    /**
     * true means getResponse returns null; false means it returns the response given to success.
     */
    public boolean hasError() {
        return error != null;
    }
}

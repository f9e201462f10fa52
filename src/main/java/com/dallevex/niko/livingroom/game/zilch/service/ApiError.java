/*
 * Pairs an ApiCode with the Throwable behind a failed call; toString gives both for the log line
 * ZilchBase writes when an error arrives.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

public class ApiError {
    public ApiCode apiCode;

    public Throwable throwable;

    public ApiError(ApiCode apiCode, Throwable throwable) {
        this.apiCode = apiCode;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "ApiError{" +
                "apiCode=" + apiCode +
                ", throwable=" + throwable +
                '}';
    }
}

/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. The outcome of a call: its data.
 */
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}

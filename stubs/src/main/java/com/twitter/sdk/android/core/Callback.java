/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. Told the outcome of a call.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}

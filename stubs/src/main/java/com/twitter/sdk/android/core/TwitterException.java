/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. A failed call.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}

/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. A user's access token and secret.
 */
package com.twitter.sdk.android.core;

import java.io.Serializable;

/**
 * Serializable here; Twitter Kit's TwitterAuthToken is Parcelable.
 */
public class TwitterAuthToken implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}

/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. getInstance() is the instance, getSessionManager() its session manager.
 */
package com.twitter.sdk.android.core;

/**
 * getInstance() needs no Twitter.initialize first; Twitter Kit throws IllegalStateException until
 * Twitter is initialized.
 */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}

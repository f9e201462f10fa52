/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. Keeps the signed-in session; getActiveSession() is the active one (null when nobody
 * has signed in).
 */
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    /** Set by the sign-in when it succeeds. */
    public void setActiveSession(T session) {
        activeSession = session;
    }
}

/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. Signs the user in without a Twitter screen: the session is made from
 * the input (the app's package and the device's ANDROID_ID give the user id and name; token and
 * secret are hashes of the user id), kept as TwitterCore's active session and handed to the
 * callback on the main thread. A sign-in without an activity fails.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Nothing reaches Twitter. The token and secret are hashes made on the device, not ones Twitter
 * issued. Twitter Kit gets them through Twitter's OAuth flow in its app or a web page, and that
 * flow is completed in onActivityResult.
 */
public class TwitterAuthClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        if (activity == null || activity.isFinishing()) {
            callback.failure(new TwitterException("Cannot authorize, activity is finishing or null."));
            return;
        }
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] h = hash(activity.getPackageName() + ":" + androidId);
        long userId = 0;
        for (int i = 0; i < 7; i++) {
            userId = (userId << 8) | (h[i] & 0xff);
        }
        final TwitterSession session = new TwitterSession(
                new TwitterAuthToken(hex(hash("token:" + userId)), hex(hash("secret:" + userId))),
                userId, "user" + (userId % 100000));
        pending = () -> {
            pending = null;
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<>(session));
        };
        mainHandler.post(pending);
    }

    /** The sign-in needs no result from another screen here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void cancelAuthorize() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static byte[] hash(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }
}

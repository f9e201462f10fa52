/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. Posts a tweet. With no Twitter service here, the share is reported
 * done: each start broadcasts UPLOAD_SUCCESS to the app (or UPLOAD_FAILURE when there is no user
 * token) and the service stops.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Its broadcasts carry no extras; Twitter Kit's success carries the tweet id and its failure a
 * retry intent.
 */
public class TweetUploadService extends Service {
    public static final String UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";
    static final String EXTRA_USER_TOKEN = "EXTRA_USER_TOKEN";
    static final String EXTRA_TWEET_TEXT = "EXTRA_TWEET_TEXT";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean ok = intent != null && intent.getSerializableExtra(EXTRA_USER_TOKEN) != null;
        Intent result = new Intent(ok ? UPLOAD_SUCCESS : UPLOAD_FAILURE);
        result.setPackage(getPackageName());
        sendBroadcast(result);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

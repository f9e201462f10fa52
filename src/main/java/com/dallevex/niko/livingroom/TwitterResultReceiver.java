/*
 * Turns the Twitter tweet composer's upload broadcasts into event-bus events. onReceive logs every
 * action. It then posts a TwitterResultEvent with success true for the upload-success action and
 * false for the upload-failure action. Any other action is only logged.
 */
package com.dallevex.niko.livingroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.eventbus.EventBusManager;

public class TwitterResultReceiver extends BroadcastReceiver {

    public static final String UPLOAD_SUCCESS_ACTION =
            "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";

    public static final String UPLOAD_FAILURE_ACTION =
            "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.info("ShareTweet",intent.getAction());
        if (UPLOAD_SUCCESS_ACTION.equals(intent.getAction())) {
            EventBusManager.post(new TwitterResultEvent(true));
        } else if (UPLOAD_FAILURE_ACTION.equals(intent.getAction())) {
            EventBusManager.post(new TwitterResultEvent(false));
        }
    }

    /**
     * Carries only the upload outcome; its constructor is package-private, so only code in this
     * package can create one.
     */
    public static class TwitterResultEvent {
        public boolean success;

        TwitterResultEvent(boolean success) {
            this.success = success;
        }
    }
}

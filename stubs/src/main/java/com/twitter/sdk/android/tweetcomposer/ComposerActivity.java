/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. The tweet composer screen; its Builder makes the intent that opens it
 * (session(session), image(image), text(text), hashtags(hashtags), createIntent() the intent). The screen itself, which would post
 * the tweet, reports the share done by starting TweetUploadService and closes.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    static final String EXTRA_USER_TOKEN = "EXTRA_USER_TOKEN";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    static final String EXTRA_TEXT = "EXTRA_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Twitter Kit's composer opens a screen where the user can edit the tweet and must tap to
        // post it. This stub shows nothing and hands the intent's text, image and token to
        // TweetUploadService at once, with no step from the user.
        Intent upload = new Intent(this, TweetUploadService.class);
        upload.putExtra(TweetUploadService.EXTRA_USER_TOKEN, getIntent().getSerializableExtra(EXTRA_USER_TOKEN));
        upload.putExtra(TweetUploadService.EXTRA_TWEET_TEXT, getIntent().getStringExtra(EXTRA_TEXT));
        upload.putExtra(TweetUploadService.EXTRA_IMAGE_URI, (Uri) getIntent().getParcelableExtra(EXTRA_IMAGE_URI));
        startService(upload);
        finish();
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private Uri imageUri;
        private String text;
        private String hashtags;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            if (session == null) {
                throw new IllegalArgumentException("TwitterSession must not be null.");
            }
            this.session = session;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder hashtags(String... hashtags) {
            this.hashtags = hashtags == null || hashtags.length == 0 ? null : TextUtils.join(" ", hashtags);
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("Must set a TwitterSession.");
            }
            Intent intent = new Intent(context, ComposerActivity.class);
            intent.putExtra(EXTRA_USER_TOKEN, session.getAuthToken());
            intent.putExtra(EXTRA_IMAGE_URI, imageUri);
            intent.putExtra(EXTRA_TEXT, hashtags == null ? text : (text == null ? hashtags : text + " " + hashtags));
            return intent;
        }
    }
}

/*
 * Stand-in for Twitter Kit (not served by the registry), a sign-in and share SDK: plain. Its Builder makes the intent that shares a tweet through a Twitter
 * app or the web (text(text), image(image), url(url), createIntent() the intent).
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The share intent goes to any app that takes ACTION_SEND. Twitter Kit targets only a Twitter app
 * before it falls back to the web intent.
 */
public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;
        private Uri imageUri;
        private URL url;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Intent createIntent() {
            StringBuilder body = new StringBuilder(text == null ? "" : text);
            if (url != null) {
                body.append(body.length() > 0 ? " " : "").append(url);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
            } else {
                intent.setType("text/plain");
            }
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return intent;
            }
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text="
                    + URLEncoder.encode(body.toString(), StandardCharsets.UTF_8)));
        }
    }
}

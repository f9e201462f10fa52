/*
 * A one-method contract that takes an action string, a poster Uri and content text, and reports a
 * Boolean result through an RxJava Consumer.
 */
package com.dallevex.niko.livingroom.widget.share;

import android.net.Uri;

import io.reactivex.functions.Consumer;

public interface NikoShareTwitterDelegate {

    void shareToTwitter(String action, Uri posterUri, String content, Consumer<Boolean> callback);
}

/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. Shares without a Facebook screen: showing content (show(content))
 * reports the share done to the registered callback on the main thread, with a post id made from the
 * content; content without a link or photo is an error. canShow(Class) says whether a content kind
 * can be shown (links and photos can).
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public ShareDialog(android.support.v4.app.Fragment fragment) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Depends on the content type only; the real check also asks whether the Facebook app or
        // web dialog can take that content.
        return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback, int requestCode) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        final FacebookCallback<Sharer.Result> cb = callback;
        // Without a registered callback nothing happens; the real dialog still opens.
        if (cb == null) {
            return;
        }
        boolean hasContent = content instanceof ShareLinkContent
                ? ((ShareLinkContent) content).getContentUrl() != null
                : content instanceof SharePhotoContent && !((SharePhotoContent) content).getPhotos().isEmpty();
        if (!hasContent) {
            mainHandler.post(() -> cb.onError(new FacebookException("nothing to share")));
            return;
        }
        final String postId = Integer.toHexString(System.identityHashCode(content)) + "_" + System.currentTimeMillis();
        mainHandler.post(() -> cb.onSuccess(new Sharer.Result(postId)));
    }
}

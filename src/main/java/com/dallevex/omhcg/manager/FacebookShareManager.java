/*
 * Shares links and photos through the Facebook SDK ShareDialog. The singleton creates one
 * CallbackManager, and every dialog it builds registers with it. The host activity must pass its
 * results to onActivityResult so they reach the registered callbacks. Each share method builds a
 * new dialog for the given activity and shows it only when the SDK reports it can show that
 * content type.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.apkfuns.logutils.LogUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class FacebookShareManager {
    /**
     * Shared by all dialogs; it is created once in the constructor.
     */
    private CallbackManager callbackManager;

    private FacebookShareManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM runs its static
     * initializer only once.
     */
    private static class InstanceHolder {
        private static FacebookShareManager instance = new FacebookShareManager();
    }

    public static FacebookShareManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Success, cancel and error each run the matching callback right away; any of them may be
     * null. A toast follows 500 ms later on the main thread, and cancel shows the same failure
     * message as error. If the dialog can't show link content, nothing is shown and no callback
     * runs.
     */
    public void shareLink(Activity activity, String url, final Runnable successCallback, final Runnable errorCallback, final Runnable cancelCallback) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast2(R.string.message_share_success);
                    }
                },500, TimeUnit.MILLISECONDS);
                if (successCallback != null) successCallback.run();
            }

            @Override
            public void onCancel() {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast2(R.string.message_share_failed);
                    }
                },500, TimeUnit.MILLISECONDS);
                if (cancelCallback != null) cancelCallback.run();
            }

            @Override
            public void onError(FacebookException error) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast2(R.string.message_share_failed);
                    }
                },500, TimeUnit.MILLISECONDS);
                if (errorCallback != null) errorCallback.run();
            }
        });
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Shares an in-memory bitmap. Success and cancel are ignored and errors are only logged, with
     * no toast.
     */
    public void sharePhoto(Activity activity, Bitmap bitmap) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.e(error);
            }
        });
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            shareDialog.show(content);
        }
    }

    /**
     * Same flow as sharePhoto, but the photo is given as a Uri through setImageUrl.
     */
    public void sharePhotoUri(Activity activity, Uri uri) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.e(error);
            }
        });
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setImageUrl(uri)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            shareDialog.show(content);
        }
    }

    /**
     * Must be called from the host activity's onActivityResult; without it the callbacks
     * registered above are never called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}

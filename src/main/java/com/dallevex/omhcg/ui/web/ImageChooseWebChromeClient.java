/*
 * Lets a WebView page pick images by opening the system content chooser, limited to image types,
 * from an Activity or support Fragment. onShowFileChooser stores the page's callback and starts
 * the chooser. The host must forward its onActivityResult to handleActivityResult, which hands the
 * chosen URIs, or null, back to the page and clears the stored callback. The host is held weakly
 * so this client does not keep a finished screen alive.
 */
package com.dallevex.omhcg.ui.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;

import java.lang.ref.WeakReference;

public class ImageChooseWebChromeClient extends WebChromeClient {
    public static final String TAG = "ImageChooseWebChromeClient";


    public static final int FILE_CHOOSER_REQUEST_CODE = 1;


    /**
     * At most one pending callback: set by onShowFileChooser and cleared by handleActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private WeakReference<Object> contextRef;

    public ImageChooseWebChromeClient(Object context) {
        if (!(context instanceof Activity) && !(context instanceof Fragment)) {
            new IllegalArgumentException("context must be instance of activity or fragment");
        }
        LogUtils.tag(TAG).d("ImageChooseWebChromeClient");
        contextRef = new WeakReference<Object>(context);
    }

    /**
     * Returning true tells the WebView the app handles the request. Any earlier callback still
     * waiting is completed with null first, since the page can have only one chooser open.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.tag(TAG).d("onShowFileChooser filePathCallback :" + filePathCallback);

        if (isContextInvalid()) {
            return true;
        }
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        openImageChooser(FILE_CHOOSER_REQUEST_CODE);
        return true;
    }

    /**
     * Starts the chooser from whichever host type is held, so the result arrives at that host's
     * onActivityResult with the given request code.
     */
    private void openImageChooser(int requestCode) {
        LogUtils.tag(TAG).d("onShowFileChooser openImageChooserActivity");
        if (isContextInvalid()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        if (contextRef != null && contextRef.get() != null) {
            if (contextRef.get() instanceof Activity) {
                ((Activity) contextRef.get()).startActivityForResult(Intent.createChooser(i, "Image Chooser"), requestCode);
            } else if (contextRef.get() instanceof Fragment) {
                ((Fragment) contextRef.get()).startActivityForResult(Intent.createChooser(i, "Image Chooser"), requestCode);
            }
        }
    }

    /**
     * The host counts as invalid once it has been collected, when an Activity is finishing, or
     * when a Fragment is no longer added.
     */
    private boolean isContextInvalid() {
        return contextRef == null || contextRef.get() == null ||
                (contextRef.get() instanceof Activity && ((Activity) contextRef.get()).isFinishing()) ||
                (contextRef.get() instanceof Fragment && !((Fragment) contextRef.get()).isAdded());
    }

    /**
     * Every path past the null check ends by delivering a value and clearing the callback, so a
     * cancelled pick or another request code gives the page null and lets it open the chooser
     * again.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.tag(TAG).d("onActivityResult filePathCallback:" + filePathCallback);

        if (null == filePathCallback) {
            return;
        }

        Uri[] results = null;

        // Check that the response is a good one
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // With multiple selections each clip item becomes one result; when the intent
                    // also carries a data string, that single URI replaces the clip list.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }
}

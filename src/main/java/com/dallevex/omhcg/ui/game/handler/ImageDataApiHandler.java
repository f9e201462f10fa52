/*
 * Fetches remote images for the game page through Glide and reports their local file paths through
 * appCallInterface. getImageData runs a blocking Glide download inside an RxJava chain and answers
 * with notifyImageData under the caller's functionId. downloadImage and cancelDownloadImage share
 * downloadTargets, a map from a page-chosen id to its Glide target, so a later cancel can find the
 * target by id. Download results come back as notifyImageDownloadResult. No synchronous calls are
 * answered: handleAndReturn always returns null.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class ImageDataApiHandler extends ApiHandler {
    private static final String TAG = "ImageDataApiHandler";

    private Activity activity;
    /**
     * An entry stays only while its download is pending; success or failure removes it, so the id
     * can be used again afterwards.
     */
    private LongSparseArray<Target<File>> downloadTargets = new LongSparseArray<>();

    public ImageDataApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, Activity activity) {
        super(lifecycle, appCallInterface);
        this.activity = activity;
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "getImageData",
                "downloadImage",
                "cancelDownloadImage",
        };
    }

    @Override
    public void handle(String funcName, int functionId, String json) {
        if (TextUtils.equals(funcName, "getImageData")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String imageUrl = jsonObject.getString("imageUrl");
                // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so a missing width or
                // height asks for the original size in that dimension.
                int width = Integer.MIN_VALUE;
                int height = Integer.MIN_VALUE;
                if (jsonObject.has("width")) {
                    width = jsonObject.getInt("width");
                }
                if (jsonObject.has("height")) {
                    height = jsonObject.getInt("height");
                }
                // Malformed JSON or a missing imageUrl throws before this call, and then no
                // callback is sent at all.
                loadImage(functionId, imageUrl, width, height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(funcName, "downloadImage")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long id = jsonObject.getLong("id");
                String url = jsonObject.getString("imageUrl");
                // Unlike getImageData, missing sizes default to 0 here. The override is applied
                // only when both are nonzero, so {"width":100} alone downloads at the original
                // size.
                int width = jsonObject.optInt("width", 0);
                int height = jsonObject.optInt("height", 0);
                RequestBuilder<File> requestBuilder = Glide.with(activity).download(url);
                if (width != 0 && height != 0) {
                    requestBuilder.override(width, height);
                }
                // If a download with this id is still pending, its existing target is reused
                // rather than a second one created.
                requestBuilder.into(getOrCreateTarget(id));
                LogUtils.tag(TAG).d("downloadImage id=%s url=%s", id, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(funcName, "cancelDownloadImage")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                final long id = jsonObject.getLong("id");
                // Only ids still in the map can be cancelled; an unknown or finished id is
                // ignored. Clearing leaves the entry in downloadTargets because onLoadCleared does
                // nothing, so a later downloadImage with the same id reuses this target.
                Target<File> target = getTarget(id);
                if (target != null) {
                    Glide.with(activity).clear(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    private Target<File> getTarget(long id) {
        return downloadTargets.get(id);
    }

    private Target<File> getOrCreateTarget(final long id) {
        Target<File> target = downloadTargets.get(id);
        if (target == null) {
            // Each target captures its id so the callbacks remove the right map entry and label
            // the result for the page.
            target = new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    notifySuccess(resource, transition);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    LogUtils.tag(TAG).d("downloadImage failed id=%s", id);
                    // The entry is removed before reporting, so the page may start the same id
                    // again from inside its callback.
                    downloadTargets.remove(id);

                    if (appCallInterface != null) {
                        try {
                            // The failure result carries only the id, while success also carries
                            // localPath. The page tells them apart by whether localPath is
                            // present, and both use function id 0.
                            JSONObject resultJson = new JSONObject();
                            resultJson.put("id", id);
                            appCallInterface.invokeCallback("notifyImageDownloadResult", 0, resultJson.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                public void notifySuccess(@NonNull File resource, @Nullable Transition<? super File> transition){
                    LogUtils.tag(TAG).d("downloadImage success id=%s", id);
                    downloadTargets.remove(id);
                    if (appCallInterface != null) {
                        try {
                            JSONObject resultJson = new JSONObject();
                            resultJson.put("id", id);
                            resultJson.put("localPath", resource.getAbsolutePath());
                            appCallInterface.invokeCallback("notifyImageDownloadResult", 0, resultJson.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            downloadTargets.put(id, target);
        }
        return target;
    }

    private void loadImage(int functionId, String url, int width, int height) {
        // The blocking submit(...).get() runs inside map, so it runs on whatever scheduler the
        // RxThreadComposeUtil.create() transformer sets up. The chain is also passed through
        // lifecycle.bindUntilDestroy().
        Observable.just(url)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return Glide.with(activity).downloadOnly().load(s).submit(width, height).get();
                    }
                })
                .compose(RxThreadComposeUtil.<File>create())
                .compose(lifecycle.<File>bindUntilDestroy())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("imageUrl", url);
                        resultJson.put("localPath", file.getAbsolutePath());
                        // The reply echoes imageUrl and uses the request's functionId, so the page
                        // can match it to the request.
                        appCallInterface.invokeCallback("notifyImageData", functionId, resultJson.toString());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load is only logged; the page receives no notifyImageData for
                        // that functionId.
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public String handleAndReturn(String funcName, String json) {
        return null;
    }
}

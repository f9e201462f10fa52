/*
 * Builds and caches a crest bitmap for a user family. The family's level icon is drawn on the
 * left, a colored name plate sits behind its right half, and the family name is centered on the
 * plate. Lookups go through an LRU cache whose size is counted in bitmap bytes. On a miss,
 * downloadCrest loads the icon with Glide, composes it with composeCrestBitmap, stores the result
 * and calls back. getCrestBitmap offers this through a callback and createCrestSingle offers it as
 * an RxJava Single. getInstance creates the shared instance and runs initCache once, and
 * clearCache empties the cache.
 */
package com.dallevex.niko.livingroom.manager;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.util.LruCache;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.widget.FamliyCrestBgDrawable;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.UserFamily;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.util.BitmapUtil;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FamliyCrestManager {

    /**
     * Shared instance that getInstance creates on its first call, together with its cache.
     */
    public static FamliyCrestManager instance;

    /**
     * Keyed by familyId joined with levelIconUrl, so a family whose icon URL changes gets a new
     * entry instead of reusing the old crest.
     */
    LruCache<String, Bitmap> crestCache;

    /**
     * Reassigned on every download, so it holds the subscription of the latest download.
     */
    private Disposable bitmapDisposable;

    public static FamliyCrestManager getInstance() {
        if (instance == null) {
            synchronized (FamliyCrestManager.class) {
                if (instance == null) {
                    instance = new FamliyCrestManager();
                    instance.initCache();
                }
            }
        }
        return instance;
    }

    public void initCache() {
        ActivityManager activityManager = (ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is in megabytes, so this gives bytes; for example, a memory class of 128
        // gives 134217728 bytes.
        long totalMemary = activityManager.getMemoryClass() * 1024L * 1024L;
        // One thirty-second of the app's memory class; for example, 134217728 / 32 = 4194304
        // bytes, which is a 4 MB crest budget.
        long maxSize = totalMemary / 32L;
        // The budget is in bytes because sizeOf reports each entry's byte count.
        crestCache = new LruCache<String, Bitmap>((int) maxSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfEntry(key, value);
            }

            protected int sizeOfEntry(String key, Bitmap bitmap) {
                // Byte count of the pixels; for example, a 148x60 ARGB_8888 crest takes 148 * 60 *
                // 4 = 35520 bytes.
                return bitmap.getByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // Evicted or replaced bitmaps are only dropped from the map here; they are not
                // recycled.
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    /**
     * Answers null at once when the family or its icon URL is missing. A cache hit is answered on
     * the caller's thread. A miss, or a cached bitmap that was recycled, goes through
     * downloadCrest, so the callback may come later.
     */
    public void getCrestBitmap(UserFamily userFamily, Callback<Bitmap> callback) {
        if (userFamily == null || StringUtil.isEmpty(userFamily.levelIconUrl)) {
            if (callback != null) {
                callback.onCallback(null);
            }
            return;
        }
        LogUtils.d("getFamliyCresBimap levelIconUrl %s", userFamily.levelIconUrl);
        Bitmap cacheBitmap = crestCache.get(userFamily.familyId + userFamily.levelIconUrl);
        if (cacheBitmap == null || cacheBitmap.isRecycled()) {
            downloadCrest(userFamily, callback);
        } else {
            if (callback != null) {
                callback.onCallback(cacheBitmap);
            }
        }

    }


    @SuppressLint("CheckResult")
    public Bitmap composeCrestBitmap(Bitmap bp, String name, String bgColor) {

        Paint paint = new Paint();
        paint.setTextSize(CommonUtil.sp2px((float) 9));
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.clearShadowLayer();
        paint.setTextAlign(Paint.Align.CENTER);

        // Pixel width of the name at 9sp; the plate adds wordPadding on each side of it.
        float bgWidth = paint.measureText(name);
        LogUtils.d("getFamliyCrestBitmap bgWidth %s", bgWidth);
        int wordPadding = ScreenUtil.dpToPx(13);
        int crestHeight = bp.getHeight();
        int crestHolderWidth = bp.getWidth() / 2;
        int textWidth = (int) (bgWidth + wordPadding * 2);
        int bgMaxHeight = CommonUtil.dp2px(14);
        int wholeWidth = crestHolderWidth + textWidth;

        FamliyCrestBgDrawable nameDrawable = new FamliyCrestBgDrawable(bgColor, textWidth, bgMaxHeight);
        Bitmap wordBitmap = BitmapUtil.drawableToBitmap(nameDrawable);
        if (wordBitmap == null) {
            return null;
        }
        // Centers the plate vertically on the icon; for example, (60 - 42) / 2 = 9.
        int wordTop = (crestHeight - wordBitmap.getHeight()) / 2;

        Bitmap resultBitmap = Bitmap.createBitmap(wholeWidth, crestHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // The plate starts at the icon's horizontal midpoint, so its left half lies under the
        // icon.
        canvas.drawBitmap(wordBitmap, new Rect(0, 0, textWidth, wordBitmap.getHeight()),
                new Rect(crestHolderWidth, wordTop, crestHolderWidth + textWidth, wordTop + wordBitmap.getHeight()), null);

        // Drawn after the plate so the icon covers the part of the plate it overlaps.
        canvas.drawBitmap(bp, new Rect(0, 0, bp.getWidth(), bp.getHeight()),
                new Rect(0, 0, bp.getWidth(), bp.getHeight()), null);

        // Only its horizontal center is used below, as the x for the center-aligned text.
        Rect wordRect = new Rect(bp.getWidth() + wordPadding / 2, wordTop,
                nameDrawable.getIntrinsicWidth(), wordTop + wordBitmap.getHeight());

        // Puts the text's vertical middle at the canvas middle; for example, with height 60,
        // ascent -10 and descent 3, 30 - (-7) / 2 = 33.5, which becomes 33.
        int baseline = (int) (canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2);
        int x = bp.getWidth();
        canvas.drawText(name, wordRect.centerX(), baseline, paint);

        return resultBitmap;
    }

    /**
     * Runs the same cache lookup as getCrestBitmap, but lazily, once per subscription. A missing
     * family or icon URL is thrown, so Single.create hands it to the subscriber as an error.
     */
    public Single<Bitmap> createCrestSingle(final UserFamily userFamily) {
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<Bitmap> emitter) throws Exception {
                if (userFamily == null || StringUtil.isEmpty(userFamily.levelIconUrl)) {
                    throw new Exception("bitmap is null");
                }
                LogUtils.d("getFamliyCresBimap levelIconUrl %s", userFamily.levelIconUrl);
                Bitmap cacheBitmap = crestCache.get(userFamily.familyId + userFamily.levelIconUrl);
                if (cacheBitmap == null || cacheBitmap.isRecycled()) {
                    // A download failure comes back here as null and is passed on to onSuccess.
                    downloadCrest(userFamily, new Callback<Bitmap>() {
                        @Override
                        public void onCallback(final Bitmap bitmap) {
                            emitter.onSuccess(bitmap);
                        }
                    });
                } else {
                    emitter.onSuccess(cacheBitmap);
                }
            }
        });
    }

    /**
     * Always downloads and never checks the cache first. The callback gets null when the loaded
     * bitmap is missing or recycled, or when the load fails.
     */
    public void downloadCrest(final UserFamily dbFamily, final Callback<Bitmap> callback) {
        LogUtils.d("downloadFamliyCrestBitmap");
        // A later download does not cancel an earlier one, so crests asked for in quick succession
        // each reach their own callback.
        bitmapDisposable = GlideImageLoader.loadBitmap(dbFamily.levelIconUrl)
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap == null || bitmap.isRecycled()) {
                            if (callback != null) {
                                callback.onCallback(null);
                            }
                            return;
                        }

                        Bitmap resultBitmap = composeCrestBitmap(bitmap, dbFamily.familyName, dbFamily.bgColor);
                        if (resultBitmap != null) {
                            LogUtils.d("downloadFamliyCrestBitmap onCallback");
                            // Stored before the callback runs, so a lookup made from inside the
                            // callback already hits the cache.
                            crestCache.put(dbFamily.familyId + dbFamily.levelIconUrl, resultBitmap);
                            if (callback != null) {
                                callback.onCallback(resultBitmap);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors are turned into a null result rather than passed on.
                        if (callback != null) {
                            callback.onCallback(null);
                        }
                    }
                });

    }

    /**
     * Entries are only dropped from the cache; entryRemoved does not recycle them.
     */
    public void clearCache() {
        crestCache.evictAll();
    }

}

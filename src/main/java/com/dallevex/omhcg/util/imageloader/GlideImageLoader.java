/*
 * Wraps Glide, through the generated GlideApp and in a few places Glide itself, in static helpers
 * that each build an image request from scratch. Most methods end in into(ImageView) and differ
 * only in their placeholder, error and fallback drawables, transition, cache policy and bitmap
 * transformation (mirror, circle, rounded or per-corner). The ImageViewTarget variants also round
 * bitmap placeholders themselves. Most Rx-based methods block on a Glide future inside
 * fromCallable or Single.create, run that on the io scheduler and deliver on the main thread, some
 * bound to an activity's DESTROY event. The download helpers fetch Glide's cached source file and
 * decode it to check that it is a real image before passing it on.
 */
package com.dallevex.omhcg.util.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GameInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.ComposeAvatarView;
import com.dallevex.omhcg.view.util.BitmapUtil;
import com.dallevex.omhcg.view.util.MirrorTransform;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members are static and the only field is the shared cross-fade option, so calls keep no
 * state between them; each method builds its own Glide request, and a newer load into the same
 * view replaces the older one because Glide cancels the earlier request on that target.
 */
public class GlideImageLoader {

    /**
     * Shared by every loader below that calls transition(crossFadeOptions); because it is a
     * mutable public static, assigning a new value changes the transition for all of them at once.
     */
    public static DrawableTransitionOptions crossFadeOptions = new DrawableTransitionOptions().crossFade();

    /**
     * The same light grey ColorDrawable is used for placeholder, error and fallback, so the view
     * shows one neutral colour while loading, after a failure and when urlObject is null, the case
     * Glide routes to the fallback drawable. urlObject may be any model type Glide accepts.
     */
    public static void loadImage(ImageView imageView, Object urlObject) {
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .placeholder(new ColorDrawable(Color.rgb(228, 228, 228)))
                .error(new ColorDrawable(Color.rgb(228, 228, 228)))
                .fallback(new ColorDrawable(Color.rgb(228, 228, 228)))
                .into(imageView);
    }

    /**
     * Same grey handling as loadImage, with MirrorTransform applied to the decoded image only;
     * Glide does not run transformations on placeholder, error or fallback drawables.
     */
    public static void loadMirroredImage(ImageView imageView, Object urlObject) {
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .transform(new MirrorTransform())
                .placeholder(new ColorDrawable(Color.rgb(228, 228, 228)))
                .error(new ColorDrawable(Color.rgb(228, 228, 228)))
                .fallback(new ColorDrawable(Color.rgb(228, 228, 228)))
                .into(imageView);
    }

    /**
     * Resource-id variant of the mirrored load: placeHolder serves for loading, for failure and
     * for a null model, and only the loaded image is mirrored.
     */
    public static void loadMirroredImage(ImageView imageView, Object urlObject, int placeHolder) {
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .transform(new MirrorTransform())
                .placeholder(placeHolder)         //占位图
                .error(placeHolder)           //加载失败时
                .fallback(placeHolder)
                .into(imageView);
    }


    /**
     * No placeholder or error drawable is set, so the view shows no drawable while loading or
     * after a failed or null url.
     */
    public static void loadUrl(ImageView imageView, String url) {
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .into(imageView);
    }

    /**
     * resId is boxed to Integer and loaded as an Android resource, so it is decoded and cached by
     * Glide like any other model; the view is empty until decoding finishes.
     */
    public static void loadResource(ImageView imageView, int resId) {
        GlideApp.with(MyApplication.getInstance())
                .load(resId)
                .into(imageView);
    }

    /**
     * placeHolder covers loading and failure; with no fallback set, Glide shows the error drawable
     * for a null url, which here is the same placeHolder.
     */
    public static void loadUrlWithPlaceholder(ImageView imageView, String url, int placeHolder) {
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .placeholder(placeHolder)         //占位图
                .error(placeHolder)           //加载失败时
                .into(imageView);
    }

    /**
     * Loads a drawable resource through Glide rather than setImageResource, so the decode happens
     * off the main thread and the result is cached.
     */
    public static void loadResourceCrossFade(ImageView imageView, int resId) {
        GlideApp.with(MyApplication.getInstance())
                .load(resId)
                .transition(crossFadeOptions)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Passes placeHolder twice to loadUrlSized, as both the loading and the failure drawable; no
     * dimensions are applied here.
     */
    public static void loadUrlSquare(ImageView imageView, String url, int placeHolder) {
        loadUrlSized(imageView, url, placeHolder, placeHolder);
    }

    /**
     * Passes placeHolder as both the loading and the failure drawable of loadResourceSized.
     */
    public static void loadResourceSquare(ImageView imageView, int resource, int placeHolder) {
        loadResourceSized(imageView, resource, placeHolder, placeHolder);
    }

    /**
     * Takes separate drawables for loading and failure; with no override, Glide sizes the request
     * to the ImageView's measured size.
     */
    public static void loadUrlSized(ImageView imageView, String url, int placeHolder, int error) {
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .dontAnimate()
                .placeholder(placeHolder)             //占位图
                .error(error)               //加载失败时
                .into(imageView);
    }

    /**
     * Resource counterpart of loadUrlSized, adding the shared cross-fade transition.
     */
    public static void loadResourceSized(ImageView imageView, int resource, int placeHolder, int error) {
        GlideApp.with(MyApplication.getInstance())
                .load(resource)
                .transition(crossFadeOptions)
                .dontAnimate()
                .placeholder(placeHolder)         //占位图
                .error(error)           //加载失败时
                .into(imageView);
    }

    /**
     * Glide calls the listener on failure and on success before it updates the target; a listener
     * that returns true stops Glide from setting the error drawable or the loaded image, so a
     * listener that only observes must return false. The raw RequestListener type is accepted
     * unchecked.
     */
    public static void loadUrlWithListener(final ImageView imageView, final String url, int placeHolder,
                                           RequestListener listener) {
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .transition(crossFadeOptions)
                .dontAnimate()
                .placeholder(placeHolder)         //占位图
                .error(placeHolder)           //加载失败时
                .listener(listener)
                .into(imageView);
    }

    /**
     * placeHolder serves for loading and failure; the listener below only logs, so it does not
     * change what the view shows.
     */
    public static void loadCircleFrameImage(ImageView imageView, final String url, int placeHolder, float borderWidthDp, @ColorInt int borderColor) {
        RequestOptions options = new RequestOptions().centerCrop();
        // The border width is converted from dp to pixels before the transform is built; for
        // example, if dp2px(2f) returns 6, the ring is 6 px wide in the output bitmap.
        options = options.transform(new GlideCircleFrameTransform(ScreenUtil.dp2px(borderWidthDp), borderColor));
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .apply(options)
                .placeholder(placeHolder)         //占位图
                .error(placeHolder)           //加载失败时
                .listener(new RequestListener<Drawable>() {
                    // Logs the exception and url under a fixed tag; returning false lets Glide go
                    // on to show the error drawable.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtils.tag("loadCircleImageWithWhite").d("====onLoadFailed : " + e + ", url:" + url);
                        return false;
                    }

                    // Returning false lets Glide set the loaded image into the view as usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载本地文件
     */
    public static void loadFile(ImageView imageView, File file) {
        // The File is the model, so Glide reads and caches the local image; with no placeholder or
        // error drawable, the view stays empty if the file is missing or cannot be decoded.
        GlideApp.with(MyApplication.getInstance())
                .load(file)
                .transition(crossFadeOptions)
                .into(imageView);
    }


    /**
     * 获取圆形bitmap
     */
    @SuppressLint("CheckResult")
    public static void fetchCircleBitmap(BaseActivity activity, final String url, final int width, final int height,
                                         CustomObserver<Bitmap> consumer) {
        // fromCallable defers the work until subscription; subscribeOn(io) keeps the blocking
        // Glide get() off the main thread, observeOn hands the bitmap to consumer on the main
        // thread, and bindUntilEvent(DESTROY) ends the stream once the activity is destroyed, so
        // consumer is not called after that.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                try {
                    // submit(w, h).get() blocks until Glide has decoded and circle-cropped the
                    // bitmap. A non-positive size becomes Integer.MIN_VALUE, Glide's
                    // Target.SIZE_ORIGINAL, so (0, 120) asks for the original width and a height
                    // of 120 px.
                    return GlideApp.with(MyApplication.getInstance()).asBitmap()
                            .load(url)
                            .transform(new MultiTransformation<>(new CircleCrop()))
                            .submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including interruption or a bad url, is swallowed here and
                    // replaced by the bundled default profile bitmap, which has not gone through
                    // CircleCrop; consumer then receives that bitmap as a normal value.
                    return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(consumer);
    }



    /**
     * 获取圆形bitmap的Observable
     */
    @SuppressLint("CheckResult")
    public static Observable<Bitmap> circleBitmapObservable(final String url, final int width, final int height) {
        // Same pipeline as fetchCircleBitmap, returned cold and without a lifecycle binding:
        // nothing loads until someone subscribes, and the subscriber has to dispose the
        // subscription itself.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                try {
                    // Blocks the io thread until the circle-cropped bitmap is ready; non-positive
                    // sizes mean original size, as in fetchCircleBitmap.
                    return GlideApp.with(MyApplication.getInstance()).asBitmap()
                            .load(url)
                            .transform(new MultiTransformation<>(new CircleCrop()))
                            .submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load emits the default profile bitmap instead of an error, so
                    // downstream operators see only values from the load.
                    return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载bitmap
     */
    @SuppressLint("CheckResult")
    public static void fetchBitmap(BaseActivity activity, final String url, final int width, final int height, CustomObserver<Bitmap> consumer) {
        // Same as fetchCircleBitmap without CircleCrop, so the bitmap keeps the shape Glide
        // decoded at the requested size.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                try {
                    // Blocks on io until the decode finishes; (0, 0) requests the image at its
                    // original size.
                    return GlideApp.with(MyApplication.getInstance()).asBitmap()
                            .load(url)
                            .submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the default profile bitmap is delivered in place of the requested
                    // image.
                    return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(consumer);
    }

    /**
     * 异步加载bitmap
     */
    @SuppressLint("CheckResult")
    public static void loadBitmapAsync(final String url, final int width, final int height, CustomObserver<Bitmap> consumer) {
        // Same load as fetchBitmap but with no activity binding, so consumer is called whenever
        // the load completes, even after the screen that asked for it has gone.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                try {
                    // Blocking decode on io; non-positive sizes are turned into Glide's
                    // original-size marker.
                    return GlideApp.with(MyApplication.getInstance()).asBitmap()
                            .load(url)
                            .submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures yield the default profile bitmap rather than an error.
                    return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 异步加载圆形bitmap
     */
    public static void loadCircleBitmapAsync(final String url, final int width, final int height, CustomObserver<Bitmap> consumer) {
        // Circle-cropped counterpart of loadBitmapAsync: io for the blocking load, main thread for
        // delivery, no lifecycle binding.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                try {
                    // Blocks until the circle-cropped bitmap is decoded at the requested or
                    // original size.
                    return GlideApp.with(MyApplication.getInstance()).asBitmap()
                            .load(url)
                            .transform(new MultiTransformation<>(new CircleCrop()))
                            .submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures yield the default profile bitmap, which is not circle-cropped.
                    return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 异步加载资源图中的bitmap
     */
    public static void loadDrawableBitmap(final int drawableRes, CustomObserver<Bitmap> consumer) {
        // Turns a drawable resource into a Bitmap on io and delivers it on the main thread; unlike
        // the url loaders, this does not go through Glide.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            private Bitmap loadBitmap() {
                // Resources.getDrawable(int) is called without a theme, so theme attributes in the
                // drawable are not resolved.
                Drawable drawable = BaseApp.getInstance().getResources().getDrawable(drawableRes);

                Bitmap dstBitmap;
                // A BitmapDrawable already holds pixels, so its bitmap is used directly instead of
                // being redrawn.
                if (drawable instanceof BitmapDrawable) {
                    dstBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Other drawables, such as shapes or vectors, are rasterised at their
                    // intrinsic size, which must be positive for createBitmap to succeed;
                    // ARGB_8888 keeps transparency.
                    dstBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), // 取2d图像的宽
                            drawable.getIntrinsicHeight(), // 取2d图像的高
                            Bitmap.Config.ARGB_8888);


                    Canvas canvas = new Canvas(dstBitmap);
                    // Bounds must be set before draw, because a drawable's default bounds are
                    // empty and it would paint nothing; here it fills the whole new bitmap.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                // Both branches pass through BitmapUtil.convertBitmap before the result reaches
                // consumer.
                return BitmapUtil.convertBitmap(dstBitmap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 获取带url的圆形bitmap
     */
    @SuppressLint("CheckResult")
    public static void fetchUrlBitmap(BaseActivity activity, final String url, final int width, final int height,
                                      CustomObserver<ComposeAvatarView.UrlBitmap> consumer) {
        // Loads a circle-cropped avatar on io and delivers it on the main thread until the
        // activity is destroyed, tagged with the url it came from.
        Observable.fromCallable(new Callable<ComposeAvatarView.UrlBitmap>() {
            @Override
            public ComposeAvatarView.UrlBitmap call() throws Exception {
                return loadBitmap();
            }

            private ComposeAvatarView.UrlBitmap loadBitmap() {
                // Pairs the url with its bitmap so the receiver can match each result to its
                // request when several loads finish out of order.
                ComposeAvatarView.UrlBitmap urlBitmap = new ComposeAvatarView.UrlBitmap();
                urlBitmap.url = url;
                try {
                    // timeout(1000) limits Glide's fetch to 1000 ms; width and height go to submit
                    // unchanged here, without the non-positive-to-original mapping the other
                    // circle loaders apply.
                    Bitmap bitmap = GlideApp.with(MyApplication.getInstance()).asBitmap().load(url)
                            .timeout(1000)
                            .transform(new MultiTransformation<>(new CircleCrop()))
                            .submit(width, height)
                            .get();
                    urlBitmap.bitmap = bitmap;
                } catch (Exception e) {
                    // On any failure the url is kept and the default profile bitmap is stored, so
                    // consumer still receives a filled UrlBitmap.
                    urlBitmap.bitmap = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.user_profile_default);
                    e.printStackTrace();
                }
                return urlBitmap;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(consumer);
    }


    /*
     * dpi: 圆角尺寸
     */
    public static void loadRoundedCorners(ImageView imageView, Object urlObject, int dpi) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped
        // bitmap; the radius is converted from dp to pixels, for example 8 dp becomes 24 px if
        // dp2px scales by 3.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(dpi)));
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .apply(options)
                .into(imageView);
    }


    /*
     * dpi: 圆角尺寸
     */
    public static void loadRoundedCornersSized(ImageView imageView, Object urlObject, int dpi, int widthHeight) {
        // widthHeight is forwarded as both the placeholder and the error drawable id of
        // loadRoundedImage.
        loadRoundedImage(imageView, urlObject, dpi, widthHeight, widthHeight);
    }

    /**
     * 加载圆角
     *
     * @param dpi         圆角尺寸
     */
    public static void loadRoundedImage(ImageView imageView, Object urlObject, int dpi, int placeholder, int error) {
        // px is captured by the target below, so bitmap placeholders and error drawables are
        // rounded with the same pixel radius as the loaded image.
        final int px = ScreenUtil.dp2px(dpi);
        // The loaded image is center-cropped, then rounded by RoundedCorners inside Glide; the
        // target only handles the non-loaded states.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .apply(options)
                .placeholder(placeholder)         //占位图
                .error(error)           //加载失败时
                .into(new ImageViewTarget(imageView) {

                    // ImageViewTarget calls setDrawable for the placeholder, error and cleared
                    // states; bitmap-backed drawables are wrapped in a RoundedBitmapDrawable so
                    // those states match the rounded image, while any other drawable, or null when
                    // cleared, is set as it is.
                    @Override
                    public void setDrawable(Drawable drawable) {
                        if (drawable instanceof BitmapDrawable) {
                            setRoundedBitmap(((BitmapDrawable) drawable).getBitmap());
                        } else {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // Receives the loaded resource, already rounded by the RoundedCorners
                    // transform, and sets it directly; a null or non-Drawable resource leaves the
                    // view unchanged.
                    @Override
                    protected void setResource(@Nullable Object resource) {
                        if (resource instanceof Drawable) {
                            imageView.setImageDrawable((Drawable) resource);
                        }
                    }

                    // view is ImageViewTarget's own reference to the target ImageView; its
                    // resources give the new drawable the display density.
                    private void setRoundedBitmap(Bitmap imgBitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable
                                = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), imgBitmap);
                        // Uses the same pixel radius as the RoundedCorners transform, so the
                        // placeholder and the final image have matching corners.
                        roundedBitmapDrawable.setCornerRadius(px);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆角
     *
     * @param dpi         圆角尺寸
     */
    public static void loadRoundedBitmapImage(ImageView imageView, Object urlObject, int dpi, int placeholder, int error) {
        // Builds the same request and the same rounding target as loadRoundedImage, step for step.
        final int px = ScreenUtil.dp2px(dpi);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .apply(options)
                .placeholder(placeholder)         //占位图
                .error(error)           //加载失败时
                .into(new ImageViewTarget(imageView) {

                    // Bitmap placeholders and error drawables are rounded here; other drawables
                    // are set unchanged.
                    @Override
                    public void setDrawable(Drawable drawable) {
                        if (drawable instanceof BitmapDrawable) {
                            setRoundedBitmap(((BitmapDrawable) drawable).getBitmap());
                        } else {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // The loaded drawable is already rounded by the transform and is set directly.
                    @Override
                    protected void setResource(@Nullable Object resource) {
                        if (resource instanceof Drawable) {
                            imageView.setImageDrawable((Drawable) resource);
                        }
                    }

                    private void setRoundedBitmap(Bitmap imgBitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable
                                = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), imgBitmap);
                        // Radius in pixels, shared with the RoundedCorners transform above.
                        roundedBitmapDrawable.setCornerRadius(px);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /*
     * dpi: 圆角尺寸
     */
    public static void loadRoundedWithPlaceholder(final ImageView imageView, Object urlObject, int dpi, Drawable png) {
        // Takes the placeholder as a Drawable instance rather than a resource id, used for both
        // loading and failure.
        final int px = ScreenUtil.dp2px(dpi);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(px));
        // Both the memory cache and the disk cache are bypassed, so each call downloads and
        // decodes the image again and stores nothing.
        GlideApp.with(MyApplication.getInstance())
                .load(urlObject)
                .apply(options)
                .placeholder(png)         //占位图
                .error(png)         //加载失败时
                .skipMemoryCache(true)     //跳过缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)   //禁用缓存
                .into(new ImageViewTarget(imageView) {

                    // If png is a BitmapDrawable, it is shown through a new RoundedBitmapDrawable
                    // that shares its bitmap; the png object passed in is not modified.
                    @Override
                    public void setDrawable(Drawable drawable) {
                        if (drawable instanceof BitmapDrawable) {
                            setRoundedBitmap(((BitmapDrawable) drawable).getBitmap());
                        } else {
                            imageView.setImageDrawable(drawable);
                        }
                    }

                    // The loaded image was rounded by RoundedCorners and is set directly.
                    @Override
                    protected void setResource(@Nullable Object resource) {
                        if (resource instanceof Drawable) {
                            imageView.setImageDrawable((Drawable) resource);
                        }
                    }

                    private void setRoundedBitmap(Bitmap imgBitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable
                                = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), imgBitmap);
                        // Same pixel radius as the transform, so placeholder and image corners
                        // match.
                        roundedBitmapDrawable.setCornerRadius(px);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /*
     * dpi: 圆角尺寸
     */
    public static void loadCornerImage(ImageView imageView, String url, int dpi, boolean leftTopCorner, boolean rightTopCorner, boolean leftBottomCorner, boolean rightBottomCorner) {
        // The radius given to CornerTransform is already in pixels; the dp value is converted
        // once, here.
        CornerTransform transformation = new CornerTransform(ScreenUtil.dp2px(dpi));
        transformation.setCorners(leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
        // CenterCrop precedes the corner transform, so corners are cut on the cropped, view-sized
        // bitmap.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /*
     * dpi: 圆角尺寸
     */
    public static void loadCornerImageSized(ImageView imageView, String url, int dpi, int placeHolder, boolean leftTopCorner, boolean rightTopCorner, boolean leftBottomCorner, boolean rightBottomCorner) {
        // Same corner pipeline as loadCornerImage, plus a placeholder.
        CornerTransform transformation = new CornerTransform(ScreenUtil.dp2px(dpi));
        transformation.setCorners(leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
        // placeHolder is set before apply(options), which carries only transformations, so the
        // placeholder stays in effect; with no error drawable, Glide shows the placeholder again
        // after a failed load.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .placeholder(placeHolder)
                .apply(options)
                .into(imageView);
    }

    /*
     * dpi: 圆角尺寸
     */
    public static void loadCornerImageWithSize(ImageView imageView, String url, int dpi, int placeHolder, int errorHolder, boolean leftTopCorner, boolean rightTopCorner, boolean leftBottomCorner, boolean rightBottomCorner) {
        // Same as loadCornerImageSized, with errorHolder as a separate drawable for failed loads.
        CornerTransform transformation = new CornerTransform(ScreenUtil.dp2px(dpi));
        transformation.setCorners(leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .placeholder(placeHolder)         //占位图
                .error(errorHolder)           //加载失败时
                .apply(options)
                .into(imageView);
    }

    /*
     * dpi: 圆角尺寸
     */
    public static void loadResourceCornerImage(ImageView imageView, int resId, int dpi, boolean leftTopCorner, boolean rightTopCorner, boolean leftBottomCorner, boolean rightBottomCorner) {
        // Same corner pipeline as loadCornerImage with a drawable resource id as the model, so the
        // resource is decoded and cached by Glide.
        CornerTransform transformation = new CornerTransform(ScreenUtil.dp2px(dpi));
        // The flags are passed to setCorners in the order left-top, right-top, left-bottom,
        // right-bottom. This matches the URL variants and this method's parameter order.
        transformation.setCorners(leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
        // Cropping first means the corner radius applies to the bitmap at the view's size.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
        GlideApp.with(MyApplication.getInstance())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /*
     * dpi: 圆角尺寸，width/height 不大于0时使用原图尺寸
     */
    public static void loadCornerUrlImage(ImageView imageView, int width, int height, String url, int dpi) {
        // setCorners is not called here, so which corners are rounded is decided by
        // CornerTransform on its own.
        CornerTransform transformation = new CornerTransform(ScreenUtil.dp2px(dpi));
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
        // override replaces view-based sizing; a non-positive value becomes Integer.MIN_VALUE,
        // Glide's original-size marker, so (0, 0) keeps the source size and (300, 0) asks for a
        // width of 300 px with the original height.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .apply(options)
                .override(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                .into(imageView);
    }

    /*
     * 跳过缓存
     */
    public static void loadUrlSkipCache(ImageView imageView, String url) {
        // skipMemoryCache(true) keeps the result out of the memory cache and
        // DiskCacheStrategy.NONE stops disk reads and writes, so a changed image behind an
        // unchanged url is fetched again on each call, at the cost of a full download each time.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .skipMemoryCache(true)     //跳过缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)   //禁用缓存
                .into(imageView);
    }

    /*
     * 跳过缓存，加入crossFade动画
     */
    public static void loadUrlSkipCacheCrossFade(ImageView imageView, String url) {
        // Same cache bypass as loadUrlSkipCache, with the shared cross-fade transition.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .transition(crossFadeOptions)
                .dontAnimate()
                .skipMemoryCache(true)     //跳过缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)   //禁用缓存
                .into(imageView);
    }

    /**
     * 加载一张纯色位图
     */
    public static void loadColoredPlaceholder(String url, int radius, int width,
                                              ImageView iv_bg, int dpi, boolean leftTopCorner,
                                              boolean rightTopCorner, boolean leftBottomCorner,
                                              boolean rightBottomCorner) {

        // The bitmap width is half of the screen width minus 28 dp; for example, a 1080 px screen
        // where dp2px(28) is 84 gives (1080 - 84) / 2 = 498 px, with integer division dropping an
        // odd remainder.
        int placeholderWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(28.0F)) / 2;
        // Height is fixed at 31 dp, and a new ARGB_8888 bitmap is created on each call.
        Bitmap placeholder = Bitmap.createBitmap(placeholderWidth
                , ScreenUtil.dp2px(31.0F)
                , Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with the parsed ARGB value, alpha included, so the colour
        // is drawn translucent.
        placeholder.eraseColor(Color.parseColor("#9AFF4081"));

        // dpi reaches CornerTransform as given, with no dp2px conversion.
        CornerTransform transformation = new CornerTransform(dpi);
        transformation.setCorners(leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
        // The generated Bitmap itself is the model that Glide transforms and then shows in iv_bg.
        GlideApp.with(MyApplication.getInstance())
                .load(placeholder)
                .transform(new CircleCrop())
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(iv_bg);
    }

    /**
     * 游戏封面图片预加载
     */
    @SuppressLint("CheckResult")
    public static void preloadGameCovers(List<GameInfo> games) {
        // A null list is a no-op.
        if (games == null) {
            return;
        }
        for (GameInfo gameInfo : games) {
            // The wide cover is optional and preloaded only when non-empty.
            if (!StringUtil.isEmpty(gameInfo.game.widthCoverImage)) {
                // preload() fetches into Glide's caches without any target, so a later load of the
                // same url can be served from cache instead of the network.
                GlideApp.with(MyApplication.getInstance().getApplicationContext()).load(gameInfo.game.widthCoverImage).preload();
            }
            // The regular cover is preloaded for every entry without an emptiness check.
            GlideApp.with(MyApplication.getInstance().getApplicationContext()).load(gameInfo.game.coverImage).preload();
        }
    }

    /**
     * A null list is a no-op; each url in it, null or duplicate ones included, gets its own
     * preload request.
     */
    public static void preloadImages(List<String> list) {
        if (list == null) {
            return;
        }
        for (String url : list) {
            GlideApp.with(MyApplication.getInstance().getApplicationContext()).load(url).preload();
        }
    }

    /**
     * Delivers the loaded Drawable to callback instead of a view; the request belongs to the
     * application context, so no activity lifecycle cancels it.
     */
    @SuppressLint("CheckResult")
    public static void loadDrawable(String url, Callback<Drawable> callback) {
        // With no view to measure, the no-argument SimpleTarget asks for the image at its original
        // size.
        GlideApp.with(MyApplication.getInstance().getApplicationContext())
                .load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                applyDrawable(resource, transition);
            }

            // Only success is forwarded: onLoadFailed is not overridden, so a failed load never
            // reaches callback, and a null callback is ignored.
            public void applyDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onCallback(resource);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void loadUrlIntoView(ImageView view, String url) {
        // Loading into a view target means Glide sizes the request to the view, and it cancels an
        // earlier request made for the same view.
        GlideApp.with(MyApplication.getInstance().getApplicationContext())
                .load(url).into(new ImageViewTarget<Drawable>(view) {
            // Overriding onResourceReady bypasses ImageViewTarget's own handling, so the drawable
            // is set directly and the transition argument is not applied.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                applyDrawable(resource, transition);
            }

            // Sets whatever drawable the base class hands in, null included.
            @Override
            protected void setResource(@Nullable Drawable resource) {
                view.setImageDrawable(resource);
            }

            // Sets the final drawable on the captured view; the transition parameter is not used.
            public void applyDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
            }
        });
    }

    /**
     * 下载图片文件，文件可解码为bitmap时回调
     *
     * @param url       图片地址
     * @param callback 回调
     */
    @SuppressLint("CheckResult")
    public static void downloadImageFile(final String url, final Callback<File> callback) {
        // Logs the url at debug level before the download starts.
        LogUtils.d("downloadImgOnly resource %s", url);
        // The blocking download runs on io and the check-and-callback step on the main thread;
        // errors go to CustomObserver's own handling, as nothing here handles them.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return fetchFileBlocking();
            }

            private File fetchFileBlocking() throws Exception {
                // downloadOnly yields Glide's cached source file rather than a decoded image;
                // submit().get() blocks the io thread until the file is on disk.
                return GlideApp.with(MyApplication.getInstance().getApplicationContext()).downloadOnly().load(url).submit().get();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<File>() {
                    @Override
                    public void handleResult(File file) {
                        if (file != null) {
                            LogUtils.d("downloadImgOnly resource %s", file.getAbsoluteFile());
                            // Decoding the whole file serves as the validity check: BitmapFactory
                            // returns null for data it cannot decode.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // A bitmap with zero width is treated as invalid as well.
                            if (bitmap != null && bitmap.getWidth() > 0) {
                                if (callback != null) {
                                    // callback receives the file, not the bitmap; the check bitmap
                                    // is recycled right after, so only the file on disk is passed
                                    // on.
                                    callback.onCallback(file);
                                }
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            } else {
                                // An undecodable file is deleted asynchronously and callback is
                                // not called, so the caller hears nothing for a bad image.
                                FileUtil.deleteFileAsync(file);
                            }
                        }
                    }
                });
    }


    /**
     * 下载图片
     */
    public static Disposable downloadImage(final String url, final Consumer<File> observer) {
        // Returns the Disposable so the caller can cancel the download; observer runs on the main
        // thread.
        LogUtils.d("downloadImgOnly resource %s", url);
        // The fetch and the validation in map both run on io, because the subscribeOn closest to
        // the source decides where subscription happens; observeOn(mainThread) then moves the
        // result to observer.
        return Observable.fromCallable(() -> fetchFile(url))
                .subscribeOn(Schedulers.io())
                .map(file -> validateBitmapFile(file))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer
                        , e -> logError(e));
    }

    /**
     * Blocking: Glide's get() must not run on the main thread, which downloadImage avoids through
     * subscribeOn(io).
     */
    private static File fetchFile(final String url) throws Exception {
        return GlideApp.with(MyApplication.getInstance().getApplicationContext()).downloadOnly().load(url).submit().get();
    }

    /**
     * Returns the file only when it decodes to a bitmap of positive width; RxJava 2 does not emit
     * null from map, so a null returned here ends the chain in logError rather than at observer.
     */
    private static File validateBitmapFile(File file) throws Exception {
        if (file == null) {
            return null;
        }
        LogUtils.d("downloadImgOnly resource %s", file.getAbsoluteFile());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The decoded bitmap is only a check, so it is recycled before the file is returned.
        if (bitmap != null && bitmap.getWidth() > 0) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return file;
        } else {
            // Bad files are deleted asynchronously so a later request does not find the same bytes
            // again.
            FileUtil.deleteFileAsync(file);
            return null;
        }
    }


    /**
     * Failures are only logged at debug level; observer is not told about them.
     */
    private static void logError(Throwable e) throws Exception {
        LogUtils.d("downloadImgOnly throwable %s", e);
    }


    /**
     * radius is converted from dp to pixels for BlurCornerTransform; sample is passed as given.
     */
    public static void loadBlurImage(String url, @DrawableRes int placeholder, int radius, int sample, ImageView imageView) {
        // dontTransform comes before transform, so it clears only earlier transformations and the
        // blur set right after it still applies; placing it after transform would drop the blur.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .dontTransform()//不使用"过渡"
                .dontAnimate()//不使用动画
                .transform(new BlurCornerTransform(ScreenUtil.dp2px(radius), sample))
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * 下载图片并以bitmap回调
     *
     * @param url      图片地址
     * @param callback bitmap的回调
     */
    @SuppressLint("CheckResult")
    public static void downloadBitmap(final String url, final Callback<Bitmap> callback) {
        LogUtils.d("downloadImgOnly resource %s", url);
        // Same blocking download on io as downloadImageFile, but the decoded bitmap itself is what
        // reaches callback.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return fetchFileBlocking();
            }

            private File fetchFileBlocking() throws Exception {
                // Blocks until Glide has the source file on disk.
                return GlideApp.with(MyApplication.getInstance()).downloadOnly().load(url).submit().get();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<File>() {
                    @Override
                    public void handleResult(File file) {
                        if (file != null) {
                            LogUtils.d("downloadImgOnly resource %s", file.getAbsoluteFile());
                            // Decodes the whole file at full resolution on the main thread, inside
                            // handleResult.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // The bitmap is handed to callback and not recycled here; an
                            // undecodable file is neither reported nor deleted, unlike in
                            // downloadImageFile.
                            if (bitmap != null && bitmap.getWidth() > 0) {
                                if (callback != null) {
                                    callback.onCallback(bitmap);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 下载图片并解码为bitmap，url为空时以异常结束
     */
    @SuppressLint("CheckResult")
    public static Single<Bitmap> loadBitmapSingle(String url) {
        // Logs the url before the Single is created; nothing is downloaded until someone
        // subscribes.
        LogUtils.d("downloadImgOnly resource %s", url);
        // Single.create runs subscribe on whichever thread subscribes, and the Glide get() inside
        // it blocks; loadBitmap(String) pairs it with subscribeOn(io).
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Bitmap> emitter) throws Exception {
                // Single.create catches an exception thrown from subscribe and delivers it as
                // onError, so an empty url ends the Single with an error instead of starting a
                // download.
                if (StringUtil.isEmpty(url)) {
                    throw new Exception("Bitmap is null");
                }
                // downloadOnly(MIN_VALUE, MIN_VALUE) asks for the source file at original size;
                // the path is decoded with BitmapFactory, so no Glide transformation is applied to
                // the result.
                emitter.onSuccess(
                        BitmapFactory.decodeFile(
                                Glide.with(BaseApp.getInstance())
                                        .load(url)
                                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .get()
                                        .getAbsolutePath()));
            }
        });
    }

    /**
     * 按指定尺寸下载图片并解码为bitmap，url为空时以异常结束
     */
    public static Single<Bitmap> loadBitmapSingleSized(String url, int width, int height) {
        // Logs the url; the download waits for a subscriber.
        LogUtils.d("downloadImgOnly resource %s", url);
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Bitmap> emitter) throws Exception {
                // An empty url ends the Single with an error through Single.create's exception
                // handling.
                if (StringUtil.isEmpty(url)) {
                    throw new Exception("Bitmap is null");
                }
                // width and height go to downloadOnly unchanged; the sized loadBitmap maps
                // non-positive values to Integer.MIN_VALUE before calling this.
                emitter.onSuccess(
                        BitmapFactory.decodeFile(
                                Glide.with(BaseApp.getInstance())
                                        .load(url)
                                        .downloadOnly(width, height)
                                        .get()
                                        .getAbsolutePath()));
            }
        });
    }


    // ---- names the callers use ----

    public static void load(ImageView imageView, String url) {
        // A String argument binds to this overload rather than the Object one, and so does a
        // literal null, String being the more specific type; both go to loadUrl with no
        // placeholder.
        loadUrl(imageView, url);
    }

    /**
     * Any other model type, or a null cast to Object, gets loadImage's grey placeholder, error and
     * fallback.
     */
    public static void load(ImageView imageView, Object urlObject) {
        loadImage(imageView, urlObject);
    }

    /**
     * Same as loadUrl: no placeholder and no error drawable.
     */
    public static void loadIcon(ImageView imageView, String url) {
        loadUrl(imageView, url);
    }

    /**
     * Same as loadImage, with grey placeholder, error and fallback.
     */
    public static void loadModel(ImageView imageView, Object urlObject) {
        loadImage(imageView, urlObject);
    }

    /** Mirrored for right-to-left layouts, plain otherwise. */
    public static void loadImageRtl(ImageView imageView, Object urlObject) {
        // A null view takes the plain branch; otherwise only a right-to-left layout direction gets
        // the mirrored image.
        if (imageView != null && imageView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            loadMirroredImage(imageView, urlObject);
        } else {
            loadImage(imageView, urlObject);
        }
    }

    public static void loadLocalImage(ImageView imageView, String path) {
        // A null path becomes a null model so loadImage's grey fallback shows; any other string,
        // an empty one included, becomes a File and goes through loadFile, which has no error
        // drawable.
        if (path == null) {
            loadImage(imageView, null);
        } else {
            loadFile(imageView, new File(path));
        }
    }

    /**
     * placeHolder shows while loading and after a failure, as in loadUrlWithPlaceholder.
     */
    public static void loadAvatar(ImageView imageView, String url, int placeHolder) {
        loadUrlWithPlaceholder(imageView, url, placeHolder);
    }

    /**
     * Another name for loadUrlWithPlaceholder.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeHolder) {
        loadUrlWithPlaceholder(imageView, url, placeHolder);
    }

    /**
     * Three-argument form; the four-argument overload below rounds the image instead.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeHolder) {
        loadUrlWithPlaceholder(imageView, url, placeHolder);
    }

    /**
     * Another name for loadUrlWithPlaceholder.
     */
    public static void loadImageWithDefault(ImageView imageView, String url, int placeHolder) {
        loadUrlWithPlaceholder(imageView, url, placeHolder);
    }

    /** Circle-cropped, with the placeholder also shown on failure. */
    public static void loadCircleImage(ImageView imageView, String url, int placeHolder) {
        // circleCropTransform applies only to the loaded image; Glide does not crop the
        // placeholder, so a square placeholder shows uncropped.
        GlideApp.with(MyApplication.getInstance())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    /** Circle-cropped with a ring of borderWidthDp in borderColor; see loadCircleFrameImage. */
    public static void loadCircleImage(ImageView imageView, String url, int placeHolder, float borderWidthDp, @ColorInt int borderColor) {
        loadCircleFrameImage(imageView, url, placeHolder, borderWidthDp, borderColor);
    }

    public static void loadWithBorder(ImageView imageView, String url, int placeHolder, int borderWidthDp, @ColorInt int borderColor) {
        // The int border width widens to float for loadCircleFrameImage.
        loadCircleFrameImage(imageView, url, placeHolder, borderWidthDp, borderColor);
    }

    public static void loadRounded(ImageView imageView, String url, int dpi) {
        // Rounded with CenterCrop, and without placeholder or error drawables.
        loadRoundedCorners(imageView, url, dpi);
    }

    public static void loadRoundImage(ImageView imageView, String url, int dpi) {
        // Same as loadRounded.
        loadRoundedCorners(imageView, url, dpi);
    }

    public static void loadRoundImage(ImageView imageView, String url, int dpi, int placeHolder) {
        // placeHolder doubles as the error drawable, and loadRoundedImage's target rounds it when
        // it is bitmap-backed.
        loadRoundedImage(imageView, url, dpi, placeHolder, placeHolder);
    }

    public static void loadRound(ImageView imageView, Object urlObject, int dpi, int placeHolder) {
        // Same as loadRoundImage with a model of any type.
        loadRoundedImage(imageView, urlObject, dpi, placeHolder, placeHolder);
    }

    public static void loadRoundCorner(ImageView imageView, Object urlObject, int dpi, int placeHolder) {
        // Same rounded load with placeHolder for loading and failure.
        loadRoundedImage(imageView, urlObject, dpi, placeHolder, placeHolder);
    }

    /**
     * Four arguments select this rounded form: dpi is the corner radius and placeHolder the
     * drawable for loading and failure.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, Object urlObject, int dpi, int placeHolder) {
        loadRoundedImage(imageView, urlObject, dpi, placeHolder, placeHolder);
    }

    /**
     * Routes to loadCornerImageSized; with no error drawable set, a failed load shows the
     * placeholder again.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int dpi, int placeHolder, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        loadCornerImageSized(imageView, url, dpi, placeHolder, leftTop, rightTop, leftBottom, rightBottom);
    }

    /** A drawable resource with the chosen corners rounded; see loadResourceCornerImage. */
    public static void loadResource(ImageView imageView, int resId, int dpi, boolean leftTopCorner, boolean rightTopCorner, boolean leftBottomCorner, boolean rightBottomCorner) {
        loadResourceCornerImage(imageView, resId, dpi, leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner);
    }

    /** The decoded image at its own size, loaded on io and delivered on the main thread. */
    public static Observable<Bitmap> loadBitmap(String url) {
        // The empty-url error from loadBitmapSingle reaches the subscriber's onError on the main
        // thread.
        return loadBitmapSingle(url).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The decoded image at the given size, loaded on io and delivered on the main thread. */
    public static Observable<Bitmap> loadBitmap(String url, int width, int height) {
        // Non-positive sizes are converted before the call, so (0, 200) becomes
        // (Integer.MIN_VALUE, 200).
        return loadBitmapSingleSized(url, width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void loadBitmap(String url, int width, int height, CustomObserver<Bitmap> observer) {
        // Callback form: same as loadBitmapAsync, with no lifecycle binding and the default
        // profile bitmap on failure.
        loadBitmapAsync(url, width, height, observer);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolder) {
        // Same as loadUrlWithPlaceholder.
        loadUrlWithPlaceholder(imageView, url, placeHolder);
    }

    public static void loadImage(ImageView imageView, String url, int dpi, int placeHolder, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Per-corner rounding with a placeholder, through loadCornerImageSized.
        loadCornerImageSized(imageView, url, dpi, placeHolder, leftTop, rightTop, leftBottom, rightBottom);
    }

    public static void loadCircleImageWithBorder(ImageView imageView, String url, int placeHolder, float borderWidthDp, @ColorInt int borderColor) {
        // Same as loadCircleFrameImage, with the border width in dp.
        loadCircleFrameImage(imageView, url, placeHolder, borderWidthDp, borderColor);
    }
}

package com.dallevex.omhcg.util.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A typed layer over RequestOptions. Every parent setter is overridden to route through a named
 * method here, and that method returns GlideOptions. Being final, no subclass can change that
 * routing.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Filled lazily by the matching static factory methods. Each field is null until its factory
     * is first called.
     */
    private static GlideOptions cachedFitCenter;
    private static GlideOptions cachedCenterInside;
    private static GlideOptions cachedCenterCrop;
    private static GlideOptions cachedCircleCrop;
    private static GlideOptions cachedNoTransformation;
    private static GlideOptions cachedNoAnimation;

    // 覆写父类方法，统一转发到下方返回 GlideOptions 的方法

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@DrawableRes int resourceId) {
        // The parent letters pick the setting by parameter type. For int: a is placeholder, b is
        // fallback, c is error, d is single override size, e is quality, f is limit. For boolean:
        // a is cacheable, b is unlimited source pool, c is animation pool, d is cache-only. Change
        // both sides of a pair together.
        return placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@IntRange(from = 0) long value) {
        return frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@Nullable Resources.Theme theme) {
        return theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Bitmap.CompressFormat compressFormat) {
        return compressFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull DecodeFormat format) {
        return decodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Key signature) {
        return signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> RequestOptions a(@NonNull Option<T> option, @NonNull T value) {
        return option(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Class<?> resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> RequestOptions a(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(boolean isCacheable) {
        return cacheable(isCacheable);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final RequestOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@DrawableRes int resourceId) {
        return fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@NonNull Transformation<Bitmap> transformation) {
        return optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@NonNull BaseRequestOptions<?> options) {
        return apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> RequestOptions b(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(boolean useUnlimitedSourceGeneratorsPool) {
        return unlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Routes to the deprecated transforms(), not transform(). The two call different parent
     * methods (b vs a).
     */
    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final RequestOptions b(@NonNull Transformation<Bitmap>... transformations) {
        return transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions c(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions c(@Nullable Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions c(boolean useAnimationPool) {
        return animationPool(useAnimationPool);
    }

    /**
     * Declares CloneNotSupportedException to match Object.clone. copyOptions() declares no checked
     * exception, so this body cannot throw it. It returns the same kind of copy as e().
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions d(int overrideWidth) {
        return overrideSize(overrideWidth);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions d(@Nullable Drawable drawable) {
        return fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions d(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Same result as clone(), but typed RequestOptions and with no checked exception.
     */
    @Override
    @CheckResult
    public RequestOptions e() {
        return copyOptions();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions e(@IntRange(from = 0, to = 100) int value) {
        return quality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions e(int overrideWidth, int overrideHeight) {
        return overrideSize(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions e(@Nullable Drawable drawable) {
        return error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions f(@IntRange(from = 0) int value) {
        return limit(value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions i() {
        return disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions j() {
        return optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions k() {
        return centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions l() {
        return optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions m() {
        return fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions n() {
        return optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions o() {
        return centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions p() {
        return optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions q() {
        return circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions r() {
        return dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions s() {
        return dontAnimate();
    }

    @Override
    @NonNull
    public RequestOptions t() {
        return lock();
    }

    @Override
    @NonNull
    public RequestOptions u() {
        return autoClone();
    }

    /**
     * The static factories carry the androidx annotations, while the instance methods carry the
     * support-library ones. Both are lint metadata with no runtime effect.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withFraction(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        // Each with* factory starts from a new GlideOptions, so its result is never shared, unlike
        // the cached instances below. The 0..1 range is a lint annotation only. Nothing in this
        // method rejects a value such as 1.5f.
        return (new GlideOptions()).sizeMultiplier(sizeMultiplier);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (new GlideOptions()).diskCacheStrategy(diskCacheStrategy);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return (new GlideOptions()).priority(priority);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withPlaceholder(@Nullable Drawable drawable) {
        return (new GlideOptions()).placeholder(drawable);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withPlaceholder(@DrawableRes int resourceId) {
        return (new GlideOptions()).placeholder(resourceId);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withError(@Nullable Drawable drawable) {
        return (new GlideOptions()).error(drawable);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withError(@DrawableRes int resourceId) {
        return (new GlideOptions()).error(resourceId);
    }

    /**
     * The flag set is onlyRetrieveFromCache. For example, withFlag(true) sets it to true on a new
     * instance.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withFlag(boolean onlyRetrieveFromCache) {
        return (new GlideOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Both sizes are annotated as at least 0, but that is a lint check only. A negative value is
     * passed through unchanged.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withSize(@IntRange(from = 0) int overrideWidth, @IntRange(from = 0) int overrideHeight) {
        return (new GlideOptions()).overrideSize(overrideWidth, overrideHeight);
    }

    /**
     * Goes through the one-argument overrideSize(int). For example, withIndex(100) equals new
     * GlideOptions().overrideSize(100).
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withIndex(@IntRange(from = 0) int size) {
        return (new GlideOptions()).overrideSize(size);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withKey(@NonNull Key key) {
        return (new GlideOptions()).signature(key);
    }

    // 以下几个共享实例懒加载并缓存
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions fitCenterTransform() {
        // The instance is built once and then handed to every caller, so it passes through
        // autoClone() before being stored rather than being shared as first built. It stays null
        // until the first call.
        if (cachedFitCenter == null) {
            cachedFitCenter = (new GlideOptions()).fitCenter().autoClone();
        }

        return cachedFitCenter;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions centerInsideTransform() {
        // Same build-once pattern as fitCenterTransform(). Every caller receives this one object.
        if (cachedCenterInside == null) {
            cachedCenterInside = (new GlideOptions()).centerInside().autoClone();
        }

        return cachedCenterInside;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions centerCropTransform() {
        if (cachedCenterCrop == null) {
            cachedCenterCrop = (new GlideOptions()).centerCrop().autoClone();
        }

        return cachedCenterCrop;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions circleCropTransform() {
        if (cachedCircleCrop == null) {
            cachedCircleCrop = (new GlideOptions()).circleCrop().autoClone();
        }

        return cachedCircleCrop;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (new GlideOptions()).transform(transformation);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions noTransformation() {
        // Same build-once pattern. Unlike withTransformation(), this result is shared across
        // callers.
        if (cachedNoTransformation == null) {
            cachedNoTransformation = (new GlideOptions()).dontTransform().autoClone();
        }

        return cachedNoTransformation;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideOptions()).option(option, value);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (new GlideOptions()).resourceClass(resourceClass);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (new GlideOptions()).decodeFormat(decodeFormat);
    }

    /**
     * Goes through frame(long), so an int argument such as 5 is widened to 5L and never reaches
     * the placeholder path.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withLongValue(@IntRange(from = 0) long value) {
        return (new GlideOptions()).frame(value);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    /**
     * The lower bound of 0 is only a lint check and is not tested here.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withLimit(@IntRange(from = 0) int value) {
        return (new GlideOptions()).limit(value);
    }

    /**
     * The 0..100 range is only a lint check. For example, 150 compiles and is passed on unchanged.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withQuality(@IntRange(from = 0, to = 100) int value) {
        return (new GlideOptions()).quality(value);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (new GlideOptions()).compressFormat(compressFormat);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions noAnimation() {
        // Same build-once pattern as the cached transforms above.
        if (cachedNoAnimation == null) {
            cachedNoAnimation = (new GlideOptions()).dontAnimate().autoClone();
        }

        return cachedNoAnimation;
    }

    /**
     * Every named setter calls super.x, never this.x. this.x is the override above, which forwards
     * back here, so dropping "super" would recurse until StackOverflowError.
     */
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // This cast throws ClassCastException if the parent ever returns an object that is not a
        // GlideOptions. Every named setter below relies on the same cast.
        return (GlideOptions) super.b(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideOptions cacheable(boolean isCacheable) {
        return (GlideOptions) super.a(isCacheable);
    }

    @CheckResult
    @NonNull
    public GlideOptions unlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.b(useUnlimitedSourceGeneratorsPool);
    }

    @CheckResult
    @NonNull
    public GlideOptions animationPool(boolean useAnimationPool) {
        return (GlideOptions) super.c(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.c(drawable);
    }

    /**
     * An int argument binds to super.a(int) by exact match. The parent also has a(long), which
     * frame() uses, so this parameter must stay int.
     */
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.d(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.e(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.a(theme);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.d(onlyRetrieveFromCache);
    }

    /**
     * Backs both withSize() and the override e(int, int).
     */
    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.e(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int overrideWidth) {
        return (GlideOptions) super.d(overrideWidth);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.a(signature);
    }

    @CheckResult
    public GlideOptions copyOptions() {
        return (GlideOptions) super.e();
    }

    @CheckResult
    @NonNull
    public <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideOptions compressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideOptions) super.a(compressFormat);
    }

    @CheckResult
    @NonNull
    public GlideOptions quality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.e(value);
    }

    /**
     * The long parameter keeps this on super.a(long). Changing it to int would bind it to
     * super.a(int), the placeholder setter, with no compile error.
     */
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.a(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions decodeFormat(@NonNull DecodeFormat format) {
        return (GlideOptions) super.a(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.i();
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions limit(@IntRange(from = 0) int value) {
        return (GlideOptions) super.f(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.j();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.k();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.l();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.m();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.n();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.o();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.p();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.q();
    }

    /**
     * A single Transformation binds to the fixed-arity super.a(Transformation), because Java tries
     * fixed-arity overloads before varargs ones.
     */
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformation) {
        return (GlideOptions) super.b(transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.b(transformation);
    }

    @CheckResult
    @NonNull
    public <T> GlideOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions) super.a(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <T> GlideOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions) super.b(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.r();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.s();
    }

    /**
     * Takes any BaseRequestOptions. The override b(BaseRequestOptions) forwards here.
     */
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions) super.b(o);
    }

    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.t();
    }

    /**
     * The cached static instances above are built through this method.
     */
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.u();
    }

}

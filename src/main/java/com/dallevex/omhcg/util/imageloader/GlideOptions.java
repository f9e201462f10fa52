/*
 * Gives Glide's RequestOptions a subclass in which every public method returns GlideOptions, so
 * chained calls keep this type. Each instance method calls the matching RequestOptions method and
 * casts the result. Each overridden parent method is passed to a differently named method here,
 * which then calls super under the parent's name. The static with… factories build a new instance
 * on every call. Six factories instead build a locked, auto-cloning instance once, keep it in a
 * static field, and reuse it.
 */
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

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Each of these six fields stays null until its factory first runs. From then on, that factory
     * returns the same object to every caller.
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
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // Routed through compressFormat, which calls super.encodeFormat. That method must keep the
        // super prefix, because calling encodeFormat on this would come straight back here and
        // never end.
        return compressFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        // Goes through decodeFormat, which calls super.format. The same rule applies: that call
        // must stay on super.
        return decodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The cast holds because the parent returns either this object or a copy of it. When the
        // parent copies itself through clone(), that call dispatches to the override below, so the
        // copy is still a GlideOptions.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        // Goes through resourceClass to super.decode, which fixes the resource type that the
        // request decodes to.
        return resourceClass(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean isCacheable) {
        // The flag reaches super.skipMemoryCache unchanged, so it keeps the parent's meaning: true
        // skips the memory cache.
        return cacheable(isCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        // Goes through unlimitedSourceGeneratorsPool, which calls the parent method under its
        // original name.
        return unlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return animationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Goes through copyOptions to super.clone. The copy keeps GlideOptions as its runtime
        // class, which the casts throughout this class depend on.
        return copyOptions();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int overrideWidth) {
        // Glide applies a single size to both dimensions, so override(64) asks for 64 by 64.
        return overrideSize(overrideWidth);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        // Goes through quality to super.encodeQuality. The annotation limits the value to 0 to
        // 100.
        return quality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int overrideWidth, int overrideHeight) {
        return overrideSize(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        // Goes through limit to super.timeout. The annotation requires a value of zero or more.
        return limit(value);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withFraction(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        // Builds a new instance on each call. The multiplier scales the target size, so 0.5 with a
        // 200 by 100 target loads at 100 by 50.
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
        // Like the other with… factories, this one returns a fresh, unlocked instance that the
        // caller may keep changing.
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

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withFlag(boolean onlyRetrieveFromCache) {
        // Passing true limits the request to what is already cached, with no fetch from the
        // source.
        return (new GlideOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withSize(@IntRange(from = 0) int overrideWidth, @IntRange(from = 0) int overrideHeight) {
        // For example, withSize(200, 100) asks for a 200 by 100 result.
        return (new GlideOptions()).overrideSize(overrideWidth, overrideHeight);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withIndex(@IntRange(from = 0) int size) {
        // Uses the one-argument override, so withIndex(64) asks for 64 by 64.
        return (new GlideOptions()).overrideSize(size);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withKey(@NonNull Key key) {
        // The key becomes part of the cache key. A different key therefore misses entries that
        // were stored under the old one.
        return (new GlideOptions()).signature(key);
    }

    // 以下几个共享实例懒加载并缓存
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions fitCenterTransform() {
        if (cachedFitCenter == null) {
            // fitCenter is applied before autoClone, so the stored object itself carries the
            // transform and is the one that gets locked. Once autoClone has run, any later setter
            // on the shared object works on a copy and leaves the cached one unchanged.
            cachedFitCenter = (new GlideOptions()).fitCenter().autoClone();
        }

        return cachedFitCenter;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions centerInsideTransform() {
        if (cachedCenterInside == null) {
            cachedCenterInside = (new GlideOptions()).centerInside().autoClone();
        }

        return cachedCenterInside;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions centerCropTransform() {
        if (cachedCenterCrop == null) {
            // Built the same way as the fitCenter instance, with centerCrop set first and
            // autoClone last.
            cachedCenterCrop = (new GlideOptions()).centerCrop().autoClone();
        }

        return cachedCenterCrop;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions circleCropTransform() {
        if (cachedCircleCrop == null) {
            // The circle crop is set before autoClone, so every caller shares one locked object
            // that already holds the crop.
            cachedCircleCrop = (new GlideOptions()).circleCrop().autoClone();
        }

        return cachedCircleCrop;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // The transformation is not cached. Each call wraps it in a new instance through the
        // single-argument transform.
        return (new GlideOptions()).transform(transformation);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions noTransformation() {
        if (cachedNoTransformation == null) {
            // Stores one shared instance that removes every transformation. Callers who change it
            // get a copy, so the stored one stays as built.
            cachedNoTransformation = (new GlideOptions()).dontTransform().autoClone();
        }

        return cachedNoTransformation;
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // Goes through the typed set override, so the result is cast back to GlideOptions.
        return (new GlideOptions()).set(option, value);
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

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withLongValue(@IntRange(from = 0) long value) {
        // The long value reaches frame unchanged. The annotation requires it to be zero or more.
        return (new GlideOptions()).frame(value);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    public static GlideOptions withLimit(@IntRange(from = 0) int value) {
        // Goes through limit, which calls super.timeout.
        return (new GlideOptions()).limit(value);
    }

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
        if (cachedNoAnimation == null) {
            // The shared instance turns animation off. Because autoClone is enabled, a caller who
            // adds settings gets a copy.
            cachedNoAnimation = (new GlideOptions()).dontAnimate().autoClone();
        }

        return cachedNoAnimation;
    }

    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Called by withFraction. The annotation limits the multiplier to 0 to 1.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideOptions cacheable(boolean isCacheable) {
        // Called by the skipMemoryCache override above. Because it uses super, the call does not
        // loop back through that override.
        return (GlideOptions) super.skipMemoryCache(isCacheable);
    }

    @CheckResult
    @NonNull
    public GlideOptions unlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @CheckResult
    @NonNull
    public GlideOptions animationPool(boolean useAnimationPool) {
        // Called by the useAnimationPool override. The flag goes to super.useAnimationPool
        // unchanged.
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * An int argument binds to super.placeholder(int) by exact match. The parent also has
     * frame(long), so this parameter must stay int.
     */
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        // Glide shows the fallback drawable when the requested model is null. This overload takes
        // a Drawable, and the next one takes a resource ID.
        return (GlideOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // The theme is kept in the options and used when drawable resources from these options are
        // loaded.
        return (GlideOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Backs both withSize() and the override override(int, int).
     */
    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int overrideWidth) {
        // Called by withIndex and override(int). The parent uses the single value for both width
        // and height.
        return (GlideOptions) super.override(overrideWidth);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @CheckResult
    public GlideOptions copyOptions() {
        // Every clone in this class ends up here. The super call bypasses the clone override,
        // which would otherwise call this method again.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        // Called by decode and withResourceClass. It sets the class that the decoded resource must
        // have.
        return (GlideOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideOptions compressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // Called by the encodeFormat override and by withCompressFormat. The format chosen here is
        // used when bitmaps are encoded.
        return (GlideOptions) super.encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public GlideOptions quality(@IntRange(from = 0, to = 100) int value) {
        // Called by encodeQuality and withQuality. The annotation limits the value to 0 to 100.
        return (GlideOptions) super.encodeQuality(value);
    }

    /**
     * The long parameter keeps this on super.frame(long). An int would still widen to it, as
     * frame has no int overload.
     */
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions decodeFormat(@NonNull DecodeFormat format) {
        // Called by the format override and by withDecodeFormat. It sets the decode format through
        // super.format.
        return (GlideOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        // Stops Glide from decoding into hardware bitmap configurations for this request.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        // The strategy decides how the source is scaled down to fit the requested size.
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions limit(@IntRange(from = 0) int value) {
        // Called by the timeout override and by withLimit. The value is passed to super.timeout
        // unchanged.
        return (GlideOptions) super.timeout(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // The optional variant is skipped when the crop cannot be applied to the resource type.
        // The non-optional centerCrop below does not skip.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        // Used by circleCropTransform to build its shared instance before autoClone locks it.
        return (GlideOptions) super.circleCrop();
    }

    /**
     * A single Transformation binds to the fixed-arity super.transform(Transformation), because
     * Java tries fixed-arity overloads before varargs ones.
     */
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformation) {
        // Two or more transformations are passed to super.transform as an array. The parent then
        // applies them in the given order.
        return (GlideOptions) super.transform(transformation);
    }

    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformation) {
        // Kept for callers of the older method name. It forwards the array unchanged to
        // super.transforms.
        return (GlideOptions) super.transforms(transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Works on bitmaps only. When the transformation does not fit the resource, it is skipped
        // instead of applied.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    public <T> GlideOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Binds the transformation to one resource class, so each resource type can have its own
        // transformation.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <T> GlideOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // The same as the typed transform above, except that the transformation is left out when
        // it cannot be applied.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        // Used by noTransformation, and called before autoClone so that the shared instance
        // carries the setting.
        return (GlideOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        // Used by noAnimation, and likewise called before autoClone is applied.
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Takes any BaseRequestOptions.
     */
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Merges the settings of the given options into this object. The argument may be any
        // BaseRequestOptions, not only a GlideOptions.
        return (GlideOptions) super.apply(o);
    }

    @NonNull
    public GlideOptions lock() {
        // Once an instance is locked, the parent refuses any further changes to it unless
        // autoClone is enabled.
        return (GlideOptions) super.lock();
    }

    @NonNull
    public GlideOptions autoClone() {
        // Locks this object and turns on cloning, so each later setter returns a changed copy. The
        // shared instances above rely on this.
        return (GlideOptions) super.autoClone();
    }

}

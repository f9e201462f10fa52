package com.dallevex.omhcg.util.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Subclass of RequestBuilder whose overrides only delegate to the superclass and cast the result
 * back to GlideRequest, so chained calls keep this type and its TranscodeType. Each override must
 * keep the superclass signature exactly, or it becomes an overload and chains fall back to
 * RequestBuilder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds a request of resourceClass by copying the state of another builder. d() uses it to
     * derive a File request from this one.
     */
    GlideRequest(@androidx.annotation.NonNull Class resourceClass,
                 @androidx.annotation.NonNull RequestBuilder other) {
        super(resourceClass, other);
    }

    /**
     * Entry point with the Glide instance, the owning RequestManager, the transcode class and a
     * Context, all handed unchanged to the superclass.
     */
    GlideRequest(@androidx.annotation.NonNull Glide glide,
                 @androidx.annotation.NonNull RequestManager requestManager,
                 @androidx.annotation.NonNull Class<TranscodeType> transcodeClass,
                 @androidx.annotation.NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The result is a new builder, so it must be used or the call has no effect.
     */
    @androidx.annotation.CheckResult
    @androidx.annotation.NonNull
    protected GlideRequest<File> d() {
        // Copies this request into a GlideRequest of File and then passes the inherited field a to
        // a(...) on the copy. The cast is needed because a(...) is declared to return the
        // superclass type.
        return (GlideRequest<File>) new GlideRequest<File>(File.class, this).a(a);
    }

    /**
     * The value is annotated to lie between 0.0 and 1.0 inclusive.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The cast is unchecked. It holds only while the superclass returns the same builder
        // instance or one of this class, and the same applies to every override below.
        return (GlideRequest<TranscodeType>) super.b(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(boolean value) {
        return (GlideRequest<TranscodeType>) super.a(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(boolean value) {
        return (GlideRequest<TranscodeType>) super.b(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> c(boolean value) {
        return (GlideRequest<TranscodeType>) super.c(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> c(@Nullable Drawable placeholder) {
        return (GlideRequest<TranscodeType>) super.c(placeholder);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.a(placeholderId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.d(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.e(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> c(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.a(theme);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(boolean value) {
        return (GlideRequest<TranscodeType>) super.d(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(int width, int height) {
        return (GlideRequest<TranscodeType>) super.e(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(int value) {
        return (GlideRequest<TranscodeType>) super.d(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.a(signature);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.a(format);
    }

    /**
     * The value is annotated to lie between 0 and 100 inclusive.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequest<TranscodeType>) super.e(value);
    }

    /**
     * The value is annotated to be zero or more.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@IntRange(from = 0) long value) {
        return (GlideRequest<TranscodeType>) super.a(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.a(format);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.a(strategy);
    }

    /**
     * The timeout is annotated to be zero or more.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f(@IntRange(from = 0) int timeout) {
        return (GlideRequest<TranscodeType>) super.f(timeout);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k() {
        return (GlideRequest<TranscodeType>) super.k();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o() {
        return (GlideRequest<TranscodeType>) super.o();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }

    /**
     * The varargs transformations are passed to the superclass as one array.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.a(transformations);
    }

    /**
     * Kept only for callers of the deprecated superclass method. It still delegates unchanged.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.b(transformations);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.b(transformation);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.a(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.b(resourceClass, transformation);
    }

    @CheckResult
    public GlideRequest<TranscodeType> a() {
        return (GlideRequest<TranscodeType>) super.a();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.a(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.b(listener);
    }

    @NonNull
    public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.a(requestBuilder);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.b(requestBuilder);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType>... requestBuilders) {
        return (GlideRequest<TranscodeType>) super.a(requestBuilders);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(float value) {
        return (GlideRequest<TranscodeType>) super.a(value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.b(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.b(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.b(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.b(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.b(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.b(file);
    }

    /**
     * One boxed Integer is accepted as either a drawable or a raw resource id, and it may be null.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@DrawableRes@Nullable @RawRes Integer value) {
        return (GlideRequest<TranscodeType>) super.b(value);
    }

    /**
     * Deprecated along with the superclass overload that takes a URL. It delegates unchanged.
     */
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable URL str) {
        return (GlideRequest<TranscodeType>) super.b(str);
    }

    /**
     * The array is passed straight to the superclass without being copied here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> b(@Nullable byte[] value) {
        return (GlideRequest<TranscodeType>) super.b(value);
    }

    /**
     * This delegates to super.a() rather than super.e(), so it yields what a() yields.
     */
    @CheckResult
    public GlideRequest<TranscodeType> e() {
        return (GlideRequest<TranscodeType>) super.a();
    }
}

/*
 * Static facade over Glide. Calls for the cache path, the singleton, init and tearDown go straight
 * to Glide. Each with overload casts Glide's request manager to GlideRequests so callers get the
 * typed request API. A cast succeeds only when Glide was set up to build GlideRequests managers;
 * otherwise it throws ClassCastException.
 */
package com.dallevex.omhcg.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point that forwards to {@link Glide} and returns {@link GlideRequests}.
 */
final public class GlideApp {

    private GlideApp() {
        // Utility class.
    }

    /**
     * See {@link com.bumptech.glide.Glide#getPhotoCacheDir(Context)}.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * See {@link com.bumptech.glide.Glide#getPhotoCacheDir(Context, String)}.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * See {@link com.bumptech.glide.Glide#get(Context)}.
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * See {@link com.bumptech.glide.Glide#init(Glide)}.
     *
     * @deprecated Use {@link GlideApp#init(Context, GlideBuilder)}.
     */
    @VisibleForTesting
    @Deprecated
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * See {@link com.bumptech.glide.Glide#init(Context, GlideBuilder)}.
     */
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * See {@link com.bumptech.glide.Glide#tearDown()}.
     */
    @VisibleForTesting
    public static void tearDown() {
        // Drops Glide's singleton, so a later getGlide or with call builds a new instance.
        Glide.tearDown();
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(Context)}
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Glide binds the requests to the lifecycle of the activity behind the context when it can
        // find one, and to the application otherwise.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(Activity)}
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(FragmentActivity)}
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // Requests follow this activity's lifecycle and pause and resume with it.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(Fragment)}
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Requests follow the support fragment's lifecycle rather than its host activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(android.app.Fragment)}
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Covers framework fragments; the support Fragment overload above handles the support
        // library type.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * See {@link com.bumptech.glide.Glide#with(View)}
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks for the fragment or activity that holds the view to pick the lifecycle for
        // the requests.
        return (GlideRequests) Glide.with(view);
    }
}

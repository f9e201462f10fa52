/*
 * Builds Glide's setup from one BaseAppGlideModule instance, made in the constructor. That
 * instance supplies both the builder options and the manifest-parsing answer. registerComponents
 * layers three modules onto the same Registry: the OkHttp library module, then GlideOkHttpModule,
 * then the app module.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.dallevex.omhcg.util.imageloader.BaseAppGlideModule;
import com.dallevex.omhcg.util.imageloader.GlideOkHttpModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app module glue that Glide's annotation processor generates for the @GlideModule classes
 * (the build runs javac with -proc:none). Glide finds it by name: it applies BaseAppGlideModule's
 * options, registers the library modules and then the app module, and makes GlideRequests the
 * request manager, as GlideApp.with expects.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BaseAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new BaseAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The app module runs last, so it sees the registry as both OkHttp modules left it.
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        new GlideOkHttpModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        // Nothing is excluded, so every module registered below always runs.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // The factory holds no state, so a new one per call behaves the same as a shared one.
        return new GeneratedRequestManagerFactory();
    }
}

/*
 * Configures the app-wide Glide instance. applyOptions sizes the memory cache and bitmap pool in
 * screens, prefers RGB_565 decoding, and adds a 100 MB internal disk cache when enough space is
 * reported. registerComponents hooks Glide into the application's memory callbacks so its caches
 * shrink under memory pressure. Manifest module parsing is turned off.
 */
package com.dallevex.omhcg.util.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.RomUtil;

@GlideModule
public class BaseAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull final Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Each time Glide calls this method, a new callback is registered on the application
        // instance, and that callback keeps a reference to this Glide instance.
        BaseApp.getInstance().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                if (glide != null) {
                    // When the UI is hidden, glide.clearMemory() runs before the normal level-based trim.
                    if (level == TRIM_MEMORY_UI_HIDDEN) {
                        glide.clearMemory();
                    }
                    glide.onTrimMemory(level);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            // On low memory only glide.clearMemory() is called; onTrimMemory is not forwarded here.
            @Override
            public void onLowMemory() {
                if (glide != null) {
                    glide.clearMemory();
                }
            }
        });
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(6);
        // Sizes are counted in screens of pixels. For a 1080x1920 ARGB_8888 screen (8,294,400
        // bytes), the memory cache targets about 16.6 MB and the bitmap pool about 24.9 MB, before
        // Glide's calculator may reduce them to fit the device's memory limits.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2f)
                .setBitmapPoolScreens(3)
                .build();
        // The same calculator supplies both sizes, so the memory cache and bitmap pool stay in the
        // 2:3 ratio set above.
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()))
                .setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()))
                .setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_RGB_565))
                .setLogLevel(6);
        // The disk cache is replaced only when the reported free space exceeds 1,073,741,824;
        // otherwise Glide's default disk cache stays in effect. The replacement is capped at
        // 104,857,600 bytes in the app's internal cache directory.
        if (RomUtil.getRomAvailableSpace() > 1L * 1024 * 1024 * 1024) { //大于1G
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));
        }
    }

    /**
     * Returning false makes Glide skip reading modules declared in AndroidManifest.xml.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

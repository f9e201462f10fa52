/*
 * Wraps a Context to reach Glide's bitmap pool; Glide.get returns the one Glide singleton, so
 * every call hands back the same shared pool.
 */
package huya.com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * The loader ImageLoadManager runs on: Glide, whose bitmap pool callers reuse for their own
 * transformations.
 */
public class GlideImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    public BitmapPool getBitmapPool() {
        return Glide.get(context).getBitmapPool();
    }
}

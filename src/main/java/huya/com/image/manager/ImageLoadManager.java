/*
 * Provides one shared manager. init stores a GlideImageLoader built on the application in a static
 * field, and with(context) hands out a new RequestConfig for every request. with() never reads the
 * loader, so requests can be built without init, but getActualLoader returns null until init has
 * run.
 */
package huya.com.image.manager;

import android.app.Application;
import android.content.Context;

import huya.com.image.config.RequestConfig;
import huya.com.image.loader.GlideImageLoader;

/**
 * Entry of the image module: init once with the application, then
 * getInstance().with(context) starts a request.
 */
public class ImageLoadManager {
    private static final ImageLoadManager INSTANCE = new ImageLoadManager();
    private static GlideImageLoader actualLoader;

    private ImageLoadManager() {
    }

    public static void init(Application app) {
        // Calling init again replaces the loader.
        actualLoader = new GlideImageLoader(app);
    }

    public static ImageLoadManager getInstance() {
        return INSTANCE;
    }

    /** The loader below this module; init must have run. */
    public static GlideImageLoader getActualLoader() {
        return actualLoader;
    }

    public RequestConfig with(Context context) {
        return new RequestConfig(context);
    }
}

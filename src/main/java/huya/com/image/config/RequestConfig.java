/*
 * Holds the settings of one image load in a mutable builder whose setters each return this.
 * Nothing is sent to Glide until into(view) or asBitmap(listener) runs; both build fresh
 * RequestOptions from the current fields through options(). The source is whichever of url(...) or
 * file(...) ran last, as a String or a File passed to Glide's load(Object). Shape settings are
 * applied by priority: circle over rounded corners over the SCALE_ type, so only one
 * transformation ever applies.
 */
package huya.com.image.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * One image request, built in a chain from ImageLoadManager.with(context): the source (url or
 * file), placeholder and error images, the shape and scale, then into(view) or asBitmap(listener)
 * runs it through Glide.
 */
public class RequestConfig {
    private static final String TAG = "RequestConfig";

    /** Scale types for scale(int). */
    public static final int SCALE_NONE = 0;
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_FIT_CENTER = 2;
    public static final int SCALE_CENTER_INSIDE = 3;

    /**
     * The size an image is needed at: SMALL is decoded at most SMALL.maxSize pixels on each side,
     * ORIGINAL at its own size.
     */
    public enum UrlSize {
        /**
         * options() passes 200 to override, so Glide is asked for a 200 by 200 target.
         */
        SMALL(200),
        /**
         * A maxSize of 0 makes options() skip override, so no size is forced.
         */
        ORIGINAL(0);

        public final int maxSize;

        UrlSize(int maxSize) {
            this.maxSize = maxSize;
        }
    }

    /** The outcome of asBitmap. */
    public interface BitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail(String errorMessage, Drawable errorDrawable);
    }

    private final Context context;
    private Object source;
    /**
     * url(url) without a size resets this to ORIGINAL, but file(path) leaves whatever the last url
     * call set, so a file load after url(x, SMALL) is still limited to 200.
     */
    private UrlSize urlSize = UrlSize.ORIGINAL;
    /**
     * 0 means no placeholder, and likewise no error image for errorId; Android never uses 0 as a
     * resource id, which is why options() checks against it.
     */
    private int placeHolderId;
    private int errorId;
    /**
     * When set, circle wins over both roundCornerRadius and scaleType.
     */
    private boolean circle;
    /**
     * Only a positive radius takes effect; 0 or a negative value falls through to scaleType.
     */
    private int roundCornerRadius;
    private int scaleType = SCALE_NONE;
    /**
     * Null keeps Glide's default disk cache strategy.
     */
    private DiskCacheStrategy diskCacheStrategy;

    public RequestConfig(Context context) {
        this.context = context;
    }

    public RequestConfig url(String url) {
        return url(url, UrlSize.ORIGINAL);
    }

    public RequestConfig url(String url, UrlSize size) {
        this.source = url;
        // A null size is stored as ORIGINAL, so urlSize is never null when options() reads its
        // maxSize.
        this.urlSize = size == null ? UrlSize.ORIGINAL : size;
        return this;
    }

    public RequestConfig file(String path) {
        // A null path gives a null source, which Glide treats as a failed load.
        this.source = path == null ? null : new File(path);
        return this;
    }

    public RequestConfig placeHolder(int drawableId) {
        this.placeHolderId = drawableId;
        return this;
    }

    public RequestConfig error(int drawableId) {
        this.errorId = drawableId;
        return this;
    }

    public RequestConfig asCircle() {
        this.circle = true;
        return this;
    }

    /** Corners rounded by radius pixels, over a centre crop. */
    public RequestConfig rectRoundCorner(int radius) {
        this.roundCornerRadius = radius;
        return this;
    }

    /** One of the SCALE_ types. */
    public RequestConfig scale(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RequestConfig diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /**
     * Built anew on each call from the current fields, so setters called between two into calls
     * affect only the later request.
     */
    private RequestOptions options() {
        RequestOptions options = new RequestOptions();
        if (placeHolderId != 0) {
            options = options.placeholder(placeHolderId);
        }
        if (errorId != 0) {
            options = options.error(errorId);
        }
        if (diskCacheStrategy != null) {
            options = options.diskCacheStrategy(diskCacheStrategy);
        }
        if (urlSize.maxSize > 0) {
            options = options.override(urlSize.maxSize);
        }
        // The chain picks one shape. For example, with asCircle() and scale(SCALE_CENTER_CROP)
        // set, only circleCrop is applied.
        if (circle) {
            options = options.circleCrop();
        } else if (roundCornerRadius > 0) {
            // CenterCrop fills the target first, then RoundedCorners rounds the cropped result, so
            // the corners sit on the visible edge; a radius of 12 gives 12-pixel corners.
            options = options.transforms(new CenterCrop(), new RoundedCorners(roundCornerRadius));
        } else if (scaleType == SCALE_CENTER_CROP) {
            options = options.centerCrop();
        } else if (scaleType == SCALE_FIT_CENTER) {
            options = options.fitCenter();
        } else if (scaleType == SCALE_CENTER_INSIDE) {
            options = options.centerInside();
        }
        return options;
    }

    public void into(ImageView view) {
        // A null view returns before Glide is touched, so nothing is loaded.
        if (view == null) {
            return;
        }
        // Glide's into(view) replaces any earlier request on the same view, so reusing a view in a
        // list does not show a stale image.
        Glide.with(context).load(source).apply(options()).into(view);
    }

    public void asBitmap(final BitmapListener listener) {
        // CustomTarget with no size asks for the original size, so only SMALL's override limits
        // the decoded bitmap.
        Glide.with(context).asBitmap().load(source).apply(options()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The source is logged and named in the message; errorDrawable is the error image
                // when errorId was set.
                LogUtils.tag(TAG).e("load failed %s", source);
                if (listener != null) {
                    listener.onFail("load failed: " + source, errorDrawable);
                }
            }

            // Nothing is done when Glide clears the target, so the listener gets no notice that
            // the bitmap was released.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

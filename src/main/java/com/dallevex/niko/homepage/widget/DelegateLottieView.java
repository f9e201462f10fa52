/*
 * Lottie animation view that loads the image assets of an animation from the app's assets folder,
 * through an ImageAssetDelegate installed at construction.
 */
package com.dallevex.niko.homepage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.NiMoAnimationView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DelegateLottieView extends NiMoAnimationView {
    public DelegateLottieView(Context context) {
        this(context, null);
    }

    public DelegateLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelegateLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAnimatingSafely();
    }

    private void isAnimatingSafely() {
        // The delegate opens the asset folder path joined with the asset's file name and decodes
        // it with density options taken from the screen.
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                InputStream inputStream;
                String imageAssetsFolder = getImageAssetsFolder();
                try {
                    // Only IOException is caught below, so a missing images folder makes this
                    // exception propagate out of fetchBitmap.
                    if (TextUtils.isEmpty(imageAssetsFolder)) {
                        throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                    }
                    inputStream = getContext().getAssets().open(imageAssetsFolder + File.separator + asset.getFileName());
                } catch (IOException e) {
                    // If the asset cannot be opened, the failure is logged and that image comes
                    // back null.
                    KLog.warn("LOTTIE", "Unable to open asset.", e);
                    return null;
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = true;
                // The source density is set to the device's densityDpi, with scaling enabled,
                // before decoding.
                opts.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                return BitmapFactory.decodeStream(inputStream, null, opts);
            }
        });
    }
}

/*
 * A Lottie animation view that plays an animation read from a JSON file and an image folder on the
 * file system. loadAnimation stores both paths, installs an image delegate that decodes each image
 * asset from the folder, and starts an asynchronous composition load; when the composition arrives
 * it is set and played. An animator listener added in the constructor forwards start and end
 * events to an optional OnAnimationListener, which can be set or replaced at any time.
 */
package com.dallevex.niko.common.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.FileInputStream;

public class PathLottieView extends NiMoAnimationView {

    private String jsonPath;
    private String imageFolder;
    private OnAnimationListener mAnimationListener;

    public PathLottieView(Context context) {
        this(context, null);
    }

    public PathLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoPlay = true;

        // isAnimatingSafely registers the forwarding animator listener; it runs once per view,
        // from the constructor.
        isAnimatingSafely();
    }


    public void setAnimationListener(OnAnimationListener animationListener) {
        mAnimationListener = animationListener;
    }

    private void isAnimatingSafely() {
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The null check allows the view to run without a listener; only start and end are
                // forwarded.
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The image delegate reads imageFolder when each bitmap is fetched, not when it is installed,
     * so calling this again changes the folder used for later fetches.
     */
    public void loadAnimation(String jsonPath, String imageFolder) {
        this.jsonPath = jsonPath;
        this.imageFolder = imageFolder;
        loadComposition();
    }


    private void loadComposition() {
        KLog.info("PathLottieView", "mJsonPath:" + jsonPath + "\n" +
                "mImageFolder:" + imageFolder);
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                Bitmap bitmap = null;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                try {
                    // The file path is the folder, a separator, then the asset's file name, for
                    // example "/data/anim" + "/" + "img_0.png". BitmapFactory.decodeFile returns
                    // null when the file is missing or cannot be decoded.
                    bitmap = BitmapFactory.decodeFile(imageFolder + File.separator + asset.getFileName(), options);
                } catch (OutOfMemoryError e) {
                    String exceptionStr = "PathLottieView";
                    KLog.error(exceptionStr, e);
                    System.gc();
                }

                return bitmap;
            }
        });
        try {
            // The file path is also the cache key, so loading the same path again can reuse the
            // parsed composition. A missing file throws here, synchronously, and is only logged.
            LottieCompositionFactory.fromJsonInputStream(new FileInputStream(jsonPath), jsonPath)
                    .addListener(composition -> onCompositionLoaded(composition));
        } catch (Exception e) {
            KLog.info("PathLottieView", "PathLottieView:" + e.getMessage());
        }


    }

    private void onCompositionLoaded(LottieComposition composition) {
        // Sets the composition and plays it, which fires onAnimationStart through the forwarding
        // listener.
        if (composition != null) {
            clearAnimation();
            setComposition(composition);
            playAnimation();
        }
    }


    public interface OnAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

}

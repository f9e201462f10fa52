/*
 * Points at a Lottie animation stored on disk and binds it to a LottieAnimationView. The instance
 * form installs an image delegate that decodes frame images from imagesFolder, then opens the json
 * file and hands the stream to the static form. The static form loads the composition
 * asynchronously, plays it on success, and reports the outcome to an optional consumer. Both paths
 * travel between components as a Parcelable.
 */
package com.dallevex.niko.livingroom.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;

import huya.com.libcommon.utils.FileUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class GiftAnimationEffectPath implements Parcelable {

    public String json;                         // json路径
    public String imagesFolder;                 // 图像文件夹

    public GiftAnimationEffectPath() {

    }

    /**
     * Checks only the json file; the image folder is not checked.
     */
    public boolean isFileExist() {
        return FileUtil.isFileExists(json);
    }

    public void bindToLottieView(LottieAnimationView lottie) {
        bindToLottieView(lottie, null);
    }

    /**
     * Does nothing when lottie is null; a null consumer means no one is told the result.
     */
    public void bindToLottieView(LottieAnimationView lottie, Consumer<Boolean> consumer) {
        if (null == lottie) {
            return;
        }

        KLog.info("GiftAnimationEffectPath", "json:" + json + "\n" +
                "imagesFolder:" + imagesFolder);

        // Keeps an explicit reference to this instance so the delegate lambda reads the current
        // field values when Lottie asks for each image.
        GiftAnimationEffectPath _this = this;

        // 设置数据资源代理
        lottie.setImageAssetDelegate((LottieImageAsset asset) -> {
            try {
                // Each image asset is decoded from imagesFolder joined with the asset's file name,
                // with the input density set to the screen density.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = lottie.getContext().getResources().getDisplayMetrics().densityDpi;
                Bitmap bitmap =  BitmapFactory.decodeFile( _this.imagesFolder + File.separator + asset.getFileName() ,options);

                // A missing or undecodable image stops the animation, deletes the parent directory
                // of imagesFolder (the whole downloaded resource), hides the view and returns null
                // to Lottie.
                if (null == bitmap) {
                    KLog.error("bitmap is unavailable , please download again. " + _this.imagesFolder + "/" + asset.getFileName());
                    lottie.cancelAnimation();

                    // 做为保护，删除改资源文件
                    FileUtil.deleteFile(new File(_this.imagesFolder).getParentFile());

                    lottie.setVisibility(View.INVISIBLE);
                }

                return bitmap;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();

                KLog.error("PathLottieView:" + error.getMessage());

                // On OutOfMemoryError the same file is decoded again, downsampled to the view's
                // current width and height.
                return ImageUtil.decodeSampledBitmap( _this.imagesFolder + File.separator + asset.getFileName() ,lottie.getWidth(),lottie.getHeight());
            }
        });

        // The delegate is installed before the composition loads, so the images it needs are
        // resolved through it; if the json file is missing, the animation is cancelled and the
        // consumer is never called.
        try {
            bindToLottieView (lottie, new FileInputStream(json), consumer);
        } catch (FileNotFoundException error) {
            KLog.error("PathLottieView:" + error.getMessage());

            lottie.cancelAnimation();
        }
    }

    /**
     * Lottie runs this load asynchronously, and its listeners decide the outcome: on failure the
     * consumer gets false; on success it gets true once the composition is set and playing.
     * Exceptions thrown by the consumer are logged and not rethrown.
     */
    public static void bindToLottieView (LottieAnimationView lottie, InputStream inputStream, Consumer<Boolean> consumer) {

        // A null cache key means this composition is not cached and not looked up in the cache.
        LottieTask task = LottieCompositionFactory.fromJsonInputStream( inputStream,null);

        task.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable error) {
                KLog.error(error.getMessage());
                try {
                    if (consumer != null) {
                        consumer.accept(false);
                    }
                } catch (Exception e) {
                    KLog.error(e.getMessage());
                }
            }
        });

        task.addListener(new LottieListener<LottieComposition>() {

            @Override
            public void onResult(LottieComposition composition) {
                // A null composition leaves the view unchanged and reports false.
                if (composition != null) {
                    lottie.clearAnimation();
                    lottie.setComposition(composition);
                    lottie.playAnimation();
                }
                KLog.info("composition is " + (composition != null));

                try {
                    if (consumer != null) {
                        consumer.accept(composition != null);
                    }
                } catch (Exception e) {
                    KLog.error(e.getMessage());
                }
            }

        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order (json, then imagesFolder) must match the read order in createFromParcel.
        dest.writeString(this.json);
        dest.writeString(this.imagesFolder);
    }

    public static final Creator<GiftAnimationEffectPath> CREATOR = new Creator<GiftAnimationEffectPath>() {
        @Override
        public GiftAnimationEffectPath createFromParcel(Parcel source) {
            GiftAnimationEffectPath item = new GiftAnimationEffectPath();
            item.json = source.readString();
            item.imagesFolder = source.readString();
            return item;
        }

        @Override
        public GiftAnimationEffectPath[] newArray(int size) {
            return new GiftAnimationEffectPath[size];
        }
    };
}

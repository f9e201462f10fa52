/*
 * Prepares image files and bitmaps for upload, sharing and grid display. File helpers read the
 * EXIF rotation, downsample with a bounds-only decode followed by a sampled decode, and re-encode
 * by shrinking dimensions and stepping the encoder quality until a size budget is met, then
 * overwrite the source or write a new path. The Uri helpers save a bitmap as PNG in the cache
 * directory and deliver a share Uri and a file Uri through RxJava to a listener, reporting
 * failures as false to an optional Consumer. The display helpers compute a cell size from the
 * aspect ratio and apply two shared static Glide transformations, a center crop and rounded
 * corners, which the static initializer builds once.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.LruCache;
import android.util.Pair;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.manager.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtil {

    private static LruCache<String,Bitmap> sFansMedalCache;

    /**
     * Converted from dp once, when the class loads; calculateSize uses the larger value to cap the
     * longer side and the smaller one as the floor for the shorter side.
     */
    public final static int IMAGE_MIN_SIZE = CommonUtil.dp2px(215);
    public final static int IMAGE_MAX_SIZE = CommonUtil.dp2px(336);
    /**
     * Lower bound on the height/width ratio for normal handling; the checks below use its
     * reciprocal, (100*100/64f)/100f = 1.5625, as the upper bound.
     */
    public final static float IMAGE_SCALE_RADIO = 64 / 100f; // 1:0.64

    private static CenterCrop sCenterCrop;

    /**
     * Returns the shared instance, creating it on the first call only if the static initializer
     * left the field null.
     */
    public static CenterCrop getCenterCrop() {
        if (sCenterCrop == null) {
            sCenterCrop = new CenterCrop();
        }
        return sCenterCrop;
    }

    private static RoundedCornersTransformation sLiveRoomItemRoundCornerTrans;

    public static RoundedCornersTransformation getLiveRoomItemRoundCornerTrans() {
        if (sLiveRoomItemRoundCornerTrans == null) {
            Context context = BaseApp.getInstance();
            // The corner radius comes from the dp4 dimension resource, and the margin is 0.
            sLiveRoomItemRoundCornerTrans = new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.dp4), 0);
        }
        return sLiveRoomItemRoundCornerTrans;
    }

    static {
        // Builds both shared transformations eagerly, so calculateBitmap, centerCropBitmap,
        // calcSquareBitmap and loadNineGirdImage can read the fields directly instead of going
        // through the getters. An exception here is only logged and leaves the fields null.
        try {
            Context context = BaseApp.getInstance();
            sCenterCrop = new CenterCrop();
            sLiveRoomItemRoundCornerTrans = new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.dp4), 0);
        } catch (Exception e) {
            KLog.error("ImageUtil",e);
        }
    }

    /**
     * Turns the EXIF orientation into clockwise degrees. Only the three pure rotations are mapped;
     * mirrored or transposed orientations, a missing tag, or an unreadable file all give 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(path);

            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * Decodes the file at full size, rotates it, and overwrites the same path as JPEG at quality
     * 100. An undecodable file gives a null bitmap. The overload below catches the resulting
     * exception and returns null, so this method returns without writing.
     */
    public static void rotateBitmapByDegree(String path, int destRotate) {
        Bitmap bitmap = rotateBitmapByDegree(BitmapFactory.decodeFile(path), destRotate);
        if (bitmap == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap rotated with filtering and recycles the input, so callers must use only
     * the returned bitmap. If createBitmap fails with OutOfMemoryError or any exception, the input
     * is returned unchanged and is not recycled. When createBitmap returns the same instance (for
     * example at 0 degrees), nothing is recycled.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree){
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = bitmap;
        }

        if (bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Does something only when EXIF reports a rotation. Because Bitmap.compress writes no EXIF
     * data, the rewritten file reads as 0 degrees afterwards, so a second call leaves the file
     * alone.
     */
    public static void correctImage(Context context, String photoFilePath) {
        int degree = getBitmapDegree(photoFilePath);
        if (degree != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFilePath, opts);
            // Example: a 3000x4000 photo against 720x1280 gives round(4.17)=4 and round(3.125)=3,
            // and the larger value, 4, is used.
            opts.inSampleSize = calculateInSampleSize(opts, 720, 1280);
            opts.inJustDecodeBounds = false;

            // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory needed before
            // rotation; dithering offsets the reduced colour depth.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;

            Bitmap origin = BitmapFactory.decodeFile(photoFilePath, opts);
            if (origin == null) {
                return;
            }

            Bitmap result = rotateBitmapByDegree(origin, degree);
            if (result == null) {
                return;
            }

            try {
                FileOutputStream fos = new FileOutputStream(new File(photoFilePath));
                result.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            }
        }
    }

    /**
     * Decodes at full size, and scales to exactly outWidth x outHeight if either side is larger.
     * The two axes are scaled independently, so 2000x1000 with a 1080x1080 limit becomes
     * 1080x1080. The result is then encoded once at the given quality over the source file. A
     * failed decode throws a NullPointerException, which the catch below logs.
     */
    public static void compressByQuality(String imagePath, Bitmap.CompressFormat compressFormat,
                                    int quality, int outWidth, int outHeight) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(imagePath, opts);
            if (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight) {
                KLog.info("ImageUtil" , "scaleBitmap");
                bitmap = scaleBitmap(bitmap, outWidth, outHeight);
            }
            KLog.info("ImageUtil" , "compress");
            bitmap.compress(compressFormat, quality, new FileOutputStream(new File(imagePath)));
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("ImageUtil",e);
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
            KLog.error("ImageUtil",e1);
        }
    }


    /**
     * Resizes the same way as compressByQuality; maxLWidth bounds the width and maxWidth bounds
     * the height. Sizes are whole kilobytes from integer division, so 2047 bytes counts as 1 KB
     * against maxLength.
     */
    public static void compress(String imagePath, Bitmap.CompressFormat compressFormat, final int maxLength, final int imgQuality, final int maxLWidth, final int maxWidth) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig= Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);

            if(bitmap.getWidth()>maxLWidth||bitmap.getHeight()>maxWidth){
                KLog.info("ImageUtil" , "scaleBitmap");
                bitmap = scaleBitmap(bitmap, maxLWidth, maxWidth);
            }

            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The first encode is always at quality 100. imgQuality is used only when that result
            // already fits maxLength.
            bitmap.compress(compressFormat, options, baos);
            //循环判断如果压缩后长度是否大于指定大小
            KLog.info("ImageUtil" , "origin capacity:" + baos.toByteArray().length / 1024 + "KB");
            if (baos.toByteArray().length / 1024 > maxLength) {
                // Each pass checks the current size before stepping down by 10. Example: with
                // maxLength 200 and 500 KB at 100, it tries 90, 80 and so on, and stops at the
                // first quality that fits. The loop exits once quality reaches 10 without checking
                // again, so that last encode is kept whatever its size.
                do {
                    if (baos.toByteArray().length / 1024 <= maxLength) {
                        break;
                    }
                    baos.reset();
                    options -= 10;
                    bitmap.compress(compressFormat, options, baos);
                } while (options != 10);
            } else {
                baos.reset();
                bitmap.compress(compressFormat, imgQuality, baos);
            }
            KLog.info("ImageUtil", "final capacity:" + baos.toByteArray().length / 1024 + "KB,option:" + options);
            KLog.info("ImageUtil", "final size[%d,%d]", bitmap.getWidth(), bitmap.getHeight());
            // The whole file is replaced with the encoded bytes, even when the format differs from
            // the original.
            FileOutputStream fos = new FileOutputStream(new File(imagePath));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shrinks the dimensions in ten equal steps toward shrinkRatio of the original size,
     * re-encoding at imgQuality each time. If the minimum is reached and the result is still over
     * maxLength KB, it falls back to lowering the quality.
     */
    public static void compress2(String imagePath, Bitmap.CompressFormat compressFormat, final int maxLength, final int imgQuality, float shrinkRatio) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //以16位色彩输出，一个像素占16bit，质量尚可
            opts.inPreferredConfig= Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);

            // Example: 1000x800 with shrinkRatio 0.5 gives a 500x400 floor and steps of 50x40 px,
            // so at most ten passes reach 500x400.
            final int minWidth = (int) (bitmap.getWidth() * shrinkRatio);
            final int minHeight = (int) (bitmap.getHeight() * shrinkRatio);

            int shrinkWidth = (bitmap.getWidth() - minWidth) / 10;
            int shrinkHeight = (bitmap.getHeight() - minHeight) / 10;

            KLog.info("ImageUtil" , "minWidth:" + minWidth + ",minHeight:" + minHeight);

            boolean isOk = false;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(compressFormat, imgQuality, baos);
            // The loop shrinks before it checks, so even an image already under maxLength is
            // reduced by one step.
            while (!isOk) {
                bitmap = scaleBitmap(bitmap, bitmap.getWidth() - shrinkWidth, bitmap.getHeight() - shrinkHeight);
                baos.reset();
                bitmap.compress(compressFormat, imgQuality, baos);
                KLog.info("ImageUtil" , "width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight() + " size:" + baos.toByteArray().length / 1024 + "KB");
                if (baos.toByteArray().length / 1024 <= maxLength) {
                    isOk = true;
                    break;
                }
                // Stop once each side has reached its minimum or has a step of 0 px and so cannot
                // shrink further.
                if ((bitmap.getWidth() <= minWidth || shrinkWidth == 0)
                        && (bitmap.getHeight() <= minHeight || shrinkHeight == 0)) {
                    break;
                }
            }
            //如果超过目标容量则将图片品质压缩到原图X倍进行输出
            int options = 100;
            // The quality fallback checks the last imgQuality encode first, then tries 90, 80 ...
            // 10, whatever imgQuality was. As in compress, the encode at 10 is kept whatever its
            // size.
            if (!isOk) {
                //循环判断如果压缩后长度是否大于指定大小
                do {
                    if (baos.toByteArray().length / 1024 <= maxLength) {
                        break;
                    }
                    baos.reset();
                    options -= 10;
                    bitmap.compress(compressFormat, options, baos);
                } while (options != 10);
            }
            KLog.info("ImageUtil", "final capacity:" + baos.toByteArray().length / 1024 + "KB,option:" + options);
            KLog.info("ImageUtil", "final size[%d,%d]", bitmap.getWidth(), bitmap.getHeight());
            FileOutputStream fos = new FileOutputStream(new File(imagePath));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Unlike the KB limits above, desSize here is in bytes. Returns null only for a null bitmap.
     */
    private static ByteArrayOutputStream compressBitmap(Bitmap bitmap, int desSize, final int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //循环判断如果压缩后长度是否大于指定大小
        if (baos.toByteArray().length > desSize) {
            // The retry quality is the budget divided by the uncompressed size, with a floor of
            // 0.3. Example: 4000x3000 in RGB_565 is 24,000,000 bytes. With a 3 MiB budget, the
            // rate is about 0.13, which is raised to 0.3, giving quality 30. Only one retry is
            // made, so the result may still exceed desSize.
            float rate = desSize * 1.f / bitmap.getByteCount();
            if (rate < 0.3f) {
                rate = 0.3f;
            }
            int option = (int) (rate * 100);
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos);
        }
        KLog.info("ImageUtil", "compressBitmap final size[%d,%d]", bitmap.getWidth(), bitmap.getHeight());
        return baos;
    }


    /**
     * Unlike the methods above, this one leaves the source untouched and writes the sampled,
     * rotated and re-encoded JPEG to dstPath with a fixed 3 MiB budget.
     */
    public static void dealImageBitmap(String bitmapPath, String dstPath, final int quality, int maxWidth, int maxHeight) {

        Pair<Integer, Integer> size = decodeBitmapBounds(bitmapPath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Samples only when the pixel area exceeds maxWidth*maxHeight. An undecodable file reports
        // -1 bounds, which skips sampling. Without sampling, inSampleSize keeps its default and
        // the image decodes at full size.
        if (size != null
                && size.first > 0
                && size.second > 0
                && size.first * size.second > maxWidth * maxHeight) {
            //根据bitmap大小进行缩放

            //只返回图片的大小
            opts.inJustDecodeBounds = true;
            // Repeats the bounds-only decode, because calculateInSampleSize reads outWidth and
            // outHeight from this Options object.
            BitmapFactory.decodeFile(bitmapPath, opts);
            //设置采样率并且开始解码
            opts.inSampleSize = calculateInSampleSize(opts, maxWidth, maxHeight);
        }

        opts.inJustDecodeBounds = false;
        //以16位色彩输出，一个像素占16bit，质量尚可
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = true;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, opts);
        if (bitmap == null) {
            KLog.debug("correctAndCompressImage bitmap is null");
            return;
        }

        //为防止横着拍
        int degree = getBitmapDegree(bitmapPath);
        if (degree != 0) {
            bitmap = rotateBitmapByDegree(bitmap, degree);
        }

        ByteArrayOutputStream bos = compressBitmap(bitmap, 3 * 1024 * 1024, quality);
        if (bos == null) {
            KLog.debug("compressBitmap bos is null");
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dstPath));
            fos.write(bos.toByteArray());
            fos.flush();
            fos.close();
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 根据给定的宽和高进行拉伸，来防止OOM
     * @param bitmapPath
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static Bitmap decodeBitmap(String bitmapPath, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bitmapPath, options);
            //options.outWidth 为 图片的真实宽度
            //判断我们需要多少的缩放，防止OOM
            int widthScale = (int) Math.ceil(options.outWidth / maxWidth);
            int heightScale = (int) Math.ceil(options.outHeight / maxHeight);
            //大于1时才缩放，否则为原始大小。
            if (widthScale > 1 || heightScale > 1) {
                if (widthScale > heightScale) {
                    options.inSampleSize = widthScale;
                } else {
                    options.inSampleSize = heightScale;
                }
            }
            options.inJustDecodeBounds = false;
            options.inScaled = true;//设置inDensity和inTargetDensity参与计算,来进行图片资源的缩放

            return BitmapFactory.decodeFile(bitmapPath, options);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        return null;
    }

    /**
     * No pixels are allocated. When the file cannot be decoded, BitmapFactory reports -1 for both
     * sides, which is why dealImageBitmap checks that both are greater than 0.
     */
    public static Pair<Integer, Integer> decodeBitmapBounds(String bitmapPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bitmapPath, options);
            //options.outWidth 为 图片的真实宽度
            return new Pair<>(options.outWidth, options.outHeight);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the raw EXIF orientation value, with 1 (normal) for a missing tag or an unreadable
     * file. getBitmapDegree is the version converted to degrees.
     */
    public static int getBitmapOrientation(String path) {
        int orientation = 1;
        try {
            ExifInterface exifInterface = new ExifInterface(path);

            orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Expects Options filled by a bounds-only decode. Because the ratios are rounded rather than
     * ceiled, a ratio of 1.4 gives 1, and the decoded image can stay larger than requested.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            inSampleSize = halfHeight > halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }


    public static void getImageUriByDownload(String imageUrl, OnUriReadyListener listener) {
        getImageUriByDownload(imageUrl, listener, null);
    }

    /**
     * Loads the URL through ImageLoadManager as a bitmap. On success it continues with the bitmap
     * overload. On failure it logs and passes false to the consumer. None of these overloads ever
     * passes true to the consumer; success is reported only through the listener.
     */
    public static void getImageUriByDownload(String imageUrl, OnUriReadyListener listener, Consumer<Boolean> consumer) {
        ImageLoadManager.getInstance().with(BaseApp.getInstance())
                .url(imageUrl)
                .asBitmap(new RequestConfig.BitmapListener() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        getImageUriByDownload(bitmap, listener, consumer);
                    }

                    @Override
                    public void onFail(String s, Drawable drawable) {
                        LogUtils.e(s + " imageUrl:" + imageUrl);
                        KLog.error(s);
                        if (consumer != null) {
                            try {
                                consumer.accept(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public static void getImageUriByDownload(int id, OnUriReadyListener listener) {
        getImageUriByDownload(id, listener, null);
    }

    /**
     * The resource is decoded synchronously on the calling thread before the Rx chain starts.
     */
    public static void getImageUriByDownload(int id, OnUriReadyListener listener, Consumer<Boolean> consumer) {
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                id);
        getImageUriByDownload(bitmap, listener, consumer);
    }

    public static void getImageUriByDownload(Bitmap bitmap, OnUriReadyListener listener) {
        getImageUriByDownload(bitmap, listener, null);
    }

    /**
     * Nothing runs until subscription. The map then writes a PNG, ignoring the quality argument,
     * to the cache directory under a name built from a timestamp to the second, so two saves in
     * the same second share a file. On any exception the array is still emitted, with null
     * entries.
     */
    public static Observable<Uri[]> getImageUri(Bitmap bitmap) {

        return Observable
                .just(bitmap)
                .map(new Function<Bitmap, Uri[]>() {
                    @Override
                    public Uri[] apply(Bitmap bitmap) throws Exception {
                        Uri[] uris = new Uri[2];
                        // 首先保存图片
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        String now = df.format(new Date());
                        String path = now + ".png";
                        FileOutputStream fos = null;

                        File out = new File(FileUtil.getCacheDir(), path);
                        // deleteOnExit only marks the file for removal when the JVM exits
                        // normally, so the file stays in place while the Uris are being used.
                        out.deleteOnExit();
                        try {
                            fos = new FileOutputStream(out);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                            fos.flush();
                            fos.close();
                            // On API 24 and above, uris[0] is a content Uri from the FileProvider
                            // for sharing; below that, it is a plain file Uri. uris[1] is always
                            // the file Uri.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                uris[0] = FileProvider.getUriForFile(BaseApp.getInstance(), "com.dallevex.base.fileprovider", out);
                            } else {
                                uris[0] = Uri.fromFile(out);
                            }
                            uris[1] = Uri.fromFile(out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return uris;
                    }
                });
    }

    /**
     * Subscribes with the thread transformer from RxThreadComposeUtil. The listener is called only
     * when it is non-null and both Uris exist; every other outcome, including a missing listener
     * or an error, goes to the consumer as false.
     */
    public static void getImageUriByDownload(Bitmap bitmap, OnUriReadyListener listener, Consumer<Boolean> consumer) {
        getImageUri(bitmap)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new DefaultObserver<Uri[]>() {
                    @Override
                    public void onNext(Uri[] uris) {
                        if (listener != null
                                && uris != null
                                && uris[0] != null
                                && uris[1] != null) {
                            listener.onUriReady(uris[0], uris[1]);
                        } else {
                            if (consumer != null) {
                                try {
                                    consumer.accept(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (consumer != null) {
                            try {
                                consumer.accept(false);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * shareUri carries uris[0] and savedUri carries uris[1] from getImageUri.
     */
    public interface OnUriReadyListener {
        void onUriReady(Uri shareUri, Uri savedUri);
    }

    /**
     * 直播间七宫格被动计算的出的宽高
     * @param bitmap
     * @return
     */
    public static Bitmap calculateBitmap(Bitmap bitmap) {
        // WToHRatio is height divided by width, even though its name suggests the reverse.
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();

        float WToHRatio = imageHeight * 1.f / imageWidth;
        Pair<Integer, Integer> integerIntegerPair = calculateSize(imageWidth, imageHeight);
        // Ratios outside 0.64 to 1.5625 are center-cropped to the computed size and then rounded.
        // Ratios inside that range only go through the rounded-corner transform at the computed
        // size. The bitmap is wrapped with the loader's pool, so the transforms may draw their
        // output from that pool.
        if (WToHRatio < IMAGE_SCALE_RADIO || WToHRatio > (100 * 100 / 64f) / 100f) {//大于 图再 1:1.56 的做圆角处理
            Resource<Bitmap> bitmapResource = sCenterCrop.transform(BaseApp.getInstance(), BitmapResource.obtain(bitmap, ImageLoadManager.getActualLoader().getBitmapPool()), integerIntegerPair.first, integerIntegerPair.second);
            return sLiveRoomItemRoundCornerTrans.transform(BaseApp.getInstance(), bitmapResource, integerIntegerPair.first,
                    integerIntegerPair.second).get();
        } else {
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, ImageLoadManager.getActualLoader().getBitmapPool());
            return sLiveRoomItemRoundCornerTrans.transform(BaseApp.getInstance(), bitmapResource, integerIntegerPair.first,
                    integerIntegerPair.second).get();
        }
    }

    /**
     * 直播间七宫格被动计算的出的宽高
     * @param bitmap
     * @return
     */
    public static Bitmap centerCropBitmap (Bitmap bitmap, int width, int height) {
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();

        float WToHRatio = imageHeight * 1.f / imageWidth;
        // Uses the same ratio band as calculateBitmap. Here, though, an in-range bitmap is
        // returned as it is, neither resized nor rounded.
        if (WToHRatio < IMAGE_SCALE_RADIO || WToHRatio > (100 * 100 / 64f) / 100f) {//大于 图再 1:1.56 的做圆角处理
            Resource<Bitmap> bitmapResource = sCenterCrop.transform(BaseApp.getInstance(), BitmapResource.obtain(bitmap, ImageLoadManager.getActualLoader().getBitmapPool()), width, height);
            return sLiveRoomItemRoundCornerTrans.transform(BaseApp.getInstance(), bitmapResource, width, height).get();
        } else {
            return bitmap;
        }
    }

    /**
     * Sizes a grid cell using the 336dp cap and 215dp floor. calculateNearbySize does the same
     * with 170dp and 102dp.
     */
    public static Pair<Integer, Integer> calculateSize(int imageWidth, int imageHeight) {
        return doCalculateSize(imageWidth, imageHeight, IMAGE_MAX_SIZE, IMAGE_MIN_SIZE);
    }

    public static Pair<Integer, Integer> calculateNearbySize(int imageWidth, int imageHeight) {
        return doCalculateSize(imageWidth, imageHeight, CommonUtil.dp2px(170), CommonUtil.dp2px(102));
    }



    /**
     * maxWidth caps the longer side and minWidth sets the floor for the shorter side. With cap 336
     * and floor 215: 1000x200 has ratio 0.2, so the height becomes 640, and the first branch
     * returns (336,215). 300x600 has ratio 2, so the width becomes 384, giving (215,336). 400x300
     * is within the band and gives (336,252).
     */
    private static Pair<Integer, Integer> doCalculateSize(int imageWidth, int imageHeight, int maxWidth, int minWidth) {
        float WToHRatio = imageHeight * 1.f / imageWidth;
        if (WToHRatio < IMAGE_SCALE_RADIO || WToHRatio > (100 * 100 / 64f) / 100f) {//大于 图再 1:1.56 的做圆角处理
            if (!(WToHRatio > 1.f)) {
                imageHeight = (int) (imageWidth * IMAGE_SCALE_RADIO);
            }
            if (WToHRatio > 1.f) {
                imageWidth = (int) (imageHeight * IMAGE_SCALE_RADIO);
            }

            if(imageHeight > imageWidth && imageHeight > maxWidth){
                return new Pair<>(minWidth,maxWidth);
            }
            else if(imageHeight < imageWidth && imageWidth > maxWidth){
                return new Pair<>(maxWidth,minWidth);
            }
        }

        // This fallthrough still uses the original WToHRatio. For example, 100x10 becomes 100x64
        // above, is not returned there, and ends here as (336, max(33,215)) = (336,215).
        if(imageHeight > imageWidth){
                imageWidth = Math.min(maxWidth, Math.max( (int)(maxWidth / WToHRatio), minWidth));
                imageHeight = maxWidth ;
        }
        else if(imageHeight < imageWidth){
                imageHeight = Math.min(maxWidth, Math.max( (int)(maxWidth * WToHRatio), minWidth));
                imageWidth = maxWidth ;
        }
        else if(imageWidth > maxWidth){
            imageHeight = Math.min(maxWidth , Math.max((int)(maxWidth * WToHRatio) , minWidth));
            imageWidth =  maxWidth ;
        }
        return new Pair<>(imageWidth, imageHeight);
    }

    /**
     * 计算成正方形的 bitmap
     */
    public static Bitmap calcSquareBitmap(Bitmap bitmap, int width) {
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        if (mWidth != mHeight) {
            Resource<Bitmap> bitmapResource = sCenterCrop.transform(BaseApp.getInstance(), BitmapResource.obtain(bitmap, ImageLoadManager
                    .getActualLoader().getBitmapPool()), width, width);
            return sLiveRoomItemRoundCornerTrans.transform(BaseApp.getInstance(), bitmapResource, width,
                    width).get();
        } else {
            return bitmap;
        }
    }

    public static void loadNineGirdImage(Context context, String url, ImageView imageView) {
        Drawable holderDrawable = ResourceUtils.getRoundDrawable(0xffefefef, context.getResources().getDimensionPixelSize(R.dimen.dp4));

        // Glide applies the transforms in order, cropping first and then rounding, and the
        // placeholder uses the same dp4 radius so both states match.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .placeholder(holderDrawable)
                .error(holderDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(false)
                .transform(sCenterCrop,sLiveRoomItemRoundCornerTrans);
        builder.into(imageView);
    }

    public static boolean isLargeImage(float width, float height) {
        // Returns true when the pixel area is at least 2.5 times the screen area. On a 1080x1920
        // screen the threshold is 5,184,000 px.
        float base = CommonUtil.getScreenWidth(BaseApp.getInstance()) * CommonUtil.getScreenHeight(BaseApp.getInstance()) * 2.5f;
        return base <= (width * height);
    }

    /**
     * 将图片进行缩放
     * @param wef
     * @param newWidth  新宽
     * @param newHeight 新高
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap wef, int newWidth, int newHeight) {
        if (wef == null) {
            return null;
        }
        int width = wef.getWidth();
        int height = wef.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The axes scale independently, so the aspect ratio is kept only if newWidth/newHeight
        // already matches it. Filtering is off, so the result is scaled without smoothing.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(wef, 0, 0, width, height, matrix, false);
        return newbm;
    }

    /**
     *  生成圆形头像
     * @param bitmap
     * @return
     */
    public static Bitmap cropCircleBitmap(@NonNull Bitmap bitmap) {
        // A recycled input gives null. The output is always ARGB_8888 so the area outside the
        // circle can be transparent.
        if(bitmap.isRecycled()) return null;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int radius = size / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // The shader is anchored at the origin with no matrix, so a non-square source is not
        // centered. For example, 200x100 gives a 100 px circle taken from the left 100x100 square.
        BitmapShader bitmapShader = new BitmapShader(bitmap,BitmapShader.TileMode.CLAMP,BitmapShader.TileMode.CLAMP);
        paint.setShader(bitmapShader);

        canvas.drawCircle(radius,radius,radius,paint);
        return output;
    }

    /**
     * 将Bitmap按要求进行缩放
     * @param origin
     * @param ratio
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
            return newBM;
        }
        return newBM;
    }

    /**
     * Concatenates the three values as strings; for example "12", 3 and true give "123true".
     */
    private static String getFansMedalKey(String startTime, int intimacy, boolean isCacheSize) {
        return startTime + intimacy + isCacheSize;
    }

    // 绘制文字居中显示
    private static int drawRectText(String text, Canvas canvas, Paint paint, Rect rect) {
        // 文字居中展示
        paint.setTextAlign(Paint.Align.CENTER);
        // 获取要绘制的文字，获取适合矩形宽度的文字
        int numberLength = paint.breakText(text, true,
                rect.width(), null);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float ascent = fontMetrics.top;
        float descent = fontMetrics.bottom;
        // 计算居中位置
        int cy = (int) (rect.centerY() - ascent / 2 - descent / 2);
        // 绘制矩形中部文字
        canvas.drawText(text, 0, numberLength, rect.exactCenterX(), cy, paint);
        return numberLength;
    }

    public static Bitmap addWaterMark(Bitmap bitmap) {
        return null;
    }
}

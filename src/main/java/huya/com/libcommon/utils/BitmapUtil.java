/*
 * Scales, rotates and saves bitmaps. getOrientation turns an image's EXIF tag into degrees for the
 * caller to apply. saveBitmap writes a JPEG to a chosen path, and saveImageToGallery writes one
 * through the media store. Both save paths compress at quality 90 and close their stream with
 * FileUtil.closeIO in a finally block, so the stream is closed even when compressing fails.
 */
package huya.com.libcommon.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.text.TextUtils;

import com.dallevex.omhcg.base.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: scaling, EXIF rotation, and saving to a file or the gallery.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    private BitmapUtil() {
    }

    /**
     * Scales the bitmap to the given size when it differs; the same bitmap otherwise.
     */
    public static Bitmap resizeBitmapIfNeeded(Bitmap bitmap, int width, int height) {
        // A null bitmap, or a zero or negative target size, gives back the input unchanged instead
        // of letting createScaledBitmap throw on a bad size.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // Makes a new bitmap with filtering on, which smooths the scaled result. The input bitmap
        // is not recycled here, so the caller keeps both.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The rotation (0, 90, 180 or 270 degrees) the image's EXIF data asks for.
     */
    public static int getOrientation(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // A file with no orientation tag reads as ORIENTATION_NORMAL. Only the three pure
            // rotations map to degrees, so flipped or transposed values fall to 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable or missing file counts as not rotated rather than failing the caller.
            return 0;
        }
    }

    /**
     * Writes the bitmap as JPEG to the path, creating missing folders.
     */
    public static boolean saveBitmap(Context context, String path, Bitmap bitmap) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs answers false when it cannot create the folder. The exists check comes first
        // because mkdirs also answers false for a folder that is already there.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // FileOutputStream replaces any existing file at the path. If it throws, out stays
            // null, which closeIO skips.
            out = new FileOutputStream(file);
            // The result is what compress answers, so a bitmap that fails to encode gives false,
            // not true.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            KLog.error(TAG, "save bitmap to " + path + " failed", e);
            return false;
        } finally {
            FileUtil.closeIO(out);
        }
    }

    /**
     * Adds the bitmap to the device's picture gallery; answers its content uri, or null.
     */
    public static Uri saveImageToGallery(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Uses the application context, so this needs no caller context and can outlive any one
        // screen.
        Context context = BaseApp.getInstance();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = null;
        OutputStream out = null;
        try {
            // Inserting first creates the gallery row and gives the uri that the image bytes are
            // then streamed into.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            out = context.getContentResolver().openOutputStream(uri);
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                // The row already exists at this point. Deleting it keeps an empty, unreadable
                // entry out of the gallery when no stream opens or encoding fails.
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
            return uri;
        } catch (Exception e) {
            KLog.error(TAG, "save to gallery failed", e);
            if (uri != null) {
                // uri is null when insert itself threw, so only a row that was really created is
                // removed.
                context.getContentResolver().delete(uri, null, null);
            }
            return null;
        } finally {
            FileUtil.closeIO(out);
        }
    }
}

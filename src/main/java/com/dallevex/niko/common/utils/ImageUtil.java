/*
 * Static helpers for pictures. Thin wrappers cover loading into views and as bitmaps through
 * GlideImageLoader, and scaling, decoding and saving for sharing through libcommon's ImageUtil. A
 * canvas routine draws medal badges. createMedalBitmap turns a possibly failing icon load into a
 * value and always finishes with a drawn badge. createFansMedalBitmap builds on it: it cuts long
 * names and runs the work on the computation scheduler, delivering on the main thread.
 */
package com.dallevex.niko.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Pair;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Pictures of the live module: loading them (for views, as bitmaps, or saved to files to share)
 * and drawing the medal badges shown beside names. The share helpers save through libcommon's
 * ImageUtil, so the listener gets a shareable uri and a file uri.
 */
public class ImageUtil {
    /** The most characters a fans-club name keeps on its medal. */
    private static final int FANS_MEDAL_NAME_MAX = 6;

    /**
     * Plate colours by grade band. drawMedal uses index grade / 5 modulo the array length, so
     * grades 0 to 4 take the first colour, 25 to 29 the last, and grade 30 wraps back to the
     * first.
     */
    private static final int[] GRADE_COLORS = {
            0xFF8FA3BF, 0xFF4FC3F7, 0xFF66BB6A, 0xFFFFA726, 0xFFEF5350, 0xFFAB47BC
    };

    /**
     * Gets a shareable uri and a file uri for a saved picture.
     */
    public interface OnUriReadyListener extends huya.com.libcommon.utils.ImageUtil.OnUriReadyListener {
    }

    /**
     * Passes the arguments to GlideImageLoader in its order, view first.
     */
    public static void loadImage(String url, ImageView imageView) {
        GlideImageLoader.loadImage(imageView, url);
    }

    /**
     * The room's cover (its open screenshot), the default cover while it loads or when it has none.
     */
    public static void loadRoomCover(LiveRoomRsp room, ImageView imageView) {
        // Prefers the open screenshot. A null room gives a null address, which goes to the loader
        // as is and leaves the default picture showing.
        String cover = room == null ? null : room.sOpenScreenshot;
        // Falls back to sRoomScreenshots only when the room exists and its open screenshot is null
        // or empty.
        if (TextUtils.isEmpty(cover) && room != null) {
            cover = room.sRoomScreenshots;
        }
        GlideImageLoader.loadImage(imageView, cover, R.drawable.ic_live_cover_default);
    }

    /**
     * The picture at the address as a bitmap; fails for an empty address.
     */
    public static Single<Bitmap> loadBitmapSingle(Context context, String url) {
        return GlideImageLoader.loadBitmapSingle(url);
    }

    /**
     * A small (sizeDp square) icon as a bitmap; fails for an empty address.
     */
    public static Single<Bitmap> loadMedalBitmap(String url, int sizeDp) {
        // Converts dp to pixels once and asks for that value as both width and height.
        int px = CommonUtil.dp2px(sizeDp);
        return GlideImageLoader.loadBitmapSingleSized(url, px, px);
    }

    /**
     * A medal badge: the icon (or, without one, the grade in a circle) and the name, on a
     * rounded plate coloured by grade (grey when dimmed).
     */
    public static Single<Bitmap> createMedalBitmap(final String iconUrl, final String name, final boolean dimmed,
                                                   final int grade, final float textSizeDp) {
        // An empty icon address becomes an error at once, with no load attempted, so it takes the
        // same fallback path as a failed download. The icon is requested at textSizeDp cut to an
        // int.
        Single<Bitmap> icon = TextUtils.isEmpty(iconUrl)
                ? Single.<Bitmap>error(new IllegalArgumentException("no icon"))
                : loadMedalBitmap(iconUrl, (int) textSizeDp);
        // The Boolean marks whether an icon arrived; only pair.first is used when drawing.
        return icon.map(new io.reactivex.functions.Function<Bitmap, Pair<Bitmap, Boolean>>() {
            @Override
            public Pair<Bitmap, Boolean> apply(Bitmap bitmap) {
                return Pair.create(bitmap, true);
            }
        }).onErrorReturn(new io.reactivex.functions.Function<Throwable, Pair<Bitmap, Boolean>>() {
            @Override
            public Pair<Bitmap, Boolean> apply(Throwable throwable) {
                // Any failure, whether the empty-address error or a failed load, becomes a null
                // icon, so the badge is still drawn, with the grade circle instead of a picture.
                return Pair.create((Bitmap) null, false);
            }
        }).map(new io.reactivex.functions.Function<Pair<Bitmap, Boolean>, Bitmap>() {
            @Override
            public Bitmap apply(Pair<Bitmap, Boolean> pair) {
                // The dp text size is converted to pixels here, and it becomes the badge height in
                // drawMedal.
                return drawMedal(pair.first, name, dimmed, grade, CommonUtil.dp2px(textSizeDp));
            }
        });
    }

    /**
     * The fans-club medal for a name being typed. The first value is the name cut to
     * FANS_MEDAL_NAME_MAX characters when it was longer (empty otherwise); the result arrives on
     * the main thread.
     */
    public static Single<Pair<String, Bitmap>> createFansMedalBitmap(String iconUrl, String name, boolean dimmed,
                                                                     int grade, int textSizeDp) {
        // A null name is treated as the empty string.
        String text = name == null ? "" : name;
        // cut is non-empty only when the name is longer than FANS_MEDAL_NAME_MAX. For example,
        // "ABCDEFGH" (8 characters) gives cut "ABCDEF", while "ABC" gives cut "".
        final String cut = text.length() > FANS_MEDAL_NAME_MAX ? text.substring(0, FANS_MEDAL_NAME_MAX) : "";
        // The badge shows the cut text when there is one and otherwise the whole name, so it never
        // shows more than six characters.
        final String shown = cut.isEmpty() ? text : cut;
        // Drawing runs on the computation scheduler, and the pair arrives on the Android main
        // thread, so a subscriber can update views directly.
        return createMedalBitmap(iconUrl, shown, dimmed, grade, textSizeDp)
                .map(new io.reactivex.functions.Function<Bitmap, Pair<String, Bitmap>>() {
                    @Override
                    public Pair<String, Bitmap> apply(Bitmap bitmap) {
                        // Returns cut, not shown, so a non-empty first value tells the caller both
                        // that the name was shortened and what it became.
                        return Pair.create(cut, bitmap);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lays the badge out left to right: a square icon as tall as the badge, a gap of a quarter of
     * the height, the text, then twice that gap. For example, textSizePx 40 gives height 40,
     * padding 10, text size 28 and width 40 + 10 + textWidth + 20.
     */
    static Bitmap drawMedal(Bitmap icon, String name, boolean dimmed, int grade, int textSizePx) {
        String text = name == null ? "" : name;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // The text is 70% of the badge height, floored at 1 so that a zero size still gives a
        // usable text size.
        textPaint.setTextSize(Math.max(1, textSizePx * 0.7f));
        // Keeps the bitmap at least 2 pixels high, even when the size is zero or negative.
        int height = Math.max(2, textSizePx);
        int padding = height / 4;
        int iconSize = height;
        int textWidth = (int) Math.ceil(textPaint.measureText(text));
        int width = iconSize + padding + textWidth + padding * 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A dimmed badge ignores the grade. Otherwise a negative grade is clamped to 0 before the
        // band is picked.
        plate.setColor(dimmed ? 0xFF9E9E9E : GRADE_COLORS[Math.max(0, grade) / 5 % GRADE_COLORS.length]);
        // A corner radius of half the height rounds both ends into semicircles.
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, plate);
        if (icon != null) {
            // The icon is scaled to a square of the badge height, whatever its own size or aspect.
            canvas.drawBitmap(Bitmap.createScaledBitmap(icon, iconSize, iconSize, true), 0, 0, null);
        } else {
            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle.setColor(0x33FFFFFF);
            // Without an icon, a translucent circle fills the icon square, and the grade number is
            // centred inside it.
            canvas.drawCircle(iconSize / 2f, iconSize / 2f, iconSize / 2f, circle);
            String level = String.valueOf(grade);
            // Subtracting the text width centres the number across the square. The baseline
            // height/2 − (ascent + descent)/2 centres the glyphs vertically, because ascent is
            // negative.
            canvas.drawText(level, (iconSize - textPaint.measureText(level)) / 2f,
                    height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        // The name starts after the icon and one padding, on the same centred baseline as the
        // grade.
        canvas.drawText(text, iconSize + padding, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        return bitmap;
    }

    /**
     * Delegates to libcommon's scaleBitmap with a target width and height; scale below uses its
     * ratio overload.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return huya.com.libcommon.utils.ImageUtil.scaleBitmap(bitmap, width, height);
    }

    public static Bitmap scale(Bitmap bitmap, float ratio) {
        return huya.com.libcommon.utils.ImageUtil.scaleBitmap(bitmap, ratio);
    }

    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        return huya.com.libcommon.utils.ImageUtil.cropCircleBitmap(bitmap);
    }

    /**
     * The picture file decoded no larger than needed for the size.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        return huya.com.libcommon.utils.ImageUtil.decodeBitmap(path, width, height);
    }

    /**
     * Downloads the picture and saves it for sharing.
     */
    public static void getImageUri(String url, OnUriReadyListener listener) {
        // The results arrive only through the listener; this method itself returns nothing.
        huya.com.libcommon.utils.ImageUtil.getImageUriByDownload(url, listener);
    }

    /** Same as getImageUri. */
    public static void loadUri(String url, OnUriReadyListener listener) {
        getImageUri(url, listener);
    }

    /**
     * As getImageUri; the consumer hears false when the download fails.
     */
    public static void getImageUriWithResult(String url, OnUriReadyListener listener, Consumer<Boolean> consumer) {
        // Uses the three-argument overload, so the consumer hears the outcome as well as the
        // listener.
        huya.com.libcommon.utils.ImageUtil.getImageUriByDownload(url, listener, consumer);
    }

    /**
     * Saves the drawable resource for sharing.
     */
    public static void getResourceImageUri(int resId, OnUriReadyListener listener) {
        // The int overload of getImageUriByDownload takes resId as a resource id, not as an
        // address.
        huya.com.libcommon.utils.ImageUtil.getImageUriByDownload(resId, listener);
    }

    public static void getResourceImageUriWithResult(int resId, OnUriReadyListener listener, Consumer<Boolean> consumer) {
        // The resource counterpart of getImageUriWithResult.
        huya.com.libcommon.utils.ImageUtil.getImageUriByDownload(resId, listener, consumer);
    }

    /**
     * Saves the bitmap for sharing.
     */
    public static void saveBitmap(Bitmap bitmap, OnUriReadyListener listener) {
        // The bitmap overload of the same libcommon call writes out the given bitmap.
        huya.com.libcommon.utils.ImageUtil.getImageUriByDownload(bitmap, listener);
    }

    /**
     * Saves the bitmap for sharing: index 0 the shareable uri, index 1 the file uri.
     */
    public static Observable<Uri[]> saveToUris(Bitmap bitmap) {
        // The reactive form of saveBitmap: both uris come in one array emitted by the Observable,
        // rather than through a listener.
        return huya.com.libcommon.utils.ImageUtil.getImageUri(bitmap);
    }
}

/*
 * A frame layout that hosts flying gift images launched from a point on its bottom edge. onCreate
 * posts measurements of this layout and, when needed, of a target view. Once both position and
 * size are known, it builds a FlyGiftHelper whose progress callback scales and fades each gift,
 * and creates a controller that loads images and reacts to notices. Gift drawables are swapped
 * under a lock, while showRandomGift picks one at random, adds an ImageView and starts its flight,
 * refusing when too many are already flying.
 */
package com.dallevex.niko.livingroom.widget.flygift;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.omhcg.R;

import java.util.Random;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoFlyGiftLayout extends FrameLayout implements IWidgetLifecycle {

    /**
     * In milliseconds; applies when attributes are present but omit a duration.
     */
    private final static int DEFAULT_DURATION = 1000;
    /**
     * interval is passed to FlyGiftHelper as its sway range, so it bounds the random change in
     * flight duration, in milliseconds.
     */
    private final static int DEFAULT_INTERVAL = 200;
    /**
     * Cap on gifts in flight; showRandomGift returns null at or above it.
     */
    private final static int MAX_IN_ANIMATION_COUNT = 100;
    private int duration;
    private int interval;
    /**
     * This layout's screen coordinates, filled once it has been laid out; computeStart does
     * nothing until they exist.
     */
    private int[] screenLocation;
    private int[] targetLocation;
    private Drawable[] giftDrawables;
    private int startX;
    private int startY;
    private int targetWidth;
    private int targetHeight;
    private int measuredWidth;
    private int measuredHeight;
    private int giftWidth;
    private int giftHeight;
    private FlyGiftHelper helper;
    private boolean positionReady = false;
    private boolean sizeReady = false;
    /**
     * Guards giftDrawables between the image setters and showRandomGift.
     */
    private final Object lock = new Object();
    private View targetView;
    private boolean useScreenStart;
    private NikoFlyGiftController controller;
    private long roomId;
    private boolean destroyed = false;

    public NikoFlyGiftLayout(@NonNull Context context) {
        this(context, null);
    }

    public NikoFlyGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoFlyGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NikoFlyGiftLayout, defStyleAttr, 0);
            // Without attrs, gift size, duration and interval stay 0.
            giftWidth = array.getDimensionPixelSize(R.styleable.NikoFlyGiftLayout_fly_gift_3_width, 0);
            giftHeight = array.getDimensionPixelSize(R.styleable.NikoFlyGiftLayout_fly_gift_2_height, 0);
            duration = array.getInt(R.styleable.NikoFlyGiftLayout_fly_gift_0_duration, DEFAULT_DURATION);
            interval = array.getInt(R.styleable.NikoFlyGiftLayout_fly_gift_1_interval, DEFAULT_INTERVAL);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Size counts as ready only when both dimensions are non-zero; initHelper still waits for
        // positionReady as well.
        sizeReady = measuredHeight != 0 && measuredWidth != 0;
        initHelper();
    }

    private void computeStart() {
        if (FP.empty(screenLocation)) {
            return;
        }
        if (!useScreenStart) {
            if (targetWidth == 0 || targetHeight == 0 || FP.empty(targetLocation)) {
                return;
            }
            // Start x is the target's horizontal center relative to this layout. A target at
            // screen x 500 with width 80, inside a layout at screen x 100, gives 500 - 100 + 40 =
            // 440. Start y is the bottom edge.
            startX = targetLocation[0] - screenLocation[0] + targetWidth / 2;
            startY = measuredHeight;
        } else {
            // Without a target, gifts start at 70 percent of the width, for example 756 on a 1080
            // px wide layout.
            startX = (int) (measuredWidth * 0.7f);
            startY = measuredHeight;
        }

        positionReady = true;
        initHelper();

        // Only the first complete computeStart creates the controller and loads gifts for roomId,
        // so setRoomInfo must be called before onCreate.
        if (controller == null) {
            controller = new NikoFlyGiftController(this);
            controller.loadGifts(roomId);
        }
    }

    private void initHelper() {
        // Called from both onMeasure and computeStart, so whichever finishes last builds the
        // helper. It is built only once, so later size or position changes are not picked up.
        if (positionReady && sizeReady && helper == null) {
            helper = new FlyGiftHelper(
                    startX,
                    startY,
                    giftWidth,
                    giftHeight,
                    measuredWidth,
                    measuredHeight,
                    duration,
                    interval);
            helper.setAnimCallBack(new FlyGiftHelper.FlyGiftAnimCallBack() {
                @Override
                public void onProgress(float progress, View view) {
                    // Progress is mapped onto this layout's duration rather than the jittered one,
                    // so the phases are proportions. Up to 10 percent the gift grows from 0 to
                    // 1.8, until 15 percent it holds at 1.8, until 60 percent it shrinks to 1.0,
                    // and after that it fades out at scale 1. With duration 1000 and progress
                    // 0.05, time 50 gives scale 0.9.
                    final float time = progress * duration;
                    float scale = 1f;
                    if (time < duration * 0.1f) {
                        scale = interpolate(time, 0.0, duration * 0.1f, 0.0, 1.8);
                    } else if (time >= duration * 0.15f && time < duration * 0.6f) {
                        scale = interpolate(time, duration * 0.15f, duration * 0.6f, 1.8, 1.0);
                    } else if (time >= duration * 0.6f) {
                        // Alpha is set only in this phase; the earlier phases leave it unchanged.
                        final float alpha = interpolate(time, duration * 0.6f, duration * 1, 1.0, 0.0);
                        view.setAlpha(alpha);
                    } else {
                        scale = 1.8f;
                    }
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            });
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Null or empty arrays are ignored, so the previous pool stays in place.
     */
    void setGiftImagePool(int[] resArray) {
        if (null == resArray || resArray.length == 0) {
            return;
        }
        synchronized (lock) {
            giftDrawables = new Drawable[resArray.length];
            for (int i = 0; i < resArray.length; i++) {
                giftDrawables[i] = getResources().getDrawable(resArray[i]);
            }
        }
    }

    /**
     * assets chooses between opening each file through the AssetManager and decoding a plain file
     * path. An exception stops the loop, leaving the later slots null.
     */
    void setGiftFiles(String[] files, boolean assets) {
        if (files == null || files.length == 0) {
            return;
        }
        AssetManager manager = getContext().getAssets();
        synchronized (lock) {
            giftDrawables = new Drawable[files.length];
            try {
                for (int i = 0; i < files.length; i++) {
                    if (assets) {
                        giftDrawables[i] = Drawable.createFromStream(manager.open(files[i]), null);
                    } else {
                        giftDrawables[i] = Drawable.createFromPath(files[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    Drawable showRandomGift() {
        // Returns null without showing anything until the helper exists and a pool has been
        // loaded.
        if (helper != null && giftDrawables != null && giftDrawables.length != 0) {
            int size = getInAnimationCount();
            if (size >= MAX_IN_ANIMATION_COUNT) {
                return null;
            }
            // The pick and the add happen under the lock, so a pool replacement cannot swap the
            // array in the middle of a pick.
            synchronized (lock) {
                final Random random = helper.getRandom();
                final Drawable drawable = giftDrawables[random.nextInt(giftDrawables.length)];
                final ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(drawable);
                helper.addGiftView(imageView, this);
                return drawable;
            }
        }
        return null;
    }

    private int getInAnimationCount() {
        return null != helper ? helper.getAnimatingCount() : 0;
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        // Each child's running animation is cleared before all children are removed.
        for (int i = 0; i < getChildCount(); i++) {
            final View v = getChildAt(i);
            v.clearAnimation();
        }
        removeAllViews();
    }

    public void postGiftMessage() {
        if (null != controller) {
            controller.postGiftMessage();
        }
    }

    @Override
    public void onCreate() {
        // setTargetView and setRoomInfo must be called before onCreate unless useScreenStart is
        // set.
        if (!useScreenStart) {
            if (null == targetView) {
                throw new NullPointerException("Target View is Null!!");
            }
            // Measurement is posted so it runs after the target has been laid out; reading its
            // size and location directly in onCreate could give zeros.
            targetView.post(() -> measureTarget());
        }
        // Posted for the same reason. computeStart returns early until this measurement and, when
        // needed, the target's have both run.
        post(() -> measureOnScreen());
    }

    private void measureTarget() {
        targetWidth = targetView.getWidth();
        targetHeight = targetView.getHeight();
        targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);
        computeStart();
    }

    private void measureOnScreen() {
        screenLocation = new int[2];
        getLocationOnScreen(screenLocation);
        computeStart();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops notice handling, and the destroyed flag keeps a still-pending load
        // from registering afterwards.
        if (null != controller) {
            controller.unregisterEvents();
        }
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public void setRoomInfo(long roomId, boolean useScreenStart) {
        this.roomId = roomId;
        this.useScreenStart = useScreenStart;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Maps t linearly from [tMin, tMax] to [min, max]. For t 375 in [150, 600] mapped to [1.8,
     * 1.0], t sits halfway along the span, giving 1.4.
     */
    private static float interpolate(double t, double tMin, double tMax, double min, double max) {
        return (float) ((t - tMin) / (tMax - tMin) * (max - min) + min);
    }
}

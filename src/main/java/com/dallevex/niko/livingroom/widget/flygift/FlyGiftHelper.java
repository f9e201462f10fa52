/*
 * Launches gift views and flies each one along a generated path inside a container, removing it
 * when the flight ends. The constructor gives the start point and sizes to a path creator.
 * addGiftView attaches the view, picks a path from a small cache and a randomized duration, and
 * hands them to animateAlongPath. That method moves the view frame by frame and reports progress
 * to an optional callback, so the owner can scale or fade the view. A shared atomic counter tracks
 * flights between start and end, so callers can throttle new gifts.
 */
package com.dallevex.niko.livingroom.widget.flygift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.FloatRange;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.dallevex.niko.livingroom.widget.flygift.pathcreator.AbsFlyGiftPathCreator;
import com.dallevex.niko.livingroom.widget.flygift.pathcreator.FlyGiftPathFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

final class FlyGiftHelper {

    /**
     * Upper bound on distinct paths. Once this many exist, later gifts reuse a random cached path
     * instead of building new geometry.
     */
    private final static int MAX_PATH_COUNT = 10;

    private final AbsFlyGiftPathCreator pathCreator;
    /**
     * Incremented when an animator starts and decremented when it ends, so it counts gifts
     * currently in flight.
     */
    private final AtomicInteger animatingCount = new AtomicInteger(0);
    /**
     * Grows by one path per gift until it holds MAX_PATH_COUNT, then is only read.
     */
    private final List<Path> pathCache = new ArrayList<>(MAX_PATH_COUNT);
    private FlyGiftAnimCallBack animCallBack;

    private int startX;
    private int startY;
    private int itemWidth;
    private int itemHeight;
    private int containerWidth;
    private int containerHeight;
    private int baseDuration;
    /**
     * Maximum change, in milliseconds, applied to baseDuration in either direction.
     */
    private int swayRange;

    private Handler mainHandler;

    public FlyGiftHelper(int startX, int startY, int itemWidth, int itemHeight, int containerWidth, int containerHeight, int baseDuration, int swayRange) {
        this.startX = startX;
        this.startY = startY;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.baseDuration = baseDuration;
        this.swayRange = swayRange;
        // The path creator receives the same start point and sizes, so generated paths are built
        // for a containerWidth by containerHeight area starting from startX, startY.
        this.pathCreator = FlyGiftPathFactory.createPathCreator(new AbsFlyGiftPathCreator.Config(startX, startY, containerWidth, containerHeight, itemWidth, itemHeight));
        // Bound to the main looper and used to defer view removal after an animation ends.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setAnimCallBack(FlyGiftAnimCallBack animCallBack) {
        this.animCallBack = animCallBack;
    }

    /**
     * Shares the path creator's Random, so path choice, gift choice and duration jitter all draw
     * from one source.
     */
    public Random getRandom() {
        return pathCreator.getRandom();
    }

    public void addGiftView(final View view, final ViewGroup group) {
        // The view is added at the fixed item size before its animation starts; its position
        // afterwards comes only from translation.
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        group.addView(view, params);
        Path path;
        // The first ten calls each create and cache a new path. From the eleventh call on, a
        // cached path is chosen at random, for example index 3 of 0..9.
        if (pathCache.size() < MAX_PATH_COUNT) {
            path = pathCreator.createPath();
            pathCache.add(path);
        } else {
            final int index = getRandom().nextInt(MAX_PATH_COUNT);
            path = pathCache.get(index);
        }
        // The offset is uniform in [-swayRange, swayRange). With swayRange 200 and nextDouble
        // 0.75, 0.75*400-200 gives 100, so the flight lasts baseDuration + 100 ms.
        final int i = (int) (getRandom().nextDouble() * swayRange * 2 - swayRange);
        animateAlongPath(view, group, path, i);

    }

    public int getAnimatingCount() {
        return animatingCount.get();
    }

    private void animateAlongPath(final View view, final ViewGroup group, final Path path, final int durationOffset) {
        final ValueAnimator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the animator moves translationX and translationY together along
            // the path; the update listener only forwards progress.
            animator = ObjectAnimator.ofFloat(view, "translationX", "translationY", path);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float fraction = animation.getAnimatedFraction();
                    if (null != animCallBack) {
                        animCallBack.onProgress(fraction, view);
                    }
                }
            });
        } else {
            // Older platforms walk the path by hand. Each frame, the fraction is mapped to a
            // distance along the path, so fraction 0.25 on an 800 px path places the view at the
            // point 200 px along it.
            final PathMeasure measure = new PathMeasure(path, false);
            final float[] position = new float[2];
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float fraction = animation.getAnimatedFraction();
                    measure.getPosTan(measure.getLength() * fraction, position, null);
                    view.setTranslationX(position[0]);
                    view.setTranslationY(position[1]);
                    if (null != animCallBack) {
                        animCallBack.onProgress(fraction, view);
                    }
                }
            });
        }
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Paired with the decrement in onAnimationEnd; together they keep the in-flight
                // count that getAnimatingCount exposes for throttling.
                animatingCount.getAndIncrement();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal is posted to the main looper rather than done inside the end callback,
                // so the view leaves the group on a later message. The null checks and the catch
                // keep a failed removal from propagating.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (group != null && view != null) {
                                group.removeView(view);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The count drops right away, before the posted removal runs, so the view can
                // still be attached briefly after it stops counting.
                animatingCount.getAndDecrement();
            }
        });
        // setDuration rejects negative values, so baseDuration must be at least swayRange for
        // every random offset to be accepted.
        animator.setDuration(baseDuration + durationOffset);
        // Linear timing keeps speed along the path constant, so the progress fraction equals the
        // share of elapsed time, which the owner's scale and fade phases rely on.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void animateWithTransformation(final View view, final ViewGroup group, Path path, int durationOffset) {
        Animation animation = new FlyGiftAnimation(path, view);
        animation.setDuration(baseDuration + durationOffset);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (group != null && view != null) {
                                group.removeView(view);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private class FlyGiftAnimation extends Animation {
        private PathMeasure pathMeasure;
        private View targetView;
        private float pathLength;

        public FlyGiftAnimation(Path path, View targetView) {
            this.targetView = targetView;
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            if (null != animCallBack) {
                animCallBack.onProgress(interpolatedTime, targetView);
            }
        }
    }

    /**
     * Called every frame with progress from 0 to 1 and the flying view, so the owner can adjust
     * scale or alpha without knowing how the view is moved.
     */
    public interface FlyGiftAnimCallBack {
        void onProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress, View view);
    }
}

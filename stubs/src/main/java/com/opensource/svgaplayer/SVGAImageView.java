/*
 * Stand-in for the SVGAPlayer library: the view that plays an SVGA animation. It steps through the
 * frames of its video item at the item's frame rate, for the set number of loops (0 = forever), and
 * reports each step, repeat, pause and the end to its SVGACallback. It draws no sprites (the
 * renderer is not rebuilt).
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private ValueAnimator animator;
    private int currentFrame;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    /** How often the animation plays; 0 plays it until it is stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stop(false, false);
        this.videoItem = videoItem;
        this.currentFrame = 0;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void startAnimation() {
        play(null, false, 0);
    }

    /** Plays the frames of the range (all frames for null), backwards when reverse is set. */
    public void startAnimation(SVGARange range, boolean reverse) {
        play(range, reverse, 0);
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Stops at the current frame and reports the pause. */
    public void pauseAnimation() {
        stop(false, false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stop(clear, false);
    }

    /** Goes to a frame; with andPlay the animation plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        if (videoItem == null) {
            return;
        }
        int frames = videoItem.getFrames();
        currentFrame = Math.max(0, Math.min(frame, frames - 1));
        if (andPlay) {
            play(null, false, currentFrame);
        } else if (callback != null && frames > 0) {
            callback.onStep(currentFrame, (currentFrame + 1) / (double) frames);
        }
    }

    /** Goes to a fraction (0..1) of the animation; with andPlay it plays on from there. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        if (videoItem == null) {
            return;
        }
        int frame = (int) (videoItem.getFrames() * percentage);
        if (frame >= videoItem.getFrames() && frame > 0) {
            frame = videoItem.getFrames() - 1;
        }
        stepToFrame(frame, andPlay);
    }

    private void play(SVGARange range, final boolean reverse, int fromFrame) {
        if (videoItem == null || videoItem.getFrames() <= 0) {
            return;
        }
        stop(false, false);
        final int frames = videoItem.getFrames();
        int first = range == null ? 0 : Math.max(0, Math.min(range.getLocation(), frames - 1));
        int last = range == null ? frames - 1
                : Math.min(frames - 1, range.getLocation() + Math.max(range.getLength(), 1) - 1);
        if (fromFrame > first && fromFrame <= last) {
            first = fromFrame;
        }
        final int startFrame = reverse ? last : first;
        final int endFrame = reverse ? first : last;
        ValueAnimator anim = ValueAnimator.ofInt(startFrame, endFrame);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration((long) ((Math.abs(endFrame - startFrame) + 1) * (1000.0 / videoItem.getFPS())));
        anim.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        anim.addUpdateListener(animation -> {
            currentFrame = (Integer) animation.getAnimatedValue();
            if (callback != null) {
                callback.onStep(currentFrame, (currentFrame + 1) / (double) frames);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || animator != animation) {
                    return;
                }
                stop(clearsAfterStop, true);
            }
        });
        animator = anim;
        animating = true;
        anim.start();
    }

    private void stop(boolean clear, boolean finished) {
        ValueAnimator anim = animator;
        animator = null;
        animating = false;
        if (anim != null && !finished) {
            anim.cancel();
        }
        // clear would wipe the drawn frame; this stand-in draws none, so there is nothing to wipe
        if (finished && callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop(clearsAfterStop, false);
    }
}

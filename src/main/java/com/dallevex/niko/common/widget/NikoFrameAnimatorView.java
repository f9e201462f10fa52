/*
 * Animates an ImageView on the main thread. A frame array is loaded from a resource, and start
 * shows frame 0 and posts nextFrame. Each run advances one frame and reposts itself after
 * duration, until stop, release or the end of a non-looping run. The running flag, together with
 * the removal of queued callbacks, keeps exactly one chain of frames going.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

/**
 * Plays a frame animation given as an array resource of drawables: each frame stays for the
 * duration set (ms), once or looping. An array id of 0 or less means no frames; a picture
 * address (setMbgUrl) is shown instead.
 */
public class NikoFrameAnimatorView extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Resource ids of the frames; while empty, start does nothing.
     */
    private int[] frames = new int[0];
    private int frameIndex;
    private boolean loop;
    /**
     * Default of 100 ms per frame.
     */
    private long duration = 100;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Guards a run that was already queued when stop cleared the flag or the frames were
            // dropped.
            if (!running || frames.length == 0) {
                return;
            }
            frameIndex++;
            // Trace with 3 frames at 100 ms: frame 0 shows at start, frame 1 at 100 ms and frame 2
            // at 200 ms. At 300 ms the index reaches 3, so a looping run shows frame 0 again and a
            // single run stops on frame 2.
            if (frameIndex >= frames.length) {
                if (!loop) {
                    running = false;
                    return;
                }
                frameIndex = 0;
            }
            setImageResource(frames[frameIndex]);
            handler.postDelayed(this, duration);
        }
    };

    public NikoFrameAnimatorView(Context context) {
        super(context);
    }

    public NikoFrameAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoFrameAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the frames of the array resource and shows the first one; stops a running animation.
     */
    public void setFrameDrawableByArrayRes(int arrayRes) {
        // Stops first, so the old chain cannot advance over the new frames.
        stop();
        frameIndex = 0;
        if (arrayRes <= 0) {
            frames = new int[0];
            return;
        }
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            // An entry that is not a resource comes back as 0.
            frames[i] = array.getResourceId(i, 0);
        }
        // A TypedArray has to be recycled after use.
        array.recycle();
        if (frames.length > 0) {
            setImageResource(frames[0]);
        }
    }

    /**
     * Shows the picture at the address (used when the frames come from no resource).
     */
    public void setMbgUrl(String url) {
        // Does not stop a running animation, whose next frame would replace the picture.
        GlideImageLoader.loadImage(this, url);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * How long each frame stays, in ms.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (frames.length == 0) {
            return;
        }
        // Drops any queued step, so a second start restarts from frame 0 instead of running two
        // chains.
        handler.removeCallbacks(nextFrame);
        running = true;
        frameIndex = 0;
        setImageResource(frames[0]);
        handler.postDelayed(nextFrame, duration);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    /**
     * Stops and drops the frames.
     */
    public void release() {
        stop();
        frames = new int[0];
        // Clears the shown frame; start then does nothing until new frames are set.
        setImageDrawable(null);
    }
}

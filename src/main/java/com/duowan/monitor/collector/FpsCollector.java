/*
 * Measures frame rate once a minute by watching Choreographer frame callbacks for just under a
 * second, then reports the result as a performance/fps metric. Each collect calls FpsSimple.start,
 * which posts a frame callback. onFrame records each frame timestamp and reposts itself until a
 * frame arrives more than 928 ms after the first. It then computes fps from the recorded frames,
 * passes the value to the listener and stops itself. Calling stop on the collector also removes
 * any pending callback.
 */
package com.duowan.monitor.collector;

import android.os.Build;
import android.view.Choreographer;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FpsCollector extends CycleCollector {

    private static final int INTERVAL_MS = 60 * 1000;
    private FpsSimple fpsSimple;

    private OnFpsListener listener = new OnFpsListener() {

        @Override
        public void onFps(double fps) {
            MonitorSDK.report(MonitorSDK.createMetric("performance", "fps", fps, EUnit.FRAMES_PER_SECOND));
        }
    };


    public FpsCollector() {
        super(INTERVAL_MS);
        // Choreographer.FrameCallback needs API 16, so on older devices fpsSimple stays null and
        // collect and stop do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fpsSimple = new FpsSimple(listener);
        }
    }

    @Override
    public void collect() {
        if (fpsSimple != null) {
            fpsSimple.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (fpsSimple != null) {
            fpsSimple.stop();
        }
    }


    private static class FpsSimple {
        private final long SAMPLING_DURATION = 928L;
        private OnFpsListener listener;
        private List<Long> frameTimes;
        /**
         * True means idle and false means a window is being sampled; start and stop flip it under
         * the object lock.
         */
        private volatile boolean running = true;
        private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long l) {
                onFrame(l);
            }
        };
        private long startNanos = 0L;
        /**
         * Nominal frame length in milliseconds, used both to count dropped frames and to convert a
         * time span into frames.
         */
        private float frameInterval = 16.6f;

        FpsSimple(OnFpsListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener can't be null");
            }
            this.listener = listener;
            frameTimes = new ArrayList<>();
        }

        private void onFrame(long l) {
            // A callback that fires after stop discards any partial frames instead of sampling.
            if (running) {
                clearFrames();
                return;
            }

            if (startNanos == 0) {
                startNanos = l;
            }

            if (isWindowExpired(l)) {
                // The frame that closes the window is not recorded, so only frames inside the 928
                // ms span feed the result.
                double fps = computeFps(frameTimes, computeDroppedFrames(frameTimes));
                listener.onFps(fps);
                frameTimes.clear();
                startNanos = 0;
                stop();
            } else {
                frameTimes.add(l);
                // Each post delivers a single callback, so reposting here is what keeps the window
                // going.
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
        }

        private boolean isWindowExpired(long l) {
            long diffNanos = l - startNanos;
            long windowNanos = windowNanos();
            return diffNanos > windowNanos;
        }

        private void clearFrames() {
            frameTimes.clear();
        }

        private long windowNanos() {
            return TimeUnit.NANOSECONDS.convert(SAMPLING_DURATION, TimeUnit.MILLISECONDS);
        }

        /**
         * Returns one entry for each gap between consecutive frames that counted a drop; gaps with
         * no drop are left out, so the list may be empty.
         */
        List<Integer> computeDroppedFrames(List<Long> frameTimes) {
            List<Integer> list = new ArrayList<>();
            long lastTime = -1L;
            for (long time : frameTimes) {
                if (lastTime == -1L) {
                    lastTime = time;
                } else {
                    int droppedCount = countDroppedFrames(lastTime, time, frameInterval);
                    if (droppedCount > 0) {
                        list.add(droppedCount);
                    }
                    lastTime = time;
                }
            }
            return list;
        }

        /**
         * Rounds the 16.6 ms interval to 17 and divides the gap, truncated to whole milliseconds,
         * by it: a 50 ms gap gives 50 / 17 = 2 and a 17 ms gap gives 0.
         */
        int countDroppedFrames(long lastFrameTime, long currentFrameTime, float roundFrameInterval) {
            long diffMs = TimeUnit.MILLISECONDS.convert(currentFrameTime - lastFrameTime, TimeUnit.NANOSECONDS);
            long nearestFrame = nearestFrame(roundFrameInterval);
            int droppedCount = (diffMs > nearestFrame) ? (int) (diffMs / nearestFrame) : 0;
            return droppedCount;
        }

        private long computeFps(List<Long> frameTimes, List<Integer> droppedCounts) {
            long lastTime = frameTimes.get(frameTimes.size() - 1);
            long firstTime = frameTimes.get(0);
            long duration = lastTime - firstTime;
            long durationFrames = nanosToFrames(duration);
            int allDroppedCount = 0;
            for (int droppedCount : droppedCounts) {
                allDroppedCount += droppedCount;
            }

            if (durationFrames == 0) {
                return 0;
            }

            // Example: frames spanning 900 ms give round(900 / 16.6) = 54 frames, and with 6
            // dropped the result is round(60 / 54 * 48) = 53. A span under 9 ms rounds to 0 frames
            // and returns 0.
            return Math.round((60.0 / durationFrames) * (durationFrames - allDroppedCount));
        }

        private long nearestFrame(double x) {
            return Math.round(x);
        }

        private long nanosToFrames(long nanos) {
            return nearestFrame(TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS) / frameInterval);
        }

        synchronized void start() {
            if (running) {
                running = false;
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
        }

        synchronized void stop() {
            if (!running) {
                running = true;
                Choreographer.getInstance().removeFrameCallback(frameCallback);
            }
        }
    }

    private interface OnFpsListener {
        void onFps(double fps);
    }
}

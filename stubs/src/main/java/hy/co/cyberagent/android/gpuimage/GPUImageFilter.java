/*
 * Stand-in for GPUImage's GPUImageFilter (the GL filter base the media SDK's beauty filters
 * extend). It keeps the init state, the image and output sizes and the tasks queued for the next
 * draw; no GL program is built and nothing is drawn.
 */
package hy.co.cyberagent.android.gpuimage;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GPUImageFilter {
    protected int mImageWidth;
    protected int mImageHeight;
    protected int mOutputWidth;
    protected int mOutputHeight;
    private boolean mIsInitialized;
    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<>();

    public final void init() {
        onInit();
        mIsInitialized = true;
        onInitialized();
    }

    public void onInit() {
    }

    public void onInitialized() {
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public void setImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    /** The texture the filter's result is in; the base filter has none of its own. */
    public int getLastTextureID() {
        return -1;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer, int extra, float[] texMatrix) {
        runPendingOnDrawTasks();
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    protected void runPendingOnDrawTasks() {
        while (true) {
            Runnable r;
            synchronized (mRunOnDraw) {
                if (mRunOnDraw.isEmpty()) {
                    return;
                }
                r = mRunOnDraw.removeFirst();
            }
            r.run();
        }
    }

    public final void destroy() {
        mIsInitialized = false;
        onDestroy();
    }

    public void onDestroy() {
    }
}

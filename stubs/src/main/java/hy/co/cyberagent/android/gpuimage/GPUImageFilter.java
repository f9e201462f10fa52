/*
 * Stand-in for GPUImage's GPUImageFilter (the GL filter renderer the media SDK's beauty filters
 * extend). It keeps the output size and the init state; no GL program is built or drawn.
 */
package hy.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
    protected int mOutputWidth;
    protected int mOutputHeight;
    private boolean mIsInitialized;

    public void init() {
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

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    public void destroy() {
        mIsInitialized = false;
        onDestroy();
    }

    public void onDestroy() {
    }
}

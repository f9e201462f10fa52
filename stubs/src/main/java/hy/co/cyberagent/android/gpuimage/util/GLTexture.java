/*
 * Stand-in for the GPUImage texture helper: hands out texture ids; no GL texture is made.
 */
package hy.co.cyberagent.android.gpuimage.util;

public class GLTexture {
    private static int sNextId = 1;
    private int mTextureId = -1;
    private int mTarget;

    public void createTexture(int target) {
        mTarget = target;
        synchronized (GLTexture.class) {
            mTextureId = sNextId++;
        }
    }

    public int getTextureId() {
        return mTextureId;
    }

    public int getTarget() {
        return mTarget;
    }

    public void deleteTexture() {
        mTextureId = -1;
    }
}

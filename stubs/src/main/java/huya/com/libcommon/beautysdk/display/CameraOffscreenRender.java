/*
 * Stand-in for the camera beauty renderer, an offscreen OpenGL ES renderer that draws the
 * anchor's camera (or, without a camera, a background picture) into a texture for the live
 * stream. A renderer is not rebuilt here: this keeps what the app sets (size, frame rate,
 * background, listeners) and its running state, and draws nothing, so no EGL context or frame
 * is ever reported to the listener.
 */
package huya.com.libcommon.beautysdk.display;

import android.content.Context;
import android.graphics.Bitmap;

import huya.com.libcommon.beautysdk.inter.OnBeautyProcessListener;
import huya.com.libcommon.beautysdk.inter.PostFrameProcessListener;

public class CameraOffscreenRender {

    private final Context context;
    private final String name;
    private final OnBeautyProcessListener processListener;
    private int width;
    private int height;
    private int fps;
    private Bitmap background;
    private int[] faceParams;
    private PostFrameProcessListener postFrameProcessListener;
    private boolean running;
    private boolean destroyed;

    public CameraOffscreenRender(Context context, int width, int height, String name,
                                 OnBeautyProcessListener listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.name = name;
        this.processListener = listener;
        this.running = true;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The picture drawn while there is no camera.
     */
    public void setNoCameraBg(Bitmap bitmap) {
        this.background = bitmap;
    }

    public void setNoCameraBg(int slim, int bigEye, int chinSlim) {
        this.faceParams = new int[]{slim, bigEye, chinSlim};
    }

    public void setPostFrameProcessListener(PostFrameProcessListener listener) {
        this.postFrameProcessListener = listener;
    }

    public void onResume() {
        running = !destroyed;
    }

    public void onPause() {
        running = false;
    }

    public void surfaceDestroyed() {
        running = false;
    }

    public void onDestroy() {
        running = false;
        destroyed = true;
        background = null;
        postFrameProcessListener = null;
    }

}

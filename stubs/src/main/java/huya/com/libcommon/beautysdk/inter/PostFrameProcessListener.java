/*
 * Part of the stand-in for the camera beauty renderer. See display/CameraOffscreenRender.
 */
package huya.com.libcommon.beautysdk.inter;

/**
 * A step the renderer runs on each frame after drawing it; the app hands one on without calling
 * it itself.
 */
public interface PostFrameProcessListener {
}

/*
 * Stand-in for GPUImage's OpenGlUtils. No GL context exists, so there is no GL error to check.
 */
package hy.co.cyberagent.android.gpuimage;

public class OpenGlUtils {
    public static final int NO_TEXTURE = -1;

    public static void checkGlError(String op) {
    }
}

/*
 * Stand-in for cocos2d-x's Cocos2dxHelper of the JavaScript mini game engine: the context, the
 * listener that runs things on the GL thread, the lifecycle and the GL-initialized flag. Temporary
 * game files are copied as plain files.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Cocos2dxHelper {
    private static final String TAG = "Cocos2dxHelper";

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void runOnGLThread(Runnable runnable);
    }

    private static Context sContext;
    private static Cocos2dxHelperListener sListener;
    private static volatile boolean sIsInitGL = false;
    private static boolean sPaused = true;
    private static boolean sExited = false;

    public static void init(Context context, Cocos2dxHelperListener listener) {
        sContext = context;
        sListener = listener;
        sExited = false;
    }

    public static Cocos2dxHelperListener getListener() {
        return sListener;
    }

    public static void onResume() {
        sPaused = false;
    }

    public static void onPause() {
        sPaused = true;
    }

    public static boolean isPaused() {
        return sPaused;
    }

    public static void nativeExitApplication() {
        sExited = true;
        sListener = null;
    }

    public static boolean isExited() {
        return sExited;
    }

    public static boolean getIsInitGL() {
        return sIsInitGL;
    }

    public static void setIsInitGL(boolean init) {
        sIsInitGL = init;
    }

    public static String getCacheDir() {
        return sContext == null ? "" : sContext.getCacheDir().getAbsolutePath();
    }

    public static AssetManager getAssets() {
        return sContext == null ? null : sContext.getAssets();
    }

    /** Copies a file of the game to a temporary path; false when it can't be read or written. */
    public static boolean nativeSaveGamTempFile(String path, String tempPath) {
        File src = new File(path);
        if (!src.isFile()) {
            Log.w(TAG, "nativeSaveGamTempFile: no file " + path);
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(tempPath);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "nativeSaveGamTempFile failed", e);
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}

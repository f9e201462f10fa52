/*
 * Hosts one Cocos2d-x JavaScript game inside an Android FrameLayout and carries calls between the
 * host app and the game script. startMiniGame claims a process-wide slot under the class lock,
 * loads the native library, builds the GL surface view and renderer, and marks the view
 * initialized. endMiniGame tears this down, and the slot is freed on the GL thread after the
 * engine exits. App-to-game calls go through appCallGame and are queued until the renderer reports
 * engine init. Game-to-app calls go through the static nativeGameCallApp and nativeGameException,
 * which forward to the active view's client. Pause, resume and focus changes reach the engine only
 * while mIsInit is true.
 */
package org.cocos2dx.javascript.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.cocos2dx.lib.js.CanvasRenderingContext2DImpl;
import org.cocos2dx.lib.js.CanvasTextTypefaceCache;
import org.cocos2dx.lib.js.Cocos2dxAudioFocusManager;
import org.cocos2dx.lib.js.Cocos2dxEditBox;
import org.cocos2dx.lib.js.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.js.Cocos2dxHelper;
import org.cocos2dx.lib.js.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.js.Cocos2dxRenderer;
import org.cocos2dx.lib.js.Cocos2dxVideoHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HyMiniGameView extends FrameLayout implements Cocos2dxHelper.Cocos2dxHelperListener {
    /**
     * View that receives game-to-app calls; set by startMiniGame and cleared together with both
     * instance flags on every teardown or failure path.
     */
    private static HyMiniGameView sActiveGameView;
    private static String TAG = HyMiniGameView.class.getSimpleName();
    /**
     * sInstanceEnd marks that endMiniGame has begun, so a second end throws; sInstanceStart stays
     * true from startMiniGame until teardown finishes or fails.
     */
    private static boolean sInstanceEnd = false;
    private static boolean sInstanceStart = false;

    /**
     * Implemented by the host app to answer game commands with a string result.
     */
    public interface HYClient {
        String gameCallApp(String cmd, String... paramArrayOfString)
                throws JSONException;
    }

    private FrameLayout mFrameLayout = null;
    private Cocos2dxGLSurfaceView mGLSurfaceView = null;
    private Cocos2dxEditBox mEditBox = null;
    private Cocos2dxVideoHelper mVideoHelper = null;
    /**
     * Holds appCallGame runnables created before GL init, guarded by locking on the list itself;
     * the engine-initialized listener replays them in order, and endMiniGame clears them.
     */
    private final ArrayList<Runnable> mBeforeInitAppCallGameList = new ArrayList();
    private boolean mHasFocus = false;
    /**
     * Starts true so resumeIfHasFocus does nothing until onResume or startMiniGame clears it.
     */
    private boolean mIsPaused = true;
    private boolean mIsInit = false;
    /**
     * Written under the class lock in endMiniGame but read under the list lock in appCallGame,
     * hence volatile; once set, new calls are no longer queued.
     */
    private volatile boolean mEnded = false;
    private Handler mUiHandler = null;
    private HYClient mHYClient = null;

    public HyMiniGameView(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    public HyMiniGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyMiniGameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public static void clearGameState() {
        synchronized (HyMiniGameView.class) {
            sInstanceStart = false;
            sInstanceEnd = false;
            sActiveGameView = null;
        }
    }

    /**
     * Returns "" when no client is set, as after endMiniGame nulls it.
     */
    private String gameCallApp(String cmd, String... args) throws JSONException {
        return this.mHYClient != null ? this.mHYClient.gameCallApp(cmd, args) : "";
    }

    /**
     * The inner layout fills this view (-1 is MATCH_PARENT) and later holds the GL surface and
     * video views; the Handler binds to the constructing thread's looper, which runOnUIThread
     * posts to.
     */
    private void initView(Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        this.mFrameLayout = new FrameLayout(context);
        this.mFrameLayout.setLayoutParams(layoutParams);
        this.mUiHandler = new Handler();
        this.addView(this.mFrameLayout);
    }

    /**
     * 是否在模拟器
     */
    private static final boolean isAndroidEmulator() {
        // Only PRODUCT decides: "sdk", or any value containing "_sdk" or "sdk_", e.g.
        // "sdk_gphone_x86", counts as an emulator; a null PRODUCT gives false, and MODEL is only
        // logged.
        String model = android.os.Build.MODEL;
        Log.d(TAG, "model=" + model);
        String product = android.os.Build.PRODUCT;
        Log.d(TAG, "product=" + product);
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        Log.d(TAG, "isEmulator=" + isEmulator);
        return isEmulator;
    }

    /**
     * args is JSON array text whose elements become the varargs, e.g. '["a","b"]' calls
     * gameCallApp(cmd, "a", "b") and '[]' passes none; malformed JSON or no active view returns
     * "".
     */
    private static String nativeGameCallApp(String cmd, String args) {
        if (sActiveGameView == null) {
            return "";
        } else {
            try {
                JSONArray array = new JSONArray(args);
                if (array.length() > 0) {
                    String[] strings = new String[array.length()];

                    for (int i = 0; i < array.length(); ++i) {
                        strings[i] = array.getString(i);
                    }

                    return sActiveGameView.gameCallApp(cmd, strings);
                } else {
                    return sActiveGameView.gameCallApp(cmd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Packs message and traceback into one JSON object sent as the single argument of the
     * "notifyException" command; dropped when no game is active.
     */
    private static void nativeGameException(String message, String traceback) {
        if (sActiveGameView != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("message", message);
                object.put("traceback", traceback);
                sActiveGameView.gameCallApp("notifyException", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Queues an end event whose runnable exits the engine, frees the static slot, schedules UI
     * cleanup and then posts the caller's runnable. If the surface view is missing or the event
     * cannot be queued, the slot is reset at once and the exception propagates to endMiniGame.
     */
    private void releaseOnGLThread(final Handler handler, final Runnable runnable) throws Exception {
        if (this.mGLSurfaceView == null) {
            sInstanceStart = false;
            sInstanceEnd = false;
            sActiveGameView = null;
            this.mIsInit = false;
            throw new Exception("GLSurfaceView 为null 异常退出，内存泄露");
        } else if (!this.mGLSurfaceView.queueEndEvent(new Runnable() {
            public void run() {
                // The slot flags are reset only after the native exit returns, so until then
                // startMiniGame keeps refusing a new instance.
                Cocos2dxHelper.nativeExitApplication();
                synchronized (HyMiniGameView.class) {
                    HyMiniGameView.sInstanceStart = false;
                    HyMiniGameView.sInstanceEnd = false;
                    HyMiniGameView.sActiveGameView = null;
                    HyMiniGameView.this.mIsInit = false;
                }
                // Removing views must happen on the UI thread, so that work is posted there
                // instead of run here.
                HyMiniGameView.this.releaseOnUIThread();
                if (handler != null) {
                    handler.post(runnable);
                }

            }
        })) {
            sInstanceStart = false;
            sInstanceEnd = false;
            sActiveGameView = null;
            this.mIsInit = false;
            throw new Exception("GL 线程已经closed 异常退出，内存泄露");
        }
    }

    /**
     * Detaches the surface view and drops the reference, which makes runOnGLThread a no-op
     * afterwards.
     */
    private void releaseOnUIThread() {
        this.runOnUIThread(new Runnable() {
            public void run() {
                HyMiniGameView.this.mFrameLayout.removeAllViews();
                HyMiniGameView.this.mGLSurfaceView = null;
            }
        });
    }

    /**
     * Resumes only when focused and not paused, so whichever of onResume and onWindowFocusChanged
     * arrives last actually restarts the engine.
     */
    private void resumeIfHasFocus() {
        if (this.mHasFocus && !this.mIsPaused) {
            Cocos2dxHelper.onResume();
            this.mGLSurfaceView.onResume();
        }

    }

    /**
     * Each argument is UTF-8 Base64 encoded with whitespace stripped, so quotes or newlines cannot
     * break the single-quoted script literal; the script decodes it with window.atou. The
     * generated expression only calls eventName if that name and window.atob exist. Calls made
     * before GL init are queued and replayed in order once the engine reports initialization.
     * Calls made after endMiniGame are dropped until the next startMiniGame.
     */
    public void appCallGame(final String eventName, final String... objects) {
        final Runnable runnable = new Runnable() {
            public void run() {
                try {
                    // Checked when the runnable runs, so a call queued before endMiniGame does
                    // nothing once mIsInit is cleared.
                    if (!HyMiniGameView.this.mIsInit) {
                        Log.d(HyMiniGameView.TAG, "java call javascript not init false");
                        return;
                    }

                    String args = "";
                    if (objects != null) {
                        for (int i = 0; i < objects.length; i++) {
                            String arg = objects[i];
                            // Flag 0 is Base64.DEFAULT, whose output wraps lines; the next line
                            // removes those breaks.
                            String base64Str = Base64.encodeToString(arg.getBytes("UTF-8"), 0);
                            base64Str = base64Str.replaceAll("[\\s*\t\n\r]", "");

                            // E.g. arguments "hi" and "x" give
                            // "window.atou('aGk='),window.atou('eA==')".
                            args += "window.atou('" + base64Str + "')";
                            if (i != objects.length - 1) {
                                args += ",";
                            }
                        }
                    }
                    // E.g. eventName "onMsg" with argument "hi" evaluates
                    // "onMsg&&window.atob&&onMsg(window.atou('aGk='))".
                    Cocos2dxJavascriptJavaBridge.evalString(eventName + "&&" + "window.atob&&" + eventName + "(" + args + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The init check and the enqueue share the lock the init listener holds while draining, so
        // a call cannot land in the list after it was drained and be stranded.
        synchronized (this.mBeforeInitAppCallGameList) {
            if (!Cocos2dxHelper.getIsInitGL()) {
                if (!this.mEnded) {
                    this.mBeforeInitAppCallGameList.add(runnable);
                }
                return;
            }
        }
        // After init, posted straight to the GL thread; dropped if no surface view exists.
        this.runOnGLThread(runnable);

    }

    /**
     * Does nothing if no game was started or the surface view is gone; a second call throws. Flags
     * are reset before teardown so pause, resume and focus stop touching the engine, and any
     * failure is rethrown unchecked.
     */
    public void endMiniGame(final Handler handler, final Runnable runnable) {
        try {
            synchronized (HyMiniGameView.class) {
                if (sInstanceStart && this.mGLSurfaceView != null && this.mUiHandler != null) {
                    if (sInstanceEnd) {
                        throw new Exception("只结束一次游戏实例");
                    } else {
                        sInstanceEnd = true;
                        this.mIsPaused = true;
                        this.mHasFocus = false;
                        this.mHYClient = null;
                        this.mIsInit = false;
                        this.mEnded = true;

                        try {
                            // GL init is cleared first so appCallGame calls made during teardown
                            // are discarded instead of reaching a closing GL thread.
                            Cocos2dxHelper.setIsInitGL(false);
                            // Calls still waiting for init are discarded with the game.
                            this.mBeforeInitAppCallGameList.clear();
                            Cocos2dxEditBox.complete();
                            this.mEditBox = null;

                            Cocos2dxAudioFocusManager.unregisterAudioFocusListener(this.getContext());

                            CanvasRenderingContext2DImpl.destroy();//清除画布

                            CanvasTextTypefaceCache.clearTypefaceCache();//释放字体cache

                            // Last step; the static slot is freed later on the GL thread, not
                            // here.
                            releaseOnGLThread(handler, runnable);
                        } catch (Exception e) {
                            // Any failure frees the slot so a new game can start.
                            sInstanceStart = false;
                            sInstanceEnd = false;
                            sActiveGameView = null;
                            this.mIsInit = false;
                            throw e;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Declared to return RuntimeException only so callers can write throw; it never returns.
        throw (T) throwable;
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return this.mGLSurfaceView;
    }

    protected void onDetachedFromWindow() {
        Log.d(TAG, "onDetachedFromWindow() exit");
        super.onDetachedFromWindow();
    }

    /**
     * A load error is only printed, and startMiniGame goes on with setup.
     */
    protected void onLoadNativeLibraries() {
        try {
            System.loadLibrary("cocos2djs");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * The paused state is recorded even before init so a later resume sees it; the engine is
     * paused only once initialized.
     */
    public void onPause() {
        Log.d(TAG, "onPause()");
        this.mIsPaused = true;
        if (this.mIsInit) {
            Cocos2dxHelper.onPause();
            this.mGLSurfaceView.onPause();
        }
    }

    public void onResume() {
        Log.d(TAG, "onResume()");
        this.mIsPaused = false;
        if (this.mIsInit) {
            this.resumeIfHasFocus();
        }

    }

    /**
     * Focus is stored first so resumeIfHasFocus sees the new value.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged() hasFocus=" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        this.mHasFocus = hasFocus;
        if (this.mIsInit) {
            this.resumeIfHasFocus();
        }
    }

    /**
     * Runnables are dropped while no surface view exists, before start or after UI cleanup.
     */
    public void runOnGLThread(Runnable runnable) {
        if (this.mGLSurfaceView != null) {
            this.mGLSurfaceView.queueEvent(runnable);
        }
    }

    public void runOnUIThread(Runnable runnable) {
        if (this.mUiHandler != null) {
            this.mUiHandler.post(runnable);
        }
    }

    public void setClient(HYClient client) {
        this.mHYClient = client;
    }

    /**
     * View state must be changed on the UI thread, so the call is posted there.
     */
    public void setKeepScreenOn(final boolean value) {
        this.runOnUIThread(new Runnable() {
            public void run() {
                HyMiniGameView.this.mGLSurfaceView.setKeepScreenOn(value);
            }
        });
    }

    public void showDialog(String pTitle, String pMessage) {
    }

    /**
     * Allows one game per process: the slot is claimed before setup and released with the
     * exception on any failure. The view is assumed focused and running, so the engine resumes at
     * the end without waiting for callbacks.
     */
    public void startMiniGame(String gameUrl, final Handler gameInitCompleteHandler, final Runnable runOnGameCompleteThread) throws Exception {
        synchronized (HyMiniGameView.class) {
            if (sInstanceStart) {
                throw new Exception("只能启动一个游戏实例");
            } else {
                sActiveGameView = this;
                sInstanceStart = true;
                sInstanceEnd = false;
                this.mEnded = false;
                this.mIsPaused = false;
                this.mHasFocus = true;

                try {
                    Log.i(TAG, String.format("begin startMiniGame,timeStamp: %d , gameUrl: %s", System.currentTimeMillis(), gameUrl));
                    Context context = this.getContext();
                    this.onLoadNativeLibraries();
                    Cocos2dxHelper.init(context, this);
                    CanvasRenderingContext2DImpl.init(context);
                    Cocos2dxAudioFocusManager.registerAudioFocusListener(context);
                    this.mGLSurfaceView = new Cocos2dxGLSurfaceView(context);
                    // Detaching the surface view from its window ends the game with no completion
                    // callback; errors there are only printed.
                    this.mGLSurfaceView.setOnDetachedFromWindowListener(new Runnable() {
                        public void run() {
                            try {
                                HyMiniGameView.this.endMiniGame(null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    this.mGLSurfaceView.setPreserveEGLContextOnPause(true);
                    this.mGLSurfaceView.setBackgroundColor(0);
                    // Arguments are red, green, blue, alpha, depth and stencil sizes: emulators
                    // get RGBA 8888 with 16-bit depth and no stencil, devices RGB 565 with 16-bit
                    // depth and 8-bit stencil.
                    if (isAndroidEmulator()) {
                        this.mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                    } else {
                        this.mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
                    }

                    Cocos2dxRenderer renderer = new Cocos2dxRenderer();
                    renderer.setGameConfig(gameUrl);
                    // Posts the caller's completion runnable only when both handler and runnable
                    // are given, then opens the direct call path.
                    renderer.setOnGameEngineInitializedListener(new Cocos2dxRenderer.OnGameEngineInitializedListener() {
                        public void onGameEngineInitialized() {
                            if (gameInitCompleteHandler != null && runOnGameCompleteThread != null) {
                                gameInitCompleteHandler.post(runOnGameCompleteThread);
                            }

                            synchronized (HyMiniGameView.this.mBeforeInitAppCallGameList) {
                                // Set inside the list lock so appCallGame either queues before
                                // this drain or sees the flag and posts directly.
                                Cocos2dxHelper.setIsInitGL(true);
                                Iterator localIterator = HyMiniGameView.this.mBeforeInitAppCallGameList.iterator();

                                while (localIterator.hasNext()) {
                                    Runnable localRunnable = (Runnable) localIterator.next();
                                    HyMiniGameView.this.runOnGLThread(localRunnable);
                                }

                                HyMiniGameView.this.mBeforeInitAppCallGameList.clear();
                            }
                        }
                    });
                    this.mGLSurfaceView.setCocos2dxRenderer(renderer);
                    this.mFrameLayout.addView(mGLSurfaceView);
                    this.mEditBox = new Cocos2dxEditBox(context, this);
                    // Set only after the view tree is built, enabling pause, resume and focus
                    // handling.
                    this.mIsInit = true;
                    // The video helper is created once and kept across games on this view.
                    if (this.mVideoHelper == null) {
                        this.mVideoHelper = new Cocos2dxVideoHelper(this.getContext(), this.mFrameLayout);
                    }

                    // Starts the GL surface immediately, matching the running, focused state set
                    // above.
                    this.mGLSurfaceView.onResume();
                } catch (Exception e) {
                    sInstanceStart = false;
                    sInstanceEnd = false;
                    sActiveGameView = null;
                    this.mIsInit = false;
                    throw e;
                }
            }
        }
    }
}

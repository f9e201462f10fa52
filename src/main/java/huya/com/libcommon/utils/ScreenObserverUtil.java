/*
 * Watches screen-on, screen-off and unlock broadcasts and forwards each to a single listener.
 * startObserver stores the listener, registers the receiver on BaseApp.getInstance(), then reports
 * the current state once from PowerManager, so the listener gets a callback before any broadcast
 * arrives. shutdownObserver unregisters only if registration succeeded, as tracked in mRegistered.
 */
package huya.com.libcommon.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.log.LogManager;

/**
 * 用于监听系统屏幕的开/关
 */
public class ScreenObserverUtil {
    private static final String TAG = "ScreenObserverUtil";
    public static final int SCREEN_PRESENT = 1;
    public static final int SCREEN_LOCK = 2;
    public static final int SCREEN_UNLOCK = 3;

    private boolean mRegistered = false;
    private ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private ScreenStateListener mScreenStateListener;

    // screen状态回调接口
    public interface ScreenStateListener {// 返回给调用者屏幕状态信息
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * 请求screen状态更新,从而更新返回
     */
    public void startObserver(ScreenStateListener listener) {
        // The listener must be non-null, because the receiver calls it without the null check that
        // getScreenState makes.
        mScreenStateListener = listener;
        registerListener();
        getScreenState();

    }

    public void shutdownObserver() {
        unregisterListener();
    }

    /**
     * screen状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                mScreenStateListener.onUserPresent();
            }
        }

    }


    /**
     * 获取屏幕当前状态并回调
     */
    @SuppressLint("NewApi")
    private void getScreenState() {
        PowerManager manager = (PowerManager) BaseApp.getInstance().getSystemService(Context.POWER_SERVICE);
        // If PowerManager cannot be obtained, the else branch reports the screen as off.
        if (manager != null && manager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else if (mScreenStateListener != null) {
            mScreenStateListener.onScreenOff();
        }
    }

    /**
     * 启动screen状态广播接收器
     */
    private void registerListener() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            BaseApp.getInstance().registerReceiver(mScreenReceiver, filter);
            // Set only after registerReceiver returns, so a failed registration leaves the flag
            // false and shutdownObserver will not try to unregister.
            mRegistered = true;
        } catch (Exception e) {
            LogManager.e(TAG, "registerListener failed");
            mRegistered = false;
        }
    }

    private void unregisterListener() {
        if (mRegistered) {
            try {
                BaseApp.getInstance().unregisterReceiver(mScreenReceiver);
                // Cleared only on success; if unregisterReceiver throws, the flag stays true and a
                // later shutdown tries again.
                mRegistered = false;
            } catch (Exception e) {
                LogManager.e(TAG, "unregisterListener failed");
            }
        }
    }
}

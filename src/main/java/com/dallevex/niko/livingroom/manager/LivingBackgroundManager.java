/*
 * Controls the notification shown when the app goes to the background inside a room.
 * showNotification starts LivingKeepAliveService with the title, cover and content as extras, and
 * removeNotification stops it. A LivingKeepAliveReceiver listening for the "BRING_TO_FRONT"
 * broadcast is registered on the application context along with it. receiverRegistered makes
 * repeated show calls register once and makes remove unregister only when registered.
 */
package com.dallevex.niko.livingroom.manager;

import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.niko.livingroom.service.LivingKeepAliveReceiver;
import com.dallevex.niko.livingroom.service.LivingKeepAliveService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CrashUtil;

/**
 * 控制房间内应用进入后台相关的行为，例如显示通知
 */
public class LivingBackgroundManager {

    private static final String TAG = "LivingBackgroundManager";

    private static volatile LivingBackgroundManager instance;

    private LivingKeepAliveReceiver keepAliveReceiver = new LivingKeepAliveReceiver();

    private IntentFilter receiverFilter = new IntentFilter("BRING_TO_FRONT");

    /**
     * Set after registration and cleared after a successful unregister.
     */
    private boolean receiverRegistered;

    private LivingBackgroundManager() {
    }

    public static LivingBackgroundManager getInstance() {
        if (instance == null) {
            synchronized (LivingBackgroundManager.class) {
                if (instance == null) {
                    instance = new LivingBackgroundManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the receiver on first use, then asks the service to show the notification. If
     * startService throws, the error goes to CrashUtil.crashIfDebug instead of up to the caller.
     */
    public void showNotification(String title, String notificationCoverUrl) {
        if (!receiverRegistered) {
            BaseApp.getInstance().registerReceiver(keepAliveReceiver, receiverFilter);
            receiverRegistered = true;
        }
        Intent service = new Intent(BaseApp.getInstance(), LivingKeepAliveService.class);
        service.putExtra("ACTION_TYPE", 1003);
        service.putExtra("NOTIFICATION_TITLE", title);
        service.putExtra("KEY_BACKGROUND_PLAY_LARGE_ICON", notificationCoverUrl);
        service.putExtra("NOTIFICATION_CONTENT", BaseApp.getInstance().getResources().getString(R.string.common_living_float_notification_tips));
        try {
            BaseApp.getInstance().startService(service);
        } catch (Exception e) {
            CrashUtil.crashIfDebug(e, "showNotification error");
        }
    }

    public void removeNotification() {
        LogManager.i(TAG, "removeNotification");
        if (receiverRegistered) {
            try {
                BaseApp.getInstance().unregisterReceiver(keepAliveReceiver);
                // Cleared only after unregistering works; if it throws, the flag stays true and
                // the next call tries again.
                receiverRegistered = false;
            } catch (Exception e) {
                LogManager.e(TAG, "removeNotification error %s", e.getMessage());
            }
        }
        // The service is stopped even if the receiver was never registered; only a
        // SecurityException is caught here.
        try {
            Intent service = new Intent(BaseApp.getInstance(), LivingKeepAliveService.class);
            BaseApp.getInstance().stopService(service);
        } catch (SecurityException e) {
            CrashUtil.crashIfDebug(e, "stop keepAliveService fail, processName:com.dallevex.nimo");
        }
    }
}

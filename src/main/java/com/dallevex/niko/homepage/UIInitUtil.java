/*
 * Runs one-time startup work for the UI. The first init call sets a static flag and hands the work
 * to a background thread. That thread refreshes gift data, starts resource download handling,
 * fetches anchor online config and reads device identifiers. Later init calls return without doing
 * anything.
 */
package com.dallevex.niko.homepage;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dallevex.niko.broadcast.activity.AnchorOnlineConfig;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.manager.resouces.NikoResourceManager;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import huya.com.libcommon.utils.ThreadUtils;

/**
 * 用于界面初始化时进行的一些操作。
 */

public class UIInitUtil {
    private static final String TAG = "UIInitUtil";

    /**
     * Set before the background job is queued, so a second init call returns even while the first
     * job is still running.
     */
    private static boolean initialized;

    public static void init(@NonNull Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        initInBackground(application);
    }

    private static void initInBackground(@NonNull Context context) {
        ThreadUtils.runBg(new Runnable() {
            @Override
            public void run() {
                initAll(context);
            }
        });
    }

    private static void initAll(@NonNull Context context) {
        initGiftAndResources();
        AnchorOnlineConfig.fetchConfig();
        getDeviceIds(context);
    }

    /**
     * 更新礼物列表，预下载礼物资源。
     */
    public static void initGiftAndResources() {
        //init gift data
        GiftDataMgr.getInstance().refreshGifts();
        //init resource download module
        GiftEffectResourceMgr.getInstance().observeNetwork();
        NikoResourceManager.getInstance().init();
    }

    /**
     * 获取设备信息。
     */
    public static String[] getDeviceIds(Context context) {
        // Index 0 holds the general device id and index 1 the MAC. Either entry stays null when
        // context is null or the lookup throws, and the array length is always 2.
        String[] deviceIds = new String[2];
        if (context != null) {
            // Any exception from DeviceConfig is swallowed, so a failure in getMac still leaves
            // deviceIds[0] filled.
            try {
                deviceIds[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }

        return deviceIds;
    }
}

/*
 * Listens for connectivity broadcasts and asks the manager singleton to refresh whenever a network
 * is available.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

/**
 * 网络监听，当网络恢复刷新配置
 */
class NetBroadcastReceiver extends BroadcastReceiver {

    /** 日志前缀 */
    private static final String TAG = "NetBroadcastReceiver" ;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = DynamicConfigUtils.isNetworkAvailable(context);
        // Broadcasts with no network are ignored; each connected one sends a request, and also
        // reschedules polling when polling is on.
        if (connected) {
            MTPApi.LOG_API.info(TAG, "network restore connected queryDynamicConfig");
            DynamicConfigManager.getInstance().refresh();
        }
    }
}

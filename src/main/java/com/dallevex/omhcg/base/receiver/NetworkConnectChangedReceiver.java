/*
 * Listens for connectivity broadcasts, reads the current network state through NetworkUtils, and
 * passes it to the callback only when it differs from the last state seen. The first broadcast
 * after construction only records the state and does not trigger the callback.
 */
package com.dallevex.omhcg.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.NetworkUtils;

/**
 * 网络变化receiver
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkConnectChangedReceiver";

    Callback<Integer> callback;

    /**
     * Holds the last state read; -1 means none has been read yet, so the next connectivity
     * broadcast only records a value.
     */
    public int lastWorkState = -1;


    public NetworkConnectChangedReceiver(Callback<Integer> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                .getAction())) {
            // Example: broadcasts that read states 1, 1 and 2 in turn give one callback, with 2.
            // The first only records 1, and the second matches and returns.
            int workState = NetworkUtils.getNetworkState(context);
            if (lastWorkState == -1) {
                // 首次只记录当前网络状态，不回调
                lastWorkState = workState;
                return;
            } else {
                if (lastWorkState == workState) {
                    // 没有网络变化
                    return;
                } else {
                    lastWorkState = workState;
                }
            }
            LogUtils.tag(TAG).d("onReceive:workState:" + workState);
            // The callback may be null; the state is still tracked, but no one is told.
            if (callback != null) {
                callback.onCallback(workState);
            }
        }
    }

}

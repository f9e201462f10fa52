/*
 * Logs each broadcast it receives under the kestrel tag, then calls handleExtras() only when the
 * intent carries an extras bundle.
 */
package com.dallevex.omhcg.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;

public class CommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.tag("kestrel").d("onReceive");
        if (intent.getExtras() != null) {
            handleExtras();
        }

    }

    private void handleExtras() {
    }
}

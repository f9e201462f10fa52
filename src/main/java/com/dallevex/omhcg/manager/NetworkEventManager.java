/*
 * Turns system connectivity broadcasts into EventBus NetworkEvent posts. Each instance builds its
 * receiver with a callback that casts the argument to Integer and posts it. register attaches that
 * receiver to the application for CONNECTIVITY_ACTION, so nothing is posted until register runs.
 */
package com.dallevex.omhcg.manager;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.base.receiver.NetworkConnectChangedReceiver;
import com.dallevex.omhcg.util.Callback;

import org.greenrobot.eventbus.EventBus;

public class NetworkEventManager {
    private static NetworkEventManager instance;
    private NetworkConnectChangedReceiver connectivityReceiver;

    /**
     * The constructor is public, so other instances besides the getInstance one can be made, each
     * with its own receiver.
     */
    public NetworkEventManager() {
        connectivityReceiver = new NetworkConnectChangedReceiver(new Callback() {
            @Override
            public void onCallback(Object arg) {
                // The argument must be an Integer; any other type throws ClassCastException here.
                postNetworkEvent((Integer) arg);
            }

            private void postNetworkEvent(Integer connected) {
                EventBus.getDefault().post(new NetworkEvent(connected));
            }
        });
    }

    /**
     * Creates the shared instance lazily under the class lock.
     */
    public static NetworkEventManager getInstance() {
        if (instance == null) {
            synchronized (NetworkEventManager.class) {
                if (instance == null)
                    instance = new NetworkEventManager();
            }
        }
        return instance;
    }

    public void register(Application application) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(connectivityReceiver, filter);
    }

}

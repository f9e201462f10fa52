/*
 * Passes connectivity broadcasts on to static observers, deduplicated by network type. onReceive
 * turns each broadcast into a NetworkManager type, and notifyObservers compares it with the last
 * type seen, updates it and calls every observer once. Registration is a static singleton on the
 * application context. Observers live in a copy-on-write list, so they may be added or removed
 * while a notification runs.
 */
package huya.com.libcommon.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connectivity receiver that passes changes on to its observers. A change is only reported when
 * the state (online with a type, or offline) differs from the last one seen.
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Copy-on-write, so the loop in notifyObservers iterates a snapshot and a listener may
     * unregister itself from its own callback.
     */
    private static final List<NetChangeListener> OBSERVERS = new CopyOnWriteArrayList<>();
    private static NetStateReceiver sReceiver;
    /**
     * Last type passed on; -1 matches no NetworkManager type, so the first notification always
     * goes through unless registration seeded it.
     */
    private static int sLastType = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        notifyObservers(NetworkManager.getNetworkType(context));
    }

    static void notifyObservers(int type) {
        // Repeated broadcasts of the same type are dropped; a change such as 1 (wifi) to 4 (4g) is
        // passed on as onNetConnected(4).
        if (type == sLastType) {
            return;
        }
        sLastType = type;
        for (NetChangeListener listener : OBSERVERS) {
            // Type 0 (NETWORK_NONE) is reported as a disconnect; every other type is reported as
            // connected with that type.
            if (type == NetworkManager.NETWORK_NONE) {
                listener.onNetDisConnect();
            } else {
                listener.onNetConnected(type);
            }
        }
    }

    public static synchronized void registerNetworkStateReceiver(Context context) {
        if (sReceiver != null) {
            return;
        }
        sReceiver = new NetStateReceiver();
        // Seeded with the current type, so a broadcast that only repeats the present state right
        // after registration reaches no observer.
        sLastType = NetworkManager.getNetworkType(context);
        // Registered on the application context, so the receiver is not tied to the calling
        // activity; unregistering must use the same context, which the method below does.
        context.getApplicationContext().registerReceiver(sReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unRegisterNetworkStateReceiver(Context context) {
        if (sReceiver == null) {
            return;
        }
        try {
            // A receiver that is no longer registered throws IllegalArgumentException, which is
            // ignored so the static reference is still cleared.
            context.getApplicationContext().unregisterReceiver(sReceiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered by the system
        }
        sReceiver = null;
    }

    public static void registerObserver(NetChangeListener listener) {
        // Null and duplicate listeners are skipped, so each listener is called at most once per
        // change.
        if (listener != null && !OBSERVERS.contains(listener)) {
            OBSERVERS.add(listener);
        }
    }

    public static void removeRegisterObserver(NetChangeListener listener) {
        OBSERVERS.remove(listener);
    }
}

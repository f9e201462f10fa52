/*
 * One process-wide AMap location client shared by all callers. setLocationListener creates the
 * client on first use and swaps the registered listener, and startLocation and stopLocation act on
 * that client, so a caller must set its listener before starting. All three lock on the instance,
 * so a swap cannot interleave with a start or a stop.
 */
package com.dallevex.omhcg.util.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dallevex.omhcg.base.BaseApp;

/**
 * The device location for the hall, the nearby players and the invites. A caller sets its listener
 * and starts locating (with addresses, so city and country are known); the listener stops it once
 * it has a fix. One listener at a time: a new one replaces the old.
 */
public class LocationManager {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile LocationManager instance;

    private AMapLocationClient client;
    private AMapLocationListener listener;

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public synchronized LocationManager setLocationListener(AMapLocationListener locationListener) {
        if (client == null) {
            // Built with the application context, so the long-lived client keeps no activity
            // alive.
            client = new AMapLocationClient(BaseApp.getInstance());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Address lookup is on, so each fix carries city and country.
            option.setNeedAddress(true);
            client.setLocationOption(option);
        }
        if (listener != null) {
            // The old listener is unregistered first, so the replaced caller hears no more fixes.
            client.unRegisterLocationListener(listener);
        }
        listener = locationListener;
        // Passing null only clears the listener, which makes startLocation do nothing until a new
        // one is set.
        if (locationListener != null) {
            client.setLocationListener(locationListener);
        }
        // Returns this so calls can chain, e.g.
        // getInstance().setLocationListener(l).startLocation().
        return this;
    }

    /** Same as setLocationListener. */
    public LocationManager setListener(AMapLocationListener locationListener) {
        return setLocationListener(locationListener);
    }

    /** Starts locating for the listener set last (nothing without one). */
    public synchronized void startLocation() {
        if (client != null && listener != null) {
            client.startLocation();
        }
    }

    /**
     * Stops whether or not a listener is set; before the first setLocationListener there is no
     * client, so it does nothing.
     */
    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }
}

package com.dallevex.omhcg.util.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dallevex.omhcg.base.BaseApp;

/**
 * The device location for the hall, the nearby players and the invites. Setting a listener starts
 * locating (with addresses, so city and country are known); the listener stops it once it has a
 * fix. One listener at a time: a new one replaces the old.
 */
public class LocationManager {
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

    public synchronized void setLocationListener(AMapLocationListener locationListener) {
        if (client == null) {
            client = new AMapLocationClient(BaseApp.getInstance());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            client.setLocationOption(option);
        }
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
        listener = locationListener;
        if (locationListener != null) {
            client.setLocationListener(locationListener);
            client.startLocation();
        }
    }

    /** Same as setLocationListener. */
    public void setListener(AMapLocationListener locationListener) {
        setLocationListener(locationListener);
    }

    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }
}

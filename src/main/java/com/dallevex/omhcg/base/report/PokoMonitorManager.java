/*
 * Owns the process-wide monitor setup. The first getInstance call builds the single manager, which
 * initialises MonitorSDK with the product name, the config and stat endpoints, and a user-info
 * provider. It then creates one instance of each event collector. Callers reach the collectors
 * through the getters, so every report goes through this one SDK setup and the one shared UserId
 * object. The UserId gets its user agent once at init, and its uid, token and guid are refreshed
 * each time the SDK asks for it.
 */
package com.dallevex.omhcg.base.report;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.report.collector.PokoAppLaunchCollector;
import com.dallevex.omhcg.base.report.collector.PokoGameResultCollector;
import com.dallevex.omhcg.base.report.collector.PokoGameWebSocketConnectCollector;
import com.dallevex.omhcg.base.report.collector.PokoHttpDnsPingResultCollector;
import com.dallevex.omhcg.base.report.collector.PokoMatchResultCollector;
import com.dallevex.omhcg.base.report.collector.PokoPageLoadCollector;
import com.dallevex.omhcg.base.report.collector.PokoWebSocketStatusCollector;
import com.dallevex.omhcg.base.report.collector.PokoWupCollector;

public class PokoMonitorManager {
    private static final String TAG = "PokoMonitorManager";
    private static final String CONFIG_URL = "https://configapi.example";
    private static final String STAT_URL = "https://statwup.example";
    /**
     * The product name passed to the SDK; it is the same text as MonitorUtil.POKO.
     */
    private final String productName = MonitorUtil.POKO;

    /**
     * One mutable UserId is handed to the SDK on every request. Its user agent is set once in
     * initSdk, and its login fields are overwritten on each getUserId call when user info exists.
     */
    private final UserId userId;

    private static PokoMonitorManager instance;

    private PokoAppLaunchCollector appLaunchCollector;
    private PokoWebSocketStatusCollector webSocketStatusCollector;
    private PokoWupCollector wupCollector;
    private PokoGameResultCollector gameResultCollector;
    private PokoMatchResultCollector matchResultCollector;
    private PokoGameWebSocketConnectCollector gameWebSocketConnectCollector;
    private PokoHttpDnsPingResultCollector httpDnsPingResultCollector;
    private PokoPageLoadCollector pageLoadCollector;

    /**
     * Creation runs under the class lock, so concurrent first calls build one manager and
     * initialise the SDK once.
     */
    public static PokoMonitorManager getInstance() {
        synchronized (PokoMonitorManager.class) {
            if (instance == null) {
                instance = new PokoMonitorManager();
            }
        }
        return instance;
    }

    private PokoMonitorManager() {
        userId = new UserId();
        // userId must be assigned before initSdk, because initSdk sets its user agent and the
        // provider returns this same object.
        initSdk();
    }

    private void initSdk() {
        userId.setSHuYaUA(BaseApp.getInstance().getUserAgent());
        UserInfoProvider userInfoProvider = new UserInfoProvider() {
            @Override
            public UserId getUserId() {
                // If getUserInfo returns null, the fields are left as they were. The UserId then
                // carries whatever was last copied in, or its initial values if nothing has been
                // copied yet.
                if (BaseApp.getInstance().getUserInfo() != null) {
                    userId.setLUid(BaseApp.getInstance().getUserInfo().getUid());
                    userId.setSToken(BaseApp.getInstance().getUserInfo().getToken());
                    userId.setSGuid(BaseApp.getInstance().getUserInfo().getGuid());
                }
                return userId;
            }
        };
        // SDK init runs before any collector is created. The getters are only reachable once the
        // constructor has returned, so callers never see a collector before MonitorSDK is set up.
        MonitorSDK.init(new MonitorSDK.MonitorConfig(BaseApp.getInstance(), productName, CONFIG_URL, STAT_URL, userInfoProvider));
        appLaunchCollector = new PokoAppLaunchCollector();
        webSocketStatusCollector = new PokoWebSocketStatusCollector();
        wupCollector = new PokoWupCollector();
        gameResultCollector = new PokoGameResultCollector();
        matchResultCollector = new PokoMatchResultCollector();
        gameWebSocketConnectCollector = new PokoGameWebSocketConnectCollector();
        httpDnsPingResultCollector = new PokoHttpDnsPingResultCollector();
        pageLoadCollector = new PokoPageLoadCollector();
    }

    public PokoAppLaunchCollector getAppLaunchCollector() {
        return appLaunchCollector;
    }

    public PokoWebSocketStatusCollector getWebSocketStatusCollector() {
        return webSocketStatusCollector;
    }

    public PokoWupCollector getWupCollector() {
        return wupCollector;
    }

    public PokoGameResultCollector getGameResultCollector() {
        return gameResultCollector;
    }

    public PokoMatchResultCollector getMatchResultCollector() {
        return matchResultCollector;
    }


    public PokoGameWebSocketConnectCollector getGameWebSocketConnectCollector() {
        return gameWebSocketConnectCollector;
    }

    public PokoHttpDnsPingResultCollector getHttpDnsPingResultCollector() {
        return httpDnsPingResultCollector;
    }

    /** Page load times (the hall's game list). */
    public PokoPageLoadCollector getMonitor() {
        return pageLoadCollector;
    }
}

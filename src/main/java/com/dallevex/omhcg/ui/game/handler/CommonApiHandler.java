/*
 * Answers general queries from a game. It returns the version code, URLs resolved through HTTP
 * DNS, the channel and the game mode synchronously, and records WebSocket connection status
 * asynchronously. handleAndReturn compares the name in order and returns an empty string for names
 * it does not know.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.Util;
import com.dallevex.omhcg.base.report.PokoMonitorManager;
import com.dallevex.omhcg.manager.httpdns.GameStartServerIpRecorder;
import com.dallevex.omhcg.manager.httpdns.HttpDnsManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.HttpDnsFilter;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonApiHandler extends ApiHandler {
    /**
     * A single shared Gson instance serializes the URL map.
     */
    private static final Gson gson = new Gson();
    private int handlerType;
    public CommonApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, int type) {
        super(lifecycle, appCallInterface);
        this.handlerType = type;
    }


    @Override
    public String[] getSupportedFuncNames() {
        // These names must match the branches below; reportWebSocketConnectStatus is the only one
        // served by handle rather than handleAndReturn.
        return new String[]{
                "getAppVersionCode",
                "getHttpDnsUrlAndHost",
                "reportWebSocketConnectStatus",
                "getChannelName",
                "getGameMode"
        };
    }

    @Override
    public String handleAndReturn(String funcName, String jsonStr) {
        LogUtils.d("handleAndReturn funcName : %s,jsonStr: %s", funcName, jsonStr);
        if (TextUtils.equals(funcName, "getAppVersionCode")) {
            // A fixed version code, returned as a decimal string.
            return Integer.valueOf(3307).toString();
        } else if (TextUtils.equals(funcName, "getHttpDnsUrlAndHost")) {
            try {
                LogUtils.d("getHttpDnsUrlAndHost:" + jsonStr);
                // Expects {"url": ...}. filterUrl splits it into a domain flag, a host and a main
                // URL; backUpUrl is null when there is no backup.
                JSONObject jsonObject = new JSONObject(jsonStr);
                String url = jsonObject.getString("url");
                HttpDnsFilter.UrlAndHost urlAndHost = HttpDnsFilter.filterUrl(url);
                Map<String, Object> map = new HashMap<>();
                map.put("isDomain", urlAndHost.isDomain);
                map.put("host", urlAndHost.host);
                map.put("url", urlAndHost.mainIPAndUrl.url);
                map.put("backUpUrl", urlAndHost.backUpIPAndUrl==null?null:urlAndHost.backUpIPAndUrl.url);

                return gson.toJson(map);

            } catch (Exception e) {
                LogUtils.e("getHttpDnsUrlAndHost error:", e);
                // On any failure, the request string is returned unchanged, so the game gets back
                // its own input.
                return jsonStr;
            }
        }else if(TextUtils.equals(funcName,"getChannelName")){
            return BaseApp.getInstance().getChannel();
        }else if (TextUtils.equals(funcName, "getGameMode")) {
            // While GameLauncher is running, the mode is reported as "1" whatever state
            // LiveGameManager holds.
            if(GameLauncher.getInstance().isRunning()) {
                return String.valueOf(1);
            }
            int gameMode = LiveGameManager.getInstance().getState();
            return Integer.valueOf(gameMode).toString();
        }

        return "";
    }

    @Override
    public void handle(String funcName, int type, String jsonArg) {
        // Expects "url" and "status". updateStatus reports whether the URL was the main IP, and
        // this goes into the monitor report with the session id (null if none), user id, host,
        // status and user IP. Parse or report errors are only logged.
        if (TextUtils.equals(funcName, "reportWebSocketConnectStatus")) {
            try {
                LogUtils.d("reportWebSocketConnectStatus:" + jsonArg);
                JSONObject jsonObject = new JSONObject(jsonArg);
                String url = jsonObject.getString("url");
                int status = jsonObject.getInt("status");
                boolean isMainIp = GameStartServerIpRecorder.updateStatus(url, status);
                String urlHost = Util.getUrlHost(url);
                PokoMonitorManager.
                        getInstance().
                        getGameWebSocketConnectCollector().reportConnect(url, GameStartServerIpRecorder.getSessionId() == null ? null : GameStartServerIpRecorder.getSessionId().toString(),
                        UserManager.getUserId().toString(), urlHost, status, HttpDnsManager.getInstance().getUserIp(), isMainIp);
            } catch (Exception e) {
                LogUtils.e("reportWebSocketConnectStatus error:", e);
            }

        }
    }
}

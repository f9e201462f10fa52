/*
 * Measures round-trip latency from the device to each game-server region by running the system
 * ping binary. The latest results are kept both in memory and as a JSON file in the app's files
 * directory. The first getInstance call loads that file, then schedules on the main thread a
 * subscription to the global setting "available_ips_of_region". Each value of that setting is
 * parsed into region/IP models and starts ping rounds, one at once and then every ten minutes. A
 * round pings regions one after another on an IO thread, keeps only successful results, and
 * replaces the list and the file. Static helpers run a traceroute built from TTL-limited pings, or
 * a plain ping, for diagnostics, logging locally and, for the timeout reports, to Crashlytics.
 */
package com.dallevex.omhcg.manager;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.duowan.ark.util.json.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.ClientPingInfo;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameServerPingManager {
    private static final String TAG = "GameServerPingManager";
    /**
     * Marks a region where no IP answered; the filter in schedulePing drops such entries, so they
     * never reach pingResults or the cache.
     */
    private static final int PING_FAILED = -1;
    private static final String CACHE_FILE_NAME = "ping_result_cache.txt";

    private static GameServerPingManager instance;

    /**
     * The cache file is read synchronously inside the lock on the first caller's thread, before
     * any later caller can get the instance.
     */
    public static GameServerPingManager getInstance() {
        if (instance == null) {
            synchronized (GameServerPingManager.class) {
                if (instance == null) {
                    instance = new GameServerPingManager();
                    instance.loadCache();
                }
            }
        }
        return instance;
    }

    /**
     * The annotations bind JSON keys "region" and "ip"; one region can list several IPs, which
     * pingServer tries in order.
     */
    public static class GameServerModel {
        @SerializedName("region")
        String region;

        @SerializedName("ip")
        String[] ips;
    }

    private GameServerModel[] servers;
    /**
     * Read by callers and replaced by each successful round, always on the main thread.
     */
    private final ArrayList<ClientPingInfo> pingResults = new ArrayList<>();
    private Disposable pingDisposable;

    /**
     * A missing or unreadable cache file lands in the catch and leaves the list empty; the
     * server-list fetch is scheduled either way.
     */
    private void loadCache() {
        // load old ping result first
        File file = new File(BaseApp.getInstance().getFilesDir(), CACHE_FILE_NAME);
        try {
            ArrayList<ClientPingInfo> oldPingResult = GsonUtil.fromJson(new FileReader(file),
                new TypeToken<ArrayList<ClientPingInfo>>() {}.getType());
            // A null parse result keeps whatever is already in the list.
            if (oldPingResult != null) {
                pingResults.clear();
                pingResults.addAll(oldPingResult);
            }

            // Result dumps are logged only in non-release builds or when a custom server is in
            // use; the same check guards the other two dumps.
            if (!BaseApp.getInstance().isReleaseBuild()
                || BaseApp.getInstance().isCustomServer()) {
                LogUtils.tag(TAG).i("get ping old cache");
                for (ClientPingInfo clientPingInfo : pingResults) {
                    LogUtils.tag(TAG)
                        .i(StringUtils.formatString("region: %s, ping result:%d", clientPingInfo.region,
                            clientPingInfo.ping));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting to the main thread defers the fetch until after getInstance has returned.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                fetchServerList();
            }
        });
    }

    /**
     * Each emitted setting value replaces the server list and starts a periodic ping. A parse or
     * stream error is only logged, and the previous server list and results stay in place.
     */
    private void fetchServerList() {
        ServerGlobalSettingManager.getInstance()
            .observeSetting("available_ips_of_region", true)
            .observeOn(Schedulers.io())
            .map(new Function<String, GameServerModel[]>() {
                @Override
                public GameServerModel[] apply(String s) throws Exception {
                    return JsonUtils.parseJson(s, GameServerModel[].class);
                }
            })
            .subscribe(new Consumer<GameServerModel[]>() {
                @Override
                public void accept(GameServerModel[] models) throws Exception {
                    LogUtils.tag(TAG).d("models.length = %d", models.length);
                    GameServerPingManager.this.servers = models;
                    // start schedule tasks
                    schedulePeriodicPing();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag(TAG).e(throwable);
                }
            });
    }

    /**
     * Returns the live list rather than a copy, so a caller holding it sees it cleared and
     * refilled by later rounds.
     */
    public ArrayList<ClientPingInfo> getPingResults() {
        if (!BaseApp.getInstance().isReleaseBuild()
            || BaseApp.getInstance().isCustomServer()) {
            LogUtils.tag(TAG).i("gameServerPingResults");
            for (ClientPingInfo clientPingInfo : this.pingResults) {
                LogUtils.tag(TAG)
                    .i(StringUtils.formatString("region: %s, ping result:%d", clientPingInfo.region,
                        clientPingInfo.ping));
            }
        }

        return pingResults;
    }

    /**
     * An initial delay of 0 makes the first round start at once; later rounds follow every 600
     * seconds, each on the main thread.
     */
    private void schedulePeriodicPing() {
        // request schedule ping every 10 min
        Observable.interval(0, 10 * 60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    schedulePing();
                }
            });
    }

    /**
     * Does nothing until a server list has arrived.
     */
    private void schedulePing() {
        if (servers == null) {
            return;
        }

        LogUtils.tag(TAG).d("schedulePing %d", servers.length);

        // Cancelling the previous round stops an older, slower round from overwriting newer
        // results.
        if (pingDisposable != null) {
            pingDisposable.dispose();
        }

        // The 2 second timer delays each round before the regions are emitted. Regions are pinged
        // sequentially on one IO worker, so a round takes roughly the sum of all ping times.
        pingDisposable = Observable.timer(2, TimeUnit.SECONDS)
            .flatMap(new Function<Long, ObservableSource<GameServerModel>>() {
                @Override
                public ObservableSource<GameServerModel> apply(Long aLong) throws Exception {
                    return Observable.fromArray(servers);
                }
            })
            .observeOn(Schedulers.io())
            .map(new Function<GameServerModel, ClientPingInfo>() {
                @Override
                public ClientPingInfo apply(GameServerModel model) throws Exception {
                    ClientPingInfo result = pingServer(model);
                    LogUtils.tag(TAG).d("ping result %s %d", result.region, result.ping);
                    return result;
                }
            })
            .filter(new Predicate<ClientPingInfo>() {
                @Override
                public boolean test(ClientPingInfo clientPingInfo) throws Exception {
                    // pingServer never returns null, so this drops only PING_FAILED entries. If
                    // every region fails, the list and the cache become empty.
                    return clientPingInfo != null && clientPingInfo.ping > 0;
                }
            })
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<ClientPingInfo>>() {
                @Override
                public void accept(List<ClientPingInfo> clientPingInfo) throws Exception {
                    // Runs on the main thread, after the whole round has finished; any error in
                    // the chain skips this and keeps the old results.
                    pingResults.clear();
                    pingResults.addAll(clientPingInfo);
                    saveCache();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag(TAG).e(throwable);
                }
            });

    }

    /**
     * Writes on an IO thread and fully overwrites the cache file with the current list as JSON.
     */
    private void saveCache() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // save ping result
                File file = new File(BaseApp.getInstance().getFilesDir(), CACHE_FILE_NAME);
                if (!BaseApp.getInstance().isReleaseBuild()
                    || BaseApp.getInstance().isCustomServer()) {
                    LogUtils.tag(TAG).i("savePingResults");
                    for (ClientPingInfo clientPingInfo : pingResults) {
                        LogUtils.tag(TAG)
                            .i(StringUtils.formatString("region: %s, ping result:%d", clientPingInfo.region,
                                clientPingInfo.ping));
                    }
                }

                try {
                    FileWriter writer = new FileWriter(file);
                    GsonUtil.toJson(writer, pingResults,
                        new TypeToken<List<ClientPingInfo>>() {}.getType());
                    writer.close();
                } catch (Exception e) {
                    LogUtils.tag(TAG).e(e);
                }
            }
        });
    }

    /**
     * Takes the first IP with a positive time. For ips ["a", "b"] where "a" returns -1 and "b"
     * returns 35, the region gets ping 35; an exception on one IP is logged and the next is tried.
     */
    private ClientPingInfo pingServer(GameServerModel server) {
        ClientPingInfo pingInfo = null;
        for (String ip : server.ips) {

            try {
                int pingTime = pingHost(ip);

                if (pingTime > 0) {
                    pingInfo = new ClientPingInfo();
                    pingInfo.region = server.region;
                    pingInfo.ping = pingTime;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // No IP answered, so the region is recorded with PING_FAILED.
        if (pingInfo == null) {
            pingInfo = new ClientPingInfo();
            pingInfo.region = server.region;
            pingInfo.ping = PING_FAILED;
        }

        return pingInfo;
    }

    /**
     * Sends four pings and reads the output until the summary line containing "avg". Returns the
     * average round trip in whole milliseconds, or PING_FAILED when no such line appears.
     */
    public int pingHost(String ip) throws Exception {
        Process exec = Runtime.getRuntime()
            .exec(new String[]{"/system/bin/ping", "-c", "4", requireHostArgument(ip)});
        BufferedReader reader = new BufferedReader(new InputStreamReader(exec.getInputStream()));

        String line = null;

        while ((line = reader.readLine()) != null) {
            if (line.contains("avg")) {
                // With a summary like "rtt min/avg/max/mdev = 10.1/20.5/30.2/5.0 ms", token 3 is
                // the slash-joined values and index 1 of those is the average, "20.5", returned as
                // 20.
                String values = line.split(" ")[3];
                String[] avgTimes = values.split("/");
                float avgPing = Float.parseFloat(avgTimes[1]);
                // A zero or negative average is reported as a tracker event but still returned as
                // 1 by the line below.
                if (avgPing <= 0.0f) {
                    TrackerManager.getInstance()
                        .onEvent(EventEnum.DEV_EVENT_IP_PING_RESULT, "success",
                            StringUtils.formatString("ip:%s, result:%s", ip, avgTimes[1]));
                }

                // Truncation would turn averages under 1 ms, such as 0.4, into 0 and fail the ping
                // > 0 filter; clamping to 1 keeps them.
                return Math.max((int) avgPing, 1);
            }
        }

        TrackerManager.getInstance().onEvent(EventEnum.DEV_EVENT_IP_PING_RESULT, "error", ip);
        return PING_FAILED;
    }

    /**
     * Runs the traceroute on an IO thread and only logs the result locally.
     */
    public static void traceRouteAsync(final String host) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                traceRoute(host, false);
            }
        });
    }

    /**
     * The traceroute output goes to the Crashlytics log before the non-fatal exception, so it is
     * attached to that report.
     */
    public static void reportGameFinishTimeout(final String host, final int attempts, final String connections, final String model) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                traceRoute(host, true);
                Crashlytics.logException(new RuntimeException("gameFinish timeout: " + attempts + ", " + model));
            }
        });
    }

    /**
     * Attaches the raw output of a four-packet ping, or the failure message, to the Crashlytics
     * log, then records a non-fatal exception carrying the attempt count and model.
     */
    public static void reportPingTimeout(final String host, final int attempts, final String connections, final String model) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = runPing(host);
                    Crashlytics.log(result);
                } catch (Exception e) {
                    Crashlytics.log("ping failed: " + e.getMessage());
                }
                Crashlytics.logException(new RuntimeException("gameFinish timeout: " + attempts + ", " + model));
            }
        });
    }

    /**
     * Sends single pings with TTL 1, 2, up to 49, recording the address that answers at each hop.
     * It stops early only when a hop's address equals host as a string, so a host name rather than
     * an IP literal runs all 49 hops.
     */
    public static void traceRoute(String host, boolean reportToCrashlytics) {
        int attempts = 1;
        String ip = "";
        List<String> ips = new ArrayList<>();
        String time = "-1";
        try {
            while (attempts < 50) {
                String result = runTraceHop(host, attempts);
                ip = parseHopIp(result);
                // Hops that yield no address are still added as empty strings so each list index
                // matches its TTL minus one.
                if (!TextUtils.isEmpty(ip)) {
                    LogUtils.tag(TAG).d("traceroute ttl=%s ip=%s", attempts, ip);
                } else {
                    LogUtils.tag(TAG).d("traceroute ttl=%s ip=unknown", attempts);
                }
                ips.add(ip);
                attempts++;

                if (ip.equals(host)) {
                    time = parseTime(result);
                    break;
                }
            }

            StringBuilder stringBuilder = new StringBuilder(StringUtils.formatString("\ntrace host: %s\n", host));
            for (int i = 0; i < ips.size(); i++) {
                stringBuilder.append("#").append(i).append(": ").append(ips.get(i)).append("\n");
            }

            stringBuilder.append("ping time: ").append(time);

            if (reportToCrashlytics) {
                Crashlytics.log("traceroute result:");
                Crashlytics.log(stringBuilder.toString());
            }
            LogUtils.tag(TAG).i("traceroute result: %s", stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (reportToCrashlytics) {
                Crashlytics.log("traceroute failed: " + e.getMessage());
            }
            LogUtils.tag(TAG).i("traceroute failed: %s", e.getMessage());
        }

    }

    /**
     * Runs the ping command and returns its output.
     *
     * @throws Exception The exception.
     */
    private static String runPing(String host) throws Exception {
        String command = "ping -c 4 ";
        LogUtils.tag(TAG).d("traceroute will launch : %s%s", command, host);
        Process process = Runtime.getRuntime()
            .exec(new String[]{"ping", "-c", "4", requireHostArgument(host)});
        BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        StringBuilder result = new StringBuilder();
        while ((line = buf.readLine()) != null) {
            result.append(line).append("\n");
        }
        String resultStr = result.toString();
        process.destroy();
        LogUtils.tag(TAG).d("traceroute ping return %s", resultStr);
        if (resultStr.equals("")) {
            throw new IllegalArgumentException();
        }
        return resultStr;
    }

    /**
     * Runs a single ping with the given TTL and returns its output.
     *
     * @throws Exception The exception.
     */
    private static String runTraceHop(String host, int attempt) throws Exception {
        String command = String.format("ping -c 1 -t %s ", attempt);
        LogUtils.tag(TAG).d("traceroute will launch : %s%s", command, host);
        Process process = Runtime.getRuntime()
            .exec(new String[]{"ping", "-c", "1", "-t", String.valueOf(attempt), requireHostArgument(host)});
        BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        StringBuilder result = new StringBuilder();
        while ((line = buf.readLine()) != null) {
            result.append(line).append("\n");
        }
        String resultStr = result.toString();
        process.destroy();
        LogUtils.tag(TAG).d("traceroute ping return %s", resultStr);
        if (resultStr.equals("")) {
            throw new IllegalArgumentException();
        }
        return resultStr;
    }

    /**
     * Rejects an empty host, or one starting with "-", so the value cannot be taken as a ping
     * option; any other host is returned unchanged.
     */
    private static String requireHostArgument(String host) {
        if (TextUtils.isEmpty(host) || host.startsWith("-")) {
            throw new IllegalArgumentException("invalid host: " + host);
        }
        return host;
    }

    /**
     * Looks for "From" and then "from" and skips the keyword plus one space (5 characters).
     * Returns "" when neither appears.
     */
    private static String parseHopIp(String result) {
        String ttl_ip = "";
        for (String keyword : new String[]{"From", "from"}) {
            if (result.contains(keyword)) {
                String temp = result.substring(result.indexOf(keyword) + 5);
                if (temp.contains("(")) {
                    ttl_ip = temp.substring(temp.indexOf("(") + 1, temp.indexOf(")"));
                } else {
                    temp = temp.substring(0, temp.indexOf("\n"));
                    temp = temp.contains(":") ? temp.substring(0, temp.indexOf(":")) : temp.substring(0, temp.indexOf(" "));
                    ttl_ip = temp;
                }
                break;
            }
        }
        return ttl_ip;
    }

    /**
     * Returns the text between "time=" and the next space, or "" when the output has no "time=".
     */
    private static String parseTime(String result) {
        String time = "";

        if (result.contains("time=")) {
            String temp = result.substring(result.indexOf("time=") + 5);
            time = temp.substring(0, temp.indexOf(" "));
        }
        return time;
    }
}

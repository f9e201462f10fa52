/*
 * Collects monitoring data in memory and ships it over HTTP. report and reportMetric append to two
 * bounded queues guarded by the METRICS lock, scheduleFlush arranges a FLUSH on the monitor
 * thread, and flush drains both queues into one version 3 UniPacket posted to the stat url. init
 * stores the config once, builds the HTTP client and posts loadConfig, whose JSON answer
 * applyConfig uses to start or stop the cpu and fps collectors. sConfig is volatile, so the
 * monitor thread sees it without taking the class lock.
 */
package com.duowan.monitor;

import android.content.Context;

import com.dallevex.omhcg.util.OkHttpUtil;
import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.collector.CpuCollector;
import com.duowan.monitor.collector.CycleCollector;
import com.duowan.monitor.collector.FpsCollector;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.duowan.monitor.utility.MonitorLog;
import com.duowan.monitor.utility.MonitorThread;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The client of the monitoring service. Metrics (a value with a unit) and metric details
 * (dimensions plus fields) are queued, and the queue is sent in batches from the monitor thread
 * to the stat url as a WUP packet ("tId" the user, "vMetric", "vMetricDetail"). A batch goes out
 * every {@link #FLUSH_INTERVAL_MS} or as soon as {@link #FLUSH_SIZE} items wait; a batch the
 * server refuses is dropped. Metric details pass the registered {@link MetricFilter}s first.
 * At init the config url is asked which performance collectors ("cpu", "fps") to run and how.
 */
public class MonitorSDK {

    private static final String TAG = "MonitorSDK";
    static final String SERVANT = "statui";
    static final String FUNC_REPORT = "reportMetrics";
    static final long FLUSH_INTERVAL_MS = 10 * 1000;
    static final int FLUSH_SIZE = 50;
    private static final int MAX_QUEUE = 1000;
    private static final MediaType WUP = MediaType.parse("application/multipart-formdata");

    private static volatile MonitorConfig sConfig;
    private static final List<MetricFilter> FILTERS = new CopyOnWriteArrayList<>();
    /**
     * Both queues, DETAILS included, and sFlushScheduled are guarded by the METRICS lock.
     */
    private static final List<Metric> METRICS = new ArrayList<>();
    private static final List<MetricDetail> DETAILS = new ArrayList<>();
    private static final Map<String, CycleCollector> COLLECTORS = new LinkedHashMap<>();
    private static OkHttpClient sClient;
    /**
     * True while a FLUSH is posted and has not yet started, so reports made between flushes share
     * one delayed send.
     */
    private static boolean sFlushScheduled;

    private static final Runnable FLUSH = new Runnable() {
        @Override
        public void run() {
            synchronized (METRICS) {
                // The flag is cleared before sending, so reports that arrive while this flush runs
                // schedule the next one instead of waiting unnoticed.
                sFlushScheduled = false;
            }
            flush();
        }
    };

    /**
     * What the app tells the monitor at start: its id, where to get the config and send the
     * stats, and who the user is.
     */
    public static class MonitorConfig {
        public final Context context;
        public final String appId;
        public final String configUrl;
        public final String statUrl;
        public final UserInfoProvider userInfoProvider;

        public MonitorConfig(Context context, String appId, String configUrl, String statUrl,
                             UserInfoProvider userInfoProvider) {
            // Only the application context is kept; a null context stays null.
            this.context = context == null ? null : context.getApplicationContext();
            this.appId = appId;
            this.configUrl = configUrl;
            this.statUrl = statUrl;
            this.userInfoProvider = userInfoProvider;
        }
    }

    private MonitorSDK() {
    }

    /**
     * Starts the monitor; the first config wins, later calls are ignored.
     */
    public static void init(MonitorConfig config) {
        synchronized (MonitorSDK.class) {
            // A null config is ignored without claiming the slot, so a later valid init still
            // works.
            if (sConfig != null || config == null) {
                return;
            }
            sConfig = config;
            // The client is derived from the shared OkHttpUtil client with 10-second connect and
            // read timeouts, and it is the client that flush and loadConfig use.
            sClient = OkHttpUtil.getClient().newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        // The config request is sent from the monitor thread, not from the caller's thread.
        MonitorThread.post(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        });
    }

    public static void addMetricFilter(MetricFilter filter) {
        if (filter != null) {
            FILTERS.add(filter);
        }
    }

    /**
     * A metric "namespace.name" of the value, stamped now.
     */
    public static Metric createMetric(String namespace, String name, double value, EUnit unit) {
        Metric metric = new Metric();
        metric.sMetricName = namespace + "." + name;
        metric.fValue = value;
        // A null unit is reported as COUNT. The name is joined with a dot, so ("app", "start")
        // gives app.start.
        metric.eUnit = unit == null ? EUnit.COUNT.value() : unit.value();
        metric.iTS = System.currentTimeMillis();
        metric.vDimension = new ArrayList<>();
        return metric;
    }

    /**
     * An empty metric detail "scope.name", stamped now, to fill with dimensions and fields.
     */
    public static MetricDetail createMetricDetail(String scope, String name) {
        return new MetricDetail(scope + "." + name, System.currentTimeMillis(),
                new ArrayList<Dimension>(), new ArrayList<Field>(), new ArrayList<Dimension>());
    }

    /**
     * Queues the metric.
     */
    public static void report(Metric metric) {
        if (metric == null) {
            return;
        }
        synchronized (METRICS) {
            METRICS.add(metric);
            trim(METRICS);
        }
        scheduleFlush();
    }

    /**
     * Queues the detail unless a filter drops it.
     */
    public static void reportMetric(MetricDetail detail) {
        if (detail == null) {
            return;
        }
        // Filters run outside the lock, and the first one that returns true drops the detail;
        // CopyOnWriteArrayList lets filters be added while this loop runs.
        for (MetricFilter filter : FILTERS) {
            if (filter.filter(detail)) {
                return;
            }
        }
        synchronized (METRICS) {
            DETAILS.add(detail);
            trim(DETAILS);
        }
        scheduleFlush();
    }

    /**
     * Drops the oldest items until at most MAX_QUEUE (1000) remain; callers hold the METRICS lock.
     */
    private static <T> void trim(List<T> queue) {
        while (queue.size() > MAX_QUEUE) {
            queue.remove(0);
        }
    }

    static int pendingCount() {
        synchronized (METRICS) {
            return METRICS.size() + DETAILS.size();
        }
    }

    private static void scheduleFlush() {
        boolean now;
        synchronized (METRICS) {
            // Example: with 49 items queued and a delayed flush pending, the 50th item sets now,
            // so the pending delayed FLUSH is removed and one is posted to run at once. Below 50,
            // no second delayed flush is added while one is pending.
            now = METRICS.size() + DETAILS.size() >= FLUSH_SIZE;
            if (!now && sFlushScheduled) {
                return;
            }
            sFlushScheduled = true;
        }
        // Removing first keeps at most one FLUSH queued; the remove and the post happen outside
        // the lock.
        MonitorThread.remove(FLUSH);
        if (now) {
            MonitorThread.post(FLUSH);
        } else {
            MonitorThread.postDelayed(FLUSH, FLUSH_INTERVAL_MS);
        }
    }

    /**
     * Sends what is queued as one packet. Nothing is sent before init; the queue then waits.
     */
    static void flush() {
        MonitorConfig config = sConfig;
        // Before init, or without a stat url, the queues are left as they are. sFlushScheduled was
        // already cleared, so the next report schedules another try.
        if (config == null || config.statUrl == null || config.statUrl.isEmpty()) {
            return;
        }
        ArrayList<Metric> metrics;
        ArrayList<MetricDetail> details;
        synchronized (METRICS) {
            if (METRICS.isEmpty() && DETAILS.isEmpty()) {
                return;
            }
            // Copies are taken and the queues cleared under the lock. The network call then runs
            // without blocking reporters, and items added meanwhile wait for the next flush.
            metrics = new ArrayList<>(METRICS);
            details = new ArrayList<>(DETAILS);
            METRICS.clear();
            DETAILS.clear();
        }
        byte[] body = encode(config, metrics, details);
        Request request = new Request.Builder().url(config.statUrl).post(RequestBody.create(WUP, body)).build();
        // The request runs synchronously on the calling thread; try-with-resources closes the
        // response whether or not the request succeeded.
        try (Response response = sClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                MonitorLog.info(TAG, "report refused: " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            // A failed send is not requeued; the copied items are lost.
            MonitorLog.error(TAG, "report failed, " + (metrics.size() + details.size()) + " items dropped", e);
        }
    }

    static byte[] encode(MonitorConfig config, ArrayList<Metric> metrics, ArrayList<MetricDetail> details) {
        UniPacket packet = new UniPacket();
        // Version 3 means the packet carries no type names beside its attributes.
        packet.useVersion3();
        packet.setServantName(SERVANT);
        packet.setFuncName(FUNC_REPORT);
        // With no provider, or a null user, an empty UserId is sent, so the tId attribute is
        // always present.
        UserId userId = config.userInfoProvider == null ? null : config.userInfoProvider.getUserId();
        packet.put("tId", userId == null ? new UserId() : userId);
        packet.put("sAppId", config.appId == null ? "" : config.appId);
        packet.put("vMetric", metrics);
        packet.put("vMetricDetail", details);
        return packet.encode();
    }

    /**
     * Asks the config url which collectors to run: the answer is a JSON object whose keys name
     * the collectors to start, each with its own settings; collectors not named are stopped.
     */
    private static void loadConfig() {
        MonitorConfig config = sConfig;
        if (config == null || config.configUrl == null || config.configUrl.isEmpty()) {
            return;
        }
        // The app id is added as a query parameter: cfg becomes cfg?appId=A, and cfg?v=1 becomes
        // cfg?v=1&appId=A.
        String url = config.configUrl + (config.configUrl.contains("?") ? "&" : "?") + "appId=" + config.appId;
        try (Response response = sClient.newCall(new Request.Builder().url(url).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                MonitorLog.info(TAG, "no monitor config: " + response.code());
                return;
            }
            // A body that is not a JSON object throws before applyConfig runs; the catch below
            // logs it, and the collectors are not touched.
            applyConfig(new JSONObject(body.string()));
        } catch (Exception e) {
            MonitorLog.error(TAG, "monitor config failed", e);
        }
    }

    static void applyConfig(JSONObject json) {
        synchronized (COLLECTORS) {
            // The collectors are created once, on the first call, and then reused, so later
            // configs start or stop the same objects.
            if (COLLECTORS.isEmpty()) {
                COLLECTORS.put("cpu", new CpuCollector());
                COLLECTORS.put("fps", new FpsCollector());
            }
            Iterator<Map.Entry<String, CycleCollector>> it = COLLECTORS.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CycleCollector> entry = it.next();
                // A null json, or a key that is missing or not an object, stops that collector. A
                // present object updates its settings and then starts it, and start does nothing
                // if the collector is already running.
                JSONObject collectorConfig = json == null ? null : json.optJSONObject(entry.getKey());
                if (collectorConfig != null) {
                    entry.getValue().updateConfig(collectorConfig);
                    entry.getValue().start();
                } else {
                    entry.getValue().stop();
                }
            }
        }
    }
}

/*
 * Stand-in for the app's backend (a game's server, not rebuilt; no rule of the real service): the
 * servers behind the app's own infrastructure, which its jobs call on the side:
 * - the crash server (yy crashreport ReportUploader, a multipart POST of type, appId, info and
 *   files to /api/upload): keeps each report by its crashId; one without type, info or crashId is bad (400);
 * - the stats server (statistics LiveStaticsicsSdk, a GET of /m.gif whose query is the event):
 *   keeps each event by its eid; a beacon without one is bad (400);
 * - the monitor (duowan MonitorSDK): its config (GET /?appId=, the data file's "monitor" setting
 *   of that app; an app it doesn't list has none, 404) and its metrics (WUP statui.reportMetrics:
 *   the batch kept per user, code 0; a packet with neither list is refused, code -1);
 * - the HTTP DNS (omhcg HyWebHttpDnsProvider, GET /d?dn=<name>): every server of the app is this
 *   stand-in, reached through omhcg.backend and not by an address, so a name it is asked has no
 *   record here (the name's status 1, no addresses); the asker is on loopback.
 */
package backend;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Sends each request through handle by method and path to a crash, stats, monitor-config or DNS
 * answerer, and each WUP call through wup, giving null for anything neither of them matches. Crash
 * reports, stat events and per-user metric counts are kept in memory, and crash reports and events
 * are capped at 500 by dropping the oldest first. Both entry points are synchronized on this
 * instance, and the monitor config lookup also locks data while it reads the setting. Crash bodies
 * are read as ISO-8859-1, and their fields are picked out with regular expressions.
 */
final class Infra {

    private static final int MAX_KEPT = 500;

    private final Data data;
    private final Gson gson = new Gson();
    /** crashId -> type, appId, files sent. */
    private final Map<String, Map<String, Object>> crashReports = new LinkedHashMap<>();
    /** The stats events reported, oldest first (eid, uid, time). */
    private final List<Map<String, String>> statEvents = new ArrayList<>();
    /** uid -> metrics and metric details reported. */
    private final Map<Long, Integer> metrics = new HashMap<>();

    Infra(Data data) {
        this.data = data;
    }

    /** The answer of an infrastructure server at this path, or null when none has it. */
    synchronized MockResponse handle(String method, String path, byte[] body) {
        int q = path.indexOf('?');
        String p = q < 0 ? path : path.substring(0, q);
        Map<String, String> query = BackendServer.query(path);
        if ("POST".equals(method) && p.equals("/api/upload")) {
            return crashReport(new String(body, StandardCharsets.ISO_8859_1));
        }
        if (!"GET".equals(method)) {
            return null;
        }
        if (p.equals("/m.gif")) {
            return stat(query);
        }
        if (p.equals("/") && query.containsKey("appId")) {
            return monitorConfig(query.get("appId"));
        }
        if (p.equals("/d") && query.containsKey("dn")) {
            return dns(query.get("dn"));
        }
        return null;
    }

    /** The code of a WUP call of the monitor, or null when it is none of them. */
    synchronized Integer wup(String servant, String function, UniPacket in) {
        if (!"statui".equals(servant) || !"reportMetrics".equals(function)) {
            return null;
        }
        List<Metric> ms = list(in, "vMetric", new Metric());
        List<MetricDetail> ds = list(in, "vMetricDetail", new MetricDetail());
        if (ms == null && ds == null) {
            return -1;
        }
        UserId id = in.get("tId", new UserId());
        long uid = id == null ? 0 : id.lUid;
        int n = (ms == null ? 0 : ms.size()) + (ds == null ? 0 : ds.size());
        metrics.merge(uid, n, Integer::sum);
        BackendServer.log("monitor: " + n + " metrics of " + uid + " (" + metrics.get(uid) + " in all)");
        return 0;
    }

    private static <T> List<T> list(UniPacket in, String name, T element) {
        List<T> proxy = new ArrayList<>();
        proxy.add(element);
        try {
            return in.get(name, proxy);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private MockResponse crashReport(String body) {
        String type = part(body, "type");
        String info = part(body, "info");
        if (type == null || info == null) {
            return json(400, "{\"code\":400,\"message\":\"type and info are required\"}");
        }
        Map<?, ?> report;
        try {
            report = gson.fromJson(info, Map.class);
        } catch (RuntimeException e) {
            report = null;
        }
        String crashId = report == null ? "" : Data.str(report.get("crashId"));
        if (crashId.isEmpty()) {
            return json(400, "{\"code\":400,\"message\":\"info names no crashId\"}");
        }
        int files = 0;
        for (Matcher m = Pattern.compile("name=\"file\\d+\"").matcher(body); m.find(); ) {
            files++;
        }
        Map<String, Object> kept = crashReports.computeIfAbsent(crashId, k -> new HashMap<>());
        kept.put("type", type);
        kept.put("appId", part(body, "appId"));
        kept.put("files", files + (kept.get("files") == null ? 0 : (Integer) kept.get("files")));
        trim(crashReports.keySet());
        BackendServer.log("crash report " + crashId + " (" + type + ", " + files + " files)");
        return json(200, "{\"code\":0,\"crashId\":\"" + crashId.replace("\"", "") + "\"}");
    }

    private MockResponse stat(Map<String, String> query) {
        String eid = query.get("eid");
        if (eid == null || eid.isEmpty()) {
            return new MockResponse().setResponseCode(400);
        }
        Map<String, String> e = new HashMap<>();
        e.put("eid", eid);
        e.put("uid", query.get("uid"));
        e.put("time", query.get("time"));
        statEvents.add(e);
        trim(statEvents);
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse monitorConfig(String appId) {
        Object all;
        synchronized (data) {
            all = data.setting("monitor");
        }
        Object config = all instanceof Map ? ((Map<?, ?>) all).get(appId) : null;
        if (config == null) {
            return new MockResponse().setResponseCode(404);
        }
        return json(200, gson.toJson(config));
    }

    private MockResponse dns(String name) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("dn", name);
        record.put("s", 1);
        record.put("rs", new ArrayList<>());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("u", "127.0.0.1");
        answer.put("s", 0);
        answer.put("data", java.util.Collections.singletonList(record));
        return json(200, gson.toJson(answer));
    }

    /** The value of a multipart form field, or null when the body has none of that name. */
    static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static void trim(java.util.Collection<?> kept) {
        java.util.Iterator<?> it = kept.iterator();
        while (kept.size() > MAX_KEPT && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }
}

/*
 * Reports statistics events. report checks that reporting has started, builds the full request url
 * at once on the caller's thread, and hands only the url to a single sender thread, which does a
 * blocking GET and logs any failure. Static volatile fields hold the shared state: option, uid
 * provider, context and client from init, the started flag from start, and the country, source
 * app, experiment and live session fields that any thread may change between events. Call init,
 * then start. Live events pick up the session's fields only between startLiveSession and
 * endLiveSession.
 */
package com.dallevex.statistics;

import android.content.Context;

import com.dallevex.omhcg.util.OkHttpUtil;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.util.Util;
import com.duowan.ark.util.KLog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The client of the statistics (PAS) service. Each event is sent on its own, in order, as a GET
 * of the stats url whose query holds the event, the reporter (product, channel, version, app id,
 * platform, mid, uid, country, experiments, source app) and the event's fields; live events add
 * the fields of the current live session. Events reported before {@link #init(Context,
 * StatisticsOption, StatisticsUidProvider)} or {@link #start()} are dropped.
 */
public class LiveStaticsicsSdk {

    private static final String TAG = "LiveStaticsicsSdk";

    /**
     * One thread sends every event, so events reach the server in the order they were reported; a
     * slow send delays the ones after it.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
    private static volatile OkHttpClient sClient;
    private static volatile Context sContext;
    private static volatile StatisticsOption sOption;
    private static volatile StatisticsUidProvider sUidProvider;
    /**
     * Set only by start, and to true only when an option has been given, so init alone does not
     * enable reporting.
     */
    private static volatile boolean sStarted;
    private static volatile LiveCommonFieldProvider sLiveFields;
    private static volatile boolean sLiveSession;
    private static volatile String sCountry = "";
    private static volatile String sFromApp = "";
    private static volatile String sExperiment = "";

    private LiveStaticsicsSdk() {
    }

    /**
     * Sets who reports and where.
     */
    public static void init(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
        // Only the application context is kept, so an activity passed here is not held.
        sContext = context == null ? null : context.getApplicationContext();
        sOption = option;
        sUidProvider = uidProvider;
        // The client is built once; a later init changes the option and providers but keeps the
        // same client.
        if (sClient == null) {
            sClient = OkHttpUtil.getClient().newBuilder().build();
        }
    }

    /**
     * Starts reporting.
     */
    public static void start() {
        // Calling start before init leaves reporting off, and start must then be called again
        // after init.
        sStarted = sOption != null;
    }

    /**
     * The fields of the live session that starts next.
     */
    public static void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {
        sLiveFields = provider;
    }

    /**
     * A live session starts: live events carry its fields.
     */
    public static void startLiveSession() {
        sLiveSession = true;
    }

    /**
     * The live session ended.
     */
    public static void endLiveSession() {
        sLiveSession = false;
    }

    public static void setCountry(String country) {
        sCountry = country == null ? "" : country;
    }

    /**
     * The package of the app that opened this one.
     */
    public static void setFromApp(String fromApp) {
        sFromApp = fromApp == null ? "" : fromApp;
    }

    public static void setExperiment(String experiment) {
        sExperiment = experiment == null ? "" : experiment;
    }

    /**
     * Reports an event.
     */
    public static void reportEvent(String eventId, String description, long value, StatisticsContent content) {
        report(eventId, description, value, content, false);
    }

    /**
     * Reports a live event (with the live session's fields while one runs).
     */
    public static void reportLiveEvent(String eventId, String description, long value, StatisticsContent content) {
        report(eventId, description, value, content, true);
    }

    private static void report(String eventId, String description, long value, StatisticsContent content,
                               boolean live) {
        // Events with no id, or reported before start, are dropped without a log.
        if (!sStarted || eventId == null) {
            return;
        }
        // The url is built on the caller's thread, so time, uid and session fields are those at
        // the moment of reporting, not of sending.
        final HttpUrl url = buildUrl(eventId, description, value, content, live);
        // A null url means there is no option or the server url cannot be parsed; the event is
        // dropped.
        if (url == null) {
            return;
        }
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                send(url);
            }
        });
    }

    static HttpUrl buildUrl(String eventId, String description, long value, StatisticsContent content,
                            boolean live) {
        StatisticsOption option = sOption;
        HttpUrl base = option == null ? null : HttpUrl.parse(option.serverUrl);
        if (base == null) {
            return null;
        }
        // The map keeps insertion order. A later put of the same key replaces the value but keeps
        // its first position, so live fields and then event fields override reporter fields.
        // Example: content holding uid=5 sends uid=5 in the uid slot instead of the provider's
        // uid.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("eid", eventId);
        query.put("eid_desc", description == null ? "" : description);
        query.put("value", String.valueOf(value));
        query.put("pro", option.project);
        query.put("chan", option.channel);
        query.put("ver", option.version);
        query.put("appid", option.appId);
        query.put("platform", option.platform);
        Context context = sContext;
        if (context != null) {
            // mid is left out entirely when init got a null context.
            query.put("mid", Util.getMid(context));
        }
        StatisticsUidProvider uidProvider = sUidProvider;
        // Without a uid provider the uid is reported as 0.
        query.put("uid", String.valueOf(uidProvider == null ? 0 : uidProvider.getUid()));
        query.put("country", sCountry);
        query.put("from_app", sFromApp);
        query.put("oexp", sExperiment);
        query.put("time", String.valueOf(System.currentTimeMillis()));
        LiveCommonFieldProvider liveFields = sLiveFields;
        // Live fields are added only for live events, only while a session runs and only when a
        // provider is set. A null map from the provider adds nothing.
        if (live && sLiveSession && liveFields != null) {
            Map<String, String> fields = liveFields.getLiveCommonField();
            if (fields != null) {
                query.putAll(fields);
            }
        }
        if (content != null) {
            query.putAll(content.getFields());
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // Null values, such as an unset option field, are sent as empty parameters;
            // addQueryParameter encodes both keys and values.
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build();
    }

    private static void send(HttpUrl url) {
        OkHttpClient client = sClient;
        if (client == null) {
            return;
        }
        // try-with-resources closes the response. A refused or failed send is only logged and
        // never retried.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful()) {
                KLog.info(TAG, "stats refused: " + response.code());
            }
        } catch (IOException e) {
            KLog.error(TAG, "stats send failed", e);
        }
    }
}

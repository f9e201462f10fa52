/*
 * Starts a local HTTP server and points LiveStaticsicsSdk at it as its report address. Every event
 * then arrives as a GET whose query holds the fields, and the handler queues the parsed URLs. The
 * test checks event and reporter fields and the uid, then fields from the live common field
 * provider. Those appear only on events reported with reportLiveEvent, and only between
 * startLiveSession and endLiveSession.
 */
package com.dallevex.statistics;

import android.app.Application;

import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Event reporting as TrackerManager drives it: set up with the reporter and the uid provider,
 * events with their fields, a game session's common fields on live events only while the session
 * runs, and the experiments ExperimentManager hands over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStaticsicsSdkTest {

    /**
     * Shared by the class: started once before and stopped after all tests.
     */
    private static HttpServer server;
    /**
     * Filled on the server's thread and read by the test through next.
     */
    private static final LinkedBlockingQueue<HttpUrl> received = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startStatsServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the report address is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The request URI has only path and query, so a host is prepended to parse it as
                // an HttpUrl. The reply is 200 with no body.
                received.add(HttpUrl.parse("http://127.0.0.1" + exchange.getRequestURI()));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopStatsServer() {
        server.stop(0);
    }

    private static HttpUrl next() throws InterruptedException {
        // Events are sent asynchronously, so this waits up to 10 s; a timeout returns null and
        // fails the assertion.
        HttpUrl url = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("event sent", url);
        return url;
    }

    @Test
    public void eventsCarryReporterFieldsAndTheLiveSession() throws Exception {
        // An array so the anonymous provider can see later changes. The uid is set to 42 only
        // after init, yet the event carries 42, so it is read at send time.
        final long[] uid = {0L};
        LiveStaticsicsSdk.init(RuntimeEnvironment.getApplication(),
                new StatisticsOption("poko", "google", "1.2.0", "app-1", "adr",
                        "http://127.0.0.1:" + server.getAddress().getPort() + "/d.gif"),
                new StatisticsUidProvider() {
                    @Override
                    public long getUid() {
                        return uid[0];
                    }
                });
        LiveStaticsicsSdk.start();
        LiveStaticsicsSdk.setCountry("BR");
        // Experiments set here come back in the oexp parameter.
        ExperimentManager.getInstance().setExperiments(Collections.singletonMap("new_room", "A"));
        uid[0] = 42L;

        StatisticsContent content = new StatisticsContent();
        content.put("verCode", "120");
        LiveStaticsicsSdk.reportEvent("click/home", "home click", 0L, content);
        HttpUrl event = next();
        // The configured report path is kept, and the query carries the fields.
        assertEquals("/d.gif", event.encodedPath());
        assertEquals("click/home", event.queryParameter("eid"));
        assertEquals("120", event.queryParameter("verCode"));
        assertEquals("poko", event.queryParameter("pro"));
        assertEquals("42", event.queryParameter("uid"));
        assertEquals("BR", event.queryParameter("country"));
        assertTrue(event.queryParameter("oexp").contains("new_room"));

        // gameSessionStart: live events carry the session's fields until gameSessionEnd
        LiveStaticsicsSdk.setLiveCommonFieldProvider(new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> getLiveCommonField() {
                Map<String, String> fields = new HashMap<>();
                fields.put("game_id", "7");
                fields.put("room_id", "r-1");
                return fields;
            }
        });
        LiveStaticsicsSdk.startLiveSession();
        LiveStaticsicsSdk.reportLiveEvent("game/result", "result", 0L, new StatisticsContent());
        LiveStaticsicsSdk.reportEvent("click/share", "share", 0L, null);
        // The live event is read first because it was reported first.
        HttpUrl live = next();
        assertEquals("game/result", live.queryParameter("eid"));
        assertEquals("7", live.queryParameter("game_id"));
        assertEquals("r-1", live.queryParameter("room_id"));
        HttpUrl plain = next();
        assertEquals("click/share", plain.queryParameter("eid"));
        // An event reported with reportEvent gets no live fields, even during a session.
        assertNull(plain.queryParameter("game_id"));

        LiveStaticsicsSdk.endLiveSession();
        LiveStaticsicsSdk.reportLiveEvent("game/exit", "exit", 0L, null);
        HttpUrl afterSession = next();
        assertEquals("game/exit", afterSession.queryParameter("eid"));
        // After endLiveSession, even a live event carries no session fields.
        assertNull(afterSession.queryParameter("game_id"));
    }
}

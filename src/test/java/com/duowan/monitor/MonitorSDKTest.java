/*
 * Drives MonitorSDK end to end against a local JDK HttpServer that acts as the stat endpoint. The
 * server decodes each posted body as a UniPacket and hands it to a blocking queue, so the test
 * thread can wait for what the SDK sent. The test initialises the SDK with the server's URLs, a
 * fixed user and an experiment map. It fills one batch of reports to trigger an immediate send and
 * checks the packet's user, app id, metric and details. It then reports one more detail and sends
 * it with an explicit flush. One server is shared by the whole class, started once and stopped
 * after all tests.
 */
package com.duowan.monitor;

import android.app.Application;

import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.sdk.live.MonitorReport;
import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Monitor reports: what the media SDK reports (MonitorReport) is queued, passes the filters (the
 * experiment tag ExperimentManager adds) and reaches the stat server as one WUP packet per batch,
 * with the user the app's provider names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorSDKTest {

    /**
     * Static, because JUnit's class-level hooks can reach only static fields.
     */
    private static HttpServer server;
    /**
     * A thread-safe hand-off from the server's handler threads to the test thread; polling with a
     * timeout keeps a missing send from hanging the test.
     */
    private static final LinkedBlockingQueue<UniPacket> received = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startStatServer() throws IOException {
        // Port 0 asks the system for any free port, read back later through getAddress, and the
        // backlog argument 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stat", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                UniPacket packet = new UniPacket();
                // The whole body is read first, and then decoded as a single packet.
                packet.decode(readAll(exchange.getRequestBody()));
                received.add(packet);
                // A length of -1 means the response has no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        // The config endpoint always answers 404, so the SDK runs with no remote config.
        server.createContext("/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopStatServer() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // The loop stops when read returns -1 at the end of the stream; with a 4096-byte buffer a
        // read never returns 0.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Returns the value of the first dimension with the given name, or null when none matches, so
     * a missing tag fails the assertEquals that follows.
     */
    private static String dimension(ArrayList<Dimension> dims, String name) {
        for (Dimension d : dims) {
            if (name.equals(d.sName)) {
                return d.sValue;
            }
        }
        return null;
    }

    @Test
    public void reportsReachTheStatServerInBatches() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The stat URL points at the local server, and the UserInfoProvider supplies the uid 42
        // that is checked in the packet.
        MonitorSDK.init(new MonitorSDK.MonitorConfig(RuntimeEnvironment.getApplication(), "app-1",
                base + "/config", base + "/stat", new UserInfoProvider() {
            @Override
            public UserId getUserId() {
                return new UserId(42L, "guid-1", "token-1", "ua-1");
            }
        }));
        Map<String, String> experiments = new HashMap<>();
        experiments.put("new_home", "B");
        // Setting the experiments before reporting lets the filter add the oexp dimension to every
        // detail queued afterwards.
        ExperimentManager.getInstance().setExperiments(experiments);

        // one stats metric, then details up to a full batch, which is sent at once
        MonitorReport.request("sdk", "join", 1, 0, new String[]{"room", "7"}, (byte) 1, 3.5, 2);
        // The loop starts at 1, so one stats metric plus FLUSH_SIZE - 1 details make FLUSH_SIZE
        // reports in total, the count at which a batch goes out.
        for (int i = 1; i < MonitorSDK.FLUSH_SIZE; i++) {
            MonitorReport.requestV2("sdk.stream.info", new String[]{"seq", String.valueOf(i)},
                    new String[]{"fps", "24"});
        }

        // Waits up to ten seconds for the handler to enqueue the decoded packet.
        UniPacket packet = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("a full batch is sent without waiting", packet);
        assertEquals(MonitorSDK.SERVANT, packet.getServantName());
        assertEquals(42L, packet.get("tId", new UserId()).lUid);
        assertEquals("app-1", packet.get("sAppId", ""));

        // The one-element list is the prototype that tells the decoder the element type.
        ArrayList<Metric> metrics = packet.get("vMetric", new ArrayList<>(Collections.singletonList(new Metric())));
        assertEquals(1, metrics.size());
        assertEquals("sdk.join", metrics.get(0).sMetricName);
        assertEquals("7", dimension(metrics.get(0).vDimension, "room"));
        // The last argument of request, 2, arrives as the sample count of the stats set.
        assertEquals(2, metrics.get(0).tStatsSet.lSampleCnt);

        ArrayList<MetricDetail> details = packet.get("vMetricDetail",
                new ArrayList<>(Collections.singletonList(new MetricDetail())));
        // The details arrive in report order, so the first carries seq 1.
        assertEquals(MonitorSDK.FLUSH_SIZE - 1, details.size());
        MetricDetail first = details.get(0);
        assertEquals("sdk.stream.info", first.sMetricName);
        assertEquals("1", dimension(first.vDimension, "seq"));
        // the experiment filter tagged every detail
        assertTrue(dimension(first.vDimension, "oexp").contains("new_home"));
        // Zero pending means the batch was taken off the queue when it was sent.
        assertEquals(0, MonitorSDK.pendingCount());

        // what is left over goes out with the next flush (every 10 s), not lost
        MonitorReport.requestV2("sdk.stream.info", new String[]{"seq", "last"}, new String[]{"fps", "1"});
        // Sends the single leftover detail now instead of waiting for the periodic flush.
        MonitorSDK.flush();
        UniPacket rest = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(rest);
        ArrayList<MetricDetail> restDetails = rest.get("vMetricDetail",
                new ArrayList<>(Collections.singletonList(new MetricDetail())));
        assertEquals(1, restDetails.size());
        assertEquals("last", dimension(restDetails.get(0).vDimension, "seq"));
    }
}

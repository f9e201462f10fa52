/*
 * Runs a local HTTP server that decodes each request as a UniPacket, records it, and answers with
 * a result code and an optional config. Before each test, the signal layer is wired to that server
 * and the manager is initialised with fixed user data. The tests then call refresh, pump the main
 * looper until the listener has fired, and check both the recorded request and what the listeners
 * and getters report. Server answers are set through static fields before each refresh, and the
 * manager instance is shared, so each test removes its listener in a finally block.
 */
package com.dallevex.mtp.dynamicconfig;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamic config job (SIG): DynamicConfigManager asks the config center over WUP, through NS
 * and the signal transporter's short link (set up as MTPApiManager does, the gateway on this
 * machine), and hands the answer to its listeners and getters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigManagerTest {

    /**
     * Started once for the whole class, on a port the system picks.
     */
    private static HttpServer server;
    /**
     * Written by the server thread and read by the test thread, hence the atomic reference.
     */
    private static final AtomicReference<UniPacket> lastRequest = new AtomicReference<>();
    /** what the gateway answers next: the result code, and the config under "tRsp" */
    private static volatile int answerCode;
    /**
     * Volatile because the test thread sets it and the server thread reads it.
     */
    private static volatile GetConfigRsp answer;

    @BeforeClass
    public static void startGateway() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                UniPacket request = new UniPacket();
                request.decode(readAll(exchange.getRequestBody()));
                lastRequest.set(request);

                UniPacket reply = new UniPacket();
                reply.useVersion3();
                // The reply echoes the request's servant and function names.
                reply.setServantName(request.getServantName());
                reply.setFuncName(request.getFuncName());
                reply.put("", answerCode);
                if (answer != null) {
                    reply.put("tRsp", answer);
                }
                // Sent with an exact length so the client reads the body to its end; closing the
                // stream completes the exchange.
                byte[] body = reply.encode();
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopGateway() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies in 4 KB chunks until the stream reports its end.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Before
    public void setUpSignalLayer() {
        final Context app = RuntimeEnvironment.getApplication();
        // The signal layer gets its application and context from the Robolectric application.
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) app;
            }

            @Override
            public Context getContext() {
                return app;
            }
        });
        final HalConfigWrapper wrapper = new HalConfigWrapper.Builder(app).setUserAgent("test&1.0").build();
        WupProtocol protocol = new WupProtocol() {
            {
                // Set in an instance initializer, so the protocol has its transporter before it is
                // registered.
                setTransporter(new MtpMarsTransporter(wrapper));
            }
        };
        NS.registerProtocol(WupProtocol.class, protocol);
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Every app id and version resolve to the local server.
        NS.getProtocol(WupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String appId, String version) {
                return url;
            }
        });
        DynamicConfigManager.getInstance().init2(new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                // User id 42, the token here and the session id below are what the first test
                // expects to find in the request.
                return new InitInfo("app", 42L, "test&1.0", "guid-1", "token-1", 2);
            }

            @Override
            public String getSessionId() {
                return "session-1";
            }
        });
        // Runs whatever init queued on the main looper before the test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the listener saw something, or 10 s passed. */
    private static void awaitOnMain(AtomicReference<?> seen) throws InterruptedException {
        // Bounded to 10 s, so a missing answer fails the assertions instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (seen.get() == null && System.currentTimeMillis() < end) {
            // Queued main-looper tasks only run when the test idles the looper; the sleep gives
            // the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass delivers callbacks queued after the value was set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configFromTheCenterReachesListenersAndGetters() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("room_gift_enable", "1");
        params.put("poll_limit", "12");
        Map<String, String> experiments = new HashMap<>();
        experiments.put("new_home", "B");
        answerCode = 0;
        // Result code 0 with a full response: the call succeeds.
        answer = new GetConfigRsp(params, experiments);

        final AtomicReference<Map<String, String>> changed = new AtomicReference<>();
        final AtomicReference<Map<String, String>> experimentsSeen = new AtomicReference<>();
        IDynamicConfigManager manager = DynamicConfigManager.getInstance();
        AbsDataConfigListener listener = new AbsDataConfigListener() {
            @Override
            public void onValuesChanged(Map<String, String> keySet, String namespace) {
                changed.set(keySet);
            }

            @Override
            public void onValuesRemoved(Map<String, String> keySet, String namespace) {
                // The test expects the experiment map to arrive through this callback.
                experimentsSeen.set(keySet);
            }
        };
        manager.addListener(listener);
        // Lets anything addListener queued run before the refresh.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            manager.refresh();
            awaitOnMain(changed);
            // Awaited separately, since the first value being set does not mean this callback has
            // run.
            awaitOnMain(experimentsSeen);
        } finally {
            // Removed even when the test fails, because the shared manager would otherwise keep
            // calling this listener in later tests.
            manager.removeListener(listener);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the request: the config center's servant and function, the user and the variables
        UniPacket request = lastRequest.get();
        assertNotNull(request);
        assertEquals("wupui", request.getServantName());
        assertEquals("getConfig", request.getFuncName());
        // The request object is read back from the packet under "tReq".
        GetConfigReq req = request.get("tReq", new GetConfigReq());
        assertEquals(42L, req.lUid);
        assertEquals("token-1", req.sToken);
        // Fixed variables the manager adds; deviceId carries the session id from the init
        // callback.
        assertEquals("adr", req.mpVariable.get("platform"));
        assertEquals("session-1", req.mpVariable.get("deviceId"));

        assertEquals(params, changed.get());
        assertEquals(experiments, experimentsSeen.get());
        // The getters parse the stored strings: "1" reads as true and "12" as 12, while a missing
        // key yields the default.
        assertTrue(manager.getBoolean("room_gift_enable", false));
        assertEquals(12, manager.getInt("poll_limit", 0));
        assertEquals("fallback", manager.getString("absent", "fallback"));
        // The experiment value "B" overrides the default "A".
        assertEquals("B", manager.getExperimentConfig().getString("new_home", "A"));
    }

    @Test
    public void aFailedCallReachesListenersAndKeepsTheConfig() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("poll_limit", "5");
        answerCode = 0;
        // This answer carries no experiment map.
        answer = new GetConfigRsp(params, null);
        final AtomicReference<Map<String, String>> changed = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();
        IDynamicConfigManager manager = DynamicConfigManager.getInstance();
        AbsDataConfigListener listener = new AbsDataConfigListener() {
            @Override
            public void onValuesChanged(Map<String, String> keySet, String namespace) {
                changed.set(keySet);
            }

            @Override
            public void onValueChanged(String key, String value) {
                // The test expects the failure to be reported through this callback, with the
                // result code in the key.
                failed.set(String.valueOf(key));
            }
        };
        manager.addListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            manager.refresh();
            awaitOnMain(changed);
            // Confirms the first config is stored before the failing call.
            assertEquals(5, manager.getInt("poll_limit", 0));

            // the center answers with a result code: no new config, the listeners hear of it
            answerCode = -3;
            // Cleared so the failing reply carries no "tRsp" at all.
            answer = null;
            manager.refresh();
            awaitOnMain(failed);
        } finally {
            manager.removeListener(listener);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("listeners hear of the failed call", failed.get());
        assertTrue(failed.get(), failed.get().contains("-3"));
        // The failed call left the earlier value in place.
        assertEquals(5, manager.getInt("poll_limit", 0));
    }
}

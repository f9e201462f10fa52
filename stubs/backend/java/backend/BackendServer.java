/*
 * Stand-in for the app's backend (a game's server, not rebuilt; no rule of the real service): one
 * HTTP server on 127.0.0.1 at a free port that answers what the app asks of its servers, so that
 * the app's jobs run end to end:
 * - the WUP/JCE API (POST of a UniPacket): Wup, with the calls read from the app's service
 *   interfaces (Registry), answers filled from the request and data.json (Filler), state (Handlers);
 * - the websocket "tube" (Tube): login, heartbeat, and what one user's calls send to another;
 * - the JSON services (follow, live rooms, reports) of the niko module (Json);
 * - the login SDK's answers (com.hysdkproxy.LoginProxy asks /backend/login/...);
 * - the app's infrastructure: crash reports, stats, the monitor, HTTP DNS (Infra);
 * - uploads (PUT, served back), game packages and static files (pages, pictures, config files);
 *   a call nobody here knows is answered 404.
 *
 * start() starts it and sets the system property omhcg.backend (read by com.dallevex.omhcg.util.
 * OkHttpUtil and by LoginProxy) to its base URL, which sends every request of the app here.
 */
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer {

    /** The system property (read by the app's OkHttpUtil and by LoginProxy) that names the server. */
    public static final String PROPERTY = "omhcg.backend";

    private static BackendServer running;
    /** MockWebServer's logger, kept here: java.util.logging holds loggers weakly, and a collected one forgets its level. */
    private static final java.util.logging.Logger SERVER_LOG =
            java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    final Data data;
    final Registry registry;
    final Tube tube;
    final Handlers handlers;
    final Json json;
    final Static files;
    final Infra infra;
    private final Wup wup;
    private final MockWebServer server = new MockWebServer();

    private BackendServer() {
        data = new Data();
        registry = new Registry(BackendServer.class.getClassLoader());
        tube = new Tube(data);
        handlers = new Handlers();
        json = new Json(this);
        files = new Static(data);
        infra = new Infra(data);
        wup = new Wup(this);
    }

    /**
     * Starts the server (once; a second call answers the same one) and points the app at it.
     *
     * @return its base URL, e.g. http://127.0.0.1:40123
     */
    public static synchronized String start() {
        if (running == null) {
            // one line per request from MockWebServer would drown the app's own log
            SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
            BackendServer s = new BackendServer();
            try {
                s.server.setDispatcher(s.dispatcher());
                s.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen", e);
            }
            running = s;
            log("listening on " + s.url() + " (" + s.registry.wup.size() + " WUP functions, "
                    + s.registry.json.size() + " JSON calls)");
        }
        System.setProperty(PROPERTY, running.url());
        return running.url();
    }

    /** Stops the server and clears the setting. */
    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.shutdown();
            } catch (IOException e) {
                log("stop: " + e);
            }
            running = null;
        }
        System.clearProperty(PROPERTY);
    }

    /** The running server (started if needed), for tests that look at its state. */
    public static synchronized BackendServer get() {
        start();
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The SMS code last sent to the phone ("" when none was sent). */
    public String smsCode(String phone) {
        synchronized (data) {
            String c = data.smsCodes.get(phone);
            return c == null ? "" : c;
        }
    }

    /** The bytes of logs uploaded for the feedbacks the user (uid as the app sends it) gave. */
    public int feedbackLogBytes(String uid) {
        int n = 0;
        synchronized (data) {
            for (Map<String, Object> fb : data.feedbacks.values()) {
                if (uid.equals(fb.get("uid"))) {
                    n += ((Number) fb.get("logBytes")).intValue();
                }
            }
        }
        return n;
    }

    /** The contents reported about the user, oldest first. */
    public java.util.List<String> reportedContents(long uid) {
        java.util.List<String> all = new java.util.ArrayList<>();
        synchronized (data) {
            for (Map<String, Object> r : data.reports) {
                if (((Number) r.get("uid")).longValue() == uid) {
                    all.add(String.valueOf(r.get("content")));
                }
            }
        }
        return all;
    }

    /** Whether uid has a websocket logged in. */
    public boolean online(long uid) {
        return tube.online(uid);
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    private Dispatcher dispatcher() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                try {
                    return route(r);
                } catch (RuntimeException e) {
                    log(r.getMethod() + " " + r.getPath() + " failed: " + e);
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500);
                }
            }
        };
    }

    private MockResponse route(RecordedRequest r) {
        String path = r.getPath() == null ? "/" : r.getPath();
        String host = r.getHeader("Host");
        if ("websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(tube.listener());
        }
        if (path.startsWith("/backend/login/")) {
            return login(path);
        }
        byte[] body = r.getBody().readByteArray();
        if ("POST".equals(r.getMethod()) && Wup.looksLikePacket(body)) {
            MockResponse packet = wup.handle(body, path, r.getHeaders().values("Cookie"));
            return packet == null ? new MockResponse().setResponseCode(404) : packet;
        }
        if (path.contains("/indexGame/")) {
            return json.indexGame();
        }
        if (path.endsWith("/banUids/v1")) {
            return json.bannedUids();
        }
        MockResponse side = infra.handle(r.getMethod(), path, body);
        if (side != null) {
            return side;
        }
        MockResponse answer = json.handle(r.getMethod(), host, path, new String(body, StandardCharsets.UTF_8));
        if (answer != null) {
            return answer;
        }
        return files.answer(r.getMethod(), host, path, body, r.getHeader("Content-Type"));
    }

    /** The login SDK stand-in's questions: uid of an account, a new token, SMS codes; phone binds. */
    private MockResponse login(String path) {
        Map<String, String> q = query(path);
        String what = path.substring("/backend/login/".length());
        int qm = what.indexOf('?');
        if (qm >= 0) {
            what = what.substring(0, qm);
        }
        String value;
        synchronized (data) {
            switch (what) {
                case "uid":
                    value = String.valueOf(data.account(q.getOrDefault("key", "")));
                    break;
                case "token":
                    value = data.newToken(Data.num(q.get("uid")));
                    break;
                case "sms": {
                    String phone = q.getOrDefault("phone", "");
                    if ("1".equals(q.get("send"))) {
                        value = data.sendSms(phone);
                        log("SMS code for " + phone + ": " + value);
                    } else {
                        value = data.smsCodes.getOrDefault(phone, "");
                    }
                    break;
                }
                case "phone":
                    data.bindPhone(Data.num(q.get("uid")), q.getOrDefault("phone", ""));
                    value = "";
                    break;
                default:
                    return new MockResponse().setResponseCode(404);
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"value\":\"" + value.replace("\"", "") + "\"}");
    }

    static Map<String, String> query(String path) {
        Map<String, String> q = new LinkedHashMap<>();
        int i = path.indexOf('?');
        if (i < 0) {
            return q;
        }
        for (String kv : path.substring(i + 1).split("&")) {
            int e = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
                String v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8");
                q.put(k, v);
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return q;
    }

    /** Starts the server alone (for a look at it with a plain client); stops on Enter. */
    public static void main(String[] args) throws IOException {
        System.out.println(start());
        System.in.read();
        stop();
    }
}

/*
 * Stand-in for the app's backend (a game's server, not rebuilt): answers the WUP (JCE over HTTP)
 * calls. The request packet names servant and function; the Registry gives the request and answer
 * types; a handler of Handlers answers the calls that keep or read state, the Filler every other
 * one (code 0 and the answer type filled from the request and the records). Each answer sets the
 * uid cookie to the caller its request names; a request that names none is its connection's (the
 * cookie the app sends back).
 */
package backend;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Wup {

    /**
     * What one call is answering: the call, its request, the caller, and the result code; session:
     * the user the connection last spoke for (its uid cookie), for a request that names no caller.
     */
    static final class Ctx {
        final BackendServer server;
        final Data data;
        final Registry.Call call;
        final Object req;
        final long caller;
        final long session;
        int code;
        final Filler filler;

        Ctx(BackendServer server, Registry.Call call, Object req, long caller, long session) {
            this.server = server;
            this.data = server.data;
            this.call = call;
            this.req = req;
            this.caller = caller;
            this.session = session;
            this.filler = new Filler(server.data, req, caller);
        }

        /** The answer type of the call, filled. */
        <T> T answer() {
            @SuppressWarnings("unchecked")
            Class<T> c = (Class<T>) call.responseClass;
            return c == null ? null : filler.make(c);
        }

        Tube tube() {
            return server.tube;
        }
    }

    private final BackendServer server;

    Wup(BackendServer server) {
        this.server = server;
    }

    static boolean looksLikePacket(byte[] body) {
        if (body == null || body.length < 8) {
            return false;
        }
        int len = (body[0] & 0xff) << 24 | (body[1] & 0xff) << 16 | (body[2] & 0xff) << 8 | (body[3] & 0xff);
        return len == body.length;
    }

    /**
     * The answer, or null when no call of the app (nor of its infrastructure) has that function. It
     * sets the uid cookie to the caller a request names, which the app then sends with each request
     * (cookies: its Cookie headers).
     */
    MockResponse handle(byte[] body, String path, List<String> cookies) {
        UniPacket in = new UniPacket();
        in.decode(body);
        String servant = in.getServantName();
        String function = in.getFuncName();
        List<Registry.Call> calls = server.registry.find(servant, function);
        if (function.isEmpty()) {
            // a packet without a function (the UDB bind) is named by its path: the struct goes under "_wup_data"
            calls = new java.util.ArrayList<>();
            for (Registry.Call c : server.registry.json) {
                Class<?> answer = Registry.answerClass(c.returnType);
                if (answer != null && c.path != null && !c.path.isEmpty() && path.startsWith(c.path)) {
                    Registry.Call call = new Registry.Call();
                    call.servant = servant;
                    call.function = c.function;
                    call.requestKey = "_wup_data";
                    call.responseClass = answer;
                    call.responseKeys = new String[]{"_wup_data"};
                    call.returnType = c.returnType;
                    for (Class<?> p : c.method.getParameterTypes()) {
                        if (com.duowan.taf.jce.JceStruct.class.isAssignableFrom(p)) {
                            call.requestClass = p;
                        }
                    }
                    calls.add(call);
                }
            }
        }
        Registry.Call call = null;
        Object req = null;
        for (Registry.Call c : calls) {
            Object r = decode(in, c);
            if (r != null || c.requestClass == null) {
                call = c;
                req = r;
                break;
            }
        }
        int code = 0;
        Object rsp = null;
        Ctx ctx = null;
        if (call == null) {
            Integer infra = server.infra.wup(servant, function, in);
            if (infra == null) {
                BackendServer.log("wup: no call " + servant + "." + function + " known");
                return null;
            }
            code = infra;
        } else {
            ctx = new Ctx(server, call, req, callerOf(req), sessionOf(cookies));
            try {
                rsp = server.handlers.handle(ctx);
            } catch (RuntimeException e) {
                BackendServer.log("wup: " + call + " failed: " + e);
                e.printStackTrace();
                ctx.code = -1;
            }
            code = ctx.code;
            BackendServer.log("wup: " + call + " caller " + ctx.caller + " -> code " + code);
        }
        UniPacket out = new UniPacket();
        out.useVersion3();
        out.setServantName(servant);
        out.setFuncName(function);
        out.put("", code);
        if (rsp != null && call != null && call.responseKeys != null) {
            for (String key : call.responseKeys) {
                out.put(key, rsp);
            }
        }
        MockResponse answer = new MockResponse().setHeader("Content-Type", "application/multipart-formdata")
                .setBody(new Buffer().write(out.encode()));
        return ctx == null || ctx.caller <= 0 ? answer : answer.setHeader("Set-Cookie", "uid=" + ctx.caller);
    }

    private static Object decode(UniPacket in, Registry.Call c) {
        if (c.requestClass == null) {
            return null;
        }
        try {
            Object proxy = c.requestClass.newInstance();
            Object r = in.get(c.requestKey == null || c.requestKey.isEmpty() ? "tReq" : c.requestKey, proxy);
            if (r == null) {
                r = in.get("tReq", proxy);
            }
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    /** The uid cookie of the request's Cookie headers (0 when none). */
    private static long sessionOf(List<String> cookies) {
        for (String cookie : String.join(";", cookies).split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("uid")) {
                return Data.num(kv[1]);
            }
        }
        return 0;
    }

    /** The uid of the user a request is made for: its UserId (tId, user, ...) or TubeId. */
    static long callerOf(Object req) {
        if (!(req instanceof JceStruct)) {
            return 0;
        }
        for (Field f : req.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !Filler.isUserId(f.getType())) {
                continue;
            }
            try {
                Object id = f.get(req);
                if (id == null) {
                    continue;
                }
                for (String n : new String[]{"uid", "lUid", "lUserid", "lUserId"}) {
                    try {
                        Object v = id.getClass().getField(n).get(id);
                        if (v instanceof Number && ((Number) v).longValue() > 0) {
                            return ((Number) v).longValue();
                        }
                    } catch (NoSuchFieldException e) {
                        // try the next name
                    }
                }
            } catch (IllegalAccessException e) {
                // not readable
            }
        }
        return 0;
    }
}

/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the JSON services of the niko
 * module (follow, live rooms, room lists, reports, configs), Retrofit calls with a path. The call
 * is found by its path (the Registry reads each one from its interface), and its answer type,
 * filled from the records like the WUP answers, goes out in the envelope the app's Gson converters
 * read: {"code":200,"message":"ok","data":{"keyType":0,"result":...}}, the result being the answer
 * type's "data"; the app's own services (module POKO_GSON) get the answer type itself, its "data"
 * encrypted with the app's key as their converter expects. The follow service (form field "body": the request as JSON, encrypted with the
 * app's key) keeps who follows whom, shared with the WUP follow calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class Json {

    private static final int LIST_SIZE = 6;
    /** The module of the app's own JSON services (omhcg model.retrofit.factory.GsonConverterFactory). */
    private static final String POKO_GSON = "POKO_GSON";
    /** The app-store purchase check (omhcg PayApi.appstoreCheck, a dynamic URL), the store's name after it. */
    private static final String APPSTORE_CHECK = "/oversea/api/v1/appstore/check/";

    private final BackendServer server;
    private final List<Object[]> routes = new ArrayList<>(); // {Pattern, host or null, Call, variable names}
    /** The path variables of the call being answered (roomId, anchorId, ...), which name its records. */
    private final ThreadLocal<Map<String, String>> vars = new ThreadLocal<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    Json(BackendServer server) {
        this.server = server;
        for (Registry.Call c : server.registry.json) {
            String p = c.path;
            if (p == null || p.isEmpty()) {
                continue;
            }
            String host = null;
            int s = p.indexOf("://");
            if (s >= 0) {
                int slash = p.indexOf('/', s + 3);
                host = p.substring(s + 3, slash < 0 ? p.length() : slash);
                p = slash < 0 ? "/" : p.substring(slash);
            }
            if (!p.startsWith("/")) {
                p = "/" + p;
            }
            List<String> names = new ArrayList<>();
            java.util.regex.Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(p);
            while (m.find()) {
                names.add(m.group(1));
            }
            StringBuilder re = new StringBuilder("^");
            for (String part : p.split("\\{[^}]*\\}", -1)) {
                if (re.length() > 1) {
                    re.append("([^/?]*?)");
                }
                re.append(Pattern.quote(part));
            }
            re.append("(\\?.*)?$");
            routes.add(new Object[]{Pattern.compile(re.toString()), host, c, names});
        }
    }

    /** The answer of a JSON call at this path, or null when no call of the app has it. */
    MockResponse handle(String method, String host, String path, String body) {
        if (path.equals("/") || path.startsWith("/?")) {
            return null;
        }
        if (path.startsWith(APPSTORE_CHECK)) {
            return appstoreCheck(path, body);
        }
        for (Object[] r : routes) {
            Registry.Call c = (Registry.Call) r[2];
            if (r[1] != null && host != null && !r[1].equals(host)) {
                continue;
            }
            java.util.regex.Matcher m = ((Pattern) r[0]).matcher(path);
            if (!m.matches()) {
                continue;
            }
            Map<String, String> v = new HashMap<>();
            @SuppressWarnings("unchecked")
            List<String> names = (List<String>) r[3];
            for (int i = 0; i < names.size(); i++) {
                v.put(Filler.norm(names.get(i)), m.group(i + 1));
            }
            vars.set(v);
            Type t = Registry.bodyType(c.returnType);
            if (POKO_GSON.equals(module(c.method))) {
                BackendServer.log("json: " + c.function + " " + path);
                String fb = feedback(c.function, body);
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(fb != null ? fb : pokoBody(make(t, null, 0)));
            }
            String result = follow(c.function, form(body));
            if (result == null) {
                Object answer = make(t, null, 0);
                Object data = field(answer, "data");
                result = gson.toJson(data != null ? data : answer);
            }
            BackendServer.log("json: " + c.function + " " + path);
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"keyType\":0,\"result\":" + result + "}}");
        }
        return null;
    }

    /**
     * The hall's game index (omhcg HallInfoManager.fetchIndexGame, a plain GET of
     * /indexGame/<version>/<country>/<language>/<channel>): one module (type 1) holding the data
     * file's games in their order and its entrances (those played in voice rooms in a second one, type 12), then the data
     * file's "modules", as {"code":200,"message":"ok","data":[GameModule]} with the
     * data encrypted, as the app's EncryptionUtil decrypts it.
     */
    MockResponse indexGame() {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> roomItems = new ArrayList<>();
        synchronized (server.data) {
            for (Map<String, Object> g : server.data.records(Data.GAMES)) {
                Map<String, Object> item = new HashMap<>();
                item.put("gameId", g.get("gameId"));
                item.put("orderNum", g.get("orderNum"));
                item.put("game", g);
                // a game played in voice rooms (record "moduleType": 12) goes to a second module of that type
                (Data.num(g.get("moduleType")) == 12 ? roomItems : items).add(item);
            }
            // the hall's entrances (data.json "entrances", e.g. the drift bottles' sea): items of the games module with no game
            for (Map<String, Object> e : server.data.records("entrances")) {
                Map<String, Object> item = new HashMap<>();
                item.put("orderNum", e.get("orderNum"));
                item.put("entrance", e);
                items.add(item);
            }
        }
        List<Map<String, Object>> modules = new ArrayList<>();
        Map<String, Object> module = new HashMap<>();
        module.put("id", 1);
        module.put("ename", "Games");
        module.put("iconUrl", "https://cdn.example/module/1.png");
        module.put("moduleType", 1);
        module.put("orderNum", 1);
        module.put("games", items);
        modules.add(module);
        if (!roomItems.isEmpty()) {
            Map<String, Object> rooms = new HashMap<>();
            rooms.put("id", 2);
            rooms.put("ename", "Play in a room");
            rooms.put("iconUrl", "https://cdn.example/module/2.png");
            rooms.put("moduleType", 12);
            rooms.put("orderNum", 2);
            rooms.put("games", roomItems);
            modules.add(rooms);
        }
        // more modules (data.json "modules", e.g. the type-10 one whose "more" lists its games): their games by id
        synchronized (server.data) {
            for (Map<String, Object> m : server.data.records("modules")) {
                List<Map<String, Object>> games = new ArrayList<>();
                for (Object id : m.get("gameIds") instanceof List ? (List<?>) m.get("gameIds") : new ArrayList<>()) {
                    Map<String, Object> g = server.data.find(Data.GAMES, "gameId", id);
                    if (g != null) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("gameId", g.get("gameId"));
                        item.put("orderNum", g.get("orderNum"));
                        item.put("game", g);
                        games.add(item);
                    }
                }
                Map<String, Object> more = new HashMap<>(m);
                more.remove("gameIds");
                more.put("games", games);
                modules.add(more);
            }
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 200);
        answer.put("message", "ok");
        answer.put("data", modules);
        BackendServer.log("json: indexGame (" + items.size() + " games, " + roomItems.size() + " played in rooms)");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(pokoBody(answer));
    }

    /**
     * The users banned from the app (omhcg UserClient.getBannedUids, a plain GET of
     * <indexGameUrl>/banUids/v1): the uids of the data file's users marked "banned", as
     * {"code":200,"message":"ok","data":[uid...]} with the data encrypted, as for the game index.
     */
    MockResponse bannedUids() {
        List<Object> uids = new ArrayList<>();
        synchronized (server.data) {
            for (Map<String, Object> u : server.data.records(Data.USERS)) {
                if (Boolean.TRUE.equals(u.get("banned"))) {
                    uids.add(Data.num(u.get("uid")));
                }
            }
        }
        BackendServer.log("json: banUids (" + uids.size() + " banned)");
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(pokoBody(Filler.record("code", 200, "message", "ok", "data", uids)));
    }

    /** The module (ModuleParam.moduleName) of a call, or null. */
    private static String module(java.lang.reflect.Method m) {
        if (m == null) {
            return null;
        }
        for (java.lang.annotation.Annotation a : m.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals("ModuleParam")) {
                try {
                    return (String) a.annotationType().getMethod("moduleName").invoke(a);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The body of an answer of the app's own JSON services (module POKO_GSON): the answer type
     * itself, its "data" member (when it has one) encrypted with the app's key, as the app's
     * converter (omhcg util.encryption.EncryptionUtil) decrypts it before parsing.
     */
    private String pokoBody(Object answer) {
        if (answer == null) {
            return "{}";
        }
        JsonElement tree = gson.toJsonTree(answer);
        if (tree.isJsonObject()) {
            JsonElement d = tree.getAsJsonObject().get("data");
            if (d != null && !d.isJsonNull() && !d.isJsonPrimitive()) {
                tree.getAsJsonObject().addProperty("data", com.dallevex.omhcg.util.encryption.AES.encryptBase64Xor(
                        gson.toJson(d), com.dallevex.omhcg.util.encryption.KeyUtils.getKey()));
            }
        }
        return gson.toJson(tree);
    }

    /**
     * The app-store purchase check (omhcg PayApi.appstoreCheck, module PAY_CHECK: form fields keyType
     * and body, the request encrypted with the app's key): no store stands behind it, so the purchase
     * it names (bizOrderId) is answered unpaid (code 1, as googlePayCheck), and a request without
     * an order as bad (400); the app consumes a purchase only on 0 or 20015.
     */
    private MockResponse appstoreCheck(String path, String body) {
        Map<String, Object> req = form(body);
        String order = Data.str(req.get("bizOrderId")).replace("\"", "");
        int code = order.isEmpty() ? 400 : 1;
        String message = order.isEmpty() ? "no order" : "order " + order + " not paid";
        BackendServer.log("json: appstoreCheck " + path.substring(APPSTORE_CHECK.length()) + " for "
                + Data.str(req.get("bizUid")) + ": " + message);
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":{\"keyType\":0,\"result\":{}}}");
    }

    /** The follow service's answers (the "data" of FollowOptionResponse / FanListResponse), or null. */
    private String follow(String function, Map<String, Object> req) {
        Data data = server.data;
        long fan = Data.num(req.get("fanID"));
        synchronized (data) {
            switch (function) {
                case "isFollow":
                case "getFollowStatusAndCount": {
                    long anchor = Data.num(req.get("anchorID"));
                    boolean f = Data.set(data.follows, fan).contains(anchor);
                    return gson.toJson(Filler.record("isFollow", f, "follow", relation(data, fan, anchor)));
                }
                case "batchFollowAnchor":
                case "unFollowAnchor": {
                    boolean on = function.equals("batchFollowAnchor");
                    List<Object> ids = new ArrayList<>();
                    if (req.get("anchorIDs") instanceof List) {
                        ids.addAll((List<?>) req.get("anchorIDs"));
                    }
                    if (req.get("anchorID") != null) {
                        ids.add(req.get("anchorID"));
                    }
                    for (Object id : ids) {
                        if (on && Data.num(id) != fan) {
                            Data.set(data.follows, fan).add(Data.num(id));
                        } else {
                            Data.set(data.follows, fan).remove(Data.num(id));
                        }
                    }
                    long first = ids.isEmpty() ? 0 : Data.num(ids.get(0));
                    return gson.toJson(Filler.record("isFollow", on, "follow", relation(data, fan, first)));
                }
                case "getAnchorFasList": {
                    long anchor = Data.num(req.get("userID"));
                    List<Object> fans = new ArrayList<>();
                    for (Map.Entry<Long, java.util.Set<Long>> e : data.follows.entrySet()) {
                        if (e.getValue().contains(anchor)) {
                            Map<String, Object> u = data.userOrNew(e.getKey());
                            fans.add(Filler.record("userID", e.getKey(), "nickName", u.get("nickName"),
                                    "avatarUrl", u.get("avatarUrl")));
                        }
                    }
                    return gson.toJson(Filler.record("content", fans, "totalCount", fans.size()));
                }
                default:
                    return null;
            }
        }
    }

    /**
     * The feedback service (logupload Response.FeedbackApi): addFeedBack keeps the feedback under a
     * new id and asks for its logs (up to 4 MB); uploadLog (multipart: fbId, md5, type, file) keeps
     * the size of the upload on the feedback it names. Null for the other calls.
     */
    private String feedback(String function, String body) {
        Data data = server.data;
        synchronized (data) {
            switch (function) {
                case "addFeedBack": {
                    Map<String, String> f = BackendServer.query("?" + body);
                    String id = "fb" + (data.feedbacks.size() + 1);
                    data.feedbacks.put(id, Filler.record("uid", f.get("uid"), "content", f.get("content"), "logBytes", 0));
                    return gson.toJson(Filler.record("fbId", id, "result", "ok", "isRequireLog", "1",
                            "maxFileSize", 4 * 1024 * 1024));
                }
                case "uploadLog": {
                    String fbId = Infra.part(body, "fbId");
                    Map<String, Object> fb = fbId == null ? null : data.feedbacks.get(fbId);
                    if (fb == null) {
                        return "{\"result\":\"no such feedback\"}";
                    }
                    fb.put("logBytes", body.length());
                    return "{\"result\":\"ok\"}";
                }
                default:
                    return null;
            }
        }
    }

    /** The relation FollowOptionResponse gives: 1 the fan follows the anchor, 3 both follow each other, 0 none. */
    private static int relation(Data data, long fan, long anchor) {
        if (!Data.set(data.follows, fan).contains(anchor)) {
            return 0;
        }
        return Data.set(data.follows, anchor).contains(fan) ? 3 : 1;
    }

    /** The request a form carries: its "body" field, decrypted with the app's key, as JSON. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> form(String body) {
        Map<String, String> fields = BackendServer.query("?" + body);
        String text = fields.get("body");
        if (text == null) {
            return new HashMap<>();
        }
        String plain = null;
        try {
            plain = huya.com.libcommon.utils.AESUtil.decode(
                    huya.com.libcommon.utils.CommonUtil.getKey((int) Data.num(fields.get("keyType"))), text);
        } catch (RuntimeException | LinkageError e) {
            // not encrypted
        }
        try {
            Map<String, Object> m = gson.fromJson(plain != null ? plain : text, Map.class);
            return m == null ? new HashMap<>() : m;
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }

    private static Object field(Object o, String name) {
        if (o == null) {
            return null;
        }
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** An instance of type t with its fields filled from records (the code fields 200/0 mean done). */
    private Object make(Type t, Map<String, Object> record, int depth) {
        Class<?> raw = raw(t);
        if (raw == null || depth > 4) {
            return null;
        }
        if (raw == String.class || raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class) {
            return null;
        }
        if (List.class.isAssignableFrom(raw)) {
            Type el = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            Class<?> er = raw(el);
            String kind = er == null ? null : Filler.kindOf(er);
            if (kind != null && depth < 3 && !laterPage()) {
                for (Map<String, Object> r : server.data.records(kind)) {
                    list.add(make(el, r, depth + 1));
                    if (list.size() >= LIST_SIZE) {
                        break;
                    }
                }
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw) || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                || raw.getName().startsWith("java.") || raw.getName().startsWith("okhttp3.")) {
            return null;
        }
        Object obj;
        try {
            java.lang.reflect.Constructor<?> k = raw.getDeclaredConstructor();
            k.setAccessible(true);
            obj = k.newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        if (t instanceof ParameterizedType) {
            TypeVariable<?>[] tv = raw.getTypeParameters();
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            for (int i = 0; i < tv.length && i < args.length; i++) {
                vars.put(tv[i], args[i]);
            }
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                String name = Filler.norm(f.getName());
                Class<?> ft = f.getType();
                Type gt = f.getGenericType();
                if (gt instanceof TypeVariable && vars.containsKey(gt)) {
                    gt = vars.get(gt);
                    ft = raw(gt);
                }
                try {
                    if (name.equals("code") && (ft == int.class || ft == Integer.class)) {
                        f.set(obj, 200);
                    } else if (name.equals("code") && ft == String.class) {
                        f.set(obj, "200");
                    } else if (ft != null && (ft == String.class || ft.isPrimitive() || Number.class.isAssignableFrom(ft)
                            || ft == Boolean.class)) {
                        Object v = record == null ? null : lookup(record, name);
                        if (v != null) {
                            Object cv = Filler.convert(v, ft);
                            if (cv != null) {
                                f.set(obj, cv);
                            }
                        }
                    } else if (ft != null) {
                        String kind = Filler.kindOf(ft);
                        Map<String, Object> r = record;
                        if (kind != null && (record == null || !kind.equals(kindOf(record)))) {
                            r = named(kind);
                            if (r == null) {
                                List<Map<String, Object>> all = server.data.records(kind);
                                r = all.isEmpty() ? record : all.get(0);
                            }
                        }
                        Object v = make(gt, r, depth + 1);
                        if (v != null) {
                            f.set(obj, v);
                        }
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // keeps its default
                }
            }
        }
        return obj;
    }

    /** Whether the call's path asks for a page after the first (its lists then stay empty). */
    private boolean laterPage() {
        Map<String, String> v = vars.get();
        if (v == null) {
            return false;
        }
        for (String n : new String[]{"pagenum", "page", "pageindex", "pageno"}) {
            if (v.containsKey(n) && Data.num(v.get(n)) > 1) {
                return true;
            }
        }
        return false;
    }

    /** The record of kind the call's path names (its roomId, anchorId, ... variable), if any. */
    private Map<String, Object> named(String kind) {
        Map<String, String> v = vars.get();
        if (v == null) {
            return null;
        }
        String[][] ids = {{Data.ROOMS, "roomid", "roomId"}, {Data.USERS, "anchorid", "uid"}, {Data.USERS, "uid", "uid"},
                {Data.USERS, "userid", "uid"}, {Data.GAMES, "gameid", "gameId"}, {Data.GROUPS, "groupid", "groupId"}};
        for (String[] id : ids) {
            if (id[0].equals(kind) && v.containsKey(id[1])) {
                Map<String, Object> r = server.data.find(kind, id[2], v.get(id[1]));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private String kindOf(Map<String, Object> record) {
        for (String k : new String[]{Data.USERS, Data.GAMES, Data.ROOMS, Data.GROUPS, Data.GIFTS, Data.GOODS}) {
            if (server.data.records(k).contains(record)) {
                return k;
            }
        }
        return null;
    }

    private static Object lookup(Map<String, Object> record, String name) {
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (e.getKey().toLowerCase().equals(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return null;
    }
}

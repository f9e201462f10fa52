/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the records it answers from and
 * the state the app's calls build up while it runs. The records come from stubs/backend/data.json
 * (users, games, rooms, groups, gifts, store items, settings); users who sign in are added to them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class Data {

    /** The collections of the data file and the key that names a record in each. */
    static final String USERS = "users";
    static final String GAMES = "games";
    static final String ROOMS = "rooms";
    static final String GROUPS = "groups";
    static final String GIFTS = "gifts";
    static final String GOODS = "storeItems";
    static final String COMPETITIONS = "competitions";

    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Random random = new Random();

    // sign-in state
    final Map<String, Long> accounts = new HashMap<>();      // "phone:..", "guest:..", "third:.." -> uid
    final Map<Long, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();    // phone -> code last sent
    final Map<Long, String> phones = new HashMap<>();        // uid -> bound phone
    final Set<Long> knownToGame = new LinkedHashSet<>();     // uids that logged in to the game server once
    private long nextUid;

    // relations
    final Map<Long, Set<Long>> friends = new HashMap<>();
    final Map<Long, Set<Long>> follows = new HashMap<>();    // uid -> uids (or room anchors) it follows
    final Map<Long, Set<Long>> blocked = new HashMap<>();
    final Map<Long, List<Map<String, Object>>> applies = new HashMap<>(); // target uid -> friend requests

    // messages
    final List<Map<String, Object>> p2p = new ArrayList<>();            // every private message sent
    final Map<Long, List<Map<String, Object>>> groupMsgs = new HashMap<>();
    final Map<Long, Set<Long>> groupMembers = new HashMap<>();
    final Map<Long, Set<Long>> roomUsers = new HashMap<>();
    final Map<Long, Long> userRoom = new HashMap<>();
    final Map<Long, List<long[]>> roomVisits = new HashMap<>();        // uid -> {room, time} entered, oldest first
    final Map<Long, List<Map<String, Object>>> bags = new HashMap<>();  // uid -> store items bought
    final Map<Long, Map<Integer, Integer>> giftsGot = new HashMap<>(); // uid -> gift -> number got, in the order first got
    final Map<Long, Map<Integer, Long>> seats = new HashMap<>();        // room -> mic seat -> uid
    final Map<Long, Set<Integer>> seatLocks = new HashMap<>();         // room -> locked mic seats
    final Map<Long, Set<Integer>> seatMutes = new HashMap<>();         // room -> muted mic seats (until emptied)
    final Map<Long, Map<Long, Integer>> seatInvites = new HashMap<>(); // room -> invited uid -> the seat he is invited to
    final Map<Long, Set<Long>> roomAdmins = new HashMap<>();           // room -> admin uids
    final Map<String, Map<String, Object>> pks = new HashMap<>();       // room PK invitations by id
    final Map<Long, com.dallevex.omhcg.hcg.CoreGift> boxes = new LinkedHashMap<>(); // magic boxes by id
    final Map<Long, Set<Long>> boxDraws = new HashMap<>();              // box -> uids that drew it
    final Map<Long, com.dallevex.omhcg.hcg.RoomLotteryBox> lotteryBoxes = new HashMap<>(); // rooms' lottery boxes by id
    final Map<Long, Set<Long>> lotteryDraws = new HashMap<>();          // lottery box -> uids that drew it
    final Map<Long, Map<Long, Long>> chatBans = new HashMap<>();        // room -> uid -> banned until (ms)
    final Map<Long, Set<Long>> kicks = new HashMap<>();                 // room -> uids kicked out of it
    final Map<Long, String> roomLocks = new HashMap<>();                // room -> password
    final List<Map<String, Object>> bottles = new ArrayList<>();        // drift bottles thrown
    final Map<Long, List<Long>> bottlesOpened = new HashMap<>();        // uid -> other users' bottles opened
    final Map<Long, Set<Long>> signUps = new HashMap<>();               // competition -> uids signed up
    final Map<String, Map<String, Object>> feedbacks = new LinkedHashMap<>(); // fbId -> uid, content, logBytes uploaded
    final List<Map<String, Object>> reports = new ArrayList<>();        // users' contents reported: by, uid, contentType, content
    final long startedAt = System.currentTimeMillis();                  // competitions open then
    private long nextMsgId = 1;

    Data() {
        load();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        Map<String, Object> root;
        try (Reader reader = open()) {
            root = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("backend data file unreadable", e);
        }
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if ("settings".equals(e.getKey())) {
                settings.putAll((Map<String, Object>) e.getValue());
            } else if (e.getValue() instanceof List) {
                List<Map<String, Object>> records = new ArrayList<>();
                for (Object o : (List<Object>) e.getValue()) {
                    records.add(new LinkedHashMap<>((Map<String, Object>) o));
                }
                collections.put(e.getKey(), records);
            }
        }
        long max = 10000;
        for (Map<String, Object> u : records(USERS)) {
            long uid = num(u.get("uid"));
            max = Math.max(max, uid);
            knownToGame.add(uid);
            String phone = str(u.get("phone"));
            if (!phone.isEmpty()) {
                accounts.put("phone:" + phone, uid);
                phones.put(uid, phone);
            }
        }
        nextUid = max + 1;
        for (Map<String, Object> g : records(GROUPS)) {
            Set<Long> members = new LinkedHashSet<>();
            Object list = g.get("members");
            if (list instanceof List) {
                for (Object m : (List<Object>) list) {
                    members.add(num(m));
                }
            }
            groupMembers.put(num(g.get("groupId")), members);
        }
        // the friends the data file gives each user
        for (Map<String, Object> u : records(USERS)) {
            Object list = u.get("friends");
            if (list instanceof List) {
                for (Object f : (List<Object>) list) {
                    befriend(num(u.get("uid")), num(f));
                }
            }
        }
    }

    private static Reader open() throws Exception {
        InputStream in = Data.class.getResourceAsStream("/data.json");
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        for (String path : new String[]{"stubs/backend/data.json", "../stubs/backend/data.json"}) {
            File f = new File(path);
            if (f.isFile()) {
                return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalStateException("data.json not found");
    }

    // ---- records

    synchronized List<Map<String, Object>> records(String collection) {
        List<Map<String, Object>> list = collections.get(collection);
        return list == null ? Collections.<Map<String, Object>>emptyList() : new ArrayList<>(list);
    }

    synchronized Map<String, Object> find(String collection, String key, Object value) {
        List<Map<String, Object>> list = collections.get(collection);
        if (list == null || value == null) {
            return null;
        }
        for (Map<String, Object> r : list) {
            Object v = r.get(key);
            if (v != null && same(v, value)) {
                return r;
            }
        }
        return null;
    }

    synchronized void add(String collection, Map<String, Object> record) {
        List<Map<String, Object>> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        list.add(record);
    }

    Object setting(String key) {
        return settings.get(key);
    }

    Map<String, Object> settings() {
        return settings;
    }

    Map<String, Object> user(long uid) {
        return find(USERS, "uid", uid);
    }

    /** The user record of uid, made (with a plain name) when the server hasn't seen it yet. */
    synchronized Map<String, Object> userOrNew(long uid) {
        Map<String, Object> u = user(uid);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("uid", (double) uid);
            u.put("udbId", (double) uid);
            u.put("nickName", "Player" + (uid % 10000));
            u.put("avatarUrl", "https://cdn.example/avatar/default.png");
            u.put("countryCode", str(setting("countryCode")));
            u.put("sex", 1.0);
            add(USERS, u);
        }
        return u;
    }

    /** The uid of a sign-in account (phone, device or third-party account), made at its first sign-in. */
    synchronized long account(String key) {
        Long uid = accounts.get(key);
        if (uid == null) {
            uid = nextUid++;
            accounts.put(key, uid);
            userOrNew(uid);
        }
        return uid;
    }

    /** A phone the login server bound to an account ("" when it was unbound): a login with it finds the account. */
    synchronized void bindPhone(long uid, String phone) {
        String old = phones.remove(uid);
        if (old != null) {
            accounts.remove("phone:" + old);
        }
        userOrNew(uid).put("phone", phone);
        if (!phone.isEmpty()) {
            phones.put(uid, phone);
            accounts.put("phone:" + phone, uid);
        }
    }

    synchronized String newToken(long uid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        tokens.put(uid, sb.toString());
        return sb.toString();
    }

    synchronized String sendSms(String phone) {
        int length = (int) num(setting("smsCodeLength"));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < (length > 0 ? length : 6); i++) {
            sb.append(random.nextInt(10));
        }
        smsCodes.put(phone, sb.toString());
        return sb.toString();
    }

    synchronized long nextMsgId() {
        return nextMsgId++;
    }

    // ---- relations

    synchronized void befriend(long a, long b) {
        if (a == b || a == 0 || b == 0) {
            return;
        }
        set(friends, a).add(b);
        set(friends, b).add(a);
    }

    synchronized void unfriend(long a, long b) {
        set(friends, a).remove(b);
        set(friends, b).remove(a);
    }

    synchronized Set<Long> friendsOf(long uid) {
        return new LinkedHashSet<>(set(friends, uid));
    }

    static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        Set<V> s = map.get(key);
        if (s == null) {
            s = new LinkedHashSet<>();
            map.put(key, s);
        }
        return s;
    }

    static <K, V> List<V> list(Map<K, List<V>> map, K key) {
        List<V> l = map.get(key);
        if (l == null) {
            l = new ArrayList<>();
            map.put(key, l);
        }
        return l;
    }

    // ---- values of the records (Gson reads numbers as double)

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof String) {
            try {
                return (long) Double.parseDouble((String) o);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        return 0;
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number || b instanceof Number) {
            return num(a) == num(b) && !str(a).isEmpty();
        }
        return str(a).equals(str(b));
    }
}

/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the websocket "tube" of
 * com.dallevex.websocket.WebSocketChannel. Each message is a TubePacket (service id, function id,
 * request id, JCE payload). A client logs in with TLoginReq (100 -> 101), beats (108 -> 109) and
 * gets what the server pushes to its user as DOWN_PACKET (301: a notice uri and the notice's JCE
 * bytes). What one user's calls cause for another (a chat message, a friend request, an invite, a
 * room notice) reaches the other through push(). A login of a user with another token (a second
 * device) kicks the user's older logins (TKickRsp, 203).
 */
package backend;

import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.PassThroughLoginRsp;
import com.dallevex.omhcg.hcg.PassThroughSendDataReq;
import com.dallevex.omhcg.hcg.PassThroughSendDataRsp;
import com.dallevex.omhcg.hcg.THeartBeatReq;
import com.dallevex.omhcg.hcg.THeartBeatRsp;
import com.dallevex.omhcg.hcg.TKickRsp;
import com.dallevex.omhcg.hcg.TLoginReq;
import com.dallevex.omhcg.hcg.TLoginRsp;
import com.dallevex.websocket.packet.TubePacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

final class Tube {

    /** Notice uris the app's websocket monitor reads (WebSocketMapped / the niko dispatcher). */
    static final int MSG_UPDATE = 1003;
    static final int RELA_APPLY = 1001;
    static final int BATTLE = 1002;
    static final int MATCH_RESULT = 1000;
    static final int TEAM_MATCH_RESULT = 1014;
    static final int GROUP_MSG = 1018;
    static final int GROUP_GAME = 1019;
    static final int GROUP_GAME_MATCH = 1020;
    static final int USER_ONLINE = 1007;
    /** Room notices of the niko dispatcher go out with this offset (it takes it off again). */
    static final int NIKO_OFFSET = 100000;

    private final Data data;
    /** uid -> the sockets logged in as that user. */
    private final Map<Long, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, Long> users = new ConcurrentHashMap<>();
    /** socket -> the token it logged in with. */
    private final Map<WebSocket, String> tokens = new ConcurrentHashMap<>();

    Tube(Data data) {
        this.data = data;
    }

    WebSocketListener listener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                try {
                    TubePacket p = new TubePacket();
                    p.decode(ByteBuffer.wrap(bytes.toByteArray()));
                    receive(ws, p);
                } catch (RuntimeException e) {
                    BackendServer.log("tube: bad packet " + e);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                drop(ws);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                drop(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                drop(ws);
            }
        };
    }

    private void receive(WebSocket ws, TubePacket p) {
        switch (p.serviceId) {
            case 100: {
                TLoginReq req = read(p.payload, new TLoginReq());
                long uid = req.tId == null ? 0 : req.tId.lUserid;
                TLoginRsp rsp = new TLoginRsp();
                rsp.tId = req.tId;
                if (uid <= 0) {
                    rsp.iResCode = 1;
                } else {
                    drop(ws);
                    String token = req.tId.sToken == null ? "" : req.tId.sToken;
                    kickOthers(uid, token);
                    users.put(ws, uid);
                    tokens.put(ws, token);
                    sockets.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(ws);
                    BackendServer.log("tube: user " + uid + " logged in");
                }
                send(ws, 101, rsp);
                break;
            }
            case 102:
                drop(ws);
                send(ws, 103, null);
                break;
            case 108: {
                THeartBeatReq req = read(p.payload, new THeartBeatReq());
                THeartBeatRsp rsp = new THeartBeatRsp();
                rsp.tId = req.tId;
                send(ws, 109, rsp);
                break;
            }
            case 104:
            case 106:
            case 400:
                send(ws, p.serviceId + 1, null);
                break;
            case 500: {
                PassThroughLoginRsp rsp = new PassThroughLoginRsp();
                rsp.code = users.containsKey(ws) ? 0 : 1;
                send(ws, 501, rsp);
                break;
            }
            case 502: {
                // a game's data goes to the user it names, else to the other players of the
                // sender's match (or back to the sender, alone)
                PassThroughSendDataReq req = read(p.payload, new PassThroughSendDataReq());
                Long uid = users.get(ws);
                PassThroughSendDataRsp rsp = new PassThroughSendDataRsp();
                rsp.data = req.data;
                Set<Long> others = uid == null ? null : Handlers.opponents(data, uid);
                if (req.uid > 0 && (uid == null || req.uid != uid)) {
                    sendTo(req.uid, 503, rsp);
                } else if (others == null || others.isEmpty()) {
                    send(ws, 503, rsp);
                } else {
                    for (long o : others) {
                        sendTo(o, 503, rsp);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /** The user's logins with another token are logged in elsewhere now: each is told and dropped. */
    private void kickOthers(long uid, String token) {
        List<WebSocket> list = sockets.get(uid);
        if (list == null) {
            return;
        }
        for (WebSocket old : list) {
            if (!token.equals(tokens.get(old))) {
                TKickRsp kick = new TKickRsp();
                kick.uid = uid;
                kick.reason = 4000;
                send(old, 203, kick);
                drop(old);
                BackendServer.log("tube: user " + uid + " logged in elsewhere, older login kicked");
            }
        }
    }

    private void drop(WebSocket ws) {
        tokens.remove(ws);
        Long uid = users.remove(ws);
        if (uid != null) {
            List<WebSocket> list = sockets.get(uid);
            if (list != null) {
                list.remove(ws);
            }
        }
    }

    boolean online(long uid) {
        List<WebSocket> list = sockets.get(uid);
        return list != null && !list.isEmpty();
    }

    /** Pushes a notice (uri, struct; a null struct sends the bare uri) to every socket of uid. */
    void push(long uid, int uri, JceStruct notice) {
        DOWN_PACKET down = new DOWN_PACKET();
        down.iUri = uri;
        down.sMsg = notice == null ? null : bytes(notice);
        sendTo(uid, 301, down);
    }

    void pushAll(Iterable<Long> uids, long except, int uri, JceStruct notice) {
        for (long uid : uids) {
            if (uid != except) {
                push(uid, uri, notice);
            }
        }
    }

    private void sendTo(long uid, int serviceId, JceStruct body) {
        List<WebSocket> list = sockets.get(uid);
        if (list != null) {
            for (WebSocket ws : list) {
                send(ws, serviceId, body);
            }
        }
    }

    private static void send(WebSocket ws, int serviceId, JceStruct body) {
        TubePacket p = new TubePacket();
        p.serviceId = serviceId;
        p.payload = body == null ? new byte[]{0} : bytes(body);
        ws.send(ByteString.of(p.encode().array()));
    }

    static byte[] bytes(JceStruct s) {
        JceOutputStream os = new JceOutputStream(0);
        s.writeTo(os);
        return os.toByteArray();
    }

    static <T extends JceStruct> T read(byte[] bytes, T into) {
        try {
            into.readFrom(new JceInputStream(bytes));
        } catch (RuntimeException e) {
            BackendServer.log("tube: can't read " + into.getClass().getSimpleName() + ": " + e);
        }
        return into;
    }
}

/*
 * Acts as a second logged-in user of the backend. online() opens a websocket, sends a login packet
 * for uid and waits until the backend reports this uid online. From then on, every tube packet of
 * service 301 is decoded as a DOWN_PACKET and appended to pushed. call() posts WUP requests over
 * HTTP with this uid written into every UserId field, and notice() and awaitNotice() search pushed
 * by uri. online() must come before any wait for notices, and offline() closes the socket.
 */
package com.dallevex.omhcg.ui.im;

import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.TLoginReq;
import com.dallevex.omhcg.hcg.TubeId;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.taf.converter.OverrideWupUtils;
import com.dallevex.websocket.packet.TubePacket;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The other user of a two-user job: a second client of the backend stand-in, as the app's own
 * client talks to it (WUP packets over HTTP for the calls, the websocket tube for what the server
 * pushes to this user).
 */
public final class Peer {

    public final long uid;
    /**
     * The backend URL is read once, when the Peer is built; online() derives the websocket address
     * from it.
     */
    private final String url = backend.BackendServer.get().url();
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    /** The notices pushed to this user since it went online. */
    public final List<DOWN_PACKET> pushed = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    public Peer(long uid) {
        this.uid = uid;
    }

    /** Logs this user in on the tube, so the server's pushes reach it. */
    public Peer online() {
        // The websocket address is the HTTP one with "http:" replaced by "ws:" and a trailing
        // slash added.
        socket = http.newWebSocket(new Request.Builder().url(url.replace("http:", "ws:") + "/").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket ws, ByteString bytes) {
                        TubePacket p = new TubePacket();
                        p.decode(ByteBuffer.wrap(bytes.toByteArray()));
                        // Packets of any other service are dropped without being decoded.
                        if (p.serviceId == 301) {
                            DOWN_PACKET down = new DOWN_PACKET();
                            down.readFrom(new JceInputStream(p.payload));
                            pushed.add(down);
                        }
                    }
                });
        TLoginReq login = new TLoginReq();
        login.tId = new TubeId();
        login.tId.lUserid = uid;
        TubePacket p = new TubePacket();
        p.serviceId = 100;
        JceOutputStream os = new JceOutputStream(0);
        login.writeTo(os);
        p.payload = os.toByteArray();
        // Sends the encoded login as one binary frame, after the listener has been attached.
        socket.send(ByteString.of(p.encode().array()));
        long end = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for up to 5 s. On timeout it returns without error, so a peer that
        // never came online only shows up later as a missing notice.
        while (!backend.BackendServer.get().online(uid) && System.currentTimeMillis() < end) {
            sleep(20);
        }
        return this;
    }

    public void offline() {
        if (socket != null) {
            // 1000 is the websocket protocol's normal-closure code. Calling this before online()
            // does nothing.
            socket.close(1000, null);
        }
    }

    /** The first notice of that uri pushed to this user, read as the given struct (null if none). */
    public <T extends JceStruct> T notice(int uri, T into) {
        // Scans in arrival order and fills the caller's struct from the first match. If that match
        // has a null sMsg, into is still returned, unfilled.
        for (DOWN_PACKET d : pushed) {
            if (d.iUri == uri) {
                if (d.sMsg != null) {
                    into.readFrom(new JceInputStream(d.sMsg));
                }
                return into;
            }
        }
        return null;
    }

    /** Waits up to ms for a notice of that uri. */
    public boolean awaitNotice(int uri, long ms) {
        long end = System.currentTimeMillis() + ms;
        // Checks only that such a notice exists, not its content. With a short ms, as in
        // runUntil(() -> awaitNotice(uri, 10), ...), each call returns quickly and the app's loop
        // keeps running between checks.
        while (System.currentTimeMillis() < end) {
            for (DOWN_PACKET d : pushed) {
                if (d.iUri == uri) {
                    return true;
                }
            }
            sleep(20);
        }
        return false;
    }

    /**
     * A WUP call of the servant hcgui made by this user (its UserId set in the request), the answer
     * read into rsp (null: no answer struct). Returns rsp; throws when the code isn't 0.
     */
    public <T extends JceStruct> T call(String function, JceStruct req, T rsp) {
        // The UserId fields must be filled before packing, because the packet is encoded from req
        // at once.
        setUser(req);
        // The request goes to the servant hcgui under the key "tReq"; the answer struct is read
        // from "tRsp".
        UniPacket out = OverrideWupUtils.createPacket("hcgui", function, "tReq", req, null);
        Request r = new Request.Builder().url(url + "/")
                .post(RequestBody.create(MediaType.parse("application/multipart-formdata"), out.encode())).build();
        try (Response answer = http.newCall(r).execute()) {
            UniPacket in = new UniPacket();
            in.decode(answer.body().bytes());
            // The return code is read under the empty key. Any non-zero code fails the test with
            // the function's name.
            int code = OverrideWupUtils.getInt(in, "");
            if (code != 0) {
                throw new AssertionError(function + " answered code " + code);
            }
            return rsp == null ? null : OverrideWupUtils.getValue(in, "tRsp", rsp);
        } catch (java.io.IOException e) {
            throw new AssertionError(function + " failed", e);
        }
    }

    private void setUser(JceStruct req) {
        // getFields lists only public fields. Each field typed UserId gets a fresh UserId holding
        // just uid, which replaces whatever the caller set there.
        for (Field f : req.getClass().getFields()) {
            if (f.getType() == UserId.class) {
                UserId id = new UserId();
                id.uid = uid;
                try {
                    f.set(req, id);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the polling loops here don't check it, so they keep
            // going until their deadline.
            Thread.currentThread().interrupt();
        }
    }
}

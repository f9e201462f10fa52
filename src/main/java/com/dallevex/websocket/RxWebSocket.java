/*
 * Static entry points onto the single WebSocketChannel instance: each method fetches that instance
 * and forwards to it, so streams, state checks and sends all share one channel. Traffic starts
 * through subscribe, which opens the channel for a topic only while the channel reports not logged
 * in.
 */
package com.dallevex.websocket;

import android.util.Pair;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.TubeId;
import com.dallevex.websocket.packet.TubePacket;

import io.reactivex.Observable;

public class RxWebSocket {
    public static  <T> Observable<T> observe(Class<T> clazz) {
        return WebSocketChannel.getInstance().observeResponses(clazz);
    }

    public static Observable<Pair<Integer, Object>> observeEvents() {
        return WebSocketChannel.getInstance().observeRawResponses();
    }

    public static <T> Observable<T> observeById(int id, Class<T> clazz) {
        return WebSocketChannel.getInstance().observeResponsesByUri(id, clazz);
    }

    public static Observable<Boolean> observeConnected() {
        return WebSocketChannel.getInstance().observeConnectionState();
    }

    public static boolean isConnected() {
        return WebSocketChannel.getInstance().isLoggedIn();
    }

    public static boolean isReady() {
        return WebSocketChannel.getInstance().isActive();
    }

    /**
     * Returns true whatever the channel does with the object; as a static synchronized method it
     * shares the class lock with sendPacket, while sendStruct takes no lock.
     */
    public synchronized static boolean send(Object object) {
        WebSocketChannel.getInstance().send(object);
        return true;
    }

    public synchronized static boolean sendPacket(TubePacket packet) {
        WebSocketChannel.getInstance().trySendPacket(packet);
        return true;
    }

    public static void sendStruct(JceStruct struct) {
        WebSocketChannel.getInstance().send(struct);
    }

    public static void connect() {
        WebSocketChannel.getInstance().disconnect();
    }

    public static void disconnect() {
        WebSocketChannel.getInstance().logout();
    }

    /**
     * While already logged in this does nothing, so a new topic reaches the channel only after
     * isConnected() turns false.
     */
    public static void subscribe(TubeId topic, boolean headerNone) {
        if (!isConnected()) {
            WebSocketChannel.getInstance().connect(topic, headerNone);
        }
    }


    private RxWebSocket() {
    }
}

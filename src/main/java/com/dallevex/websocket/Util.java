/*
 * Converts between Jce structures and wire bytes: two decoders build an instance by reflection and
 * fill it from raw bytes or a DOWN_PACKET message, and toByteString wraps an outgoing request in a
 * TubePacket and encodes it. Most failures are printed and turn into a null result instead of an
 * exception.
 */
package com.dallevex.websocket;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.websocket.packet.TubePacket;

import okio.ByteString;

final public class Util {
    public static <T> T fromBytes(byte[] bytes, Class<T> clazz) {
        T co = null;
        try {
            JceInputStream coInputStream = new JceInputStream(bytes);
            // clazz needs an accessible no-arg constructor; if it isn't a JceStruct the cast
            // throws, which is caught below, but co is already set, so an unfilled instance is
            // returned.
            co = clazz.newInstance();
            ((JceStruct) co).readFrom(coInputStream);
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException ia) {
            ia.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return co;
    }

    public static <T> T fromPacket(DOWN_PACKET packet, Class<T> clazz) {
        T co = null;
        try {
            co = clazz.newInstance();
            // Unlike fromBytes, only the two reflection exceptions are caught here, so a failed
            // cast or read reaches the caller.
            JceInputStream coInputStream = new JceInputStream(packet.getSMsg());
            ((JceStruct) co).readFrom(coInputStream);
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException ia) {
            ia.printStackTrace();
        }
        return co;
    }

    public static ByteString toByteString(Object request) {
        // An Integer is sent as a bare service id with a one-byte zero payload and skips the
        // WebSocketMapped lookup; e.g. 7 gives serviceId 7, functionId 0, requestId 0.
        if (request instanceof Integer) {
            TubePacket packet = new TubePacket();
            packet.serviceId = (Integer) request;
            packet.functionId = 0;
            packet.requestId = 0;
            packet.payload = new byte[] {0};
            return ByteString.of(packet.encode().array());
        }

        Class<?> requestType = request.getClass();
        int id = WebSocketMapped.getRequestId(requestType);
        if (id < 0) {
            LogUtils.e("Unknown request type %s", requestType.getSimpleName());
            return null;
        }

        if (request instanceof JceStruct) {
            JceStruct jceStruct = (JceStruct) request;
            TubePacket packet = new TubePacket();
            packet.serviceId = id;
            packet.functionId = 0;
            packet.requestId = 0;
            JceOutputStream jceOutputStream = new JceOutputStream(0);
            jceStruct.writeTo(jceOutputStream);
            packet.payload = jceOutputStream.getByteBuffer().array();
            return ByteString.of(packet.encode().array());
        } else {
            LogUtils.e( "%s is not a JceStruct type", requestType.getSimpleName());
            return null;
        }
    }
}

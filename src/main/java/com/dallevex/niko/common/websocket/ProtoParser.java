/*
 * Turns raw Jce-encoded bytes into typed message objects by creating an instance of a class
 * reflectively and letting it read itself from the bytes. parseJceStruct and parseUniPacket take
 * the target class from the caller. parseDownPacket looks the class up from the packet's URI
 * through ProtoMapper. Each method returns null when the class does not fit the base type it
 * expects.
 */
package com.dallevex.niko.common.websocket;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.DOWN_PACKET;

public class ProtoParser {

    public static Object parseJceStruct(byte[] data, Class clazz) {
        if (!JceStruct.class.isAssignableFrom(clazz)) {
            return null;
        }
        // Because rsp is assigned before readFrom runs, a failure while reading still returns the
        // created instance, possibly only partly filled. Null comes back only when the class check
        // or instantiation fails.
        Object rsp = null;
        try {
            JceInputStream jceInputStream = new JceInputStream(data);
            rsp = clazz.newInstance();
            ((JceStruct) rsp).readFrom(jceInputStream);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public static Object parseUniPacket(byte[] data, Class clazz) {
        if (!UniPacket.class.isAssignableFrom(clazz)) {
            return null;
        }
        UniPacket rsp = null;
        try {
            rsp = (UniPacket) clazz.newInstance();
            rsp.decode(data);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public static Object parseDownPacket(DOWN_PACKET downPacket) {
        Class clazz = ProtoMapper.getClassByUri((long) downPacket.getIUri());
        if (clazz != null && JceStruct.class.isAssignableFrom(clazz)) {
            try {
                JceStruct jceStruct = (JceStruct) clazz.newInstance();
                jceStruct.readFrom(new JceInputStream(downPacket.getSMsg()));
                return jceStruct;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

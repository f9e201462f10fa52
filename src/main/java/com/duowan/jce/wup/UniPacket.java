/*
 * Wraps a remote call as a servant, a function and named attributes, and converts it to and from
 * the length-prefixed wire form. put serializes a value at once and get deserializes it on demand,
 * so the data map holds encoded bytes, not objects. encode assembles the header fields and the
 * attribute body. decode reverses this and resets the attributes, and the version it reads then
 * decides how the packet would be encoded again.
 */
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The request/response envelope: a servant, a function and named attributes, each attribute held
 * as its own JCE bytes. On the wire it is a four-byte big-endian total length followed by a JCE
 * struct: 1 version, 2 packet type, 3 message type, 4 request id, 5 servant, 6 function, 7 the
 * attributes, 8 timeout, 9 context, 10 status. In version 3 (useVersion3()) the attributes are a map from
 * name to bytes; in version 2 a map from name to a one-entry map from type name to bytes.
 */
public class UniPacket {

    private static final int VERSION2 = 2;
    private static final int VERSION3 = 3;

    /**
     * Starts at 2; useVersion3 or decode changes it, and encode chooses the attribute layout from
     * it.
     */
    private int version = VERSION2;
    /**
     * packetType, messageType, requestId and timeout have no setters, so a packet built locally
     * always writes 0 for them; only decode fills them from received bytes.
     */
    private int packetType = 0;
    private int messageType = 0;
    private int requestId = 0;
    private String servantName = "";
    private String funcName = "";
    private int timeout = 0;
    private Map<String, String> context = new HashMap<String, String>();
    private Map<String, String> status = new HashMap<String, String>();

    // name -> value written at tag 0; and, for version 2, name -> type name
    private Map<String, byte[]> data = new HashMap<String, byte[]>();
    /**
     * A type name is recorded on every put, but encode writes it only in the version 2 layout.
     */
    private Map<String, String> types = new HashMap<String, String>();

    public UniPacket() {
    }

    /**
     * Writes the attributes in the version 3 form.
     */
    public void useVersion3() {
        version = VERSION3;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * Puts a value (a struct, string, number, byte array, list or map) under the name; a name put
     * twice keeps the last value.
     */
    public <T> void put(String name, T t) {
        if (name == null) {
            throw new IllegalArgumentException("put key can not be null");
        }
        if (t == null) {
            throw new IllegalArgumentException("put value can not be null");
        }
        // Each value is written alone at tag 0, so get can later read it back from tag 0 of the
        // stored bytes.
        JceOutputStream os = new JceOutputStream();
        os.write(t, 0);
        data.put(name, os.toByteArray());
        // The type name is taken from the live object, so encode can build the version 2 layout
        // without it.
        types.put(name, typeName(t));
    }

    /**
     * The value under the name, read as the type of proxy (a list by its first element, a map by
     * its first entry), or null when the packet has no such name.
     */
    public <T> T get(String name, T proxy) {
        byte[] bytes = data.get(name);
        if (bytes == null) {
            return null;
        }
        // The proxy tells the stream which type to decode at tag 0.
        JceInputStream is = new JceInputStream(bytes);
        return is.read(proxy, 0, true);
    }

    /**
     * As get(name, proxy), with defaultValue when the packet has no such name. The function's return code is the
     * value under the empty name.
     */
    public <T> T get(String name, T proxy, T defaultValue) {
        T value = get(name, proxy);
        return value == null ? defaultValue : value;
    }

    /**
     * The packet bytes: the four-byte length, then the envelope struct.
     */
    public byte[] encode() {
        JceOutputStream body = new JceOutputStream(0);
        // Version 3 writes the name-to-bytes map directly. Version 2 wraps each value as a
        // one-entry map from type name to bytes, so put("uid", 7) becomes uid -> {int32: bytes}.
        if (version == VERSION3) {
            body.write(data, 0);
        } else {
            Map<String, Map<String, byte[]>> typed = new HashMap<String, Map<String, byte[]>>();
            for (Map.Entry<String, byte[]> e : data.entrySet()) {
                Map<String, byte[]> one = new HashMap<String, byte[]>();
                one.put(types.get(e.getKey()), e.getValue());
                typed.put(e.getKey(), one);
            }
            body.write(typed, 0);
        }
        JceOutputStream os = new JceOutputStream();
        os.write(version, 1);
        os.write(packetType, 2);
        os.write(messageType, 3);
        os.write(requestId, 4);
        os.write(servantName == null ? "" : servantName, 5);
        os.write(funcName == null ? "" : funcName, 6);
        // The attribute map is encoded on its own and stored as one byte array at tag 7. That is
        // why decode reads tag 7 as bytes and parses them separately.
        os.write(body.toByteArray(), 7);
        os.write(timeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] struct = os.toByteArray();
        // The length counts its own four bytes: a 96-byte struct gives 100, written as 0, 0, 0,
        // 100 from the highest byte down.
        int len = struct.length + 4;
        byte[] out = new byte[len];
        out[0] = (byte) (len >> 24);
        out[1] = (byte) (len >> 16);
        out[2] = (byte) (len >> 8);
        out[3] = (byte) len;
        System.arraycopy(struct, 0, out, 4, struct.length);
        return out;
    }

    /**
     * Reads a packet made by encode(), of either version; the attributes it held before are dropped.
     */
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new JceDecodeException("packet shorter than its length field");
        }
        // The length field is skipped, not checked; everything after the first four bytes is taken
        // as the struct.
        byte[] struct = new byte[buffer.length - 4];
        System.arraycopy(buffer, 4, struct, 0, struct.length);
        JceInputStream is = new JceInputStream(struct);
        // The version read here replaces the current one, so a decoded packet that is encoded
        // again keeps its own layout.
        version = is.read(0, 1, true);
        packetType = is.read(0, 2, true);
        messageType = is.read(0, 3, true);
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        byte[] body = is.read(new byte[0], 7, true);
        timeout = is.read(0, 8, true);
        // The one-entry sample map only shows the stream which key and value types to read. Tags 9
        // and 10 are read as optional, and a null result is replaced by an empty map just below.
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("", "");
        context = is.read(stringMap, 9, false);
        status = is.read(stringMap, 10, false);
        if (context == null) {
            context = new HashMap<String, String>();
        }
        if (status == null) {
            status = new HashMap<String, String>();
        }

        // Attributes are replaced, not merged, so names from an earlier put or decode are gone.
        data = new HashMap<String, byte[]>();
        types = new HashMap<String, String>();
        JceInputStream bis = new JceInputStream(body);
        if (version == VERSION3) {
            Map<String, byte[]> sample = new HashMap<String, byte[]>();
            sample.put("", new byte[0]);
            // The body map is read as optional, so a missing map leaves the packet with no
            // attributes instead of failing.
            Map<String, byte[]> read = bis.read(sample, 0, false);
            if (read != null) {
                data.putAll(read);
            }
        } else {
            Map<String, byte[]> inner = new HashMap<String, byte[]>();
            inner.put("", new byte[0]);
            Map<String, Map<String, byte[]>> sample = new HashMap<String, Map<String, byte[]>>();
            sample.put("", inner);
            Map<String, Map<String, byte[]>> read = bis.read(sample, 0, false);
            if (read != null) {
                for (Map.Entry<String, Map<String, byte[]>> e : read.entrySet()) {
                    // Only the first entry of each inner map is taken; the break ends the inner
                    // loop, so any further type names are ignored.
                    for (Map.Entry<String, byte[]> t : e.getValue().entrySet()) {
                        data.put(e.getKey(), t.getValue());
                        types.put(e.getKey(), t.getKey());
                        break;
                    }
                }
            }
        }
    }

    /**
     * The JCE name of a value's type, which version 2 keeps beside each attribute.
     */
    private static String typeName(Object o) {
        // Examples: 5 gives int32, a list of strings gives list<string>, an empty list gives just
        // list, and a map from String to Long gives map<string,int64>. Containers are named by
        // their first element only.
        if (o instanceof Boolean) {
            return "bool";
        } else if (o instanceof Byte) {
            return "char";
        } else if (o instanceof Short) {
            return "short";
        } else if (o instanceof Integer) {
            return "int32";
        } else if (o instanceof Long) {
            return "int64";
        } else if (o instanceof Float) {
            return "float";
        } else if (o instanceof Double) {
            return "double";
        } else if (o instanceof String) {
            return "string";
        } else if (o instanceof byte[]) {
            return "list<char>";
        } else if (o instanceof Collection) {
            Collection<?> c = (Collection<?>) o;
            return c.isEmpty() ? "list" : "list<" + typeName(c.iterator().next()) + ">";
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.isEmpty()) {
                return "map";
            }
            Map.Entry<?, ?> e = m.entrySet().iterator().next();
            return "map<" + typeName(e.getKey()) + "," + typeName(e.getValue()) + ">";
        } else if (o instanceof JceStruct) {
            try {
                return String.valueOf(o.getClass().getMethod("className").invoke(o));
            } catch (Exception e) {
                return o.getClass().getName();
            }
        }
        return o.getClass().getName();
    }
}

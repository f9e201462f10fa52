/*
 * Gives subclasses a ByteBuffer-backed writer and reader for the little-endian format. marshall
 * makes a fresh 256-byte buffer and lets marshallFields push values, growing the buffer as needed.
 * It then returns exactly the bytes written. unmarshall wraps the input and lets unmarshallFields
 * pop values. Pops must follow the order and types of the pushes, since nothing in the data marks
 * where a field ends.
 */
package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the little-endian layout the media library uses for the data it hands across
 * JNI: fixed-size numbers, and strings and byte arrays with a 16-bit length in front. Lists and
 * maps carry a 32-bit count.
 */
public class Marshallable {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    protected ByteBuffer mBuffer;

    public byte[] marshall() {
        mBuffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        marshallFields();
        // position() is the count of bytes written; flip and get copy exactly those bytes out.
        byte[] out = new byte[mBuffer.position()];
        mBuffer.flip();
        mBuffer.get(out);
        return out;
    }

    public void unmarshall(byte[] data) {
        // Null data reads as an empty buffer, so the first pop throws BufferUnderflowException.
        mBuffer = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
        unmarshallFields();
    }

    /** Writes the fields in their wire order; the default has none. */
    protected void marshallFields() {
    }

    /** Reads the fields in their wire order; the default has none. */
    protected void unmarshallFields() {
    }

    public boolean hasRemaining() {
        // False before the first marshall or unmarshall, while there is no buffer yet.
        return mBuffer != null && mBuffer.hasRemaining();
    }

    private void ensure(int more) {
        if (mBuffer.remaining() < more) {
            // Grows to twice the capacity or to what is needed, whichever is larger: capacity 256
            // with 250 written and 8 more needed gives max(512, 258) = 512.
            int size = Math.max(mBuffer.capacity() * 2, mBuffer.position() + more);
            ByteBuffer bigger = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            // The flip limits the copy to the bytes written so far, which leaves the new buffer's
            // position right after them.
            mBuffer.flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    public void pushByte(byte v) {
        ensure(1);
        mBuffer.put(v);
    }

    public void pushBool(boolean v) {
        pushByte((byte) (v ? 1 : 0));
    }

    public void pushShort(short v) {
        ensure(2);
        mBuffer.putShort(v);
    }

    public void pushInt(int v) {
        ensure(4);
        mBuffer.putInt(v);
    }

    public void pushInt64(long v) {
        ensure(8);
        mBuffer.putLong(v);
    }

    public void pushBytes(byte[] v) {
        // A null array goes out as length 0 and reads back as an empty array, not null; likewise a
        // null string reads back as "".
        byte[] bytes = v == null ? new byte[0] : v;
        // popBytes reads the length unsigned, so 65535 is the largest length that reads back as
        // written.
        pushShort((short) bytes.length);
        ensure(bytes.length);
        mBuffer.put(bytes);
    }

    public void pushString(String v) {
        pushBytes(v == null ? null : v.getBytes(UTF8));
    }

    public void pushStringList(List<String> list) {
        // A null list or map is sent as count 0 and reads back empty.
        pushInt(list == null ? 0 : list.size());
        if (list != null) {
            for (String s : list) {
                pushString(s);
            }
        }
    }

    public void pushStringMap(Map<String, String> map) {
        pushInt(map == null ? 0 : map.size());
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                pushString(e.getKey());
                pushString(e.getValue());
            }
        }
    }

    public byte popByte() {
        return mBuffer.get();
    }

    public boolean popBool() {
        return popByte() != 0;
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public byte[] popBytes() {
        // The mask reads the length unsigned: a stored short of -1 becomes 65535.
        int len = popShort() & 0xFFFF;
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public String popString() {
        return new String(popBytes(), UTF8);
    }

    public List<String> popStringList() {
        int n = popInt();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(popString());
        }
        return list;
    }

    public Map<String, String> popStringMap() {
        int n = popInt();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            String k = popString();
            // The key is read before its value, matching pushStringMap; if a key repeats, the map
            // keeps its last value.
            map.put(k, popString());
        }
        return map;
    }
}

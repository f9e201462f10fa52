/*
 * Encodes values into a growing byte array in the JCE tagged format. Every public write emits a
 * head from head() and then a payload built by put, putShort, putInt, putLong and putBytes, all
 * big-endian. Integer values are narrowed step by step from long to int to short to byte, so each
 * takes the smallest form. Lists, maps and structs call back into write for their parts, so nested
 * values land inline in the same buffer. toByteArray or getByteBuffer return a copy of the bytes,
 * and writing can continue afterwards.
 */
package com.duowan.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values in the JCE tagged format. Each field starts with a head: the tag in the high four
 * bits (15 there means the tag follows in its own byte) and the wire type in the low four bits.
 * Numbers take the smallest type that holds them, and zero takes no bytes at all. A null string,
 * array, list, map or struct is left out, so the reader sees the field as absent.
 */
public class JceOutputStream {

    /**
     * Backing store; only the first len bytes are written data, and the rest is spare room for
     * later writes.
     */
    private byte[] buf;
    private int len;

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        // A negative capacity becomes 0; reserve then grows the buffer to at least 32 bytes on the
        // first write.
        buf = new byte[Math.max(capacity, 0)];
    }

    private void reserve(int n) {
        if (len + n > buf.length) {
            // Grows to double the size or to exactly what is needed, whichever is larger, so a
            // 128-byte buffer holding 120 bytes that needs 20 more becomes 256 bytes.
            int size = Math.max(buf.length * 2, len + n);
            byte[] bigger = new byte[Math.max(size, 32)];
            System.arraycopy(buf, 0, bigger, 0, len);
            buf = bigger;
        }
    }

    /**
     * Keeps only the low eight bits of b, which lets putShort and putInt pass shifted ints without
     * masking.
     */
    private void put(int b) {
        reserve(1);
        buf[len++] = (byte) b;
    }

    private void putShort(int v) {
        // Writes the high byte first, so 300 (0x012C) becomes 0x01, 0x2C.
        put(v >> 8);
        put(v);
    }

    private void putInt(int v) {
        put(v >> 24);
        put(v >> 16);
        put(v >> 8);
        put(v);
    }

    private void putLong(long v) {
        putInt((int) (v >> 32));
        putInt((int) v);
    }

    private void putBytes(byte[] b) {
        reserve(b.length);
        System.arraycopy(b, 0, buf, len, b.length);
        len += b.length;
    }

    private void head(int type, int tag) {
        // Tags above 255 cannot fit the extra byte, so they are rejected before anything is
        // written.
        if (tag < 0 || tag > 255) {
            throw new JceEncodeException("tag out of range: " + tag);
        }
        // Tag 5 with type SHORT gives the single byte 0x51; tag 20 gives 0xF0|type followed by the
        // byte 20.
        if (tag < 15) {
            put((tag << 4) | type);
        } else {
            put(0xF0 | type);
            put(tag);
        }
    }

    /**
     * The bytes written so far, in a buffer whose array holds exactly them.
     */
    public ByteBuffer getByteBuffer() {
        // Wraps a fresh copy, so later writes do not show up in the returned buffer.
        return ByteBuffer.wrap(toByteArray());
    }

    /**
     * A copy of the bytes written so far.
     */
    public byte[] toByteArray() {
        byte[] out = new byte[len];
        System.arraycopy(buf, 0, out, 0, len);
        return out;
    }

    public void write(boolean b, int tag) {
        // true becomes a BYTE field holding 1; false becomes a ZERO_TAG head with no payload.
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        // Zero is sent as the head alone; any other value is sent as the head plus one byte.
        if (b == 0) {
            head(JceStruct.ZERO_TAG, tag);
        } else {
            head(JceStruct.BYTE, tag);
            put(b);
        }
    }

    private void writeShort(short s, int tag) {
        // Values in -128..127 fall through to the byte form, so 100 costs one payload byte and 0
        // costs none.
        if (s >= Byte.MIN_VALUE && s <= Byte.MAX_VALUE) {
            write((byte) s, tag);
        } else {
            head(JceStruct.SHORT, tag);
            putShort(s);
        }
    }

    public void write(int i, int tag) {
        // write(300, tag) passes here, fails the byte range in writeShort, and goes out as SHORT
        // with two bytes.
        if (i >= Short.MIN_VALUE && i <= Short.MAX_VALUE) {
            writeShort((short) i, tag);
        } else {
            head(JceStruct.INT, tag);
            putInt(i);
        }
    }

    public void write(long l, int tag) {
        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
            write((int) l, tag);
        } else {
            head(JceStruct.LONG, tag);
            putLong(l);
        }
    }

    public void write(float f, int tag) {
        // Floats and doubles always carry their full IEEE bits, even for zero; no narrowing
        // applies to them.
        head(JceStruct.FLOAT, tag);
        putInt(Float.floatToIntBits(f));
    }

    public void write(double d, int tag) {
        head(JceStruct.DOUBLE, tag);
        putLong(Double.doubleToLongBits(d));
    }

    /**
     * UTF-8 bytes: a one-byte length up to 255 bytes, a four-byte length above.
     */
    public void write(String s, int tag) {
        if (s == null) {
            return;
        }
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // A 255-byte string still uses STRING1 with the length byte 0xFF; 256 bytes switch to
        // STRING4 with a four-byte length.
        if (b.length > 255) {
            head(JceStruct.STRING4, tag);
            putInt(b.length);
        } else {
            head(JceStruct.STRING1, tag);
            put(b.length);
        }
        putBytes(b);
    }

    /**
     * A byte array is a simple list: its head, a byte-typed head at tag 0, the length, the bytes.
     */
    public void write(byte[] b, int tag) {
        if (b == null) {
            return;
        }
        head(JceStruct.SIMPLE_LIST, tag);
        head(JceStruct.BYTE, 0);
        // The length goes through the narrowing int path, so the length of a 3-byte array is
        // written as a BYTE field holding 3.
        write(b.length, 0);
        putBytes(b);
    }

    /**
     * The element count at tag 0, then each element at tag 0.
     */
    public void write(Collection<?> c, int tag) {
        if (c == null) {
            return;
        }
        head(JceStruct.LIST, tag);
        // An empty collection writes only its head and a ZERO_TAG count.
        write(c.size(), 0);
        for (Object o : c) {
            // Elements go out in iteration order; a null element throws, and the bytes written
            // before it stay in the buffer.
            element(o, 0);
        }
    }

    /**
     * The entry count at tag 0, then each key at tag 0 followed by its value at tag 1.
     */
    public void write(Map<?, ?> m, int tag) {
        if (m == null) {
            return;
        }
        head(JceStruct.MAP, tag);
        write(m.size(), 0);
        // Entries go out in entrySet iteration order, so the byte layout depends on the map
        // implementation.
        for (Map.Entry<?, ?> e : m.entrySet()) {
            element(e.getKey(), 0);
            element(e.getValue(), 1);
        }
    }

    /**
     * A nested struct: a begin head, the struct's own fields, an end head.
     */
    public void write(JceStruct o, int tag) {
        if (o == null) {
            return;
        }
        head(JceStruct.STRUCT_BEGIN, tag);
        // The struct writes its own fields into this same stream, so nesting needs no separate
        // buffer.
        o.writeTo(this);
        // The end marker always uses tag 0, whatever tag opened the struct.
        head(JceStruct.STRUCT_END, 0);
    }

    private void element(Object o, int tag) {
        // The public writes drop null as an absent field, but a list or map entry cannot be
        // skipped after its count is written, so null is refused here.
        if (o == null) {
            throw new JceEncodeException("null element in list or map");
        }
        write(o, tag);
    }

    /**
     * Writes any value by its runtime type.
     */
    public void write(Object o, int tag) {
        if (o == null) {
            return;
        }
        // Short goes to the private writeShort because there is no public short overload; an
        // unsupported type throws before anything is written for it.
        if (o instanceof Byte) {
            write((byte) (Byte) o, tag);
        } else if (o instanceof Boolean) {
            write((boolean) (Boolean) o, tag);
        } else if (o instanceof Short) {
            writeShort((Short) o, tag);
        } else if (o instanceof Integer) {
            write((int) (Integer) o, tag);
        } else if (o instanceof Long) {
            write((long) (Long) o, tag);
        } else if (o instanceof Float) {
            write((float) (Float) o, tag);
        } else if (o instanceof Double) {
            write((double) (Double) o, tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            throw new JceEncodeException("can't write type " + o.getClass().getName());
        }
    }
}

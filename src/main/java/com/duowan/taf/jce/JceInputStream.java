/*
 * Decodes the tagged format field by field from one byte array, keeping a read position and the
 * last head seen. Every typed read first calls skipToTag, which walks forward over heads and
 * payloads with skipField, then takes the head and switches on its type to decide how many bytes
 * to take. Lists, maps and structs recurse through readAny, using sample objects to learn what to
 * build. Because the position only moves forward and the search stops at a higher tag, a struct's
 * readFrom must ask for its tags in ascending order; pos, headType and headTag are shared mutable
 * state, so one instance serves one reader at a time.
 */
package com.duowan.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values written by JceOutputStream. Each read names a tag: the stream skips the fields
 * before it and stops at the first field of a higher tag or at the end of the struct. An absent
 * field gives the default passed in (or null for strings, arrays, lists, maps and structs), unless
 * it is required: then, as for a field of an unfitting type or a buffer that ends inside a field,
 * a JceDecodeException is raised. A number may come in any smaller type than the one asked for.
 */
public class JceInputStream {

    /**
     * Starts empty, so a stream built with the no-arg constructor finds every field absent until
     * wrap is called.
     */
    private byte[] buf = new byte[0];
    /**
     * Index of the next unread byte; it only moves forward, except that wrap resets it to 0.
     */
    private int pos;

    // Head of the field at pos, set by peekHead
    private int headType;
    /**
     * Both are overwritten by every peekHead, nested reads included, so they are only valid right
     * after the head they describe.
     */
    private int headTag;

    public JceInputStream() {
    }

    public JceInputStream(byte[] bs) {
        wrap(bs);
    }

    /**
     * Reads from the start of these bytes.
     */
    public void wrap(byte[] bs) {
        // The array itself is kept, not a copy, so changing it later changes what is read.
        buf = bs == null ? new byte[0] : bs;
        pos = 0;
    }

    // ---- raw bytes ----

    private void need(int n) {
        // n < 0 catches negative lengths read from a STRING4 or count field before they reach
        // array code. Example: pos 6 in an 8-byte buffer, need(4) throws because 10 > 8.
        if (n < 0 || pos + n > buf.length) {
            throw new JceDecodeException("buffer ends inside a field (need " + n + " bytes at " + pos
                    + " of " + buf.length + ")");
        }
    }

    private int get() {
        need(1);
        // The byte comes back sign-extended, so 0xFF gives -1; callers wanting 0..255 mask it with
        // 0xFF.
        return buf[pos++];
    }

    private short getShort() {
        need(2);
        // Big-endian, first byte high: bytes 01 02 give 258; masking each byte stops sign
        // extension before the OR.
        int v = ((buf[pos] & 0xFF) << 8) | (buf[pos + 1] & 0xFF);
        pos += 2;
        return (short) v;
    }

    private int getInt() {
        need(4);
        // Big-endian over four bytes: 00 00 01 00 gives 256.
        int v = ((buf[pos] & 0xFF) << 24) | ((buf[pos + 1] & 0xFF) << 16) | ((buf[pos + 2] & 0xFF) << 8)
                | (buf[pos + 3] & 0xFF);
        pos += 4;
        return v;
    }

    private long getLong() {
        long hi = getInt();
        // hi keeps its sign and becomes the top 32 bits; lo is masked to unsigned so a low word
        // like 0x80000000 doesn't fill the top half with ones.
        long lo = getInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    private byte[] getBytes(int n) {
        need(n);
        // The copy is independent of buf.
        byte[] out = new byte[n];
        System.arraycopy(buf, pos, out, 0, n);
        pos += n;
        return out;
    }

    // ---- heads ----

    /**
     * Reads the head at pos into headType/headTag and gives its length, without moving pos.
     */
    private int peekHead() {
        need(1);
        int b = buf[pos] & 0xFF;
        // One head byte holds the type in its low four bits and the tag in its high four, e.g.
        // 0x23 gives type 3, tag 2.
        headType = b & 0x0F;
        headTag = b >> 4;
        // Tag 15 means the tag sits in the next byte, 0..255, and the head is two bytes long: F3
        // 14 gives type 3, tag 20.
        if (headTag == 15) {
            need(2);
            headTag = buf[pos + 1] & 0xFF;
            return 2;
        }
        return 1;
    }

    private void readHead() {
        pos += peekHead();
    }

    /**
     * Moves to the field of this tag and gives true, or gives false when the struct (or buffer)
     * ends or a higher tag comes first; in both cases that head is left unread.
     */
    private boolean skipToTag(int tag) {
        while (pos < buf.length) {
            int len = peekHead();
            // Fields come in ascending tag order, so once a higher tag or a struct end appears the
            // wanted tag can't follow.
            if (headType == JceStruct.STRUCT_END || headTag > tag) {
                return false;
            }
            if (headTag == tag) {
                return true;
            }
            // A lower tag is a field this reader doesn't ask for; its head and then its whole
            // payload are consumed so the loop sees the next head.
            pos += len;
            skipField(headType);
        }
        // Reached at the end of the buffer when no struct end came first, as for top-level reads.
        return false;
    }

    private void skipField(int type) {
        // Fixed-width types move pos by their width, strings by their length prefix, and
        // containers recurse per element; need() is checked first so a truncated buffer throws
        // instead of moving pos past the end.
        switch (type) {
            case JceStruct.BYTE:
                need(1);
                pos += 1;
                break;
            case JceStruct.SHORT:
                need(2);
                pos += 2;
                break;
            case JceStruct.INT:
            case JceStruct.FLOAT:
                need(4);
                pos += 4;
                break;
            case JceStruct.LONG:
            case JceStruct.DOUBLE:
                need(8);
                pos += 8;
                break;
            case JceStruct.STRING1: {
                // Length is one unsigned byte, 0..255.
                int n = get() & 0xFF;
                need(n);
                pos += n;
                break;
            }
            case JceStruct.STRING4: {
                int n = getInt();
                need(n);
                pos += n;
                break;
            }
            case JceStruct.MAP: {
                int n = size();
                // Each entry is a key and a value, each a whole field with its own head, so 2n
                // fields are skipped: n of 3 skips 6.
                for (int i = 0; i < n * 2; i++) {
                    skipOne();
                }
                break;
            }
            case JceStruct.LIST: {
                int n = size();
                for (int i = 0; i < n; i++) {
                    skipOne();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                // A simple list has an inner byte-typed head, then a count field, then that many
                // raw bytes with no per-element heads.
                readHead();
                if (headType != JceStruct.BYTE) {
                    throw new JceDecodeException("simple list of type " + headType);
                }
                int n = size();
                need(n);
                pos += n;
                break;
            }
            case JceStruct.STRUCT_BEGIN:
                // Nested struct: fields are consumed up to and including its end head.
                skipToStructEnd();
                break;
            case JceStruct.STRUCT_END:
            // These carry no payload bytes after the head.
            case JceStruct.ZERO_TAG:
                break;
            default:
                // An unknown type has no known width, so the next head can't be found.
                throw new JceDecodeException("unknown field type " + type);
        }
    }

    /**
     * Consumes one whole field, head and payload, of any type; used for list and map elements,
     * whose tags aren't checked.
     */
    private void skipOne() {
        readHead();
        skipField(headType);
    }

    /**
     * Unlike skipToTag this doesn't stop at higher tags: it runs until a struct end head and
     * consumes it, so pos ends just after the struct, and a buffer that ends first throws from
     * need().
     */
    private void skipToStructEnd() {
        while (true) {
            readHead();
            if (headType == JceStruct.STRUCT_END) {
                return;
            }
            skipField(headType);
        }
    }

    /**
     * The count of a list, map or byte array, written at tag 0.
     */
    private int size() {
        // Read as required: a container with no count field is malformed rather than empty.
        int n = read(0, 0, true);
        if (n < 0) {
            throw new JceDecodeException("negative size " + n);
        }
        return n;
    }

    private static JceDecodeException mismatch(int type, int tag, String wanted) {
        return new JceDecodeException("field " + tag + " has type " + type + ", not " + wanted);
    }

    private static JceDecodeException absent(int tag) {
        return new JceDecodeException("required field " + tag + " is absent");
    }

    // ---- numbers ----

    public boolean read(boolean b, int tag, boolean isRequire) {
        // Stored as a byte: any nonzero value reads as true, and the default maps to 1 or 0 so an
        // absent field gives b back.
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte b, int tag, boolean isRequire) {
        // When absent, a required read throws and an optional one gives the caller's value back
        // unchanged, which is why readFrom passes the current member as default.
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return b;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                // ZERO_TAG carries no payload and reads as 0 whatever type is asked for.
                return 0;
            case JceStruct.BYTE:
                return (byte) get();
            default:
                throw mismatch(headType, tag, "byte");
        }
    }

    private short readShort(short s, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return s;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return (byte) get();
            case JceStruct.SHORT:
                return getShort();
            default:
                throw mismatch(headType, tag, "short");
        }
    }

    public int read(int i, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return i;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                // Smaller types widen with sign: a byte FE gives -2, a short FF FF gives -1.
                return (byte) get();
            case JceStruct.SHORT:
                return getShort();
            case JceStruct.INT:
                return getInt();
            default:
                // A wider type such as LONG is refused, not cut down.
                throw mismatch(headType, tag, "int");
        }
    }

    public long read(long l, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return l;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return (byte) get();
            case JceStruct.SHORT:
                return getShort();
            case JceStruct.INT:
                return getInt();
            case JceStruct.LONG:
                // Every integral type up to LONG is accepted here.
                return getLong();
            default:
                throw mismatch(headType, tag, "long");
        }
    }

    public float read(float f, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return f;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                // Only FLOAT or ZERO_TAG; integral types are refused.
                return 0;
            case JceStruct.FLOAT:
                return Float.intBitsToFloat(getInt());
            default:
                throw mismatch(headType, tag, "float");
        }
    }

    public double read(double d, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return d;
        }
        readHead();
        switch (headType) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.FLOAT:
                // A FLOAT payload is widened, so a value written as float keeps only float
                // precision.
                return Float.intBitsToFloat(getInt());
            case JceStruct.DOUBLE:
                return Double.longBitsToDouble(getLong());
            default:
                throw mismatch(headType, tag, "double");
        }
    }

    // ---- strings and byte arrays ----

    /**
     * The string at this tag, or null when it is absent.
     */
    public String readString(int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            // Absent gives null, not the member's prior value, so readFrom turns a missing string
            // into null even though struct members start as empty strings.
            return null;
        }
        readHead();
        int n;
        switch (headType) {
            case JceStruct.STRING1:
                // STRING1 has a one-byte unsigned length; STRING4 a signed int, where a negative
                // value is caught by need().
                n = get() & 0xFF;
                break;
            case JceStruct.STRING4:
                n = getInt();
                break;
            default:
                throw mismatch(headType, tag, "string");
        }
        // Decoded as UTF-8; by String's constructor, malformed sequences become replacement
        // characters instead of failing.
        return new String(getBytes(n), StandardCharsets.UTF_8);
    }

    private byte[] readBytes(int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return null;
        }
        readHead();
        switch (headType) {
            // Compact form: inner byte-typed head, count, raw bytes.
            case JceStruct.SIMPLE_LIST: {
                readHead();
                if (headType != JceStruct.BYTE) {
                    throw mismatch(headType, tag, "byte array");
                }
                return getBytes(size());
            }
            case JceStruct.LIST: {
                // Per-element form: each byte is its own field at tag 0.
                int n = size();
                byte[] out = new byte[n];
                for (int i = 0; i < n; i++) {
                    out[i] = read(out[i], 0, true);
                }
                return out;
            }
            default:
                throw mismatch(headType, tag, "byte array");
        }
    }

    // ---- lists, maps, structs ----

    @SuppressWarnings("unchecked")
    private static <C> C newLike(Object proto, C fallback) {
        // Creates an empty instance of the sample's own class through its no-arg constructor, made
        // accessible even if private; any failure, such as no such constructor, gives the
        // fallback. The sample itself is never filled, so shared samples stay unchanged.
        try {
            Constructor<?> c = proto.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return (C) c.newInstance();
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * The list's type and its first element tell the type of what is read.
     */
    private Collection<Object> readList(Collection<?> proto, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return null;
        }
        readHead();
        if (headType != JceStruct.LIST) {
            throw mismatch(headType, tag, "list");
        }
        int n = size();
        // Keeps the sample's collection class when it can be built, else an ArrayList.
        Collection<Object> out = newLike(proto, new ArrayList<Object>());
        // An empty list needs no sample element, so an empty proto works only for empty data.
        if (n == 0) {
            return out;
        }
        if (proto.isEmpty()) {
            throw new JceDecodeException("list " + tag + " has no sample element to read by");
        }
        // Only the first element is used: with a sample list holding one Dimension, every element
        // is read as a new Dimension at tag 0.
        Object sample = proto.iterator().next();
        for (int i = 0; i < n; i++) {
            out.add(readAny(sample, 0, true));
        }
        return out;
    }

    /**
     * The map's type and its first entry tell the types of what is read.
     */
    private Map<Object, Object> readMap(Map<?, ?> proto, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return null;
        }
        readHead();
        if (headType != JceStruct.MAP) {
            throw mismatch(headType, tag, "map");
        }
        int n = size();
        // Map class from the sample when it can be built, else HashMap.
        Map<Object, Object> out = newLike(proto, new HashMap<Object, Object>());
        if (n == 0) {
            return out;
        }
        if (proto.isEmpty()) {
            throw new JceDecodeException("map " + tag + " has no sample entry to read by");
        }
        Map.Entry<?, ?> sample = proto.entrySet().iterator().next();
        for (int i = 0; i < n; i++) {
            // Key at tag 0 and value at tag 1, alternating for each entry; a repeated key keeps
            // the last value, as Map.put replaces.
            Object k = readAny(sample.getKey(), 0, true);
            Object v = readAny(sample.getValue(), 1, true);
            out.put(k, v);
        }
        return out;
    }

    /**
     * A new struct of the sample's class, filled from the field.
     */
    private JceStruct readStruct(JceStruct proto, int tag, boolean isRequire) {
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return null;
        }
        readHead();
        if (headType != JceStruct.STRUCT_BEGIN) {
            throw mismatch(headType, tag, "struct");
        }
        // Unlike lists, a struct has no fallback class, so null from newLike becomes an error.
        JceStruct out = newLike(proto, null);
        if (out == null) {
            throw new JceDecodeException("can't create " + proto.getClass().getName());
        }
        // readFrom reads only the tags it knows, stopping at the first higher tag or struct end.
        out.readFrom(this);
        // Skips any later fields this class doesn't read and consumes the end head, so the outer
        // reader resumes after the struct.
        skipToStructEnd();
        return out;
    }

    /**
     * Reads the field as the type of the sample: a boxed number, a string, a byte array, a list
     * (typed by its first element), a map (by its first entry) or a struct. An absent optional
     * field gives null.
     */
    private Object readAny(Object proto, int tag, boolean isRequire) {
        // A null sample gives no type to read by, e.g. a sample list whose first element is null.
        if (proto == null) {
            throw new JceDecodeException("no sample to read field " + tag + " by");
        }
        // These types check presence themselves and give null when optional and absent.
        if (proto instanceof JceStruct) {
            return readStruct((JceStruct) proto, tag, isRequire);
        }
        if (proto instanceof String) {
            return readString(tag, isRequire);
        }
        if (proto instanceof byte[]) {
            return readBytes(tag, isRequire);
        }
        if (proto instanceof Collection) {
            return readList((Collection<?>) proto, tag, isRequire);
        }
        if (proto instanceof Map) {
            return readMap((Map<?, ?>) proto, tag, isRequire);
        }
        // Numbers check presence here so an absent optional one gives null instead of the zero
        // defaults passed below; once present, the typed read is called as required.
        if (!skipToTag(tag)) {
            if (isRequire) {
                throw absent(tag);
            }
            return null;
        }
        if (proto instanceof Boolean) {
            return read(false, tag, true);
        }
        if (proto instanceof Byte) {
            return read((byte) 0, tag, true);
        }
        if (proto instanceof Short) {
            return readShort((short) 0, tag, true);
        }
        if (proto instanceof Integer) {
            return read(0, tag, true);
        }
        if (proto instanceof Long) {
            return read(0L, tag, true);
        }
        if (proto instanceof Float) {
            return read(0f, tag, true);
        }
        if (proto instanceof Double) {
            return read(0d, tag, true);
        }
        // Other types, such as Character, have no reader.
        throw new JceDecodeException("can't read type " + proto.getClass().getName());
    }

    /**
     * Reads a value of the sample's type (see readAny); the sample itself is never handed back.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T proto, int tag, boolean isRequire) {
        // The result's runtime type follows the sample: an Integer sample yields an Integer, an
        // ArrayList sample a collection of that class or an ArrayList. Primitive arguments pick
        // the typed overloads above instead, where an absent field gives the default, not null.
        return (T) readAny(proto, tag, isRequire);
    }
}

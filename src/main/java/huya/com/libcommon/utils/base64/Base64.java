/*
 * Converts bytes to Base64 text and back, with String overloads that go through UTF-8. VALUES is
 * built once from Shared.chars and is the reverse lookup that decode uses to skip foreign bytes.
 */
package huya.com.libcommon.utils.base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Standard Base64 (RFC 4648 alphabet from {@link Shared}, '=' padding). Decoding skips
 * characters outside the alphabet, such as line breaks.
 */
public class Base64 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int[] VALUES = new int[128];

    static {
        // -1 marks bytes outside the alphabet. Every character of Shared.chars must be below 128,
        // or filling the table throws.
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = -1;
        }
        for (int i = 0; i < Shared.chars.length(); i++) {
            VALUES[Shared.chars.charAt(i)] = i;
        }
    }

    public static byte[] encode(byte[] data) {
        // Each group of up to three bytes becomes four characters. For bytes 77 and 97, triple is
        // 0x4D6100, which gives indices 19, 22 and 4 and then one pad; an empty input gives an
        // empty result.
        StringBuilder sb = new StringBuilder(((data.length + 2) / 3) * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            int triple = (b0 << 16) | (b1 << 8) | b2;
            sb.append(Shared.chars.charAt((triple >> 18) & 0x3f));
            sb.append(Shared.chars.charAt((triple >> 12) & 0x3f));
            sb.append(i + 1 < data.length ? Shared.chars.charAt((triple >> 6) & 0x3f) : Shared.pad);
            sb.append(i + 2 < data.length ? Shared.chars.charAt(triple & 0x3f) : Shared.pad);
        }
        return sb.toString().getBytes(UTF_8);
    }

    public static String encode(String text) {
        return new String(encode(text.getBytes(UTF_8)), UTF_8);
    }

    public static byte[] decode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            int c = b & 0xff;
            // Decoding stops at the first pad, so anything after it is ignored.
            if (c == Shared.pad) {
                break;
            }
            int value = c < VALUES.length ? VALUES[c] : -1;
            if (value < 0) {
                continue;
            }
            // Six bits enter per character, and a byte leaves whenever eight are held. Old high
            // bits shifting off the int do no harm, since only the lowest bits + 8 are ever read.
            // Bits left over at the end are dropped.
            buffer = (buffer << 6) | value;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }

    /**
     * Decodes Base64 text whose content is UTF-8 text.
     */
    public static String decode(String text) {
        return new String(decode(text.getBytes(UTF_8)), UTF_8);
    }
}

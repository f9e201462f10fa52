/*
 * Encodes the bytes written to it as Base64 text on the wrapped stream. Bytes collect in a 24-bit
 * buffer, and every third byte emits one 4-character group. flushBuffer emits a partial group with
 * '=' padding and must be called, directly or through close, once writing ends.
 */
package com.dallevex.omhcg.util.encryption;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {

    private OutputStream out = null;
    private int buffer = 0;
    private int bufferLength = 0;
    private int lineCount = 0;
    private int lineLength = 0;

    public Base64OutputStream(OutputStream out, int lineLength) {
        this.out = out;
        this.lineLength = lineLength;
    }

    public Base64OutputStream(OutputStream out) {
        this(out, 76);
    }

    public void write(int i) throws IOException {
        // Places the first byte in bits 16–23, the second in bits 8–15 and the third in bits 0–7.
        buffer |= ((i & 255) << (16 - (bufferLength * 8)));
        bufferLength++;

        if (bufferLength == 3) {
            flushBuffer();
        }
    }

    public void close() throws IOException {
        flushBuffer();
        out.close();
    }

    protected void flushBuffer() throws IOException {
        if (bufferLength > 0) {
            // The break is checked before a group is written, so output never starts or ends with
            // "\r\n".
            if (lineLength > 0 && lineCount == lineLength) {
                out.write("\r\n".getBytes());
                lineCount = 0;
            }

            // Each shift pair isolates one 6-bit field of the 24 bits. "Man" is 0x4D616E, which
            // gives 19, 22, 5, 46, or "TWFu". A single pending byte yields two characters followed
            // by "==".
            char b1 = Shared.ALPHABET.charAt((buffer << 8) >>> 26);
            char b2 = Shared.ALPHABET.charAt((buffer << 14) >>> 26);
            char b3 = bufferLength < 2 ? Shared.PAD : Shared.ALPHABET.charAt((buffer << 20) >>> 26);
            char b4 = bufferLength < 3 ? Shared.PAD : Shared.ALPHABET.charAt((buffer << 26) >>> 26);

            out.write(b1);
            out.write(b2);
            out.write(b3);
            out.write(b4);

            lineCount += 4;

            bufferLength = 0;
            buffer = 0;
        }
    }
}

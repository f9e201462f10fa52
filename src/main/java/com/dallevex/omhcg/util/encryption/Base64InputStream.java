/*
 * Decodes Base64 text from another stream, handing out one byte at a time. Each refill reads one
 * 4-character group, skipping CR and LF, and turns it into 1 to 3 bytes held in buffer. read
 * returns those bytes in order and refills when they run out. A padded group must be the last
 * thing in the stream; after it eof stays set and read returns -1.
 */
package com.dallevex.omhcg.util.encryption;

import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends InputStream {

    private InputStream in = null;
    private int[] buffer = null;
    private int position = 0;
    private boolean eof = false;

    public Base64InputStream(InputStream in) {
        this.in = in;
    }

    public int read() throws IOException {
        if (buffer == null || position == buffer.length) {
            if (eof) {
                return -1;
            }

            fillBuffer();

            if (buffer.length == 0) {
                buffer = null;

                return -1;
            }

            position = 0;
        }

        // Values are 0–255, so they never collide with the -1 end marker.
        return buffer[position++];
    }

    private void fillBuffer() throws IOException {
        char[] b64 = new char[4];
        int pos = 0;

        do {
            int get = in.read();

            // The stream may end only between groups; an end partway through a group is rejected.
            if (get == -1) {
                if (pos != 0) {
                    throw new IOException("Bad base64 stream");
                }

                buffer = new int[0];
                eof = true;

                return;
            }

            char c = (char) get;

            if (Shared.ALPHABET.indexOf(c) != -1 || c == Shared.PAD) {
                b64[pos++] = c;
            }
            else if (c == '\r' || c == '\n') {
                // 跳过换行符
            }
            else {
                throw new IOException("Bad base64 stream at char : " + c);
            }
        } while (pos < 4);

        boolean padded = false;

        // Rejects any non-pad character that follows a pad, for example "TW=E".
        for (int i = 0; i < 4; i++) {
            if (b64[i] != Shared.PAD) {
                if (padded) {
                    throw new IOException("Bad base64 stream");
                }
            }
            else {
                if (!padded) {
                    padded = true;
                }
            }
        }

        int length = 3;

        if (b64[3] == Shared.PAD) {
            length = 2;

            // Nothing, not even a line break, may follow a padded group.
            if (in.read() != -1) {
                throw new IOException("Bad base64 stream");
            }

            eof = true;

            if (b64[2] == Shared.PAD) {
                length = 1;
            }
        }

        int data = 0;

        // Packs four 6-bit values into 24 bits, counting pads as 0. "TWE=" gives 19, 22, 4, 0,
        // which is 0x4D6100; with length 2 that yields bytes 0x4D 0x61, or "Ma".
        for (int i = 0; i < 4; i++) {
            int v = b64[i] == Shared.PAD ? 0 : Shared.ALPHABET.indexOf(b64[i]);
            data |= (v << ((3 - i) * 6));
        }

        buffer = new int[length];

        for (int i = 0; i < length; i++) {
            buffer[i] = (data >>> ((2 - i) * 8)) & 255;
        }
    }

    public void close() throws IOException {
        in.close();
    }
}

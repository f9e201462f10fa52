/*
 * Reads Opus audio carried in Ogg for the StreamReader base class. The static a(array) checks
 * whether a packet starts with the eight-byte header signature. The first packet passed to the
 * setup method builds an audio/opus Format and sets e. Later setup calls only check that the
 * packet's leading int matches c. Passing true to a(boolean) clears e, so the header is parsed
 * again. b(packet) measures a packet's length in microseconds from its TOC byte and passes that to
 * the inherited b.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OpusReader extends StreamReader {
    // "OpusHead"
    private static final byte[] d = new byte[]{(byte) 79, (byte) 112, (byte) 117, (byte) 115, (byte) 72, (byte) 101, (byte) 97, (byte) 100};
    private static final int c = Util.g("Opus");
    private static final int a = 3840;
    private static final int b = 48000;
    private boolean e;

    OpusReader() {
    }

    public static boolean a(ParsableByteArray array) {
        boolean matches;
        // A buffer with fewer than eight bytes left returns false without reading anything.
        if (array.b() < d.length) {
            matches = false;
        } else {
            byte[] header = new byte[d.length];
            array.a(header, 0, d.length);
            matches = Arrays.equals(header, d);
        }

        return matches;
    }

    protected void a(boolean reset) {
        super.a(reset);
        if (reset) {
            this.e = false;
        }

    }

    protected long b(ParsableByteArray packet) {
        return this.b(a(packet.a));
    }

    protected boolean a(ParsableByteArray packet, long position, StreamReader.SetupData setupData) throws IOException, InterruptedException {
        boolean hasOpusTag = true;
        if (!this.e) {
            // Copies the packet bytes only up to c(), and this copy becomes the first
            // initialization entry.
            byte[] header = Arrays.copyOf(packet.a, packet.c());
            int channelCount = header[9] & 255;
            // Pre-skip is little-endian across bytes 10 and 11; for example 0x38 and 0x01 give
            // 0x0138, which is 312.
            int preSkip = header[10] & 255;
            int preSkipHigh = header[11];
            preSkip |= (preSkipHigh & 255) << 8;
            ArrayList initializationData = new ArrayList(3);
            initializationData.add(header);
            this.a(initializationData, preSkip);
            // Appends 3840 samples as a second nanosecond entry after the pre-skip entry.
            this.a(initializationData, 3840);
            setupData.a = Format.a((String) null, "audio/opus", (String) null, -1, -1, channelCount, 48000, initializationData, null, 0, (String) null);
            this.e = true;
        } else {
            if (packet.q() != c) {
                hasOpusTag = false;
            }

            packet.c(0);
            return hasOpusTag;
        }

        return true;
    }

    // Appends a sample count, converted to nanoseconds at 48 kHz, as an 8-byte native-order value.
    private void a(List<byte[]> initializationData, int samples) {
        // The multiply is done in long, before the division, so it cannot overflow an int; for
        // example 312 samples give 312 * 1e9 / 48000 = 6,500,000 ns.
        long delayNs = (long) samples * 1000000000L / 48000L;
        initializationData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array());
    }

    // Packet duration in microseconds, derived from the TOC byte's frame count and configuration.
    private long a(byte[] packet) {
        int toc = packet[0] & 255;
        int frameCount;
        // The low two TOC bits give the frame count: 0 means one frame, 1 or 2 mean two frames,
        // and 3 takes the count from the low six bits of the second byte.
        switch (toc & 3) {
            case 0:
                frameCount = 1;
                break;
            case 1:
            case 2:
                frameCount = 2;
                break;
            default:
                frameCount = packet[1] & 63;
        }

        // The top five TOC bits form the configuration, 0 to 31, and configLow is its lowest two
        // bits.
        toc >>= 3;
        byte configLow = (byte) (toc & 3);
        int frameDurationUs;
        // For example, TOC 0xF8 gives one frame and configuration 31, with configLow 3, so 2500 <<
        // 3 = 20000 µs.
        if (toc >= 16) {
            frameDurationUs = 2500 << configLow;
        } else if (toc >= 12) {
            frameDurationUs = 10000 << (configLow & 1);
        } else if (configLow == 3) {
            // The char literal is 60000, which sets 60 ms frames when configLow is 3 below
            // configuration 12.
            frameDurationUs = '\uea60';
        } else {
            frameDurationUs = 10000 << configLow;
        }

        // The product fits in an int, since at most 63 frames times 60000 µs is 3,780,000.
        return (long) (frameCount * frameDurationUs);
    }
}

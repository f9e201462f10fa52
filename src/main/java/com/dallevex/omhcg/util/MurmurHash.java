/*
 * Computes a 64-bit hash of a string's bytes in the MurmurHash64A manner. Eight-byte little-endian
 * words are multiplied and shifted into a seeded state, and any leftover bytes are folded in as
 * one zero-padded word. A final shift-multiply-shift then mixes the result.
 */
package com.dallevex.omhcg.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MurmurHash {
    public static Long hash(String text) {
        final long m = 0xc6a4a7935bd1e995L;
        final int r = 47;
        // getBytes uses the platform default charset, so non-ASCII text hashes in that encoding;
        // an empty string skips both loops and gets only the final mix.
        long h = 0x1234ABCD ^ (text.getBytes().length * m);

        ByteBuffer buffer = ByteBuffer.wrap(text.getBytes());
        ByteOrder currentOrder = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 8) {
            long k = buffer.getLong();

            k *= m;
            k ^= k >>> r;
            k *= m;

            h ^= k;
            h *= m;
        }

        if (buffer.remaining() > 0) {
            ByteBuffer finish = ByteBuffer.allocate(8).order(
                    ByteOrder.LITTLE_ENDIAN);
            ((Buffer) finish.put(buffer)).rewind();
            h ^= finish.getLong();
            h *= m;
        }

        h ^= h >>> r;
        h *= m;
        h ^= h >>> r;

        buffer.order(currentOrder);
        return h;
    }
}

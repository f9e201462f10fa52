/*
 * The constructor runs RC4 key scheduling over a 256-byte permutation. Every crypted byte then
 * advances the shared x and y indices and swaps state entries, so one instance is a single
 * keystream used in sequence. To decrypt, use a fresh instance with the same key and the same byte
 * counts in the same order.
 */
package com.dallevex.mtp.utils;

/**
 * The RC4 stream cipher. Each instance keeps its stream position, so consecutive calls continue
 * the same key stream; encrypting and decrypting are the same operation.
 */
public class RC4 {

    private final byte[] state = new byte[256];
    private int x;
    private int y;

    public RC4(byte[] key) {
        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // The key bytes repeat cyclically, and & 0xff reads signed bytes as 0..255 and keeps j
            // in range. An empty key throws ArithmeticException from i % 0.
            j = (j + (state[i] & 0xff) + (key[i % key.length] & 0xff)) & 0xff;
            byte tmp = state[i];
            state[i] = state[j];
            state[j] = tmp;
        }
    }

    /**
     * Crypts the whole array in place.
     */
    public void crypt(byte[] data) {
        cryptRange(data, 0, data.length);
    }

    /**
     * Crypts len bytes from offset, in place.
     */
    public void cryptRange(byte[] data, int offset, int len) {
        for (int k = offset; k < offset + len; k++) {
            x = (x + 1) & 0xff;
            y = (y + (state[x] & 0xff)) & 0xff;
            byte tmp = state[x];
            state[x] = state[y];
            state[y] = tmp;
            data[k] ^= state[((state[x] & 0xff) + (state[y] & 0xff)) & 0xff];
        }
    }
}

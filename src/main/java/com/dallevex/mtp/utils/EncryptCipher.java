/*
 * Wraps two RC4 objects built from the same key, one for encrypt and one for decrypt, so each
 * direction keeps its own state. The array methods return the same array they were given.
 */
package com.dallevex.mtp.utils;

public class EncryptCipher {

    private RC4 encoder;
    private RC4 decoder;
    public EncryptCipher(byte[] keys) {
        encoder = new RC4(keys);
        decoder = new RC4(keys);
    }

    public byte[] encrypt(byte[] orig) {
        encoder.crypt(orig);
        return orig;
    }

    public byte[] decrypt(byte[] orig) {
        decoder.crypt(orig);
        return orig;
    }

    public void encrypt(byte[] orig, int offset, int len) {
        encoder.cryptRange(orig,offset, len);
    }

    public void decrypt(byte[] orig, int offset, int len) {
        decoder.cryptRange(orig,offset, len);
    }
}

/*
 * Turns a hex string into bytes, two digits per byte, with no separators allowed.
 */
package com.duowan.taf.jce;

/**
 * Hex text to bytes.
 */
public class HexUtil {

    /**
     * Two hex digits a byte, upper or lower case; an odd count is read as if led by a '0'.
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            // Example: "abc" becomes "0abc", then 0x0a and 0xbc; "F0" gives hi 15, lo 0, the byte
            // -16.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}

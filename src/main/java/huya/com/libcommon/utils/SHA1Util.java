/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and writes the 20-byte digest as 40 lower-case hex
 * characters, answering null for null.
 */
package huya.com.libcommon.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digests as lower-case hex, used for the account passwords the UDB service expects.
 */
public class SHA1Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String SHA1(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Masking after the shift undoes sign extension. Byte 0xAB is -85, and (-85 >> 4)
                // & 0x0f is 10, which gives 'a'; then -85 & 0x0f is 11, which gives 'b'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

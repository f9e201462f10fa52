/*
 * Symmetric text encryption helpers: encode turns UTF-8 text into Base64 cipher text and decode
 * reverses it with the same key string. Both build a fresh Cipher per call from the key's UTF-8
 * bytes and report every failure as null after printing the stack trace, so callers must check for
 * null.
 */
package huya.com.libcommon.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over UTF-8 text, with the cipher text in Base64. This is the
 * encryption the API envelope's "result" and request bodies use.
 */
public class AESUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Both methods must use the same transformation, or decode fails on the padding and returns
     * null.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Encrypts the text; null when the key is unusable or the input is null.
     */
    public static String encode(String key, String content) {
        if (key == null || content == null) {
            return null;
        }
        try {
            // A new Cipher on each call, since a Cipher instance is not thread-safe, so both
            // static methods can be called from any thread.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF_8));
            // NO_WRAP keeps the output on one line; a 5-byte text pads to one 16-byte block, which
            // becomes 24 Base64 characters.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts Base64 cipher text back to the text; null when it can't be decrypted.
     */
    public static String decode(String key, String content) {
        if (key == null || content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            // Input must be Base64 without line breaks; malformed Base64 or a wrong key throws
            // inside the try and gives null.
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        // The key's UTF-8 bytes are used directly as the AES key, so only 16, 24 or 32 bytes work,
        // for example a 16-character ASCII key for AES-128; any other length fails in init and
        // both methods return null.
        return new SecretKeySpec(key.getBytes(UTF_8), "AES");
    }
}

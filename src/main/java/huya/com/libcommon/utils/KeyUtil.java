/*
 * Produces a string by base64-decoding a constant and XORing each character with 224, and caches
 * the result after the first success.
 */
package huya.com.libcommon.utils;

import huya.com.libcommon.utils.base64.Base64;

public class KeyUtil {
    public static final int key = 224;

    private static String cachedKey = null;

    public static String getKey() {
        // If decoding throws, cachedKey stays null, getKey returns null, and the next call tries
        // again.
        if (null == cachedKey) {
            try {
                String keyEncode = "wovCisOZwrTDlsKuwofCrMKZwqfCmsOQwoXCiMKTw5Y=";
                cachedKey = encode(Base64.decode(keyEncode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cachedKey;
    }


    /**
     * XOR with the same value undoes itself, so applying encode twice restores the input; for
     * example, 'A' (65) becomes 161, and 161 becomes 65 again.
     */
    public static String encode(String str) {
        char[] chars = str.toCharArray();
        for(int i = 0; i < chars.length; i ++){
            chars[i] ^= KeyUtil.key;
        }
        return new String(chars);
    }
}

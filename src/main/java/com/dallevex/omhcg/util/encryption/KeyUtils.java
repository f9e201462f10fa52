/*
 * Lazily derives two keys from BaseConfig values by Base64-decoding each one and XORing every
 * character with 0xE0. Each result is cached after its first success.
 */
package com.dallevex.omhcg.util.encryption;

import com.dallevex.omhcg.base.BaseConfig;

/**
 * BaseConfig 密钥的拼装与获取工具类
 */

public class KeyUtils {

    private static String key = null;
    private static String secret = null;

    /**
     * Applying the same XOR twice restores the input.
     */
    private static String xorDecode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 0xE0);
        }
        return new String(chars);
    }

    public static String getKey() {
        if (key == null) {
            try {
                // If decoding fails the field stays null, so the next call tries again and callers
                // may receive null.
                key = xorDecode(Base64.decode(BaseConfig.encodedSecret));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    public static String getSecret() {
        if (secret == null) {
            try {
                secret = xorDecode(Base64.decode(BaseConfig.cipherKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return secret;
    }
}

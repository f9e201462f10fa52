package com.dallevex.omhcg.ui.login.udb;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a string into the lowercase hexadecimal text of its MD5 digest, two digits per byte, 32
 * characters in all.
 */
public class Md5Util {
    public static String md5Hex(String src) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on platforms with different defaults.
            md5.update(src.getBytes());
            byte[] bs = md5.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bs.length; i++) {
                // Masking with 0xff stops sign extension, so byte -1 gives ff rather than
                // ffffffff; a one-digit result such as a for byte 10 gets a leading 0 to make 0a.
                String plainText = Integer.toHexString(0xff & bs[i]);
                if (plainText.length() < 2) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(plainText);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, giving an empty string instead of a digest.
        return "";
    }
}

/*
 * Computes MD5 digests of strings, byte arrays and files as 32 lower-case hex characters.
 * md5String encodes the text and passes the bytes to md5Bytes, and md5File streams the file
 * through a digest in 8 KB chunks. Both end in toHex. The string and byte variants turn every
 * failure into an empty string, while md5File reports failures as IOException.
 */
package com.dallevex.omhcg.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String md5String(String text) {
        if (text == null) {
            return "";
        }
        // UTF-8 is fixed so the same text gives the same digest on every device, whatever its
        // default charset.
        return md5Bytes(text.getBytes(Charset.forName("UTF-8")));
    }

    /** Same as md5String. */
    public static String md5(String text) {
        return md5String(text);
    }

    public static String md5Bytes(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The MD5 of the file's content; an IOException when it can't be read.
     */
    public static String md5File(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        } finally {
            try {
                in.close();
            } catch (IOException ignore) {
            }
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask is needed because Java bytes are signed: for 0xA7 the shift gives 0xFA,
            // masking keeps 0xA, and the pair becomes "a7".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}

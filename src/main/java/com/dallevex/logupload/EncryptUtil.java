/*
 * Computes hex MD5 digests of files. getFileMd5ByPath filters out directories and missing paths,
 * getFileMd5 streams the file through a DigestInputStream, and bytesToHex turns the 16-byte digest
 * into 32 lowercase hex characters.
 */
package com.dallevex.logupload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    public static String getFileMd5ByPath(String path) {
        File file = new File(path);
        // Directories and nonexistent paths give an empty string, the same value a read failure
        // gives, so callers cannot tell these cases apart.
        if (!file.isDirectory() && file.exists()) {
            return getFileMd5(file);
        } else {
            return "";
        }
    }

    public static String getFileMd5(File file) {
        MessageDigest digest = null;
        FileInputStream in = null;
        DigestInputStream digestStream = null;
        byte[] buffer = new byte[256 * 1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            digestStream = new DigestInputStream(in, digest);
            // The loop body is empty because DigestInputStream updates the digest on every read;
            // the loop only drains the file in 256 KB chunks.
            while ((len = digestStream.read(buffer)) > 0) {
            }
            return bytesToHex(digestStream.getMessageDigest().digest());
        } catch (IOException | NoSuchAlgorithmException e) {
        } finally {
            try {
                if (digestStream != null) {
                    digestStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Reached when the algorithm lookup, opening or reading fails; the exception is swallowed
        // and an empty string comes back.
        return "";

    }

    public static String bytesToHex(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder hexString = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits, so dropping the first keeps a leading
                // zero: byte 0x0A gives 266, "10a", then "0a"; byte -1 gives 511, "1ff", then
                // "ff".
                hexString.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return hexString.toString();
    }

    public static byte[] getUtf8Bytes(String string) throws UnsupportedEncodingException {
        return string.getBytes("UTF-8");
    }
}

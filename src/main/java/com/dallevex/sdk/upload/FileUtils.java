/*
 * Computes MD5 digests through a streaming 8 KB buffer, of a whole file or of a byte range. toHex
 * turns the 16 digest bytes into 32 lower-case hex digits.
 */
package com.dallevex.sdk.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

/**
 * MD5 of files and file chunks, as lower-case hex.
 */
public class FileUtils {

    /** "" when the file can't be read. */
    public static String getFileMD5(File file) {
        // A null file, a missing file or a directory gives "".
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            // Any failure while opening or reading the file also gives "".
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * MD5 of length bytes from offset; a chunk that runs past the end is cut there.
     */
    public static String getFileChunkMd5(File file, long offset, int length) throws IOException {
        // Unlike getFileMD5 this throws: a missing file fails here with an IOException.
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            raf.seek(offset);
            // Clamps to the bytes that exist: a 100-byte file with offset 80 and length 50 hashes
            // 20 bytes. An offset at or past the end hashes none.
            long left = Math.min(length, Math.max(0, raf.length() - offset));
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            while (left > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                // Stops early if the file ends sooner than its length said.
                if (n <= 0) {
                    break;
                }
                digest.update(buf, 0, n);
                left -= n;
            }
            return toHex(digest.digest());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        } finally {
            raf.close();
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first, lower-case digits: byte 0x0A gives "0a", and byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}

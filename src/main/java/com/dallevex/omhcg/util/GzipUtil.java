/*
 * Gzip-compresses and decompresses byte arrays fully in memory. Both methods return null for null
 * or empty input and catch their own exceptions, printing them rather than throwing. For non-empty
 * input, decompress(compress(x)) returns the bytes of x.
 */
package com.dallevex.omhcg.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * On failure the stack trace is printed and whatever bytes reached the buffer are returned.
     */
    public static byte[] compress(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipBaos = null;

        try {
            baos = new ByteArrayOutputStream();
            gzipBaos = new GZIPOutputStream(baos);
            gzipBaos.write(data);
            // Closing the gzip stream writes its trailer into baos; reading baos before this would
            // give an incomplete stream.
            gzipBaos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (gzipBaos != null) {
                try {
                    gzipBaos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return baos.toByteArray();
    }

    /**
     * Returns null when the input isn't valid gzip or reading fails, since b is set only after the
     * whole stream is read.
     */
    public static byte[] decompress(byte[] data) {

        if (data == null || data.length == 0) {
            return null;
        }

        byte[] b = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        GZIPInputStream zis = null;

        try {
            bos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(data);
            zis = new GZIPInputStream(bis);
            // Reads in 256-byte chunks until read returns -1 at the end of the gzip stream.
            byte[] buf = new byte[256];
            int n;
            while ((n = zis.read(buf)) >= 0) {
                bos.write(buf, 0, n);
            }
            b = bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return b;
    }
}

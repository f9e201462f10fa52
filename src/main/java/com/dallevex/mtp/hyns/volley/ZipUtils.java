/*
 * Compresses and decompresses whole byte arrays in memory with gzip, copying through a 1 KB
 * buffer. The request class uses it for large request bodies and for gzip-encoded replies.
 */
package com.dallevex.mtp.hyns.volley;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class ZipUtils {

    private static final int BUFFER_SIZE = 1024;

    private ZipUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static byte[] gunzip(byte[] content) throws IOException {
        GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(content));
        // The compressed length is only the starting capacity, and the output grows as needed.
        // Malformed input throws an IOException.
        ByteArrayOutputStream output = new ByteArrayOutputStream(content.length);
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = gunzip.read(buffer, 0, buffer.length)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    public static byte[] gzip(byte[] content) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(content);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        gzipTo(inputStream, outputStream);
        byte[] newBuffer = outputStream.toByteArray();
        // gzipTo has already closed outputStream through the gzip stream; these calls have no
        // effect on a ByteArrayOutputStream.
        outputStream.flush();
        outputStream.close();
        inputStream.close();

        return newBuffer;
    }

    public static void gzipTo(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) != -1) {
            gzip.write(buffer, 0, n);
        }
        // finish writes the gzip trailer, and close also closes out, so callers cannot write to it
        // afterwards; in is left open.
        gzip.finish();
        gzip.flush();
        gzip.close();
    }

}

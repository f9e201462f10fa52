/*
 * Base64 codec built on this package's stream classes: Base64OutputStream encodes,
 * Base64InputStream decodes, and a private copy loop moves bytes between streams. The String,
 * byte-array and file overloads all come down to the InputStream/OutputStream pair, and in-memory
 * I/O errors are wrapped in a generic Exception. Encoded text is handled as ASCII. The plain side
 * uses either the platform default charset or the charset given. Decoding accepts CR and LF
 * between groups.
 */
package com.dallevex.omhcg.util.encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64 {

    /**
     * 将字符串编码成 base64 数据的 String
     */
    public static String encode(String data) throws Exception {
        // No charset is given, so the platform default decides the bytes; use the two-argument
        // form for a fixed charset.
        byte[] encoded = encode(data.getBytes());
        try {
            return new String(encoded, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new Exception("ASCII is not supported!", e);
        }
    }

    /**
     * 将字符串使用给出的字符集编码 byte[] 数据编码成 base64 数据成 String
     */
    public static String encode(String data, String charset) throws Exception {
        byte[] bdata;
        try {
            bdata = data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new Exception("Unsupported charset: " + charset, e);
        }
        byte[] encoded = encode(bdata);
        try {
            return new String(encoded, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new Exception("ASCII is not supported!", e);
        }
    }

    /**
     * 将 base64 字符串解码成 String
     */
    public static String decode(String data) throws Exception {
        byte[] bdata;
        try {
            bdata = data.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new Exception("ASCII is not supported!", e);
        }
        byte[] decoded = decode(bdata);
        // The decoded bytes become text using the platform default charset.
        return new String(decoded);
    }

    /**
     * 将 base64 字符串解码，并使用给出的字符集转成 String
     */
    public static String decode(String data, String charset) throws Exception {
        byte[] bdata;
        try {
            bdata = data.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new Exception("ASCII is not supported!", e);
        }
        byte[] decoded = decode(bdata);
        try {
            return new String(decoded, charset);
        } catch (UnsupportedEncodingException e) {
            throw new Exception("Unsupported charset: " + charset, e);
        }
    }

    // 行长度为 0 时不插入换行
    public static byte[] encode(byte[] data) throws Exception {
        return encode(data, 0);
    }

    /**
     * 将 byte[] 原数据编码成 base64 数据
     */
    public static byte[] encode(byte[] data, int lineLength) throws Exception {
        // lineLength counts output characters and is checked once per 4-character group, so only
        // multiples of 4 take effect. For example, 76 inserts "\r\n" after every 19 groups.
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            encode(bis, bos, lineLength);
        } catch (IOException e) {
            throw new Exception("Unexpected I/O error", e);
        }

        finally {
            // Closing byte-array streams releases nothing. Close errors are swallowed so they
            // cannot replace the result or the wrapped I/O error.
            try {
                bis.close();
            } catch (Throwable e) {
            }

            try {
                bos.close();
            } catch (Throwable e) {
            }
        }

        // Reads the bytes after close, which byte-array output streams allow.
        return bos.toByteArray();
    }

    public static byte[] decode(byte[] data) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            decode(bis, bos);
        } catch (IOException e) {
            throw new Exception("Unexpected I/O error", e);
        }

        finally {
            try {
                bis.close();
            } catch (Throwable e) {
            }

            try {
                bos.close();
            } catch (Throwable e) {
            }
        }

        return bos.toByteArray();
    }

    /**
     * Encodes without line breaks.
     */
    public static void encode(InputStream in, OutputStream out) throws IOException {
        encode(in, out, 0);
    }

    /**
     * 编码 in InputStream 并输出到 out OutputStream
     */
    public static void encode(InputStream in, OutputStream out, int lineLength) throws IOException {
        Base64OutputStream b64out = new Base64OutputStream(out, lineLength);

        copy(in, b64out);
        // Writes the last 1 or 2 leftover bytes as a padded group; without this call those
        // trailing bytes would be lost. b64out is not closed, because its close would also close
        // out, which belongs to the caller.
        b64out.flushBuffer();
    }

    public static void decode(InputStream in, OutputStream out) throws IOException {
        // copy reads from the decoder until it returns -1 at the end of the Base64 data.
        copy(new Base64InputStream(in), out);
    }

    public static void encodeFile(File in, File out, int lineLength) throws IOException {
        InputStream szIn = null;
        OutputStream szOut = null;

        try {
            szIn = new FileInputStream(in);
            szOut = new FileOutputStream(out);

            encode(szIn, szOut, lineLength);
        }
        finally {
            // Output is closed before input. If opening either file failed, the other stream may
            // still be null; the resulting NullPointerException is swallowed like any close error.
            try {
                szOut.close();
            } catch (Throwable e) {
            }

            try {
                szIn.close();
            } catch (Throwable e) {
            }
        }
    }

    public static void encodeFile(File in, File out) throws IOException {
        InputStream szIn = null;
        OutputStream szOut = null;

        try {
            szIn = new FileInputStream(in);
            szOut = new FileOutputStream(out);

            encode(szIn, szOut);
        }
        finally {
            try {
                szOut.close();
            } catch (Throwable e) {
            }

            try {
                szIn.close();
            } catch (Throwable e) {
            }
        }
    }

    public static void decodeFile(File in, File out) throws IOException {
        InputStream szIn = null;
        OutputStream szOut = null;

        try {
            szIn = new FileInputStream(in);
            szOut = new FileOutputStream(out);

            decode(szIn, szOut);
        }
        finally {
            try {
                szOut.close();
            } catch (Throwable e) {
            }

            try {
                szIn.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Reads in 1024-byte chunks until end of stream and closes neither stream.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[1024];
        int n;

        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}

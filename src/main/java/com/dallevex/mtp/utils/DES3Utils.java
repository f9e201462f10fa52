/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding, using a fixed key and IV, and
 * carries the ciphertext as Base64 text. encrypt turns the string into UTF-8 bytes, enciphers them
 * and Base64-encodes the result. decrypt runs the same steps in reverse, so each one only undoes
 * the other's output. The nested Base64 coder keeps no state and is used only by these two
 * methods.
 */
package com.dallevex.mtp.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES3Utils {

    //默认key 24位
    private static final String KEY = "REPLACE_WITH_24_BYTE_KEY";
    //默认向量 8位
    private static final String IV = "01234567";
    /**
     * Applies to the plaintext and the decrypted bytes only; the key and IV bytes come from
     * getBytes() with the platform default charset.
     */
    private static final String CHARSET = "utf-8";

    /**
     * Builds a new key and cipher on every call, so calls share nothing. The ciphertext is always
     * a whole number of 8-byte blocks: a 5-byte input is padded to 8 bytes and becomes 12 Base64
     * characters.
     */
    public static String encrypt(String data) throws Exception {

        //根据密钥 ,得到密钥明文
        DESedeKeySpec keySpec = new DESedeKeySpec(KEY.getBytes());
        //获得SecretKeyFactory，在得到密钥
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey key = factory.generateSecret(keySpec);
        //根据desede算法加密
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        //设置偏移向量、加密模式
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));
        //开始加密
        byte[] bOut = cipher.doFinal(data.getBytes(CHARSET));
        // The nested encoder puts a space after every 60 characters, which the nested decoder
        // skips.
        return Base64.encodeToString(bOut);
    }

    /**
     * Characters outside the Base64 alphabet throw RuntimeException, and doFinal can throw on a
     * wrong key or damaged ciphertext; both reach the caller.
     */
    public static String decrypt(String data) throws Exception {
        //同加密相反
        DESedeKeySpec keySpec = new DESedeKeySpec(KEY.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey key = factory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // This must be the same key and IV as in encrypt, because CBC decryption of the first
        // block depends on the IV.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));
        byte[] bOut = cipher.doFinal(Base64.decodeString(data));
        return new String(bOut, CHARSET);
    }

    //内部类 Base64编解码
    private static class Base64 {
        /**
         * The index is the 6-bit value, so decodeChar must stay the exact inverse of this table.
         */
        private final static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

        /**
         * Treats '=' as 0 so that a padded group still forms a 24-bit value; decodeToStream stops
         * before writing the padded bytes.
         */
        private static int decodeChar(char ch) {
            if (ch >= 'A' && ch <= 'Z')
                return ch - 'A';
            if (ch >= 'a' && ch <= 'z')
                return ch - 'a' + 26;
            if (ch >= '0' && ch <= '9')
                return ch - '0' + 26 + 26;

            switch (ch) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
            }
            throw new RuntimeException("unexpected code: " + ch);
        }

        /**
         * decodeToStream's IOException is rethrown unchecked, without its cause.
         */
        public static byte[] decodeString(String s) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                decodeToStream(s, os);
            } catch (IOException e) {
                throw new RuntimeException();
            }
            byte[] decodedBytes = os.toByteArray();
            try {
                os.close();
            } catch (IOException e) {
                System.err.println("Error while decoding BASE64: " + e.toString());
            }
            return decodedBytes;
        }

        /**
         * Skips whitespace and control characters only before a group, never inside one, and a
         * group cut short at the end of the string throws StringIndexOutOfBoundsException. For
         * "TWE=", tri = 19<<18 | 22<<12 | 4<<6 = 0x4D6100, so 0x4D and 0x61 are written and the
         * '=' ends decoding.
         */
        private static void decodeToStream(String s, OutputStream os) throws IOException {
            int i = 0;
            int len = s.length();

            while (true) {
                while (i < len && s.charAt(i) <= ' ')
                    i++;
                if (i == len)
                    break;
                int tri = (decodeChar(s.charAt(i)) << 18)
                        + (decodeChar(s.charAt(i + 1)) << 12)
                        + (decodeChar(s.charAt(i + 2)) << 6)
                        + (decodeChar(s.charAt(i + 3)));

                os.write((tri >> 16) & 255);
                // A '=' ends the whole decode, so anything after a padded group is ignored.
                if (s.charAt(i + 2) == '=')
                    break;
                os.write((tri >> 8) & 255);
                if (s.charAt(i + 3) == '=')
                    break;
                os.write(tri & 255);

                i += 4;
            }
        }

        /**
         * Empty input gives "". For "Man" the 24-bit value 0x4D616E splits into 19, 22, 5 and 46,
         * which encode as "TWFu".
         */
        public static String encodeToString(byte[] buf) {
            int size = buf.length;
            StringBuffer sb = new StringBuffer(buf.length * 3 / 2);

            int end = size - 3;
            int i = 0;
            int n = 0;
            while (i <= end) {
                int d = (((((int) buf[i]) & 0x0ff) << 16)
                        | ((((int) buf[i + 1]) & 0x0ff) << 8)
                        | (((int) buf[i + 2]) & 0x0ff));

                sb.append(alphabet[(d >> 18) & 63]);
                sb.append(alphabet[(d >> 12) & 63]);
                sb.append(alphabet[(d >> 6) & 63]);
                sb.append(alphabet[d & 63]);


                i += 3;
                // n counts groups since the last space. The test first passes on the 15th group,
                // so a space follows every 60 characters.
                if (n++ >= 14) {
                    n = 0;
                    sb.append(" ");
                }
            }

            // With two bytes left, 16 bits fill three characters, so "Ma" becomes "TWE=".
            if (i == size - 2) {
                int d = (((((int) buf[i]) & 0x0ff) << 16)
                        | ((((int) buf[i + 1]) & 255) << 8));

                sb.append(alphabet[(d >> 18) & 63]);
                sb.append(alphabet[(d >> 12) & 63]);
                sb.append(alphabet[(d >> 6) & 63]);
                sb.append("=");
            } else if (i == size - 1) {
                int d = ((((int) buf[i]) & 0x0ff) << 16);

                sb.append(alphabet[(d >> 18) & 63]);
                sb.append(alphabet[(d >> 12) & 63]);
                sb.append("==");
            }

            return sb.toString();
        }
    }
}

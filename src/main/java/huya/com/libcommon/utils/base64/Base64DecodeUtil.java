/*
 * Obscures strings with a repeating-key XOR combined with base64. encrypt XORs the UTF-8 bytes and
 * base64-encodes them, while decrypt base64-decodes and applies the same XOR. Because both walk
 * the bytes in the same order with the same key, decrypt with the same key reverses encrypt.
 */
package huya.com.libcommon.utils.base64;

import java.io.UnsupportedEncodingException;

public class Base64DecodeUtil {

    /**
     *
     * @param enc
     *            加密后的密文
     * @param key
     *            解密密钥
     * @return 解密后的明文
     */
    public static String decrypt(String enc, String key) {
        try {
            byte[] bytes = Base64.decode(enc.getBytes());
            byte[] dec = new byte[bytes.length];
            byte[] keys = key.getBytes();
            int index = 0;
            // The key is applied from the last byte backwards and wraps around. With 3 bytes and a
            // 2-byte key, byte 2 uses key[0], byte 1 uses key[1], and byte 0 uses key[0] again.
            for (int i = dec.length - 1; i >= 0; i--) {
                dec[i] = (byte) (bytes[i] ^ keys[index++]);
                if (index == keys.length) {
                    index = 0;
                }
            }
            return new String(dec, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Any exception is printed and the method returns null instead of throwing.
        return null;
    }


    /**
     * @param origin
     *            原始的明文
     * @param key
     *            加密密钥
     * @return 加密后的密文
     */
    public static String encrypt(String origin, String key) {
        try {
            byte[] org = origin.getBytes("utf-8");
            byte[] enc = new byte[org.length];
            byte[] keys = key.getBytes();
            int index = 0;
            for (int i = org.length - 1; i >= 0; i--) {
                enc[i] = (byte) (org[i] ^ keys[index++]);
                if (index == keys.length) {
                    index = 0;
                }
            }
            return new String(Base64.encode(enc));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Symmetric helpers that XOR bytes with a repeating key and wrap the result in Base64 using this
 * package's Base64 class. encryptBase64Xor and decryptBase64Xor undo each other when given the
 * same key. The Default variants use DEFAULT_KEY and turn any failure into null. toHex and fromHex
 * convert between bytes and uppercase hex text. randomKey builds a 16-character hex string from a
 * random UUID.
 */
package com.dallevex.omhcg.util.encryption;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AES {

    public static final int KEY_SIZE = 224;
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";

    private static final String DEFAULT_KEY = "YOUR_DEFAULT_KEY";

    /**
     * Each byte is masked to 0–255 and written as two hex digits, with a leading zero when only
     * one digit results: 0x0A gives "0a", -1 gives "ff", and after uppercasing {10, -1} becomes
     * "0AFF".
     */
    public static String toHex(byte[] buf) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            String tmp = Integer.toHexString(buf[i] & 0xff);
            if (tmp.length() == 1) {
                result += "0" + tmp;
            } else {
                result += tmp;
            }
        }
        return result.toUpperCase();
    }

    /**
     * Reads the hex characters as bytes, two per output byte, and rejects odd lengths. "7F" gives
     * 127, and "FF" parses to 255, which the cast turns into -1. A pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] fromHex(byte[] bytes) {
        if (bytes.length % 2 != 0)
            throw new IllegalArgumentException("长度不是偶数");
        byte[] result = new byte[bytes.length / 2];
        for (int i = 0; i < bytes.length; i += 2) {
            String tmp = new String(bytes, i, 2);
            result[i / 2] = (byte) Integer.parseInt(tmp, 16);
        }
        return result;
    }

    /**
     * If decryptBase64Xor returns null, the String copy throws and the catch turns that into null,
     * so callers see null for any failure.
     */
    public static final String decryptDefault(String base64Str) {
        try {
            String decrypted = decryptBase64Xor(base64Str, DEFAULT_KEY);
            return new String(decrypted);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * base64 + 异或解密
     */
    public static String decryptBase64Xor(String base64Str, String cipherKey) {
        try {
            // The text is turned into bytes with the platform default charset before Base64
            // decoding.
            byte[] bt = Base64.decode(base64Str.getBytes());
            byte[] _bt = new byte[bt.length];
            byte[] _keys = cipherKey.getBytes();
            int _keyIndex = 0;
            // The key is walked forward while the data is walked backward, so key byte 0 meets the
            // last data byte. With 5 data bytes and a 2-byte key, indexes 4,3,2,1,0 use key bytes
            // 0,1,0,1,0. The encrypt loop uses the same order, which is why the two cancel.
            for (int i = _bt.length - 1; i >= 0; i--) {
                // An empty key makes this index fail for any non-empty input; the catch below then
                // returns null.
                _bt[i] = (byte) (bt[i] ^ _keys[_keyIndex]);
                _keyIndex++;
                if (_keyIndex == _keys.length)
                    _keyIndex = 0;
            }
            return new String(_bt, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies the same XOR as decryptBase64Xor, but the Base64 text arrives already as bytes.
     */
    public static String decryptXor(byte[] base64, String cipherKey) {
        try {
            byte[] bt;
            bt = Base64.decode(base64);
            byte[] _bt = new byte[bt.length];
            byte[] _keys = cipherKey.getBytes();
            int _keyIndex = 0;
            for (int i = _bt.length - 1; i >= 0; i--) {
                _bt[i] = (byte) (bt[i] ^ _keys[_keyIndex]);
                _keyIndex++;
                if (_keyIndex == _keys.length)
                    _keyIndex = 0;
            }
            return new String(_bt, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String encryptDefault(String original) {
        try {
            return encryptBase64Xor(original, DEFAULT_KEY);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * base64 + 异或加密
     */
    public static String encryptBase64Xor(String original, String cipherKey) {
        try {
            byte[] bt = original.getBytes("utf-8");
            byte[] _bt = new byte[bt.length];
            byte[] _keys = cipherKey.getBytes();
            int _keyIndex = 0;
            // Walks the data in the same backward order as decryptBase64Xor. XOR is its own
            // inverse, so running the same key over the decoded result restores these original
            // bytes.
            for (int i = _bt.length - 1; i >= 0; i--) {
                _bt[i] = (byte) (bt[i] ^ _keys[_keyIndex]);
                _keyIndex++;
                if (_keyIndex == _keys.length)
                    _keyIndex = 0;
            }
            return new String(Base64.encode(_bt));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 随机生成一个 16 位的 key
     */
    public static String randomKey() {
        String uuid = UUID.randomUUID().toString();
        // A UUID string has hyphens at positions 8, 13 and 18. These substrings skip them and keep
        // 8 + 4 + 4 = 16 hex characters.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18);
    }

    public static void main(String[] args) throws Exception {
        String s = decryptBase64Xor("", KeyUtils.getKey());
        System.out.println("key: " + KeyUtils.getKey());
        System.out.println("decode: " + s);

        System.out.println(0.01);

        List<Integer> list = new ArrayList<>();

        list.add(5);
        list.add(1);
        list.add(2);
        list.add(10);
        list.add(3);

        int size = list.size();
        // Bubble sort: each pass moves the largest remaining value to the end, so 5,1,2,10,3
        // prints as 1,2,3,5,10.
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - 1 - i; j++) {
                if (list.get(j) > list.get(j + 1)) {
                    Integer tmp = list.get(j + 1);
                    list.set(j + 1, list.get(j));
                    list.set(j, tmp);
                }
            }
        }


        for (Integer i : list) {
            System.out.println(i);
        }
    }
}

/*
 * Encrypts with AES in CBC mode with PKCS7 padding through the Bouncy Castle provider, which the
 * static block registers before any cipher is requested. encryptBytes draws a fresh random 16-byte
 * IV and returns it in front of the ciphertext, and decryptBytes splits that layout apart again.
 * Both use the default-charset bytes of the key string directly as the AES key. Both log and
 * return null when the cipher fails.
 */
package com.dallevex.omhcg.util.encryption;

import android.util.Log;

import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESEncryption {

    public static final String KEY = "YOUR_AES_KEY_16B";

    static {
        // Registering the provider lets getInstance(TRANSFORMATION, "BC") below find it by name.
        Security.addProvider(new BouncyCastleProvider());
    }

    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String LOG_TAG = "AESEncryption";

    /**
     * Encrypt the data using the secret key
     *
     * @param data      Data as string to encrypt
     * @param secretKey Key to use for encryption
     * @return Encrypted data
     * @throws Exception
     */
    public static byte[] encryptString(String data, String secretKey) throws Exception {
        return encryptBytes(data.getBytes("utf-8"), secretKey);
    }

    /**
     * Encrypt the data using the secret key
     *
     * @param data      Data as byte array to encrypt
     * @param secretKey Key to use for encryption
     * @return Encrypted data, prefixed with the 16 byte IV
     */
    public static byte[] encryptBytes(byte[] data, String secretKey) {

        byte[] iv = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        // AES needs a key of 16, 24 or 32 bytes; any other length makes init throw, and the method
        // returns null.
        byte[] key = secretKey.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
            byte[] encrypted = cipher.doFinal(data);
            // With PKCS7 padding the ciphertext is the input rounded up to the next multiple of
            // 16. A 20-byte input gives 32 bytes here and 48 bytes in total with the IV.
            byte[] result = new byte[encrypted.length + 16];
            System.arraycopy(iv, 0, result, 0, 16);
            System.arraycopy(encrypted, 0, result, 16, encrypted.length);
            return result;
        } catch (Exception e) {
            Log.e(LOG_TAG, "encrypt error: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * 解密数据
     */
    public static byte[] decryptBytes(byte[] encrypted, String secretKey) {

        byte[] iv = new byte[16];
        // These copies run before the try, so input shorter than 16 bytes makes arraycopy throw to
        // the caller instead of returning null.
        System.arraycopy(encrypted, 0, iv, 0, iv.length);
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        byte[] data = new byte[encrypted.length - 16];
        System.arraycopy(encrypted, 16, data, 0, data.length);
        byte[] key = secretKey.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, "BC");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
            byte[] decrypted = cipher.doFinal(data);
            return decrypted;
        } catch (Exception e) {
            Log.e(LOG_TAG, "decrypt error: " + e.getLocalizedMessage());
            e.printStackTrace();
            return null;
        }
    }


    public static void main(String[] args) throws Exception {
        String s = "{'repairPhone':'10000000001','customPhone':'10000000002','captchav':'58m7'}";
        byte[] b = s.getBytes("utf-8");
        System.out.println("加密前：" + b.length + " " + s + " " + Arrays.toString(b));
        System.out.println("加密密钥和解密密钥：" + KEY);
        // Runs a round trip with one key: encrypt, print, then decrypt the IV-prefixed bytes.
        byte[] data = encryptString(s, KEY);
        System.out.println("加密后：" + data.length + " " + Arrays.toString(data));

        byte[] data_dec = decryptBytes(data, KEY);
        System.out.println("解密后：" + new String(data_dec));
    }
}

/*
 * Unwraps server JSON whose "data" member is a Base64 string of XOR-encoded JSON. The reply is
 * parsed, "data" is decoded with AES.decryptBase64Xor, and the decoded text is parsed into a JSON
 * tree that replaces the string. The rewritten object is returned as text. The two public variants
 * differ only in the key: KeyUtils.getKey() or BaseConfig.cipherKey as it stands. Replies without
 * usable data pass through unchanged, and any parse or decode failure gives null.
 */
package com.dallevex.omhcg.util.encryption;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.util.GsonUtil;

/**
 * 加密工具类
 */

public class EncryptionUtil {


    /** Decrypts the "data" member of a server reply; see {@link #decryptData(String)}. */
    public static String decrypt(String source) {
        return decryptData(source);
    }

    public static String decryptData(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            LogUtils.v("before decrypted json: %s", source);
            JsonObject jsonObject = GsonUtil.fromJson(source, JsonObject.class);
            JsonElement data = jsonObject.get("data");
            // Missing, JSON-null or empty data returns the reply untouched, so plain replies pass
            // through.
            if (data == null || data.isJsonNull()) {
                return source;
            }
            // getAsString throws if data is an object or array, and the catch then returns null.
            String jsonData = data.getAsString();
            if (TextUtils.isEmpty(jsonData)) {
                return source;
            }
            jsonData = AES.decryptBase64Xor(jsonData, KeyUtils.getKey());
            // {"code":0,"data":"<encoded>"} becomes {"code":0,"data":{...}}, with the decoded
            // value stored as a JSON element rather than a string.
            jsonObject.add("data", new JsonParser().parse(jsonData));
            String result = jsonObject.toString();
            LogUtils.v("after decrypted json: %s", result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptDataWithCipherKey(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            LogUtils.v("before decrypted json: %s", source);
            JsonObject jsonObject = GsonUtil.fromJson(source, JsonObject.class);
            JsonElement data = jsonObject.get("data");
            if (data == null || data.isJsonNull()) {
                return source;
            }
            String jsonData = data.getAsString();
            if (TextUtils.isEmpty(jsonData)) {
                return source;
            }
            // The key is taken directly from BaseConfig rather than through KeyUtils.getSecret,
            // which would decode it first.
            jsonData = AES.decryptBase64Xor(jsonData, BaseConfig.cipherKey);
            jsonObject.add("data", new JsonParser().parse(jsonData));
            String result = jsonObject.toString();
            LogUtils.v("after decrypted json: %s", result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Key-value storage for games, scoped by the dataScope given at construction. Values are stored
 * through GameKVDataManager as UTF-8 bytes and returned as strings. Single and multiple reads are
 * synchronous through handleAndReturn; saving goes through handle and dispatchIfMatch and reports
 * nothing back.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.GameKVDataManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.single.IHandler;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏DB存储相关
 */
public class GameDbKVDataApiHandler extends ApiHandler {
    private static final String logTag = "GameUserActionManager";
    private int dataScope;

    public GameDbKVDataApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, int dataScope) {
        super(lifecycle, appCallInterface);
        this.dataScope = dataScope;
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "saveKVDataToDb",
                "getKVDataFromDb",
                "multGetKVDataFromDb"
        };
    }

    @Override
    public String handleAndReturn(String funcName, String jsonStr) {
        if(TextUtils.equals(funcName, "getKVDataFromDb")){
            try {
                // Here jsonStr is the key itself, not JSON. A missing value or any error gives an
                // empty string.
                byte[] bytes = GameKVDataManager.getInstance().getKey(dataScope,jsonStr);
                if (bytes == null)
                    return "";
                String data = new String(bytes, Charset.forName("utf-8"));
                return data;
            } catch (Exception e2) {
                LogUtils.e(e2);
                return "";
            }
        }else if (TextUtils.equals(funcName, "multGetKVDataFromDb")) {
            // Created outside the try block, so a JSONException still returns whatever was
            // collected; if the array itself fails to parse, the result is "{}".
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                String[] keys = new String[jsonArray.length()];
                // A JSON array of keys, for example ["a","b"].
                for (int i = 0; i < jsonArray.length(); i++) {
                    keys[i] = jsonArray.getString(i);
                }
                Map<String, byte[]> keyValues = GameKVDataManager.getInstance().getKeys(dataScope,keys);
                if (keyValues != null && !keyValues.isEmpty()) {
                    Set<String> keySet = keyValues.keySet();
                    for (String key : keySet) {
                        // A key stored with a null value becomes ""; for example, "a" stored as
                        // "1" and "b" with no bytes gives {"a":"1","b":""}. Keys left out of the
                        // returned map are absent from the result.
                        if (keyValues.get(key) == null)
                            jsonObject.put(key, "");
                        else {
                            String value = new String(keyValues.get(key), Charset.forName("utf-8"));
                            jsonObject.put(key, value);
                        }
                    }
                    LogUtils.d("multGetKVDataFromDb finished.");

                }
                return jsonObject.toString();
            } catch (JSONException e) {
                Log.e(logTag, "multGetKey error:" + e.getLocalizedMessage());
            }
            return jsonObject.toString();
        }
        return "";
    }

    @Override
    public void handle(String funcName, int type, String jsonStr) {
        // Expects {"key": ..., "value": ...}, with the value stored as its UTF-8 bytes. JSON
        // errors are logged inside the handler, and any other exception is caught and logged by
        // dispatchIfMatch.
        if(TextUtils.equals(funcName,"saveKVDataToDb")){
            IHandler handler = new IHandler() {
                @Override
                public void handle(int type, String jsonArg, AppCallInterface appCallInterface) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonArg);
                        GameKVDataManager.getInstance().saveKey(dataScope, jsonObject.getString("key"), jsonObject.getString("value").getBytes(Charset.forName("utf-8")));
                    } catch (JSONException e) {
                        Log.e(logTag, "saveKVDataToDb error:" + e.getLocalizedMessage());
                    }
                }
            };
            dispatchIfMatch(funcName, "saveKVDataToDb", type, jsonStr, handler);
        }
    }
}

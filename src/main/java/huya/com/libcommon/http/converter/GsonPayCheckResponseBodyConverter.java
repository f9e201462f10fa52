/*
 * Turns a pay-check response body into the caller's type. A valid JSON body is parsed into
 * OriginResponseModel. Its result is AES-decrypted for key types 1 and 2, and the envelope is then
 * rebuilt by combineJson with that result as raw JSON under "data". A body that is not JSON, or
 * that fails this path, is instead Base64-decrypted with the key for -1. The final string is
 * parsed with Gson, and the body is closed in every case.
 */
package huya.com.libcommon.http.converter;

import android.text.TextUtils;

import com.google.gson.Gson;

import huya.com.libcommon.http.base.response.OriginResponseModel;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.base64.Base64DecodeUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

final class GsonPayCheckResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = "GsonResponseBodyConverter";

    private final Type type;
    private Gson mGson;

    private Annotation[] annotations;

    public GsonPayCheckResponseBodyConverter(Type type, Annotation[] annotations) {
        this.type = type;
        this.annotations = annotations;
        mGson = GsonUtil.getInstance();
    }

    /**
     * When data.keyType is 0, the result object is replaced with its string form so Gson can read
     * it into a string field. For example, "result":{"a":1} becomes "result":"{\"a\":1}". A
     * missing data object or keyType makes it return the input unchanged.
     */
    private String preProcessResponse(String jsonString) {
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONObject data = obj.getJSONObject("data");
            if (data.getInt("keyType") == 0) {
                JSONObject result = data.getJSONObject("result");
                data.put("result", result.toString());
            }

            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonString;
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body once; it cannot be read again afterwards.
        String response = value.string();
        T t = null;

        try {
            if (CommonUtil.isGoodJson(response)) {

                try {
                    response = preProcessResponse(response);
                    OriginResponseModel dataModel = mGson.fromJson(response, OriginResponseModel.class);
                    if (dataModel.getData() != null) {
                        int keyType = dataModel.getData().getKeyType();
                        switch (keyType) {
                            case 1:
                            case 2:
                                String encrypt = CommonUtil.getKey(keyType);
                                // An empty result becomes the text "null", so the rebuilt envelope
                                // has "data":null.
                                String result = CommonUtil.isEmpty(dataModel.getData().getResult()) ? "null" :
                                        AESUtil.decode(encrypt, dataModel.getData().getResult());
                                dataModel.getData().setResult(result);

                                Map<String, String> map = new HashMap<>();
                                map.put("code", dataModel.code);
                                map.put("message", dataModel.message);
                                map.put("data", dataModel.data.getResult());
                                response = combineJson(map);

                                break;
                            case 0:
                                Map<String, String> mapTemp = new HashMap<>();
                                mapTemp.put("code", dataModel.code);
                                mapTemp.put("message", dataModel.message);
                                mapTemp.put("data", dataModel.data.getResult());
                                response = combineJson(mapTemp);
                                break;
                            // Other key types leave the response as the original envelope JSON.
                            default:
                                break;
                        }
                    }

                } catch (Exception e) {
                    // fall back to the Base64-encrypted response format
                    response = Base64DecodeUtil.decrypt(response, CommonUtil.getKey(-1));
                    if (CommonUtil.isGoodJson(response)) {
                        // Returns early, but the finally block still closes the body.
                        return mGson.fromJson(response, type);
                    }

                }
            } else {
                response = Base64DecodeUtil.decrypt(response, CommonUtil.getKey(-1));
            }
            // An empty final string yields null rather than a parse attempt.
            if (TextUtils.isEmpty(response)) {
                t = null;
            } else {
                t = mGson.fromJson(response, type);
            }
            return t;
        } finally {
            value.close();
        }
    }

    /**
     * Builds a JSON object by hand. Code and message are written as quoted strings, with null or
     * empty values becoming "". Data is written raw, so a null or empty data value is written as
     * null. For example, code "0", message "ok" and data {"a":1} give
     * {"code":"0","message":"ok","data":{"a":1}}, with key order following HashMap iteration.
     */
    public String combineJson(Map<String, String> response) {
        StringBuilder sb = new StringBuilder();

        Set<Map.Entry<String, String>> set = response.entrySet();
        sb.append("{");
        if (set != null) {
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String keyTem = entry.getKey().toString();
                String value = null;


                if (entry.getValue() != null) {
                    if (!CommonUtil.isEmpty(entry.getValue().toString())) {
                        value = entry.getValue().toString();
                    } else {
                        if (keyTem.equals("code")) {
                            value = "";
                        } else if (keyTem.equals("message")) {
                            value = "";
                        }
                    }
                } else {
                    if (keyTem.equals("code")) {
                        value = "";
                    } else if (keyTem.equals("message")) {
                        value = "";
                    }
                }


                // "data" is raw JSON and is written without quotes
                if (keyTem.equals("data")) {
                    sb.append("\"" + keyTem + "\"");
                    sb.append(":");
                    sb.append(value);
                    sb.append(",");

                } else {
                    sb.append("\"" + keyTem + "\"");
                    sb.append(":");
                    sb.append("\"" + value + "\"");
                    sb.append(",");
                }
            }
        }
        String s = sb.toString();
        // Drops the comma left after the last entry before closing the object.
        String s1 = s.substring(0, s.length() - 1);
        s1 = s1 + "}";

        return s1;

    }


}

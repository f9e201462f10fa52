/*
 * Turns a Retrofit response body into the target type T, closing the body and any reader in the
 * finally block. A body that looks like JSON is read as an OriginResponseModel. For keyType 1 or 2
 * its data.result is AES-decoded, and combineJson rebuilds a flat code/message/data object from
 * it. A body that does not look like JSON, or one that fails that path, is Base64-decrypted whole
 * with the key from getKey(-1). The "code" of the resulting text then decides whether Gson builds
 * T or a typed exception is thrown.
 */
package huya.com.libcommon.http.converter;

import android.text.TextUtils;

import com.google.gson.Gson;

import huya.com.libcommon.http.base.response.OriginResponseModel;
import huya.com.libcommon.http.exception.CommentFrequencyException;
import huya.com.libcommon.http.exception.ServerException;
import huya.com.libcommon.http.exception.TokenException;
import huya.com.libcommon.http.exception.TokenNotExistException;
import huya.com.libcommon.http.exception.UserExpiredException;
import huya.com.libcommon.http.exception.UserNoPermissionException;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.base64.Base64DecodeUtil;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Holds the target Type and the Gson from GsonUtil.getInstance(), which is used both for the
 * intermediate OriginResponseModel and for the final T.
 */
final class GsonReportResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "GsonReportResponseBodyConverter";
    private final Type type;
    private Annotation[] annotations;

    private Gson mGson;

    public GsonReportResponseBodyConverter(Type type, Annotation[] annotations) {
        this.type = type;
        this.annotations = annotations;
        mGson = GsonUtil.getInstance();
    }

    // For keyType 0 the "result" object is stored back as its JSON string
    private String preProcessResponse(String responseString) {
        // Starts as the input so that any failure returns the body unchanged: not an object, no
        // "data" object, no int keyType, or a "result" that is not an object. Example:
        // {"data":{"keyType":0,"result":{"a":1}}} becomes
        // {"data":{"keyType":0,"result":"{\"a\":1}"}}, so the String result of OriginResponseModel
        // can hold it.
        String newResponseString = responseString;
        try {
            JSONObject topJsonObject = new JSONObject(responseString);

            JSONObject dataJsonObject = topJsonObject.getJSONObject("data");
            int keyType = dataJsonObject.getInt("keyType");
            if (keyType == 0) {
                dataJsonObject.put("result", dataJsonObject.getJSONObject("result").toString());
            }
            // Re-serializes the whole tree even when keyType is not 0.
            newResponseString = topJsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newResponseString;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory; new String uses the platform default charset.
        byte[] responseBytes = value.bytes();
        String responseStr = new String(responseBytes);
        String newResponseStr = responseStr;
        StringReader strReader = null;
        String errCode = null;
        try {

            //json 类型特征比较明显 如果返回的形如{***}则认为是正常返回没有进行base64编码
            boolean isGoodJson = CommonUtil.isGoodJson(responseStr);
            if (isGoodJson) {
                try {
                    newResponseStr = preProcessResponse(newResponseStr);
                    // Any exception from here down to combineJson lands in the catch below, with
                    // newResponseStr still holding the preprocessed text.
                    OriginResponseModel originResponseModel = mGson.fromJson(newResponseStr, OriginResponseModel.class);
                    // With no data object, the preprocessed text goes straight to the code check
                    // unchanged.
                    if (originResponseModel.getData() != null) {
                        int keyType = originResponseModel.getData().getKeyType();
                        // A keyType other than 0, 1 or 2 leaves newResponseStr as the preprocessed
                        // text.
                        switch (keyType) {
                            case 1:
                            case 2: {
                                String key = CommonUtil.getKey(keyType);
                                String result;
                                // An empty result becomes the literal null, so combineJson writes
                                // "data":null.
                                if (!CommonUtil.isEmpty(originResponseModel.getData().getResult())) {
                                    result = AESUtil.decode(key, originResponseModel.getData().getResult());
                                } else {
                                    result = "null";
                                }
                                originResponseModel.getData().setResult(result);
                                // The order of HashMap entries is not fixed, so the key order in
                                // the rebuilt JSON can vary.
                                Map<String, String> map = new HashMap<>();
                                map.put("code", originResponseModel.code);
                                map.put("message", originResponseModel.message);
                                // combineJson inserts data unquoted, so the decoded result must
                                // itself be JSON text such as an object, array or null.
                                map.put("data", originResponseModel.data.getResult());
                                newResponseStr = combineJson(map);
                            }
                            break;

                            case 0: {

                                Map<String, String> map = new HashMap<>();
                                map.put("code", originResponseModel.code);
                                map.put("message", originResponseModel.message);
                                map.put("data", originResponseModel.data.getResult());
                                // For keyType 0, result is the JSON string made by
                                // preProcessResponse, so the object is put back inline as data.
                                newResponseStr = combineJson(map);
                            }
                            break;

                        }

                    }
                } catch (Exception e) {
                    // The whole text is decrypted as a fallback. If that yields good JSON, Gson
                    // returns T at once and the code check is skipped. Otherwise the decrypted
                    // text falls through to the empty check and code check below.
                    newResponseStr = Base64DecodeUtil.decrypt(newResponseStr, CommonUtil.getKey(-1));
                    if (CommonUtil.isGoodJson(newResponseStr)) {
                        strReader = new StringReader(newResponseStr);
                        return mGson.fromJson(strReader, type);
                    }
                }
            } else {
                // A body that does not look like JSON is treated as an encrypted payload.
                newResponseStr = Base64DecodeUtil.decrypt(newResponseStr, CommonUtil.getKey(-1));

            }

            // An empty result, for example from a decrypt that produced nothing, converts to null
            // instead of T.
            if (TextUtils.isEmpty(newResponseStr)) {
                return null;
            }
            // The reader is opened before the code lookup so that the finally block closes it on
            // every later exit.
            strReader = new StringReader(newResponseStr);

            // If the text is not a JSON object, the failure is only logged and errCode stays null,
            // so Gson parses the text as is.
            try {
                JSONObject jsonObject = new JSONObject(newResponseStr);
                if (jsonObject != null) {
                    if (jsonObject.has("code")) {
                        errCode = jsonObject.getString("code");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(errCode)) {
                return mGson.fromJson(strReader, type);
            }
            // A code that is not an integer, such as "abc", throws NumberFormatException out of
            // convert. A combined body whose code was null or empty carries "200" from combineJson
            // and reaches the success branch.
            int errCodeInt = Integer.parseInt(errCode);
            //304 User token not exist
            if (errCodeInt == 304) {
                throw new TokenNotExistException(304);
                //305 User token not correct
            } else if (errCodeInt == 305) {
                throw new TokenException(305);
                //405 User no permission
            } else if (errCodeInt == 405) {
                throw new UserNoPermissionException(405);

                //401 user session expired
            } else if (errCodeInt == 401) {
                throw new UserExpiredException(errCodeInt);
                //409 user frequency limited
            } else if (errCodeInt == 409) {
                throw new CommentFrequencyException(errCodeInt);
                //服务器错误信息
            } else if (errCodeInt == 500) {
                throw new ServerException(errCodeInt);
            } else if (errCodeInt != 200 && errCodeInt != 201 && errCodeInt != 300 && errCodeInt != 417 && errCodeInt != 604 && errCodeInt != 601 && (errCodeInt < 10000 || errCodeInt > 20000)) {
                //其他错误码
                if (errCodeInt == 1) {
                    // Reached for codes outside the success list: 200, 201, 300, 417, 601, 604 and
                    // 10000 to 20000 inclusive. Code 1 is still parsed normally. Example: 20001
                    // throws ServerException, 15000 is parsed, and 1 is parsed.
                    return mGson.fromJson(strReader, type);
                }

                // Every other unlisted code, such as 400, is reported as a ServerException
                // carrying that code.
                throw new ServerException(errCodeInt);

            } else {
                return mGson.fromJson(strReader, type);
            }
        } finally {
            // Runs after a return value has been built and also when an exception is thrown, so
            // the reader and the response body are always closed.
            if (strReader != null) {
                strReader.close();
            }
            value.close();
        }
    }

    /**
     * Builds object text by plain concatenation. Code and message are quoted strings, while data
     * is inserted raw. A null or empty code becomes "200" and a null or empty message becomes "No
     * data". A null data prints the literal null. Example: {code:null, message:"ok", data:"[1]"}
     * gives {"code":"200","message":"ok","data":[1]}, in HashMap order.
     */
    public String combineJson(Map<String, String> combineMap) {
        StringBuilder jsonBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entrys = combineMap.entrySet();
        jsonBuilder.append("{");
        if (entrys != null) {
            String value;
            for (Map.Entry<String, String> entry : entrys) {
                value = null;
                String key = entry.getKey().toString();
                if (entry.getValue() == null) {
                    if (key.equals("code")) {
                        value = "200";
                    } else if (key.equals("message")) {
                        value = "No data";
                    }
                } else {
                    if (!CommonUtil.isEmpty(entry.getValue().toString())) {
                        value = entry.getValue().toString();
                    } else {
                        if (key.equals("code")) {
                            value = "200";
                        } else if (key.equals("message")) {
                            value = "No data";
                        }
                    }
                }
                if (key.equals("data")) {
                    jsonBuilder.append("\"" + key + "\"");
                    jsonBuilder.append(":");
                    jsonBuilder.append(value);
                    jsonBuilder.append(",");
                } else {
                    jsonBuilder.append("\"" + key + "\"");
                    jsonBuilder.append(":");
                    jsonBuilder.append("\"" + value + "\"");
                    jsonBuilder.append(",");
                }
            }
        }
        // Drops the trailing comma before closing the object; an empty map yields just "}".
        return jsonBuilder.toString().substring(0, jsonBuilder.toString().length() - 1) + "}";
    }
}

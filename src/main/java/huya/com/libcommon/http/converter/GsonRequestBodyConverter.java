/*
 * Serializes a request parameter, which must be a JSON String containing a "baseRequest" field,
 * into the JSON of an ApiRequestModel. When "requireEncode" is true and "keyType" is present, the
 * whole string is encrypted with Base64DecodeUtil. Keys come from getKey(keyType) for keyType 1 or
 * 2 and from getKey(-1) for any other value. Without encoding, the raw string is the body. Gson
 * serializes the model and it is sent as JSON in UTF-8.
 */
package huya.com.libcommon.http.converter;

import com.google.gson.Gson;

import huya.com.libcommon.http.base.response.ApiRequestModel;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.base64.Base64DecodeUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 *
 * Wraps a JSON string request, encrypted when it asks for it, in an ApiRequestModel and converts that to a RequestBody.
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final String TAG = "GsonRequestBodyConverter";
    private static final String EXCEPTION_INFO = "RequestParam must implement BaseRequest and convert into String";
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final String UTF_8 = "UTF-8";

    private final Gson gson;
    private final Type type;
    private Annotation[] annotations;

    public GsonRequestBodyConverter(Type type, Annotation[] annotations) {
        this.gson = GsonUtil.getInstance();
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public RequestBody convert(T value) throws IOException {


        // This check sits outside the try, so a parameter that is not a String reaches the caller
        // as a RuntimeException.
        if (!(value instanceof String)) {
            throw new RuntimeException(EXCEPTION_INFO);
        }

        ApiRequestModel httpInputModel = null;

        try {

            String temp;
            temp = value.toString();

            // Unlike the check above, this throw and the one below are inside the try and are
            // caught at the end, leaving httpInputModel null.
            if (!CommonUtil.isGoodJson(temp)) {
                throw new RuntimeException(EXCEPTION_INFO);
            }

            JSONObject jsonObject = new JSONObject(value.toString());

            if (!jsonObject.has("baseRequest")) {
                throw new RuntimeException(EXCEPTION_INFO);
            }

            // A missing "requireEncode" makes getString throw and leaves the model null.
            // parseBoolean is true only for "true", in any case.
            boolean requireEncode = Boolean.parseBoolean(jsonObject.getString("requireEncode"));

            if (requireEncode) {

                // requireEncode without a keyType builds no model, so the request body becomes the
                // JSON null.
                if (jsonObject.has("keyType")) {
                    int keyType = jsonObject.getInt("keyType");

                    switch (keyType) {
                        case 1:
                        case 2: {
                            String key = CommonUtil.getKey(keyType);
                            httpInputModel = new ApiRequestModel();
                            // The keyType sent alongside the ciphertext is the one from the
                            // request, whichever key was chosen.
                            httpInputModel.setKeyType(keyType);
                            httpInputModel.setBody(Base64DecodeUtil.encrypt(value.toString(), key));
                        }
                        break;

                        // Covers every keyType except 1 and 2, including 0, and uses the key from
                        // getKey(-1).
                        default: {
                            String key = CommonUtil.getKey(-1);
                            httpInputModel = new ApiRequestModel();
                            httpInputModel.setKeyType(keyType);
                            httpInputModel.setBody(Base64DecodeUtil.encrypt(value.toString(), key));
                        }
                        break;
                    }


                }


            } else {
                // No keyType is set here; the whole JSON string travels as the body field, so Gson
                // writes it as an escaped string.
                httpInputModel = new ApiRequestModel();
                httpInputModel.setBody(value.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gson turns a null model into the text null, so every failure caught above still sends a
        // body.
        String content2 = gson.toJson(httpInputModel);
        return RequestBody.create(MEDIA_TYPE, content2);
    }
}

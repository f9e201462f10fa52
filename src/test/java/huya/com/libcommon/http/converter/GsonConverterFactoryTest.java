/*
 * Feeds JSON envelopes through the response body converter that GsonConverterFactory makes for
 * Rsp, and checks the result. The envelope carries a string code, a message and a data object. Its
 * keyType says whether result is plain JSON or an AES-encrypted string. The converter must unwrap
 * either form into the Payload bean. It must also turn certain codes into typed exceptions, which
 * ErrorCode.fromThrowable maps back to numbers.
 */
package huya.com.libcommon.http.converter;

import android.app.Application;

import java.lang.annotation.Annotation;

import huya.com.libcommon.http.api.ErrorCode;
import huya.com.libcommon.http.exception.CommentFrequencyException;
import huya.com.libcommon.http.exception.ServerException;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.exception.TokenException;
import huya.com.libcommon.http.exception.TokenNotExistException;
import huya.com.libcommon.http.exception.UserExpiredException;
import huya.com.libcommon.http.exception.UserNoPermissionException;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The JSON API answers as Retrofit's converter (the last factory RetrofitManager adds) turns them
 * into beans or into the exceptions the screens map to error codes with ErrorCode.fromThrowable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonConverterFactoryTest {

    /**
     * Public and static with public fields, so Gson can build it by reflection.
     */
    public static class Payload {
        public String name;
        public int level;
    }

    public static class Rsp {
        public String code;
        public String message;
        public Payload data;
    }

    /**
     * Builds the converter for Rsp with no annotations and a null Retrofit instance, so the
     * factory must not need one.
     */
    private static Object convert(String json) throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(Rsp.class, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * The code is written as a JSON string to match Rsp.code. The result is inserted as raw JSON,
     * so callers pass either an object or a quoted string.
     */
    private static String envelope(int code, int keyType, String result) {
        return "{\"code\":\"" + code + "\",\"message\":\"m\",\"data\":{\"keyType\":" + keyType
                + ",\"result\":" + result + "}}";
    }

    @Test
    public void plainAndEncryptedResultsBecomeTheBean() throws Exception {
        Rsp plain = (Rsp) convert(envelope(200, 0, "{\"name\":\"ann\",\"level\":3}"));
        assertEquals("200", plain.code);
        assertEquals("ann", plain.data.name);
        assertEquals(3, plain.data.level);

        // Encrypts with the key for type 1, so the converter, seeing keyType 1, decrypts with the
        // same key.
        String cipher = AESUtil.encode(CommonUtil.getKey(1), "{\"name\":\"bob\",\"level\":7}");
        Rsp decoded = (Rsp) convert(envelope(200, 1, "\"" + cipher + "\""));
        assertEquals("bob", decoded.data.name);
        assertEquals(7, decoded.data.level);

        // codes the screens handle themselves still parse (10000..20000, 604, ...)
        Rsp business = (Rsp) convert(envelope(16004, 0, "{\"name\":\"c\"}"));
        assertEquals("16004", business.code);

        // an encrypted but empty result becomes a null data part
        Rsp empty = (Rsp) convert(envelope(200, 2, "\"\""));
        assertNull(empty.data);
    }

    @Test
    public void errorCodesBecomeTheirExceptions() throws Exception {
        // Codes 304 and 305 map to named ErrorCode constants, while the others map back to their
        // own code.
        assertThrows(304, TokenNotExistException.class, ErrorCode.TOKEN_NOT_EXIST);
        assertThrows(305, TokenException.class, ErrorCode.TOKEN_INVALID);
        assertThrows(405, UserNoPermissionException.class, 405);
        assertThrows(401, UserExpiredException.class, 401);
        assertThrows(409, CommentFrequencyException.class, 409);
        assertThrows(500, ServerException.class, 500);
        // any other code is a server error carrying the code
        assertThrows(402, ServerException.class, 402);
    }

    /**
     * Passes only if converting the code throws a RuntimeException of the given type that
     * fromThrowable turns into the expected number.
     */
    private static void assertThrows(int code, Class<? extends RuntimeException> type, int mapped)
            throws Exception {
        try {
            convert(envelope(code, 0, "{\"name\":\"x\"}"));
            // fail throws an AssertionError, which is not a RuntimeException, so it escapes the
            // catch below and fails the test.
            fail("code " + code + " should throw " + type.getSimpleName());
        } catch (RuntimeException e) {
            assertTrue("code " + code + " threw " + e, type.isInstance(e));
            assertEquals(mapped, ErrorCode.fromThrowable(e));
        }
    }

    @Test
    public void tafErrorsMapToTheirResultCode() {
        // the WUP converter names the index and the message before the code
        assertEquals(1234, ErrorCode.fromThrowable(new TafException(1234, "busy", "getUser")));
        // The one-argument TafException still maps to its code.
        assertEquals(7, ErrorCode.fromThrowable(new TafException(7)));
    }
}

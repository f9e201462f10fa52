/*
 * Filled field by field through its public members; code and message arrive as strings, so callers
 * compare code as text. DataModel nests the keyType and result pair, and result stays raw text for
 * a later step to decode according to keyType.
 */
package huya.com.libcommon.http.base.response;

/**
 * The envelope every JSON API answer comes in: a code, a message and a data part whose
 * "result" may be encrypted with the key named by "keyType".
 */
public class OriginResponseModel {

    public String code;
    public String message;
    public DataModel data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        /**
         * A keyType missing from the answer leaves this int at 0.
         */
        private int keyType;
        private String result;

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}

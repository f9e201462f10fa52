/*
 * Keeps the server text and the index name in fields, while the exception message joins them with
 * the code. The code is also readable through getResultCode.
 */
package huya.com.libcommon.http.exception;

import android.text.TextUtils;

/**
 * A TAF (WUP) call that came back with a non-zero result code. The message ends with
 * ":code" (or is the bare code), which ErrorCode.fromThrowable reads back.
 */
public class TafException extends RuntimeCodeException {

    private final String serverMessage;
    private final String indexName;

    public TafException(int code) {
        this(code, null, null);
    }

    public TafException(int code, String message) {
        this(code, message, null);
    }

    public TafException(int code, String message, String indexName) {
        super(code, buildMessage(code, message, indexName));
        this.serverMessage = message;
        this.indexName = indexName;
    }

    private static String buildMessage(int code, String message, String indexName) {
        // Each non-empty part is followed by ':' and the code always comes last. Index "getX",
        // message "busy" and code 5 give "getX:busy:5"; null or empty parts are skipped, so the
        // code alone gives "5".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(indexName)) {
            sb.append(indexName).append(':');
        }
        if (!TextUtils.isEmpty(message)) {
            sb.append(message).append(':');
        }
        return sb.append(code).toString();
    }

    public int getResultCode() {
        return code;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public String getIndexName() {
        return indexName;
    }
}

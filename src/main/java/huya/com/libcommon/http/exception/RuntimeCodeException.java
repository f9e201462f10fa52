/*
 * The code-only constructor sets the message to the decimal code, so 401 gives "401". The other
 * constructor keeps the given message, so code is the one place the number is always found.
 */
package huya.com.libcommon.http.exception;

/**
 * Base of the request errors that carry a result code. The code is public so that error
 * handlers can read it straight off the exception.
 */
public class RuntimeCodeException extends RuntimeException {

    public final int code;

    public RuntimeCodeException(int code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public RuntimeCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * The code-only constructor makes the message the decimal code; the two-argument one keeps the
 * server's text as the message instead.
 */
package huya.com.libcommon.http.exception;

/**
 * The profile (nickname, avatar) was refused by the server; the code says which part.
 */
public class ProhibitionProfileException extends RuntimeCodeException {

    public ProhibitionProfileException(int code) {
        super(code);
    }

    public ProhibitionProfileException(int code, String message) {
        super(code, message);
    }
}

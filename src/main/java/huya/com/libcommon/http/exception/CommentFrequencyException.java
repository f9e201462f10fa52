/*
 * Passes only the code up, so getMessage() is the decimal code, for example "409".
 */
package huya.com.libcommon.http.exception;

/**
 * 409 发言频率过快. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class CommentFrequencyException extends RuntimeCodeException {

    public CommentFrequencyException(int code) {
        super(code);
    }
}

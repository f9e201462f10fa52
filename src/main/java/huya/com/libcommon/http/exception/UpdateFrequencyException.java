/*
 * The message is the decimal code, so 604 gives "604".
 */
package huya.com.libcommon.http.exception;

/**
 * 604 更新频率过高. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class UpdateFrequencyException extends RuntimeCodeException {

    public UpdateFrequencyException(int code) {
        super(code);
    }
}

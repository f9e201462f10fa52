/*
 * The message is the decimal code, so 401 gives "401".
 */
package huya.com.libcommon.http.exception;

/**
 * 401 用户会话过期. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class UserExpiredException extends RuntimeCodeException {

    public UserExpiredException(int code) {
        super(code);
    }
}

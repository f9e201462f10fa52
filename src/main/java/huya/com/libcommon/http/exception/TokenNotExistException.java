/*
 * The message is the decimal code, so 304 gives "304".
 */
package huya.com.libcommon.http.exception;

/**
 * 304 用户 token 不存在. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class TokenNotExistException extends RuntimeCodeException {

    public TokenNotExistException(int code) {
        super(code);
    }
}

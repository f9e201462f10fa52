/*
 * The message is String.valueOf(code); an HTTP 500 from HttpResultFunc gives "500".
 */
package huya.com.libcommon.http.exception;

/**
 * 服务器返回的错误码. The message is the code itself, which ErrorCode.fromThrowable parses back.
 */
public class ServerException extends RuntimeCodeException {

    public ServerException(int code) {
        super(code);
    }
}

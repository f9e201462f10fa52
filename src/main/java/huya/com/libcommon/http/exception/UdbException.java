/*
 * Unlike the code-only exceptions, the message is the server's text and not the code, so the code
 * must be read from the field. indexName is null with the two-argument constructor.
 */
package huya.com.libcommon.http.exception;

/**
 * An error answered by the UDB (account) service; the message is the text the server sent.
 */
public class UdbException extends RuntimeCodeException {

    private final String indexName;

    public UdbException(int code, String message) {
        this(code, message, null);
    }

    public UdbException(int code, String message, String indexName) {
        super(code, message);
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }
}

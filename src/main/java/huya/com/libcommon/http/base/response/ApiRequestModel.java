/*
 * A mutable two-field bean; keyType stays 0 and body stays null until set.
 */
package huya.com.libcommon.http.base.response;

/**
 * The envelope a JSON API request is sent in: the body, encrypted when keyType names a key.
 */
public class ApiRequestModel {

    private int keyType;
    private String body;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

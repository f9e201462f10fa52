/*
 * Offers getters only; the fields come from whatever fills them, with type 0 and both urls null
 * when absent.
 */
package huya.com.libcommon.http.udb.bean;

/**
 * One resource of a user privilege (an avatar frame, medal, background...), as the privilege's
 * picture JSON lists them: its type, the picture url and an optional animation url.
 */
public class PrivilegeResBean {

    private int type;
    private String url;
    private String actUrl;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getActUrl() {
        return actUrl;
    }
}

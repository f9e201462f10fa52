/*
 * Carries the common response header. uri, version, context and returnCode sit at tags 0 to 3 and
 * are always written and read with the required flag. message and description sit at tags 4 and 5,
 * are written only when non-null, and are read with the flag cleared. RegServVerifySmsResp and
 * SmsChangePasswordResp in this package nest it at their tag 0 and decode it through a shared
 * cached instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ResponseHeader extends JceStruct implements Cloneable {

    /**
     * 请求Uri
     */
    public int uri = 0;

    /**
     * 版本号
     */
    public String version = "";

    /**
     * 请求上下文
     */
    public String context = "";

    /**
     * 返回码
     */
    public int returnCode = 0;

    /**
     * 返回码描述
     */
    public String message = "";

    /**
     * 返回码特殊描述
     */
    public String description = "";

    public ResponseHeader() {
    }

    /**
     * Stores all six values as given; a null message or description drops that tag from writeTo's
     * output.
     */
    public ResponseHeader(int uri, String version, String context, int returnCode, String message, String description) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ResponseHeader t = (ResponseHeader) obj;
        // All six fields must match: the ints through JceUtil's int comparison and the strings
        // through its Object overload.
        return (JceUtil.equals(uri, t.uri) && JceUtil.equals((Object) version, (Object) t.version) && JceUtil.equals((Object) context, (Object) t.context)
                && JceUtil.equals(returnCode, t.returnCode)
                && JceUtil.equals((Object) message, (Object) t.message) && JceUtil.equals((Object) description, (Object) t.description));
    }

    /**
     * Every call prints the stack trace of a freshly thrown exception and returns 0.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns super.clone's result, or null when that call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        // returnCode is a primitive and always goes out, as 0 when it was never set.
        _os.write(returnCode, 3);
        // These null checks match readFrom, which reads tags 4 and 5 with the required flag false.
        if (null != message) {
            _os.write(message, 4);
        }
        if (null != description) {
            _os.write(description, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        uri = _is.read(uri, 0, true);

        version = _is.readString(1, true);

        context = _is.readString(2, true);

        // The current returnCode picks the int overload of read; the value read replaces it.
        returnCode = _is.read(returnCode, 3, true);

        message = _is.readString(4, false);

        description = _is.readString(5, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends all six fields by name, in tag order, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(returnCode, "returnCode");
        _ds.display(message, "message");
        _ds.display(description, "description");
    }

}

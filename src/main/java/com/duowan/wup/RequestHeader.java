/*
 * Carries the common request header: an int uri and three strings, version, context and appId, at
 * tags 0 to 3. writeTo passes all four fields to the stream with no null check, and readFrom reads
 * all four with the required flag set. Both sides must therefore keep the same tag numbers.
 * Equality is checked field by field, and hashCode returns 0 for every instance.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestHeader extends JceStruct implements Cloneable {

    /**
     * wup 请求Uri
     */
    public int uri = 0;

    /**
     * wup版本号
     */
    public String version = "";

    /**
     * 请求上下文
     */
    public String context = "";

    /**
     * 业务AppId
     */
    public String appId = "";

    public RequestHeader() {
    }

    /**
     * Stores the arguments unchecked; a null string field here is still handed to the stream by
     * writeTo.
     */
    public RequestHeader(int uri, String version, String context, String appId) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RequestHeader t = (RequestHeader) obj;
        // uri is compared as an int, and the string fields are compared through JceUtil.equals.
        return (JceUtil.equals(uri, t.uri) && JceUtil.equals((Object) version, (Object) t.version) && JceUtil.equals((Object) context, (Object) t.context) && JceUtil.equals((Object) appId, (Object) t.appId));
    }

    /**
     * Builds and catches an exception only to print its stack trace, then returns 0.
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
     * Yields super.clone's result as Object, or null if that call throws
     * CloneNotSupportedException.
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
        // Tags 0 to 3 follow field order, and readFrom must use the same number for each field.
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        _os.write(appId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current uri selects the int overload of read; the returned value replaces
        // it.
        uri = _is.read(uri, 0, true);

        version = _is.readString(1, true);

        context = _is.readString(2, true);

        appId = _is.readString(3, true);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the four fields by name, in tag order, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(appId, "appId");
    }

}

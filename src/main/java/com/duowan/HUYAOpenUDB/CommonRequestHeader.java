/*
 * Jce struct holding a single string, appId, encoded under tag 0. writeTo and readFrom must agree
 * on that tag so bytes round-trip, and equals and hashCode use the same single field.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Header of a UDB request: the app id given to the business.
 */
public final class CommonRequestHeader extends JceStruct implements Cloneable {

    public String appId = "";

    public CommonRequestHeader() {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonRequestHeader t = (CommonRequestHeader) o;
        // Fields compare through JceUtil.equals after the exact-class check, so other struct types
        // never match.
        return JceUtil.equals(this.appId, t.appId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the field's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appId)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; on CloneNotSupportedException the caller gets null rather than an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null appId, possible via setAppId, writes no tag 0 at all, so readers see the field
        // absent.
        if (null != this.appId) {
            _os.write(this.appId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.appId = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appId, "appId");
    }

    public String className() {
        return "HUYAOpenUDB.CommonRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.CommonRequestHeader";
    }
}

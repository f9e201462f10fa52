/*
 * Struct identifying the reporting user by a numeric id and three strings, written at tags 0 to 3
 * in member order. writeTo always writes the id and skips null strings, and readFrom reads the
 * same tags in ascending order; the constructor and setters only store values, and equals and
 * hashCode cover all four members.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Who reports a metric.
 */
public final class UserId extends JceStruct implements Cloneable {

    public long lUid = 0L;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";

    public UserId() {
    }

    /**
     * Stores all four as given; null strings are allowed and are then left out when writing.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
    }

    /**
     * Setters assign directly with no checks; null is accepted.
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sGuid, t.sGuid)
                && JceUtil.equals(this.sToken, t.sToken)
                && JceUtil.equals(this.sHuYaUA, t.sHuYaUA);
    }

    /**
     * Combines the four per-member hashes in member order through Arrays.hashCode, over the same
     * members equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id is primitive and always written, even 0.
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 2);
        }
        if (null != this.sHuYaUA) {
            _os.write(this.sHuYaUA, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent id keeps the current lUid, while each absent string becomes null, replacing
        // the empty default.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sHuYaUA = _is.readString(3, false);
    }

    /**
     * Prints every member, sToken included, as plain text.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sHuYaUA, "sHuYaUA");
    }

    public String className() {
        return "jce.UserId";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.UserId";
    }
}

/*
 * Carries a user id and a result string as a Jce struct. writeTo puts tId at tag 0 and sResult at
 * tag 1, and readFrom reads the same tags back as optional fields, so both methods must keep the
 * same tag numbers for peers to decode the struct. equals compares both fields through JceUtil,
 * and display prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * <ul>
 * <li>tId, 用户id</li>
 * <li>sResult, 结果</li>
 * </ul>
 */
public final class ElectronicSignReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public String sResult = "";

    /**
     * Calls the setters with the fields' own initial values, so a new instance holds a null tId
     * and an empty sResult.
     */
    public ElectronicSignReq() {
        setTId(this.tId);
        setSResult(this.sResult);
    }

    public ElectronicSignReq(UserId tId, String sResult) {
        setTId(tId);
        setSResult(sResult);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSResult() {
        return sResult;
    }

    public void setSResult(String sResult) {
        this.sResult = sResult;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the exception is swallowed and clone returns null, so callers
            // cannot assume a non-null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        final ElectronicSignReq that = (ElectronicSignReq) o;

        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.sResult, that.sResult);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely. Because readFrom reads both tags as not
        // required, the receiving side tolerates a missing tag.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sResult) {
            _os.write(this.sResult, 1);
        }
    }

    /**
     * Shared by every instance and created lazily on the first readFrom call. It serves as the
     * UserId template passed to the stream when reading tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId( _is.read(cache_tId, 0, false));
        setSResult( _is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sResult, "sResult");
    }

    public String className() {
        return "Show.ElectronicSignReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ElectronicSignReq";
    }
}

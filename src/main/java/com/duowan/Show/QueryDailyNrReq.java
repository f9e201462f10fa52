/*
 * Carries a request and converts it to and from JCE tagged binary under tags 0 to 3. The request
 * holds a UserId for the current user, a request type, a region code and a specified user id.
 * writeTo and readFrom must keep the same tag for each field. readFrom decodes the UserId through
 * a static prototype that all instances share, and equals compares all four fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 前端传递给后端的 nr相关请求
 */

public final class QueryDailyNrReq extends JceStruct implements Cloneable {

    /**
     * 当前登陆用户信息
     */
    public UserId tUserId = null;
    /**
     * 请求类型
     */
    public int iType = 0;
    /**
     * 大区
     */
    public String sCountryCode = "";
    /**
     * 指定的用户ID
     */
    public long lSpecUid = 0;

    /**
     * Reassigns each field its own initializer through the setter, which leaves tUserId null,
     * iType and lSpecUid at 0 and sCountryCode empty.
     */
    public QueryDailyNrReq() {
        setTUserId(this.tUserId);
        setIType(this.iType);
        setSCountryCode(this.sCountryCode);
        setLSpecUid(this.lSpecUid);
    }

    public QueryDailyNrReq(UserId tUserId, int iType, String sCountryCode, long lSpecUid) {
        setTUserId(tUserId);
        setIType(iType);
        setSCountryCode(sCountryCode);
        setLSpecUid(lSpecUid);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public long getLSpecUid() {
        return this.lSpecUid;
    }

    public void setLSpecUid(long lSpecUid) {
        this.lSpecUid = lSpecUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so null or any other type is unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QueryDailyNrReq t = (QueryDailyNrReq) o;

        // All four fields must match, and the comparison stops at the first difference.
        return (JceUtil.equals(this.tUserId, t.tUserId)) &&
                JceUtil.equals(this.iType, t.iType) &&
                JceUtil.equals((Object) this.sCountryCode, (Object) t.sCountryCode) &&
                JceUtil.equals(this.lSpecUid, t.lSpecUid);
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
    public Object clone() {
        Object o = null;
        // null is returned if super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId or sCountryCode is left off the wire, while iType and lSpecUid are always
        // written, even when 0.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.iType, 1);
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 2);
        }
        _os.write(this.lSpecUid, 3);
    }

    /**
     * Prototype that tells the stream to decode tag 0 as a UserId; it is built on the first
     * readFrom and shared by every instance.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Every read uses required = false, so an absent tag does not stop decoding; the numeric
        // reads pass the current field value as the fallback.
        setTUserId(_is.read(cache_tUserId, 0, false));

        setIType(_is.read(this.iType, 1, false));

        setSCountryCode(_is.readString(2, false));

        setLSpecUid(_is.read(this.lSpecUid, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the four fields by name at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.lSpecUid, "lSpecUid");
    }

    public String className() {
        return "Show.QueryDailyNrReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryDailyNrReq";
    }

}

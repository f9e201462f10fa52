/*
 * Holds a request made of a UserId, an activity id and a type, and converts it to and from JCE
 * tagged binary form under tags 0, 1 and 2. The no-argument constructor fills in activity 1 and
 * type 1, while the other constructors take these values from the caller. readFrom decodes the
 * UserId through a static sample instance that is shared by all requests and created on first use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 艺人报名有礼月首页
 */
public final class AnchorEnrollTaskAwardReq extends JceStruct implements Cloneable {
    /**
     * Sample for decoding tag 0. It is created on the first readFrom call and reused by every
     * later one.
     */
    static UserId cache_tId;

    /**
     * Instance field initializers run before this body, so ANCHOR_LIVING_AWARD_ACTID already holds
     * 1 here. The result is tId null, iActId 1 and iType 1.
     */
    public AnchorEnrollTaskAwardReq() {
        setTId(tId);
        setIActId(ANCHOR_LIVING_AWARD_ACTID);
        setIType(1);
    }

    /**
     * Only the activity id comes from the caller. tId stays null and iType keeps its default 0,
     * unlike the no-argument constructor, which sets 1.
     */
    public AnchorEnrollTaskAwardReq(int iActId) {
        setTId(tId);
        setIActId(iActId);
        setIType(iType);
    }

    public AnchorEnrollTaskAwardReq(UserId tId, int iActId, int iType) {
        setTId(tId);
        setIActId(iActId);
        setIType(iType);
    }

    //默认活动id
    private final int ANCHOR_LIVING_AWARD_ACTID = 1;

    /**
     * Optional user; when it is null, writeTo leaves tag 0 out.
     */
    public UserId tId = null;

    //活动 Id
    public int iActId = 0;

    // 类型，默认构造时为1
    public int iType = 0;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIActId() {
        return iActId;
    }

    public void setIActId(int iActId) {
        this.iActId = iActId;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorEnrollTaskAwardReq other = (AnchorEnrollTaskAwardReq) o;
        return (JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(iActId, other.iActId) &&
                JceUtil.equals(iType, other.iType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * The user id is written only when non-null; the activity id and type are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iActId, 1);
        _os.write(iType, 2);
    }

    /**
     * Every tag is optional. The activity id and type fall back to their current values when
     * absent.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setIActId(_is.read(this.iActId, 1, false));
        setIType(_is.read(this.iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iActId, "iActId");
        _ds.display(iType, "iType");
    }

    public String className() {
        return "Show.AnchorEnrollTaskAwardReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorEnrollTaskAwardReq";
    }
}

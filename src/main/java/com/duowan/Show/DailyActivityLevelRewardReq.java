/*
 * Holds a request made of a UserId, a long uid and an int level, and converts it to and from the
 * JCE tagged binary form. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads the
 * same tags back in the same order, so the two methods must change together. equals compares all
 * three fields, and display prints each one under its name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class DailyActivityLevelRewardReq extends JceStruct implements Cloneable {

    /**
     * Left null by the default constructor, in which case writeTo leaves tag 0 out of the output.
     */
    public UserId tId = null;
    public long lUid = 0L;
    public int iLevel = 0;

    /**
     * Re-applies the field defaults through the setters, leaving tId null, lUid 0 and iLevel 0.
     */
    public DailyActivityLevelRewardReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setILevel(this.iLevel);
    }

    public DailyActivityLevelRewardReq(UserId tId, long lUid, int iLevel) {
        setTId(tId);
        setLUid(lUid);
        setILevel(iLevel);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DailyActivityLevelRewardReq t = (DailyActivityLevelRewardReq)o;

        return
                (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lUid, t.lUid)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iLevel, t.iLevel));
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only tId is checked for null; the two numbers are always written, so a fresh instance still
     * encodes tags 1 and 2 with value 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.iLevel, 2);
    }

    /**
     * Static, so one object serves every instance of this class; readFrom creates it on first use
     * and passes it to read as the template for decoding tag 0.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setILevel(_is.read(this.iLevel, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iLevel, "iLevel");
    }

    /**
     * The two names differ only by the "com.duowan." prefix, which className drops.
     */
    public String fullClassName() {
        return "com.duowan.Show.DailyActivityLevelRewardReq";
    }

    public String className() {
        return "Show.DailyActivityLevelRewardReq";
    }
}

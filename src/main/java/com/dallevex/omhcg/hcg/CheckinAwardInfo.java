/*
 * Describes one award item: two long ids, two int kinds, three strings and a count, encoded as JCE
 * tags 0 to 7 in declaration order. writeTo skips each of the three strings when it is null.
 * readFrom reads the strings with readString, which takes no fallback, while the numeric fields
 * pass their current value as the fallback. equals compares all eight fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckinAwardInfo extends JceStruct implements Cloneable {

    public CheckinAwardInfo() {
    }

    /**
     * Assigns every field directly, so null strings passed here are kept and later left out by
     * writeTo.
     */
    public CheckinAwardInfo(long awardId, long relaId, int relaType, String ename, String cname, int type, String imgUrl, int canGetNum) {
        this.awardId = awardId;
        this.relaId = relaId;
        this.relaType = relaType;
        this.ename = ename;
        this.cname = cname;
        this.type = type;
        this.imgUrl = imgUrl;
        this.canGetNum = canGetNum;
    }

    public long awardId = 0l;
    public long getAwardId() {
        return awardId;
    }
    public void setAwardId(long awardId) {
        this.awardId = awardId;
    }

    public long relaId = 0l;
    public long getRelaId() {
        return relaId;
    }
    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public int relaType = 0;
    public int getRelaType() {
        return relaType;
    }
    public void setRelaType(int relaType) {
        this.relaType = relaType;
    }

    /**
     * The three string fields start as empty strings rather than null, so a default instance
     * writes tags 3, 4 and 6; only an explicit null removes them.
     */
    public String ename = "";
    public String getEname() {
        return ename;
    }
    public void setEname(String ename) {
        this.ename = ename;
    }

    public String cname = "";
    public String getCname() {
        return cname;
    }
    public void setCname(String cname) {
        this.cname = cname;
    }

    public int type = 0;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public String imgUrl = "";
    public String getImgUrl() {
        return imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int canGetNum = 0;
    public int getCanGetNum() {
        return canGetNum;
    }
    public void setCanGetNum(int canGetNum) {
        this.canGetNum = canGetNum;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        // The strings are cast to Object so the Object overload of JceUtil.equals is chosen for
        // them, while the numeric fields go through the primitive overloads.
        CheckinAwardInfo checkinawardinfo = (CheckinAwardInfo)o;
        return
        JceUtil.equals(awardId, checkinawardinfo.awardId) &&
        JceUtil.equals(relaId, checkinawardinfo.relaId) &&
        JceUtil.equals(relaType, checkinawardinfo.relaType) &&
        JceUtil.equals((Object) ename, (Object) checkinawardinfo.ename) &&
        JceUtil.equals((Object) cname, (Object) checkinawardinfo.cname) &&
        JceUtil.equals(type, checkinawardinfo.type) &&
        JceUtil.equals((Object) imgUrl, (Object) checkinawardinfo.imgUrl) &&
        JceUtil.equals(canGetNum, checkinawardinfo.canGetNum);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags run 0 to 7 in ascending order; with cname set to null the written tags are 0, 1, 2, 3,
     * 5, 6, 7, and tag 4 is simply missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(awardId, 0);
        _os.write(relaId, 1);
        _os.write(relaType, 2);
        // Null strings are skipped instead of written, so the reader sees the tag as absent.
        if (null != ename) {
            _os.write(ename, 3);
        }
        if (null != cname) {
            _os.write(cname, 4);
        }
        _os.write(type, 5);
        if (null != imgUrl) {
            _os.write(imgUrl, 6);
        }
        _os.write(canGetNum, 7);
    }

    public void readFrom(JceInputStream _is) {
        awardId = _is.read(awardId, 0, false);
        relaId = _is.read(relaId, 1, false);
        relaType = _is.read(relaType, 2, false);
        // Unlike the numeric reads, no current value is passed, so ename takes whatever readString
        // returns for tag 3 and does not keep its earlier contents.
        ename = _is.readString(3, false);
        cname = _is.readString(4, false);
        type = _is.read(type, 5, false);
        imgUrl = _is.readString(6, false);
        // canGetNum keeps its prior value when tag 7 is absent, since that value is passed in as
        // the fallback.
        canGetNum = _is.read(canGetNum, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(awardId, "awardId");
        _ds.display(relaId, "relaId");
        _ds.display(relaType, "relaType");
        _ds.display(ename, "ename");
        _ds.display(cname, "cname");
        _ds.display(type, "type");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(canGetNum, "canGetNum");
    }

    public String className() {
        return "hcg.CheckinAwardInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CheckinAwardInfo";
    }

}

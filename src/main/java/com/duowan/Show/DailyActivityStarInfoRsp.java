/*
 * Holds a response made of a long uid, five ints, two booleans, a date string and a nested
 * DailyActivityConst, and converts it to and from the JCE tagged binary form. Fields map to tags 0
 * through 9 in declaration order, and writeTo and readFrom walk those tags in that same order, so
 * adding or moving a field means updating both methods and keeping the tags aligned. equals
 * compares all ten fields, and display prints each one under its name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class DailyActivityStarInfoRsp extends JceStruct implements Cloneable {

    public long lUid = 0L;
    public int iTotalExp = 0;
    public int iLevel = 0;
    public int iLevelNeedExp = 0;
    public int iLevelCurExp = 0;
    public boolean bSuper = false;
    public boolean bReward = false;
    /**
     * Starts as an empty string rather than null, so writeTo emits tag 7 for a default instance.
     */
    public String sDate = "";
    public int iSuperLevel = 0;
    /**
     * Starts as null, so a default instance carries no tag 9 when written.
     */
    public DailyActivityConst tDailyActivityConst = null;

    /**
     * Passes each initial value back through its setter: numbers 0, booleans false, sDate empty
     * and tDailyActivityConst null.
     */
    public DailyActivityStarInfoRsp() {
        setLUid(this.lUid);
        setITotalExp(this.iTotalExp);
        setILevel(this.iLevel);
        setILevelNeedExp(this.iLevelNeedExp);
        setILevelCurExp(this.iLevelCurExp);
        setBSuper(this.bSuper);
        setBReward(this.bReward);
        setSDate(this.sDate);
        setISuperLevel(this.iSuperLevel);
        setTDailyActivityConst(this.tDailyActivityConst);
    }

    /**
     * Parameters follow tag order, from lUid at tag 0 to tDailyActivityConst at tag 9.
     */
    public DailyActivityStarInfoRsp(long lUid, int iTotalExp, int iLevel, int iLevelNeedExp, int iLevelCurExp, boolean bSuper, boolean bReward, String sDate, int iSuperLevel,
                                    DailyActivityConst tDailyActivityConst) {
        setLUid(lUid);
        setITotalExp(iTotalExp);
        setILevel(iLevel);
        setILevelNeedExp(iLevelNeedExp);
        setILevelCurExp(iLevelCurExp);
        setBSuper(bSuper);
        setBReward(bReward);
        setSDate(sDate);
        setISuperLevel(iSuperLevel);
        setTDailyActivityConst(tDailyActivityConst);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getITotalExp() {
        return this.iTotalExp;
    }

    public void setITotalExp(int iTotalExp) {
        this.iTotalExp = iTotalExp;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getILevelNeedExp() {
        return this.iLevelNeedExp;
    }

    public void setILevelNeedExp(int iLevelNeedExp) {
        this.iLevelNeedExp = iLevelNeedExp;
    }

    public int getILevelCurExp() {
        return this.iLevelCurExp;
    }

    public void setILevelCurExp(int iLevelCurExp) {
        this.iLevelCurExp = iLevelCurExp;
    }

    public boolean getBSuper() {
        return this.bSuper;
    }

    public void setBSuper(boolean bSuper) {
        this.bSuper = bSuper;
    }

    public boolean getBReward() {
        return this.bReward;
    }

    public void setBReward(boolean bReward) {
        this.bReward = bReward;
    }

    public String getSDate() {
        return this.sDate;
    }

    public void setSDate(String sDate) {
        this.sDate = sDate;
    }

    public int getISuperLevel() {
        return this.iSuperLevel;
    }

    public void setISuperLevel(int iSuperLevel) {
        this.iSuperLevel = iSuperLevel;
    }

    public DailyActivityConst getTDailyActivityConst() {
        return this.tDailyActivityConst;
    }

    public void setTDailyActivityConst(DailyActivityConst tDailyActivityConst) {
        this.tDailyActivityConst = tDailyActivityConst;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DailyActivityStarInfoRsp t = (DailyActivityStarInfoRsp)o;

        // sDate is cast to Object so the String comparison goes through the Object overload of
        // JceUtil.equals; the && chain stops at the first field that differs.
        return
                (com.duowan.taf.jce.JceUtil.equals(this.lUid, t.lUid)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iTotalExp, t.iTotalExp)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iLevel, t.iLevel)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iLevelNeedExp, t.iLevelNeedExp)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iLevelCurExp, t.iLevelCurExp)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.bSuper, t.bSuper)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.bReward, t.bReward)) &&
                (com.duowan.taf.jce.JceUtil.equals((Object) this.sDate, (Object) t.sDate)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.iSuperLevel, t.iSuperLevel)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.tDailyActivityConst, t.tDailyActivityConst));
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
     * The six numeric and two boolean fields are always written; only the two object fields are
     * guarded. A default instance therefore encodes tags 0 to 8, including an empty string at tag
     * 7, and no tag 9.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iTotalExp, 1);
        _os.write(this.iLevel, 2);
        _os.write(this.iLevelNeedExp, 3);
        _os.write(this.iLevelCurExp, 4);
        _os.write(this.bSuper, 5);
        _os.write(this.bReward, 6);
        // A null sDate, which only a setter or the full constructor can produce, leaves tag 7 out
        // of the output.
        if (null != this.sDate) {
            _os.write(this.sDate, 7);
        }
        _os.write(this.iSuperLevel, 8);
        if (null != this.tDailyActivityConst) {
            _os.write(this.tDailyActivityConst, 9);
        }
    }

    /**
     * Static, so every instance of this class shares it; readFrom builds it the first time tag 9
     * is about to be read and then reuses it as the decoding template.
     */
    static DailyActivityConst cache_tDailyActivityConst;

    /**
     * Setters receive decoded values in tag order 0 to 9, matching the order of writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setITotalExp(_is.read(this.iTotalExp, 1, false));
        setILevel(_is.read(this.iLevel, 2, false));
        setILevelNeedExp(_is.read(this.iLevelNeedExp, 3, false));
        setILevelCurExp(_is.read(this.iLevelCurExp, 4, false));
        setBSuper(_is.read(this.bSuper, 5, false));
        setBReward(_is.read(this.bReward, 6, false));
        // Unlike the other fields, the string is read with readString, which takes no current
        // value, only the tag and the false flag.
        setSDate(_is.readString(7, false));
        setISuperLevel(_is.read(this.iSuperLevel, 8, false));
        // Created lazily here, after the primitive and string tags are read, so the first decode
        // of this class allocates the template.
        if (cache_tDailyActivityConst == null) {
            cache_tDailyActivityConst = new DailyActivityConst();
        }
        setTDailyActivityConst(_is.read(cache_tDailyActivityConst, 9, false));
    }

    /**
     * Writes every field with its label into the builder through a JceDisplayer made at the given
     * level, with the nested object shown in its turn.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iTotalExp, "iTotalExp");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iLevelNeedExp, "iLevelNeedExp");
        _ds.display(this.iLevelCurExp, "iLevelCurExp");
        _ds.display(this.bSuper, "bSuper");
        _ds.display(this.bReward, "bReward");
        _ds.display(this.sDate, "sDate");
        _ds.display(this.iSuperLevel, "iSuperLevel");
        _ds.display(this.tDailyActivityConst, "tDailyActivityConst");
    }

    /**
     * className returns this name with the "com.duowan." prefix removed.
     */
    public String fullClassName() {
        return "com.duowan.Show.DailyActivityStarInfoRsp";
    }

    public String className() {
        return "Show.DailyActivityStarInfoRsp";
    }
}

/*
 * Holds a response made of an error code, a room id, a country code, daily and weekly rank values
 * and two NrAnchorAwardNotice structs, encoded as JCE tags 0 to 12 in field order. writeTo writes
 * every int and long field and skips the string and either struct when it is null. readFrom reads
 * all thirteen tags as optional, in the same order and with the same types, so adding or moving a
 * field means changing writeTo, readFrom, display and equals together. Unlike the bonus-winner
 * messages, this class is final and not Parcelable.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryNrInfoRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0; like every int and long here, it is written even when 0.
     */
    public int iErrCode = 0;
    public long lRoomId = 0;
    /**
     * Starts as an empty string, so a default instance still writes tag 2; only an explicit null
     * leaves the tag out.
     */
    public String sCountryCode = "";
    /**
     * An int, written as tag 3 and carried unchanged; nothing in this class limits it to
     * particular values.
     */
    public int isDailyRank = 0;
    public int iDailyCd = 0;
    public int iDailyPos = 0;
    public int isWeeklyRank = 0;
    public int iWeeklyCd = 0;
    public int iWeeklyPos = 0;
    /**
     * An int written as tag 9, just before the daily notice struct at tag 10; nothing in this
     * class links the two values.
     */
    public int isDailyAwardNotice = 0;
    /**
     * Null by default, which makes writeTo omit tag 10.
     */
    public NrAnchorAwardNotice tDailyAwardNotice = null;
    public int isWeeklyAwardNotice = 0;
    /**
     * Null by default, which makes writeTo omit tag 12.
     */
    public NrAnchorAwardNotice tWeeklyAwardNotice = null;

    /**
     * Each field already holds its declared default, so these setter calls leave a fresh instance
     * unchanged.
     */
    public QueryNrInfoRsp(){
        setIErrCode(this.iErrCode);
        setLRoomId(this.lRoomId);
        setSCountryCode(this.sCountryCode);
        setIsDailyRank(this.isDailyRank);
        setIDailyCd(this.iDailyCd);
        setIDailyPos(this.iDailyPos);
        setIsWeeklyRank(this.isWeeklyRank);
        setIWeeklyCd(this.iWeeklyCd);
        setIWeeklyPos(this.iWeeklyPos);
        setIsDailyAwardNotice(this.isDailyAwardNotice);
        setTDailyAwardNotice(this.tDailyAwardNotice);
        setIsWeeklyAwardNotice(this.isWeeklyAwardNotice);
        setTWeeklyAwardNotice(this.tWeeklyAwardNotice);
    }
    /**
     * Arguments come in tag order, 0 through 12; the string and the two notice structs are stored
     * by reference, not copied.
     */
    public QueryNrInfoRsp(int iErrCode, long lRoomId, String sCountryCode, int isDailyRank, int iDailyCd, int iDailyPos, int isWeeklyRank, int iWeeklyCd, int iWeeklyPos, int isDailyAwardNotice, NrAnchorAwardNotice tDailyAwardNotice, int isWeeklyAwardNotice, NrAnchorAwardNotice tWeeklyAwardNotice){
        setIErrCode(iErrCode);
        setLRoomId(lRoomId);
        setSCountryCode(sCountryCode);
        setIsDailyRank(isDailyRank);
        setIDailyCd(iDailyCd);
        setIDailyPos(iDailyPos);
        setIsWeeklyRank(isWeeklyRank);
        setIWeeklyCd(iWeeklyCd);
        setIWeeklyPos(iWeeklyPos);
        setIsDailyAwardNotice(isDailyAwardNotice);
        setTDailyAwardNotice(tDailyAwardNotice);
        setIsWeeklyAwardNotice(isWeeklyAwardNotice);
        setTWeeklyAwardNotice(tWeeklyAwardNotice);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIsDailyRank() {
        return this.isDailyRank;
    }

    public void setIsDailyRank(int isDailyRank) {
        this.isDailyRank = isDailyRank;
    }

    public int getIDailyCd() {
        return this.iDailyCd;
    }

    public void setIDailyCd(int iDailyCd) {
        this.iDailyCd = iDailyCd;
    }

    public int getIDailyPos() {
        return this.iDailyPos;
    }

    public void setIDailyPos(int iDailyPos) {
        this.iDailyPos = iDailyPos;
    }

    public int getIsWeeklyRank() {
        return this.isWeeklyRank;
    }

    public void setIsWeeklyRank(int isWeeklyRank) {
        this.isWeeklyRank = isWeeklyRank;
    }

    public int getIWeeklyCd() {
        return this.iWeeklyCd;
    }

    public void setIWeeklyCd(int iWeeklyCd) {
        this.iWeeklyCd = iWeeklyCd;
    }

    public int getIWeeklyPos() {
        return this.iWeeklyPos;
    }

    public void setIWeeklyPos(int iWeeklyPos) {
        this.iWeeklyPos = iWeeklyPos;
    }

    public int getIsDailyAwardNotice() {
        return this.isDailyAwardNotice;
    }

    public void setIsDailyAwardNotice(int isDailyAwardNotice) {
        this.isDailyAwardNotice = isDailyAwardNotice;
    }

    public NrAnchorAwardNotice getTDailyAwardNotice() {
        return this.tDailyAwardNotice;
    }

    public void setTDailyAwardNotice(NrAnchorAwardNotice tDailyAwardNotice) {
        this.tDailyAwardNotice = tDailyAwardNotice;
    }

    public int getIsWeeklyAwardNotice() {
        return this.isWeeklyAwardNotice;
    }

    public void setIsWeeklyAwardNotice(int isWeeklyAwardNotice) {
        this.isWeeklyAwardNotice = isWeeklyAwardNotice;
    }

    public NrAnchorAwardNotice getTWeeklyAwardNotice() {
        return this.tWeeklyAwardNotice;
    }

    public void setTWeeklyAwardNotice(NrAnchorAwardNotice tWeeklyAwardNotice) {
        this.tWeeklyAwardNotice = tWeeklyAwardNotice;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass comparison means only objects of exactly this class can compare
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        QueryNrInfoRsp other = (QueryNrInfoRsp) o;

        // Compares all thirteen fields, so any single difference, including one notice being null
        // and the other not, makes the objects unequal.
        return (
                JceUtil.equals(this.iErrCode, other.iErrCode) &&
                        JceUtil.equals(this.lRoomId, other.lRoomId) &&
                        JceUtil.equals((Object) this.sCountryCode, (Object) other.sCountryCode) &&
                        JceUtil.equals(this.isDailyRank, other.isDailyRank) &&
                        JceUtil.equals(this.iDailyCd, other.iDailyCd) &&
                        JceUtil.equals(this.iDailyPos, other.iDailyPos) &&
                        JceUtil.equals(this.isWeeklyRank, other.isWeeklyRank) &&
                        JceUtil.equals(this.iWeeklyCd, other.iWeeklyCd) &&
                        JceUtil.equals(this.iWeeklyPos, other.iWeeklyPos) &&
                        JceUtil.equals(this.isDailyAwardNotice, other.isDailyAwardNotice) &&
                        JceUtil.equals(this.tDailyAwardNotice, other.tDailyAwardNotice) &&
                        JceUtil.equals(this.isWeeklyAwardNotice, other.isWeeklyAwardNotice) &&
                        JceUtil.equals(this.tWeeklyAwardNotice, other.tWeeklyAwardNotice));

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy, so the clone shares both notice structs with the original; changing
            // a notice through one shows through the other.
            return super.clone();
        }
        catch (CloneNotSupportedException ce) {
        }
        return null;
    }

    /**
     * Writes tags 0 to 12 in ascending order; the reader must see each tag with the same type it
     * is written with here.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        _os.write(this.lRoomId, 1);
        // A null country code writes nothing for tag 2, so a reader finds that tag missing.
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 2);
        }
        _os.write(this.isDailyRank, 3);
        _os.write(this.iDailyCd, 4);
        _os.write(this.iDailyPos, 5);
        _os.write(this.isWeeklyRank, 6);
        _os.write(this.iWeeklyCd, 7);
        _os.write(this.iWeeklyPos, 8);
        _os.write(this.isDailyAwardNotice, 9);
        // Only the struct fields and the string are null-checked; a null notice leaves tag 10 out
        // entirely.
        if (null != this.tDailyAwardNotice) {
            _os.write((JceStruct) this.tDailyAwardNotice, 10);
        }
        _os.write(this.isWeeklyAwardNotice, 11);
        // Same rule for the weekly notice at tag 12.
        if (null != this.tWeeklyAwardNotice) {
            _os.write((JceStruct) this.tWeeklyAwardNotice, 12);
        }
    }

    /**
     * Static templates, built lazily and shared by all instances; they tell the stream which
     * struct type tags 10 and 12 hold.
     */
    static NrAnchorAwardNotice cache_tDailyAwardNotice;
    static NrAnchorAwardNotice cache_tWeeklyAwardNotice;
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so none of tags 0 to 12 is required; an absent int or long tag
        // keeps the value passed in, which on a fresh object is 0.
        setIErrCode(_is.read(this.iErrCode, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        // The string is read by tag alone, without passing the current value as a default.
        setSCountryCode(_is.readString(2, false));
        setIsDailyRank(_is.read(this.isDailyRank, 3, false));
        setIDailyCd(_is.read(this.iDailyCd, 4, false));
        setIDailyPos(_is.read(this.iDailyPos, 5, false));
        setIsWeeklyRank(_is.read(this.isWeeklyRank, 6, false));
        setIWeeklyCd(_is.read(this.iWeeklyCd, 7, false));
        setIWeeklyPos(_is.read(this.iWeeklyPos, 8, false));
        setIsDailyAwardNotice(_is.read(this.isDailyAwardNotice, 9, false));
        // Created on the first decode only; later calls reuse the same template.
        if (cache_tDailyAwardNotice == null) {
            cache_tDailyAwardNotice = new NrAnchorAwardNotice();
        }
        // read works on JceStruct, so the result is cast back to NrAnchorAwardNotice before it is
        // stored.
        setTDailyAwardNotice((NrAnchorAwardNotice) _is.read((JceStruct) cache_tDailyAwardNotice, 10, false));
        // Read between the two structs so the order matches writeTo: tag 11 after tag 10.
        setIsWeeklyAwardNotice(_is.read(this.isWeeklyAwardNotice, 11, false));
        // Built once on the first decode, like the daily template above.
        if (cache_tWeeklyAwardNotice == null) {
            cache_tWeeklyAwardNotice = new NrAnchorAwardNotice();
        }
        setTWeeklyAwardNotice((NrAnchorAwardNotice) _is.read((JceStruct) cache_tWeeklyAwardNotice, 12, false));
    }


    /**
     * Lists all thirteen fields in tag order under their field names, at the indentation level
     * given.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.isDailyRank, "isDailyRank");
        _ds.display(this.iDailyCd, "iDailyCd");
        _ds.display(this.iDailyPos, "iDailyPos");
        _ds.display(this.isWeeklyRank, "isWeeklyRank");
        _ds.display(this.iWeeklyCd, "iWeeklyCd");
        _ds.display(this.iWeeklyPos, "iWeeklyPos");
        _ds.display(this.isDailyAwardNotice, "isDailyAwardNotice");
        _ds.display(this.tDailyAwardNotice, "tDailyAwardNotice");
        _ds.display(this.isWeeklyAwardNotice, "isWeeklyAwardNotice");
        _ds.display(this.tWeeklyAwardNotice, "tWeeklyAwardNotice");
    }

    /**
     * Returns the name with the package prefix; className below returns the shorter form without
     * it.
     */
    public String fullClassName() {
        return "com.duowan.Show.QueryNrInfoRsp";
    }

    public String className() {
        return "Show.QueryNrInfoRsp";
    }
}

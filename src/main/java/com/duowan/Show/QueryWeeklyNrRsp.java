/*
 * Carries fourteen values: an error code, a type, a country code, two groups of three ints, two
 * award ints, a list of NrDataObj entries, one more NrDataObj and a countdown int. writeTo emits
 * them under tags 0 to 13 in declaration order, and readFrom reads them back from the same tags,
 * so a field's tag must match in both. Two static prototypes, created on the first read, tell the
 * stream which struct types to build for tags 11 and 12. equals and display walk the same fields
 * in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryWeeklyNrRsp extends JceStruct
        implements Cloneable {
    /**
     * Tag 0; written on every call to writeTo, like every int field here.
     */
    public int iErrCode = 0;

    public int iType = 0;

    public String sCountryCode = "";

    /**
     * iSYear, iSMonth, iSDay and the iE ints below are six independent values; nothing here checks
     * that they form a valid date or any order between them.
     */
    public int iSYear = 0;

    public int iSMonth = 0;

    public int iSDay = 0;

    public int iEYear = 0;

    public int iEMonth = 0;

    public int iEDay = 0;

    public int iAwardType = 0;

    public int iTotalAward = 0;

    /**
     * Null by default, in which case writeTo skips tag 11 entirely.
     */
    public ArrayList<NrDataObj> vData = null;

    /**
     * Also null by default; a null value leaves tag 12 out of the output.
     */
    public NrDataObj tSpecData = null;

    public int iCountDown = 0;

    /**
     * Setting each field to its own initial value leaves a fresh instance with zeros, an empty
     * country code, and null for vData and tSpecData.
     */
    public QueryWeeklyNrRsp() {
        setIErrCode(this.iErrCode);
        setIType(this.iType);
        setSCountryCode(this.sCountryCode);
        setISYear(this.iSYear);
        setISMonth(this.iSMonth);
        setISDay(this.iSDay);
        setIEYear(this.iEYear);
        setIEMonth(this.iEMonth);
        setIEDay(this.iEDay);
        setIAwardType(this.iAwardType);
        setITotalAward(this.iTotalAward);
        setVData(this.vData);
        setTSpecData(this.tSpecData);
        setICountDown(this.iCountDown);
    }

    /**
     * The setters store the list and tSpecData references as given, so later edits the caller
     * makes to that list show through this object.
     */
    public QueryWeeklyNrRsp(int iErrCode, int iType, String sCountryCode, int iSYear, int iSMonth, int iSDay, int iEYear, int iEMonth, int iEDay, int iAwardType, int iTotalAward, ArrayList<NrDataObj> vData, NrDataObj tSpecData, int iCountDown) {
        setIErrCode(iErrCode);
        setIType(iType);
        setSCountryCode(sCountryCode);
        setISYear(iSYear);
        setISMonth(iSMonth);
        setISDay(iSDay);
        setIEYear(iEYear);
        setIEMonth(iEMonth);
        setIEDay(iEDay);
        setIAwardType(iAwardType);
        setITotalAward(iTotalAward);
        setVData(vData);
        setTSpecData(tSpecData);
        setICountDown(iCountDown);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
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

    public int getISYear() {
        return this.iSYear;
    }

    public void setISYear(int iSYear) {
        this.iSYear = iSYear;
    }

    public int getISMonth() {
        return this.iSMonth;
    }

    public void setISMonth(int iSMonth) {
        this.iSMonth = iSMonth;
    }

    public int getISDay() {
        return this.iSDay;
    }

    public void setISDay(int iSDay) {
        this.iSDay = iSDay;
    }

    public int getIEYear() {
        return this.iEYear;
    }

    public void setIEYear(int iEYear) {
        this.iEYear = iEYear;
    }

    public int getIEMonth() {
        return this.iEMonth;
    }

    public void setIEMonth(int iEMonth) {
        this.iEMonth = iEMonth;
    }

    public int getIEDay() {
        return this.iEDay;
    }

    public void setIEDay(int iEDay) {
        this.iEDay = iEDay;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getITotalAward() {
        return this.iTotalAward;
    }

    public void setITotalAward(int iTotalAward) {
        this.iTotalAward = iTotalAward;
    }

    public ArrayList<NrDataObj> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<NrDataObj> vData) {
        this.vData = vData;
    }

    public NrDataObj getTSpecData() {
        return this.tSpecData;
    }

    public void setTSpecData(NrDataObj tSpecData) {
        this.tSpecData = tSpecData;
    }

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        QueryWeeklyNrRsp other = (QueryWeeklyNrRsp) o;
        // All fourteen fields are compared in tag order with JceUtil.equals, and the first
        // mismatch returns false.
        if ((!(JceUtil.equals(this.iErrCode, other.iErrCode))) || (!(JceUtil.equals(this.iType, other.iType))) || (!(JceUtil.equals((Object) this.sCountryCode, (Object) other.sCountryCode))) || (!(JceUtil.equals(this.iSYear, other.iSYear))) || (!(JceUtil.equals(this.iSMonth, other.iSMonth))) || (!(JceUtil.equals(this.iSDay, other.iSDay))) || (!(JceUtil.equals(this.iEYear, other.iEYear))) || (!(JceUtil.equals(this.iEMonth, other.iEMonth))) || (!(JceUtil.equals(this.iEDay, other.iEDay))) || (!(JceUtil.equals(this.iAwardType, other.iAwardType))) || (!(JceUtil.equals(this.iTotalAward, other.iTotalAward))) || (!(JceUtil.equals((Object) this.vData, (Object) other.vData))) || (!(JceUtil.equals(this.tSpecData, other.tSpecData))) || (!(JceUtil.equals(this.iCountDown, other.iCountDown))))
            return false;
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: vData and tSpecData stay shared with the original, so adding to the
     * list through one object affects both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Worked case: a no-arg instance has vData and tSpecData null, so tags 11 and 12 are skipped
     * and twelve tags are written (0 to 10 and 13); the empty sCountryCode is not null, so tag 2
     * is still written.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iErrCode, 0);
        stream.write(this.iType, 1);
        if (this.sCountryCode != null)
            stream.write(this.sCountryCode, 2);
        stream.write(this.iSYear, 3);
        stream.write(this.iSMonth, 4);
        stream.write(this.iSDay, 5);
        stream.write(this.iEYear, 6);
        stream.write(this.iEMonth, 7);
        stream.write(this.iEDay, 8);
        stream.write(this.iAwardType, 9);
        stream.write(this.iTotalAward, 10);
        if (this.vData != null)
            stream.write(this.vData, 11);
        if (this.tSpecData != null)
            stream.write(this.tSpecData, 12);
        stream.write(this.iCountDown, 13);
    }

    /**
     * Both prototypes are static, built lazily on the first readFrom and shared by all instances
     * of the class.
     */
    static ArrayList<NrDataObj> cache_vData;
    static NrDataObj cache_tSpecData;

    /**
     * Reads in the same tag order writeTo uses; every tag is optional (false), and numeric reads
     * pass the current value as the default.
     */
    public void readFrom(JceInputStream stream) {
        setIErrCode(stream.read(this.iErrCode, 0, false));
        setIType(stream.read(this.iType, 1, false));
        setSCountryCode(stream.readString(2, false));
        setISYear(stream.read(this.iSYear, 3, false));
        setISMonth(stream.read(this.iSMonth, 4, false));
        setISDay(stream.read(this.iSDay, 5, false));
        setIEYear(stream.read(this.iEYear, 6, false));
        setIEMonth(stream.read(this.iEMonth, 7, false));
        setIEDay(stream.read(this.iEDay, 8, false));
        setIAwardType(stream.read(this.iAwardType, 9, false));
        setITotalAward(stream.read(this.iTotalAward, 10, false));
        if (cache_vData == null) {
            // one prototype element tells the stream which element type to read
            cache_vData = new ArrayList<>();
            NrDataObj elem = new NrDataObj();
            cache_vData.add(elem);
        }
        // The raw ArrayList cast lets the Object returned by the stream be stored as the typed
        // vData list.
        setVData((ArrayList) stream.read((Object) cache_vData, 11, false));
        // Same lazy prototype pattern as the list above, here for the single struct at tag 12.
        if (cache_tSpecData == null)
            cache_tSpecData = new NrDataObj();
        setTSpecData(stream.read(cache_tSpecData, 12, false));
        setICountDown(stream.read(this.iCountDown, 13, false));
    }

    /**
     * Prints every field under its own name, in tag order, at the given level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iErrCode, "iErrCode");
        displayer.display(this.iType, "iType");
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.iSYear, "iSYear");
        displayer.display(this.iSMonth, "iSMonth");
        displayer.display(this.iSDay, "iSDay");
        displayer.display(this.iEYear, "iEYear");
        displayer.display(this.iEMonth, "iEMonth");
        displayer.display(this.iEDay, "iEDay");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.iTotalAward, "iTotalAward");
        displayer.display(this.vData, "vData");
        displayer.display(this.tSpecData, "tSpecData");
        displayer.display(this.iCountDown, "iCountDown");
    }

    /**
     * A fixed name without the com.duowan prefix; fullClassName below adds the Java package.
     */
    public String className() {
        return "Show.QueryWeeklyNrRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryWeeklyNrRsp";
    }
}

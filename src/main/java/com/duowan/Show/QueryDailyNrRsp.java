/*
 * Holds a daily result and converts it to and from JCE tagged binary. The result has an error
 * code, the request type, a region code, a year, month and day, an award type and total, a list of
 * NrDataObj entries, one NrDataObj for a specified user, and a countdown. writeTo and readFrom map
 * these eleven fields to tags 0 to 10 in the same ascending order, and a field's tag must stay the
 * same on both sides. readFrom decodes the list and the single entry through static prototypes
 * that all instances share and that are built on first use. equals compares all eleven fields, and
 * display prints them in declaration order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 每日 nr 查询返回
 */

public final class QueryDailyNrRsp extends JceStruct implements Cloneable {

    /**
     * 错误码
     */
    public int iErrCode = 0;
    /**
     * 请求的类型
     */
    public int iType = 0;
    /**
     * 大区
     */
    public String sCountryCode = "";
    /**
     * 年
     */
    public int iYear = 0;
    /**
     * 月
     */
    public int iMonth = 0;
    /**
     * 日
     */
    public int iDay = 0;
    /**
     * 奖励类型
     */
    public int iAwardType = 0;
    /**
     * 总奖励
     */
    public int iTotalAward = 0;
    /**
     * 数据列表
     */
    public ArrayList<NrDataObj> vData = null;
    /**
     * 指定用户的数据
     */
    public NrDataObj tSpecData = null;
    /**
     * 倒计时
     */
    public int iCountDown = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new object has zeros, an
     * empty region code, and null for vData and tSpecData.
     */
    public QueryDailyNrRsp() {
        setIErrCode(this.iErrCode);
        setIType(this.iType);
        setSCountryCode(this.sCountryCode);
        setIYear(this.iYear);
        setIMonth(this.iMonth);
        setIDay(this.iDay);
        setIAwardType(this.iAwardType);
        setITotalAward(this.iTotalAward);
        setVData(this.vData);
        setTSpecData(this.tSpecData);
        setICountDown(this.iCountDown);
    }

    /**
     * The list and the NrDataObj are stored by reference, so later changes to them show through
     * this object.
     */
    public QueryDailyNrRsp(int iErrCode, int iType, String sCountryCode, int iYear, int iMonth, int iDay, int iAwardType, int iTotalAward, ArrayList<NrDataObj> vData, NrDataObj tSpecData, int iCountDown) {
        setIErrCode(iErrCode);
        setIType(iType);
        setSCountryCode(sCountryCode);
        setIYear(iYear);
        setIMonth(iMonth);
        setIDay(iDay);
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

    public int getIYear() {
        return this.iYear;
    }

    public void setIYear(int iYear) {
        this.iYear = iYear;
    }

    public int getIMonth() {
        return this.iMonth;
    }

    public void setIMonth(int iMonth) {
        this.iMonth = iMonth;
    }

    public int getIDay() {
        return this.iDay;
    }

    public void setIDay(int iDay) {
        this.iDay = iDay;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so null or another type gives false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QueryDailyNrRsp t = (QueryDailyNrRsp) o;

        // All eleven fields must match. They are checked in order, stopping at the first
        // difference, and vData is compared as an object through JceUtil.equals.
        return (JceUtil.equals(this.iErrCode, t.iErrCode)) &&
                JceUtil.equals(this.iType, t.iType) &&
                JceUtil.equals((Object) this.sCountryCode, (Object) t.sCountryCode) &&
                JceUtil.equals(this.iYear, t.iYear) &&
                JceUtil.equals(this.iMonth, t.iMonth) &&
                JceUtil.equals(this.iDay, t.iDay) &&
                JceUtil.equals(this.iAwardType, t.iAwardType) &&
                JceUtil.equals(this.iTotalAward, t.iTotalAward) &&
                JceUtil.equals((Object) this.vData, (Object) t.vData) &&
                JceUtil.equals(this.tSpecData, t.tSpecData) &&
                JceUtil.equals(this.iCountDown, t.iCountDown);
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
        // If super.clone() throws CloneNotSupportedException, null is returned instead.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int fields are always written, even when 0, so tags 0, 1, 3 to 7 and 10 are always
        // present.
        _os.write(this.iErrCode, 0);
        _os.write(this.iType, 1);
        // A null region code leaves tag 2 out.
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 2);
        }
        _os.write(this.iYear, 3);
        _os.write(this.iMonth, 4);
        _os.write(this.iDay, 5);
        _os.write(this.iAwardType, 6);
        _os.write(this.iTotalAward, 7);
        // A null vData or tSpecData leaves out tag 8 or tag 9; an empty list is still written as
        // tag 8.
        if (null != this.vData) {
            _os.write(this.vData, 8);
        }
        if (null != this.tSpecData) {
            _os.write(this.tSpecData, 9);
        }
        _os.write(this.iCountDown, 10);
    }

    /**
     * List prototype for tag 8, shared by all instances. It holds one sample NrDataObj so the
     * element type is visible at run time despite generic erasure.
     */
    static ArrayList<NrDataObj> cache_vData;

    /**
     * Shared prototype for tag 9, so the stream decodes that tag as an NrDataObj.
     */
    static NrDataObj cache_tSpecData;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read uses required = false, and the numeric reads pass the current field value as
        // the fallback for an absent tag.
        setIErrCode(_is.read(this.iErrCode, 0, false));

        setIType(_is.read(this.iType, 1, false));

        setSCountryCode(_is.readString(2, false));

        setIYear(_is.read(this.iYear, 3, false));

        setIMonth(_is.read(this.iMonth, 4, false));

        setIDay(_is.read(this.iDay, 5, false));

        setIAwardType(_is.read(this.iAwardType, 6, false));

        setITotalAward(_is.read(this.iTotalAward, 7, false));

        // Built once, on the first readFrom by any instance, with exactly one sample element.
        if (null == cache_vData) {
            cache_vData = new ArrayList<NrDataObj>();
            NrDataObj dataObj = new NrDataObj();
            cache_vData.add(dataObj);
        }
        // The stream returns Object, so the result is cast back to the list type with no runtime
        // check of its elements.
        setVData((ArrayList<NrDataObj>) _is.read((Object) cache_vData, 8, false));

        // Created lazily and reused by every later readFrom.
        if (null == cache_tSpecData) {
            cache_tSpecData = new NrDataObj();
        }
        setTSpecData(_is.read(cache_tSpecData, 9, false));

        setICountDown(_is.read(this.iCountDown, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field by name at indent level _level, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.iType, "iType");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iYear, "iYear");
        _ds.display(this.iMonth, "iMonth");
        _ds.display(this.iDay, "iDay");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.iTotalAward, "iTotalAward");
        _ds.display(this.vData, "vData");
        _ds.display(this.tSpecData, "tSpecData");
        _ds.display(this.iCountDown, "iCountDown");
    }

    public String className() {
        return "Show.QueryDailyNrRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryDailyNrRsp";
    }

}

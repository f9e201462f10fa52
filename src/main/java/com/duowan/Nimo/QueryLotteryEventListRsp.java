/*
 * Holds a reply with an error code, a total count and a list of LotteryEventData, and moves it to
 * and from the JCE tagged format under tags 0, 1 and 2. writeTo and readFrom must agree on those
 * numbers and on their order. iTotalCount is stored separately from vData, and nothing here ties
 * it to the size of the list. readFrom decodes the list using the static cache_vData prototype,
 * shared by every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLotteryEventListRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;
    public int iTotalCount = 0;
    public ArrayList<LotteryEventData> vData = null;

    /**
     * A fresh object holds 0, 0 and a null list, so writing it produces tags 0 and 1 only.
     */
    public QueryLotteryEventListRsp() {
        setIErrCode(this.iErrCode);
        setITotalCount(this.iTotalCount);
        setVData(this.vData);
    }

    public QueryLotteryEventListRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
        setIErrCode(iErrCode);
        setITotalCount(iTotalCount);
        setVData(vData);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public ArrayList<LotteryEventData> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<LotteryEventData> vData) {
        this.vData = vData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventListRsp other = (QueryLotteryEventListRsp) o;
        // The list is cast to Object so that it goes through the general overload of
        // JceUtil.equals.
        if (!JceUtil.equals(this.iErrCode, other.iErrCode) || !JceUtil.equals(this.iTotalCount, other.iTotalCount) || !JceUtil.equals((Object) this.vData, (Object) other.vData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Three slots match the three fields that equals compares, and Arrays.hashCode folds them
        // starting from 1.
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(this.iErrCode);
        values[1] = JceUtil.hashCode(this.iTotalCount);
        values[2] = JceUtil.hashCode(this.vData);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception turns into a null result, so callers must check before using the copy.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        _os.write(this.iTotalCount, 1);
        // Both ints are always written, but the list only when it is non-null.
        if (this.vData != null) {
            _os.write(this.vData, 2);
        }
    }

    /**
     * Built lazily on the first read, with a single LotteryEventData as a sample element that
     * tells the stream what each entry of tag 2 decodes into.
     */
    static ArrayList<LotteryEventData> cache_vData;

    @Override
    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.read(this.iErrCode, 0, false));
        setITotalCount(_is.read(this.iTotalCount, 1, false));
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            cache_vData.add(new LotteryEventData());
        }
        // The raw ArrayList cast is needed because this read overload returns Object.
        setVData((ArrayList) _is.read((Object) cache_vData, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.iTotalCount, "iTotalCount");
        _ds.display(this.vData, "vData");
    }

    public String className() {
        return "Nimo.QueryLotteryEventListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventListRsp";
    }
}

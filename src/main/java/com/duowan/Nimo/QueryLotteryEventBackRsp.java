/*
 * Holds a reply made of an error code, a total count and a list of LotteryEventData, and moves it
 * to and from the JCE tagged format. writeTo emits tags 0, 1 and 2 in that order, and readFrom
 * reads the same tags back, so the two must keep the same numbers for both sides to agree.
 * Decoding the list relies on the static cache_vData prototype, which all instances share.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLotteryEventBackRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;
    public int iTotalCount = 0;
    public ArrayList<LotteryEventData> vData = null;

    /**
     * Sets 0, 0 and a null list through the setters, so writeTo on a fresh object emits only tags
     * 0 and 1.
     */
    public QueryLotteryEventBackRsp() {
        setIErrCode(this.iErrCode);
        setITotalCount(this.iTotalCount);
        setVData(this.vData);
    }

    public QueryLotteryEventBackRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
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
        QueryLotteryEventBackRsp other = (QueryLotteryEventBackRsp) o;
        if (!JceUtil.equals(this.iErrCode, other.iErrCode) || !JceUtil.equals(this.iTotalCount, other.iTotalCount) || !JceUtil.equals((Object) this.vData, (Object) other.vData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three per-field hashes as 31*(31*(31+h0)+h1)+h2, over the same
        // fields that equals compares.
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
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        _os.write(this.iTotalCount, 1);
        // A null list is skipped, which leaves tag 2 absent from the stream.
        if (this.vData != null) {
            _os.write(this.vData, 2);
        }
    }

    /**
     * Built once, on the first read, with one LotteryEventData inside; the stream uses it to learn
     * the element type of tag 2.
     */
    static ArrayList<LotteryEventData> cache_vData;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default and false marks the tag optional, so a
        // missing tag keeps the field as it was.
        setIErrCode(_is.read(this.iErrCode, 0, false));
        setITotalCount(_is.read(this.iTotalCount, 1, false));
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            cache_vData.add(new LotteryEventData());
        }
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
        return "Nimo.QueryLotteryEventBackRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventBackRsp";
    }
}

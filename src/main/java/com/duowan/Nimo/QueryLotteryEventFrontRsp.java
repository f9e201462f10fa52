/*
 * Holds a reply made of an error code and one LotteryEventData, and moves it to and from the JCE
 * tagged format under tags 0 and 1. writeTo and readFrom must keep these numbers and this order in
 * step. readFrom decodes tData through the static cache_tData prototype, shared by every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryLotteryEventFrontRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;
    public LotteryEventData tData = null;

    /**
     * Starts with error code 0 and a null tData, so writeTo on a fresh object emits only tag 0.
     */
    public QueryLotteryEventFrontRsp() {
        setIErrCode(this.iErrCode);
        setTData(this.tData);
    }

    public QueryLotteryEventFrontRsp(int iErrCode, LotteryEventData tData) {
        setIErrCode(iErrCode);
        setTData(tData);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public LotteryEventData getTData() {
        return this.tData;
    }

    public void setTData(LotteryEventData tData) {
        this.tData = tData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventFrontRsp other = (QueryLotteryEventFrontRsp) o;
        if (!JceUtil.equals(this.iErrCode, other.iErrCode) || !JceUtil.equals(this.tData, other.tData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two slots as 31*(31+h0)+h1, over the same two fields that
        // equals checks.
        int[] values = new int[2];
        values[0] = JceUtil.hashCode(this.iErrCode);
        values[1] = JceUtil.hashCode(this.tData);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException becomes a null return rather than an exception, so callers
        // must test for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        // tData is written only when it is non-null, while the error code always goes out under
        // tag 0.
        if (this.tData != null) {
            _os.write(this.tData, 1);
        }
    }

    /**
     * Created once, on the first read, and handed to the stream as the type that tag 1 decodes
     * into.
     */
    static LotteryEventData cache_tData;

    @Override
    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.read(this.iErrCode, 0, false));
        if (cache_tData == null) {
            cache_tData = new LotteryEventData();
        }
        // If tag 1 is missing, the field is set to whatever this read returns for an absent
        // optional tag.
        setTData(_is.read(cache_tData, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.tData, "tData");
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventFrontRsp";
    }
}

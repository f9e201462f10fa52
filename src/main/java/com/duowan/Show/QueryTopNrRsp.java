/*
 * Holds a reply made of an error code, a country code and four lists of NrDataObj, encoded in JCE
 * tagged form. writeTo emits iErrCode at tag 0 and sCountryCode at tag 1, then the user daily,
 * user weekly, anchor daily and anchor weekly lists at tags 2 to 5, and readFrom reads the same
 * tags in the same order. Each list tag has its own static one-element cache list, created on the
 * first decode and shared by every instance, that gives the stream the element type to decode.
 * Changing a tag in writeTo needs the same change in readFrom.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryTopNrRsp extends JceStruct implements Cloneable {
    /**
     * The four caches are separate lists even though they hold the same element type, and each is
     * filled once with a single NrDataObj.
     */
    static ArrayList<NrDataObj> cache_vAnchorDailyData;
    static ArrayList<NrDataObj> cache_vAnchorWeeklyData;
    static ArrayList<NrDataObj> cache_vUserDailyData;
    static ArrayList<NrDataObj> cache_vUserWeeklyData;
    public int iErrCode = 0;
    /**
     * Starts as the empty string, so a default instance writes tag 1.
     */
    public String sCountryCode = "";
    /**
     * Every list defaults to null, so a default instance writes only tags 0 and 1.
     */
    public ArrayList<NrDataObj> vAnchorDailyData = null;
    public ArrayList<NrDataObj> vAnchorWeeklyData = null;
    public ArrayList<NrDataObj> vUserDailyData = null;
    public ArrayList<NrDataObj> vUserWeeklyData = null;

    /**
     * The setter calls follow the wire order, not the field declaration order; both give the same
     * initial defaults.
     */
    public QueryTopNrRsp() {
        setIErrCode(this.iErrCode);
        setSCountryCode(this.sCountryCode);
        setVUserDailyData(this.vUserDailyData);
        setVUserWeeklyData(this.vUserWeeklyData);
        setVAnchorDailyData(this.vAnchorDailyData);
        setVAnchorWeeklyData(this.vAnchorWeeklyData);
    }

    /**
     * Arguments are in wire order, with the user lists before the anchor lists, which differs from
     * the alphabetical field order above; swapping two arguments silently stores the lists under
     * the wrong tags.
     */
    public QueryTopNrRsp(int iErrCode, String sCountryCode, ArrayList<NrDataObj> vUserDailyData, ArrayList<NrDataObj> vUserWeeklyData, ArrayList<NrDataObj> vAnchorDailyData, ArrayList<NrDataObj> vAnchorWeeklyData) {
        setIErrCode(iErrCode);
        setSCountryCode(sCountryCode);
        setVUserDailyData(vUserDailyData);
        setVUserWeeklyData(vUserWeeklyData);
        setVAnchorDailyData(vAnchorDailyData);
        setVAnchorWeeklyData(vAnchorWeeklyData);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public ArrayList<NrDataObj> getVUserDailyData() {
        return this.vUserDailyData;
    }

    public void setVUserDailyData(ArrayList<NrDataObj> vUserDailyData) {
        this.vUserDailyData = vUserDailyData;
    }

    public ArrayList<NrDataObj> getVUserWeeklyData() {
        return this.vUserWeeklyData;
    }

    public void setVUserWeeklyData(ArrayList<NrDataObj> vUserWeeklyData) {
        this.vUserWeeklyData = vUserWeeklyData;
    }

    public ArrayList<NrDataObj> getVAnchorDailyData() {
        return this.vAnchorDailyData;
    }

    public void setVAnchorDailyData(ArrayList<NrDataObj> vAnchorDailyData) {
        this.vAnchorDailyData = vAnchorDailyData;
    }

    public ArrayList<NrDataObj> getVAnchorWeeklyData() {
        return this.vAnchorWeeklyData;
    }

    public void setVAnchorWeeklyData(ArrayList<NrDataObj> vAnchorWeeklyData) {
        this.vAnchorWeeklyData = vAnchorWeeklyData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryTopNrRsp queryTopNrRsp = (QueryTopNrRsp) o;
        // All six fields must match, compared in wire order and stopping at the first mismatch;
        // the (Object) casts select the generic overload for the string and lists.
        if (!JceUtil.equals(this.iErrCode, queryTopNrRsp.iErrCode) || !JceUtil.equals((Object) this.sCountryCode, (Object) queryTopNrRsp.sCountryCode) || !JceUtil.equals((Object) this.vUserDailyData, (Object) queryTopNrRsp.vUserDailyData) || !JceUtil.equals((Object) this.vUserWeeklyData, (Object) queryTopNrRsp.vUserWeeklyData) || !JceUtil.equals((Object) this.vAnchorDailyData, (Object) queryTopNrRsp.vAnchorDailyData) || !JceUtil.equals((Object) this.vAnchorWeeklyData, (Object) queryTopNrRsp.vAnchorWeeklyData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned in
            // that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iErrCode is always written, and every other tag only when its field is non-null; for
        // example, with sCountryCode null and only vUserWeeklyData set, tags 0 and 3 are written.
        jceOutputStream.write(this.iErrCode, 0);
        if (this.sCountryCode != null) {
            jceOutputStream.write(this.sCountryCode, 1);
        }
        if (this.vUserDailyData != null) {
            jceOutputStream.write(this.vUserDailyData, 2);
        }
        if (this.vUserWeeklyData != null) {
            jceOutputStream.write(this.vUserWeeklyData, 3);
        }
        if (this.vAnchorDailyData != null) {
            jceOutputStream.write(this.vAnchorDailyData, 4);
        }
        if (this.vAnchorWeeklyData != null) {
            jceOutputStream.write(this.vAnchorWeeklyData, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // iErrCode falls back to its current value if tag 0 is absent; the country code read
        // passes no fallback.
        setIErrCode(jceInputStream.read(this.iErrCode, 0, false));
        setSCountryCode(jceInputStream.readString(1, false));
        // Each cache is checked and filled right before its own read, so a decode that fails
        // partway leaves the later caches null until the next decode reaches them.
        if (cache_vUserDailyData == null) {
            cache_vUserDailyData = new ArrayList<>();
            cache_vUserDailyData.add(new NrDataObj());
        }
        // The returned list is cast to a raw ArrayList before it is stored, so its element type is
        // not checked at compile time.
        setVUserDailyData((ArrayList) jceInputStream.read((Object) cache_vUserDailyData, 2, false));
        if (cache_vUserWeeklyData == null) {
            cache_vUserWeeklyData = new ArrayList<>();
            cache_vUserWeeklyData.add(new NrDataObj());
        }
        setVUserWeeklyData((ArrayList) jceInputStream.read((Object) cache_vUserWeeklyData, 3, false));
        if (cache_vAnchorDailyData == null) {
            cache_vAnchorDailyData = new ArrayList<>();
            cache_vAnchorDailyData.add(new NrDataObj());
        }
        // Tags 4 and 5 carry the anchor lists and follow the same pattern as the user lists at
        // tags 2 and 3.
        setVAnchorDailyData((ArrayList) jceInputStream.read((Object) cache_vAnchorDailyData, 4, false));
        if (cache_vAnchorWeeklyData == null) {
            cache_vAnchorWeeklyData = new ArrayList<>();
            cache_vAnchorWeeklyData.add(new NrDataObj());
        }
        setVAnchorWeeklyData((ArrayList) jceInputStream.read((Object) cache_vAnchorWeeklyData, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // Fields are listed in wire order at indent level i, each labelled with its field name.
        jceDisplayer.display(this.iErrCode, "iErrCode");
        jceDisplayer.display(this.sCountryCode, "sCountryCode");
        jceDisplayer.display(this.vUserDailyData, "vUserDailyData");
        jceDisplayer.display(this.vUserWeeklyData, "vUserWeeklyData");
        jceDisplayer.display(this.vAnchorDailyData, "vAnchorDailyData");
        jceDisplayer.display(this.vAnchorWeeklyData, "vAnchorWeeklyData");
    }

    public String className() {
        // Short name without the com.duowan prefix; fullClassName below returns the
        // package-qualified one.
        return "Show.QueryTopNrRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryTopNrRsp";
    }
}

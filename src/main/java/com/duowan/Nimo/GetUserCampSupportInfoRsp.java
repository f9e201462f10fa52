/*
 * Carries a camp support response: an int under tag 0, a nested CampSupportInfo under tag 1 and a
 * camp number under tag 2, converted to and from the JCE tagged format. writeTo always writes the
 * two ints and writes tInfo only when it is set. readFrom reads all three tags as optional, in tag
 * order, and uses a static blank CampSupportInfo to tell the stream the type of tag 1. equals
 * compares every field through JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserCampSupportInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static template created on the first readFrom and shared by every instance as the decoding
     * type for tag 1.
     */
    static CampSupportInfo cache_tInfo;
    public int iHadRound = 0;
    public CampSupportInfo tInfo = null;
    public int iCamp = 0;

    public GetUserCampSupportInfoRsp() {
        setIHadRound(this.iHadRound);
        setTInfo(this.tInfo);
        setICamp(this.iCamp);
    }

    public GetUserCampSupportInfoRsp(int iHadRound, CampSupportInfo tInfo, int iCamp) {
        setIHadRound(iHadRound);
        setTInfo(tInfo);
        setICamp(iCamp);
    }

    public int getIHadRound() {
        return this.iHadRound;
    }

    public void setIHadRound(int iHadRound) {
        this.iHadRound = iHadRound;
    }

    public CampSupportInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCampSupportInfoRsp t = (GetUserCampSupportInfoRsp) o;
        if (!JceUtil.equals(this.iHadRound, t.iHadRound) || !JceUtil.equals(this.tInfo, t.tInfo) || !JceUtil.equals(this.iCamp, t.iCamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHadRound, 0);
        // A null tInfo leaves a gap: tags 0 and 2 are written but tag 1 is not. Reads look fields
        // up by tag, so iCamp is still found under tag 2.
        if (this.tInfo != null) {
            _os.write(this.tInfo, 1);
        }
        _os.write(this.iCamp, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIHadRound(_is.read(this.iHadRound, 0, false));
        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }
        setTInfo(_is.read(cache_tInfo, 1, false));
        // The current iCamp is the fallback, so a stream without tag 2 leaves it unchanged (0 on a
        // fresh object).
        setICamp(_is.read(this.iCamp, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHadRound, "iHadRound");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.iCamp, "iCamp");
    }

    public String className() {
        return "GetUserCampSupportInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserCampSupportInfoRsp";
    }
}

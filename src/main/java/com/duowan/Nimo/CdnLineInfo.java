/*
 * Carries three int fields and three string fields, each reached through a paired getter and
 * setter, and moves them through the JCE tagged stream. writeTo emits each field under a fixed tag
 * from 0 to 5, and readFrom reads the same tags back in the same ascending order. The tag numbers
 * are the contract with whatever encodes or decodes the other end, so a field's tag must stay the
 * same in both methods. equals compares all six fields, clone gives a shallow copy, and display
 * prints each field by name for debugging.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CdnLineInfo extends JceStruct implements Cloneable
{
    public int iCdnType = 0;

    public int iBitRate = 0;

    public String sFlvUrl = "";

    public String sHlsUrl = "";

    public String sRtmpUrl = "";

    public int iNameCode = 0;

    public CdnLineInfo()
    {
        // Runs each field's initial value through its setter, so a new instance holds 0 for the
        // ints and empty strings for the URLs.
        setICdnType(this.iCdnType);
        setIBitRate(this.iBitRate);
        setSFlvUrl(this.sFlvUrl);
        setSHlsUrl(this.sHlsUrl);
        setSRtmpUrl(this.sRtmpUrl);
        setINameCode(this.iNameCode);
    }

    public CdnLineInfo(int iCdnType, int iBitRate, String sFlvUrl, String sHlsUrl, String sRtmpUrl, int iNameCode) {
        setICdnType(iCdnType);
        setIBitRate(iBitRate);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSRtmpUrl(sRtmpUrl);
        setINameCode(iNameCode);
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public String getSFlvUrl() {
        return this.sFlvUrl;
    }

    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return this.sHlsUrl;
    }

    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSRtmpUrl() {
        return this.sRtmpUrl;
    }

    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public int getINameCode() {
        return this.iNameCode;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CdnLineInfo t = (CdnLineInfo)o;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        boolean ret = (JceUtil.equals(this.iCdnType, t.iCdnType)) && (JceUtil.equals(this.iBitRate, t.iBitRate)) && (JceUtil.equals(this.sFlvUrl, t.sFlvUrl)) && (JceUtil.equals(this.sHlsUrl, t.sHlsUrl)) && (JceUtil.equals(this.sRtmpUrl, t.sRtmpUrl)) && (JceUtil.equals(this.iNameCode, t.iNameCode));
        return ret;
    }

    @Override
    public int hashCode(){
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone(){
        Object o = null;
        try {
            // The class implements Cloneable, so Object.clone succeeds and returns a shallow copy;
            // the strings are shared, and no deep copy is needed because String is immutable.
            o = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCdnType, 0);
        _os.write(this.iBitRate, 1);
        // A null string is skipped rather than written, so its tag is absent from the output; for
        // example, a null sHlsUrl yields tags 0, 1, 2, 4 and 5 only.
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 2);
        }
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 3);
        }
        if (this.sRtmpUrl != null) {
            _os.write(this.sRtmpUrl, 4);
        }
        _os.write(this.iNameCode, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback for an absent optional
        // tag. The string reads below take no fallback, so a missing string tag replaces the field
        // with whatever readString returns.
        setICdnType(_is.read(this.iCdnType, 0, false));

        setIBitRate(_is.read(this.iBitRate, 1, false));

        setSFlvUrl(_is.readString(2, false));

        setSHlsUrl(_is.readString(3, false));

        setSRtmpUrl(_is.readString(4, false));

        setINameCode(_is.read(this.iNameCode, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.sRtmpUrl, "sRtmpUrl");
        _ds.display(this.iNameCode, "iNameCode");
    }

    public String className() {
        return "Nimo.CdnLineInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CdnLineInfo";
    }
}

/*
 * Holds six tagged fields: two ints under tags 0 and 1, three strings under tags 2 to 4 and an int
 * under tag 5. writeTo emits the three ints on every call but drops any null string, and readFrom
 * reads each tag back. equals requires all six fields to match and display prints them in tag
 * order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CdnLineInfo extends JceStruct implements Cloneable {

    public int iCdnType = 0;
    public int iBitRate = 0;
    /**
     * The three string fields start empty, not null, so a fresh instance writes tags 2, 3 and 4
     * with empty strings.
     */
    public String sFlvUrl = "";
    public String sHlsUrl = "";
    public String sRtmpUrl = "";
    public int iNameCode = 0;


    public CdnLineInfo() {
    }

    public CdnLineInfo(int iCdnType, int iBitRate, String sFlvUrl, String sHlsUrl, String sRtmpUrl, int iNameCode) {
        this.iCdnType = iCdnType;
        this.iBitRate = iBitRate;
        this.sFlvUrl = sFlvUrl;
        this.sHlsUrl = sHlsUrl;
        this.sRtmpUrl = sRtmpUrl;
        this.iNameCode = iNameCode;
    }

    public int getICdnType() {
        return iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public int getIBitRate() {
        return iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public String getSFlvUrl() {
        return sFlvUrl;
    }

    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return sHlsUrl;
    }

    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSRtmpUrl() {
        return sRtmpUrl;
    }

    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public int getINameCode() {
        return iNameCode;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CdnLineInfo t = (CdnLineInfo) o;
        return (JceUtil.equals(iCdnType, t.iCdnType))
                && (JceUtil.equals(iBitRate, t.iBitRate))
                && (JceUtil.equals((Object) sFlvUrl, (Object) t.sFlvUrl))
                && (JceUtil.equals((Object) sHlsUrl, (Object) t.sHlsUrl))
                && (JceUtil.equals((Object) sRtmpUrl, (Object) t.sRtmpUrl))
                && (JceUtil.equals(iNameCode, t.iNameCode));
    }

    // no key fields are defined, so this only logs and returns 0
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a field-by-field copy; all six fields are ints or immutable
            // strings, so copy and source share no mutable state.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCdnType, 0);
        _os.write(iBitRate, 1);
        // Null strings are skipped, so, for example, an instance with only sHlsUrl set to null
        // writes tags 0, 1, 2, 4 and 5.
        if (null != this.sFlvUrl) {
            _os.write(sFlvUrl, 2);
        }
        if (null != this.sHlsUrl) {
            _os.write(sHlsUrl, 3);
        }
        if (null != this.sRtmpUrl) {
            _os.write(sRtmpUrl, 4);
        }
        // iNameCode keeps tag 5 even when some string tags before it were skipped, so the written
        // tags need not be contiguous.
        _os.write(iNameCode, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iCdnType = _is.read(iCdnType, 0, false);

        iBitRate = _is.read(iBitRate, 1, false);

        // readString gets no fallback, unlike the int reads above, which pass the current value
        // and keep it when the tag is absent.
        sFlvUrl = _is.readString(2, false);

        sHlsUrl = _is.readString(3, false);

        sRtmpUrl = _is.readString(4, false);

        iNameCode = _is.read(iNameCode, 5, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCdnType, "iCdnType");

        _ds.display(iBitRate, "iBitRate");

        _ds.display(sFlvUrl, "sFlvUrl");

        _ds.display(sHlsUrl, "sHlsUrl");

        _ds.display(sRtmpUrl, "sRtmpUrl");

        _ds.display(iNameCode, "iNameCode");

    }

    public String className() {
        return "hcg.CdnLineInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CdnLineInfo";
    }

}

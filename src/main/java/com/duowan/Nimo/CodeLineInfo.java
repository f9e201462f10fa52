/*
 * Holds one int and three string fields, the same shape as CdnLineInfo without the bit rate and
 * name code, and serves as the element type of CodeLine's vCdns list. writeTo emits the fields
 * under tags 0 to 3, skipping any null string, and readFrom reads tags 0 to 3 back in that order.
 * equals, clone and display cover the four fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CodeLineInfo extends JceStruct
        implements Cloneable
{
    public int iCdnType = 0;

    public String sFlvUrl = "";

    public String sHlsUrl = "";

    public String sRtmpUrl = "";

    public CodeLineInfo()
    {
        // Feeds the field defaults through the setters, so a fresh instance holds type 0 and three
        // empty strings; CodeLine builds its decode prototype from this constructor.
        setICdnType(this.iCdnType);
        setSFlvUrl(this.sFlvUrl);
        setSHlsUrl(this.sHlsUrl);
        setSRtmpUrl(this.sRtmpUrl);
    }

    public CodeLineInfo(int iCdnType, String sFlvUrl, String sHlsUrl, String sRtmpUrl) {
        setICdnType(iCdnType);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSRtmpUrl(sRtmpUrl);
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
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

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CodeLineInfo t = (CodeLineInfo)o;
        // Equality needs all four fields to match; there is no bit rate or name code here to
        // compare.
        boolean ret = (JceUtil.equals(this.iCdnType, t.iCdnType)) && (JceUtil.equals(this.sFlvUrl, t.sFlvUrl)) && (JceUtil.equals(this.sHlsUrl, t.sHlsUrl)) && (JceUtil.equals(this.sRtmpUrl, t.sRtmpUrl));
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
            // Cloneable is implemented, so this returns a shallow copy, and since only an int and
            // immutable strings are copied, the copy is independent of the original.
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
        // Tags here start at 1 for sFlvUrl, one lower than in CdnLineInfo, so bytes written by one
        // type do not map field-for-field onto the other.
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 1);
        }
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 2);
        }
        if (this.sRtmpUrl != null)
            _os.write(this.sRtmpUrl, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The int keeps its current value when tag 0 is absent, while each string is set from
        // readString with no fallback.
        setICdnType(_is.read(this.iCdnType, 0, false));
        setSFlvUrl(_is.readString(1, false));
        setSHlsUrl(_is.readString(2, false));
        setSRtmpUrl(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.sRtmpUrl, "sRtmpUrl");
    }

    public String className() {
        return "Nimo.CodeLineInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CodeLineInfo";
    }
}

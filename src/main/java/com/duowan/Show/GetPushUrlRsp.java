/*
 * Holds eleven values (seven ints and longs, four strings) and moves them to and from the tagged
 * JCE format through writeTo and readFrom. It also provides equals, hashCode, clone and display
 * for comparison, copying and debug text. Each field owns a fixed tag from 0 to 10, and writeTo,
 * readFrom and display all walk the fields in that tag order. A null string is left out on write,
 * while every number is always written. readFrom stores the values it decodes through the same
 * setters that callers use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushUrlRsp extends JceStruct implements Cloneable {
    /**
     * These are public, mutable fields. The no-argument constructor starts every string as empty
     * and every number as zero, so a fresh instance writes all eleven tags.
     */
    public String sToken;
    public int iCdn;
    public String sBaseUrl;
    public String sChannelName;
    /**
     * This field is declared long, so tag 4 carries a number rather than text like the other
     * fields that begin with s.
     */
    public long sStreamKey;
    public String sStreamCode;
    public String sForwardUrl;
    public int iWidth;
    public int iHeight;
    public int iFps;
    public int iVideoBitrate;

    public GetPushUrlRsp() {
        this.sToken = "";
        this.iCdn = 0;
        this.sBaseUrl = "";
        this.sChannelName = "";
        this.sStreamKey = 0;
        this.sStreamCode = "";
        this.sForwardUrl = "";
        this.iWidth = 0;
        this.iHeight = 0;
        this.iFps = 0;
        this.iVideoBitrate = 0;
    }

    /**
     * Each field is first reset to its default and then overwritten by the matching argument as
     * given. A null string argument therefore stays null, and writeTo then skips its tag.
     */
    public GetPushUrlRsp(String sToken, int iCdn, String sBaseUrl, String sChannelName, long sStreamKey, String sStreamCode, String sForwardUrl, int iWidth, int iHeight, int iFps, int iVideoBitrate) {
        this.sToken = "";
        this.iCdn = 0;
        this.sBaseUrl = "";
        this.sChannelName = "";
        this.sStreamKey = 0;
        this.sStreamCode = "";
        this.sForwardUrl = "";
        this.iWidth = 0;
        this.iHeight = 0;
        this.iFps = 0;
        this.iVideoBitrate = 0;
        this.sToken = sToken;
        this.iCdn = iCdn;
        this.sBaseUrl = sBaseUrl;
        this.sChannelName = sChannelName;
        this.sStreamKey = sStreamKey;
        this.sStreamCode = sStreamCode;
        this.sForwardUrl = sForwardUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFps = iFps;
        this.iVideoBitrate = iVideoBitrate;
    }

    public String className() {
        return "Show.GetPushUrlRsp";
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSStreamCode() {
        return this.sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSForwardUrl() {
        return this.sForwardUrl;
    }

    public void setSForwardUrl(String sForwardUrl) {
        this.sForwardUrl = sForwardUrl;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFps() {
        return this.iFps;
    }

    public void setIFps(int iFps) {
        this.iFps = iFps;
    }

    public int getIVideoBitrate() {
        return this.iVideoBitrate;
    }

    public void setIVideoBitrate(int iVideoBitrate) {
        this.iVideoBitrate = iVideoBitrate;
    }

    /**
     * Two objects are equal only when they are the same class and all eleven fields, strings and
     * numbers alike, match under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPushUrlRsp other = (GetPushUrlRsp) obj;
        return JceUtil.equals((Object) this.sToken, (Object) other.sToken) && JceUtil.equals(this.iCdn, other.iCdn) && JceUtil.equals((Object) this.sBaseUrl, (Object) other.sBaseUrl) && JceUtil.equals((Object) this.sChannelName, (Object) other.sChannelName) && JceUtil.equals(this.sStreamKey, other.sStreamKey) && JceUtil.equals((Object) this.sStreamCode, (Object) other.sStreamCode) && JceUtil.equals((Object) this.sForwardUrl, (Object) other.sForwardUrl) && JceUtil.equals(this.iWidth, other.iWidth) && JceUtil.equals(this.iHeight, other.iHeight) && JceUtil.equals(this.iFps, other.iFps) && JceUtil.equals(this.iVideoBitrate, other.iVideoBitrate);
    }

    /**
     * Every call creates, throws and catches an exception, prints its stack trace and returns 0.
     * This agrees with equals, since equal objects get the same value, but every instance gets
     * that one hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whatever super.clone gives, or null if it throws CloneNotSupportedException, so
     * callers must cast the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Empty block
        }
        return null;
    }

    /**
     * These tag numbers must stay the same as in readFrom and on whatever side decodes this
     * struct. For example, with sBaseUrl null and everything else at its default, tags 0, 1 and 3
     * through 10 are written and tag 2 is absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sToken != null) {
            _os.write(this.sToken, 0);
        }
        _os.write(this.iCdn, 1);
        if (this.sBaseUrl != null) {
            _os.write(this.sBaseUrl, 2);
        }
        if (this.sChannelName != null) {
            _os.write(this.sChannelName, 3);
        }
        _os.write(this.sStreamKey, 4);
        if (this.sStreamCode != null) {
            _os.write(this.sStreamCode, 5);
        }
        if (this.sForwardUrl != null) {
            _os.write(this.sForwardUrl, 6);
        }
        _os.write(this.iWidth, 7);
        _os.write(this.iHeight, 8);
        _os.write(this.iFps, 9);
        _os.write(this.iVideoBitrate, 10);
    }

    /**
     * Reads tags 0 to 10 with the required flag set to false. For each number, the field's current
     * value is passed in alongside its tag. Every result, string or number, is stored back through
     * the setter and replaces what was there.
     */
    public void readFrom(JceInputStream _is) {
        setSToken(_is.readString(0, false));
        setICdn(_is.read(this.iCdn, 1, false));
        setSBaseUrl(_is.readString(2, false));
        setSChannelName(_is.readString(3, false));
        setSStreamKey(_is.read(this.sStreamKey, 4, false));
        setSStreamCode(_is.readString(5, false));
        setSForwardUrl(_is.readString(6, false));
        setIWidth(_is.read(this.iWidth, 7, false));
        setIHeight(_is.read(this.iHeight, 8, false));
        setIFps(_is.read(this.iFps, 9, false));
        setIVideoBitrate(_is.read(this.iVideoBitrate, 10, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order,
     * with no null check here.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sToken, "sToken");
        _ds.display(this.iCdn, "iCdn");
        _ds.display(this.sBaseUrl, "sBaseUrl");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.sStreamKey, "sStreamKey");
        _ds.display(this.sStreamCode, "sStreamCode");
        _ds.display(this.sForwardUrl, "sForwardUrl");
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iFps, "iFps");
        _ds.display(this.iVideoBitrate, "iVideoBitrate");
    }

    public String fullClassName() {
        return "com.duowan.Show.GetPushUrlRsp";
    }
}

/*
 * Carries a gift id, a pool size and an icon URL as one Jce struct. writeTo encodes the three
 * fields under tags 0, 1 and 2, and readFrom decodes them from the same tags. Both constructors
 * and readFrom store values through the setters. equals compares all three fields, and display
 * renders them for logging through JceDisplayer.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 幸运礼物信息
 *
 */
public final class LuckGiftPoolInfo extends JceStruct implements Cloneable {

    public int iGiftId = 0;
    public long lPoolSize = 0L;
    public String sIconUrl = "";

    /**
     * Passes each initializer value through its setter, so a new instance holds 0, 0L and an empty
     * string until a caller or readFrom replaces them.
     */
    public LuckGiftPoolInfo() {
        setIGiftId(this.iGiftId);
        setLPoolSize(this.lPoolSize);
        setSIconUrl(this.sIconUrl);
    }

    public LuckGiftPoolInfo(int iGiftId, long lPoolSize, String sIconUrl) {
        setIGiftId(iGiftId);
        setLPoolSize(lPoolSize);
        setSIconUrl(sIconUrl);
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public long getLPoolSize() {
        return this.lPoolSize;
    }

    public void setLPoolSize(long lPoolSize) {
        this.lPoolSize = lPoolSize;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        LuckGiftPoolInfo luckGiftPoolInfo = (LuckGiftPoolInfo) o;
        return (JceUtil.equals(this.iGiftId, luckGiftPoolInfo.iGiftId)) && (JceUtil.equals(this.lPoolSize, luckGiftPoolInfo.lPoolSize)) && (JceUtil.equals((Object) this.sIconUrl, (Object) luckGiftPoolInfo.sIconUrl));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These tag numbers are the wire contract with readFrom. The int goes under tag 0 and the long
     * under tag 1. The icon URL goes under tag 2 only when it is non-null, so a null URL leaves
     * tag 2 out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftId, 0);
        _os.write(this.lPoolSize, 1);
        if (this.sIconUrl != null)
            _os.write(this.sIconUrl, 2);

    }

    /**
     * Each numeric read passes the current field as the fallback and false as the required flag. A
     * stream missing tag 0 or 1 therefore keeps the value already held, for example 0 on a freshly
     * built instance.
     */
    public void readFrom(JceInputStream _is) {
        setIGiftId(_is.read(this.iGiftId, 0, false));
        setLPoolSize(_is.read(this.lPoolSize, 1, false));
        setSIconUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGiftId, "iGiftId");

        _ds.display(this.lPoolSize, "lPoolSize");

        _ds.display(this.sIconUrl, "sIconUrl");
    }

    public String className() {
        return "Show.LuckGiftPoolInfo";
    }

    public String fullClassName() {
        return "com.duowan.Show.LuckGiftPoolInfo";
    }
}

/*
 * Holds one topic keyword and its counters as a JCE tagged struct. The id is at tag 0, the name,
 * brief and icon URL are at tags 1 to 3, the moment and comment counts are at tags 4 and 5, and
 * the heat value is at tag 6. writeTo and readFrom walk the tags in that same order, and display
 * and equals cover all seven fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 动态要发布到的关键词
 */
public final class MomentKeyword extends JceStruct implements Cloneable {

    /**
     * 关键词id
     */
    public int iId = 0;

    /**
     * 关键词名称
     */
    public String sName = "";

    /**
     * 关键词介绍
     */
    public String sBreif = "";

    /**
     * 关键词图标url
     */
    public String sIcoUrl = "";

    /**
     * 关键词下动态条数
     */
    public int iMomentCount = 0;

    /**
     * 关键词下评论总数
     */
    public int iCommentCount = 0;

    /**
     * 关键词热度值
     */
    public long lHotValue = 0;

    /**
     * Each setter gets the field's initializer, so the numbers start at 0 and the three strings
     * start empty rather than null.
     */
    public MomentKeyword() {
        setIId(this.iId);
        setSName(this.sName);
        setSBreif(this.sBreif);
        setSIcoUrl(this.sIcoUrl);
        setIMomentCount(this.iMomentCount);
        setICommentCount(this.iCommentCount);
        setLHotValue(this.lHotValue);
    }

    /**
     * Arguments are stored unchecked. A null string is kept as null, and writeTo will then leave
     * out that string's tag.
     */
    public MomentKeyword(int iId, String sName, String sBreif, String sIcoUrl, int iMomentCount, int iCommentCount, long lHotValue) {
        setIId(iId);
        setSName(sName);
        setSBreif(sBreif);
        setSIcoUrl(sIcoUrl);
        setIMomentCount(iMomentCount);
        setICommentCount(iCommentCount);
        setLHotValue(lHotValue);
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSBreif() {
        return sBreif;
    }

    public void setSBreif(String sBreif) {
        this.sBreif = sBreif;
    }

    public String getSIcoUrl() {
        return sIcoUrl;
    }

    public void setSIcoUrl(String sIcoUrl) {
        this.sIcoUrl = sIcoUrl;
    }

    public int getIMomentCount() {
        return iMomentCount;
    }

    public void setIMomentCount(int iMomentCount) {
        this.iMomentCount = iMomentCount;
    }

    public int getICommentCount() {
        return iCommentCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public long getLHotValue() {
        return lHotValue;
    }

    public void setLHotValue(long lHotValue) {
        this.lHotValue = lHotValue;
    }

    /**
     * The numeric fields are always written. A string is written only when it is non-null, so an
     * empty string still produces its tag while a null one omits it. For example, with sBreif
     * null, tags 0, 1 and 3 to 6 are emitted.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sBreif) {
            _os.write(sBreif, 2);
        }
        if (null != sIcoUrl) {
            _os.write(sIcoUrl, 3);
        }
        _os.write(iMomentCount, 4);
        _os.write(iCommentCount, 5);
        _os.write(lHotValue, 6);
    }

    /**
     * All tags are optional. Each numeric read passes the current value as the fallback, so
     * reading into a populated object keeps the old numbers for any tags that are absent. The
     * strings are replaced outright with whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        setIId(_is.read(this.iId, 0, false));
        setSName(_is.readString(1, false));
        setSBreif(_is.readString(2, false));
        setSIcoUrl(_is.readString(3, false));
        setIMomentCount(_is.read(this.iMomentCount, 4, false));
        setICommentCount(_is.read(this.iCommentCount, 5, false));
        setLHotValue(_is.read(this.lHotValue, 6, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(iId, "iId");
        _ds.display(sName, "sName");
        _ds.display(sBreif, "sBreif");
        _ds.display(sIcoUrl, "sIcoUrl");
        _ds.display(iMomentCount, "iMomentCount");
        _ds.display(iCommentCount, "iCommentCount");
        _ds.display(lHotValue, "lHotValue");
    }

    public String className() {
        return "Show.MomentKeyword";
    }

    public String fullClassName() {
        return "com.duowan.Show.MomentKeyword";
    }

    /**
     * A CloneNotSupportedException is swallowed, and in that case null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The string fields are cast to Object so that the object overload of JceUtil.equals compares
     * them. The numbers go through the primitive overloads.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MomentKeyword other = (MomentKeyword) o;
        return (JceUtil.equals(iId, other.iId)
                && JceUtil.equals((Object) sName, (Object) other.sName)
                && JceUtil.equals((Object) sBreif, (Object) other.sBreif)
                && JceUtil.equals((Object) sIcoUrl, (Object) other.sIcoUrl)
                && JceUtil.equals(iMomentCount, other.iMomentCount)
                && JceUtil.equals(iCommentCount, other.iCommentCount)
                && JceUtil.equals(lHotValue, other.lHotValue));
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, regardless of field
     * values.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}

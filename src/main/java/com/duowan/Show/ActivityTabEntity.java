/*
 * Holds one tab entry, an integer id plus an image URL and a link URL, and converts it to and from
 * JCE tagged binary form under tags 0, 1 and 2. ActivityRsp decodes lists of these using an empty
 * instance as its element sample. The no-argument constructor must therefore keep producing a
 * usable object.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通告标签页
 *
 */
public class ActivityTabEntity extends JceStruct implements Cloneable {

    /**
     * Field initializers have already run, so this re-stores the defaults: 0, an empty picture URL
     * and an empty link. ActivityRsp builds exactly such an instance as its decoding sample.
     */
    public ActivityTabEntity() {
        setITabId(iTabId);
        setSPicUrl(sPicUrl);
        setSUrl(sUrl);
    }

    public ActivityTabEntity(int iTabId, String sPicUrl, String sUrl) {
        setITabId(iTabId);
        setSPicUrl(sPicUrl);
        setSUrl(sUrl);
    }

    // tabid
    public int iTabId = 0;

    // 图片
    public String sPicUrl = "";

    // 跳转链接
    public String sUrl = "";

    public int getITabId() {
        return iTabId;
    }

    public void setITabId(int iTabId) {
        this.iTabId = iTabId;
    }

    public String getSPicUrl() {
        return sPicUrl;
    }

    public void setSPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Requires an exact class match, so a subclass instance never compares equal. Strings are
     * compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityTabEntity other = (ActivityTabEntity) o;
        return (JceUtil.equals(iTabId, other.iTabId) &&
                JceUtil.equals(sPicUrl, other.sPicUrl) &&
                JceUtil.equals(sUrl, other.sUrl));
    }

    /**
     * Combines the same three fields that equals uses, so equal entries hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iTabId),
                JceUtil.hashCode(sPicUrl),
                JceUtil.hashCode(sUrl)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * The id is always written under tag 0. Either URL is skipped when null, which leaves that tag
     * absent for the reader.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iTabId, 0);
        if (null != sPicUrl) {
            _os.write(sPicUrl, 1);
        }
        if (null != sUrl) {
            _os.write(sUrl, 2);
        }
    }

    /**
     * All three tags are optional. An absent id falls back to the current field value, which is 0
     * on a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        setITabId(_is.read(this.iTabId, 0, false));
        setSPicUrl(_is.readString(1, false));
        setSUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iTabId, "iTabId");
        _ds.display(sPicUrl, "sPicUrl");
        _ds.display(sUrl, "sUrl");
    }

    public String className() {
        return "Show.ActivityTabEntity";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityTabEntity";
    }
}

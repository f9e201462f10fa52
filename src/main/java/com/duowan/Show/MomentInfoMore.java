/*
 * Wraps a moment with two viewer flags and a keyword so they can travel as one JCE tagged struct.
 * writeTo puts the moment at tag 0, isAttent at tag 1, isSameCity at tag 2 and the keyword at tag
 * 3, and readFrom reads those same tags back through the setters. statCount and dynamicType are
 * plain fields that writeTo, readFrom, display and equals never touch.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 动态的结构
 */
public final class MomentInfoMore extends JceStruct implements Cloneable {

    /**
     * 统计数量，不参与序列化
     */
    public int statCount;

    /**
     * 动态信息
     */
    public MomentInfo momentInfo = null;

    /**
     * 用于标记是否关注了当前动态发布者
     */
    public int isAttent = 0;

    /**
     * 用于标记是否同城
     */
    public int isSameCity = 0;

    /**
     * 动态所属话题
     */
    public MomentKeyword tMomentKeyword = null;

    /**
     * 用于标记动态类别
     */
    public int dynamicType = 0;

    /**
     * Each setter gets the field's own initializer, so momentInfo and tMomentKeyword start null
     * and both flags start at 0.
     */
    public MomentInfoMore() {
        setMomentInfo(this.momentInfo);
        setIsAttent(this.isAttent);
        setIsSameCity(this.isSameCity);
        setTMomentKeyword(this.tMomentKeyword);
    }

    public MomentInfoMore(MomentInfo momentInfo, int isAttent, int isSameCity, MomentKeyword tMomentKeyword) {
        setMomentInfo(momentInfo);
        setIsAttent(isAttent);
        setIsSameCity(isSameCity);
        setTMomentKeyword(tMomentKeyword);
    }

    public MomentInfo getMomentInfo() {
        return momentInfo;
    }

    public void setMomentInfo(MomentInfo momentInfo) {
        this.momentInfo = momentInfo;
    }

    public int getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(int isAttent) {
        this.isAttent = isAttent;
    }

    public int getIsSameCity() {
        return isSameCity;
    }

    public void setIsSameCity(int isSameCity) {
        this.isSameCity = isSameCity;
    }

    public MomentKeyword getTMomentKeyword() {
        return tMomentKeyword;
    }

    public void setTMomentKeyword(MomentKeyword tMomentKeyword) {
        this.tMomentKeyword = tMomentKeyword;
    }

    /**
     * A null nested struct is skipped, so its tag is simply missing from the output. The two int
     * flags are always written. These tag numbers must match the ones readFrom uses.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.momentInfo != null) {
            _os.write(momentInfo, 0);
        }
        _os.write(isAttent, 1);
        _os.write(isSameCity, 2);
        if (this.tMomentKeyword != null) {
            _os.write(tMomentKeyword, 3);
        }
    }

    /**
     * Template object passed to the stream when reading tag 0. It is built once, on the first
     * readFrom, and shared by every instance.
     */
    static MomentInfo cache_momentInfo;

    static MomentKeyword cache_tMomentKeyword;

    /**
     * Every tag is read as optional. For the int flags, the current field value is passed as the
     * fallback when a tag is absent. The static templates are created lazily without locking.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_momentInfo == null) {
            cache_momentInfo = new MomentInfo();
        }
        setMomentInfo(_is.read(cache_momentInfo, 0, false));
        setIsAttent(_is.read(this.isAttent, 1, false));
        setIsSameCity(_is.read(this.isSameCity, 2, false));
        if (cache_tMomentKeyword == null) {
            cache_tMomentKeyword = new MomentKeyword();
        }
        setTMomentKeyword(_is.read(cache_tMomentKeyword, 3, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(momentInfo, "momentInfo");
        _ds.display(isAttent, "isAttent");
        _ds.display(isSameCity, "isSameCity");
        _ds.display(tMomentKeyword, "tMomentKeyword");
    }

    public String className() {
        return "Show.MomentInfoMore";
    }

    public String fullClassName() {
        return "com.duowan.Show.MomentInfoMore";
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
     * Only the four serialized fields are compared, so two objects that differ only in statCount
     * or dynamicType are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MomentInfoMore other = (MomentInfoMore) o;
        return (JceUtil.equals(momentInfo, other.momentInfo)
                && JceUtil.equals(isAttent, other.isAttent)
                && JceUtil.equals(isSameCity, other.isSameCity)
                && JceUtil.equals(tMomentKeyword, other.tMomentKeyword));
    }

    /**
     * Every call prints a stack trace from a freshly created exception and then returns 0, so all
     * instances share one hash value.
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

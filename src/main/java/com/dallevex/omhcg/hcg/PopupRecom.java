/*
 * Describes one popup recommendation as a JCE struct with ten fields tagged 0 to 9 in declaration
 * order: ids and codes, display and link strings, an extension string and a start and end time
 * held as longs. writeTo and readFrom share that tag numbering, and equals and display follow the
 * same order. Numeric fields are always written, while string fields default to "" and are written
 * only when non-null. Every tag is optional on read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PopupRecom extends JceStruct implements Cloneable {

    static int cache_recomCode;

    /**
     * 推荐id
     */
    public long recomId = 0;

    /**
     * 弹窗名称
     */
    public String ename = "";

    /**
     * 推荐位
     */
    public int recomCode = 0;

    /**
     * 封面图片
     */
    public String coverImage = "";

    /**
     * 跳转链接
     */
    public String redirectUrl = "";

    /**
     * 第几组
     */
    public int groupCode = 0;

    /**
     * 弹窗描述
     */
    public String descn = "";

    /**
     * 扩展字段
     */
    public String extData = "";

    /**
     * 起始时间
     */
    public long startTime = 0;

    /**
     * 结束时间
     */
    public long endTime = 0;

    public PopupRecom() {
    }

    /**
     * Parameters follow tag order, recomId at tag 0 through endTime at tag 9. Any string passed as
     * null is omitted by writeTo.
     */
    public PopupRecom(long recomId, String ename, int recomCode, String coverImage, String redirectUrl, int groupCode, String descn, String extData, long startTime, long endTime) {
        this.recomId = recomId;
        this.ename = ename;
        this.recomCode = recomCode;
        this.coverImage = coverImage;
        this.redirectUrl = redirectUrl;
        this.groupCode = groupCode;
        this.descn = descn;
        this.extData = extData;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getRecomId() {
        return this.recomId;
    }

    public void setRecomId(long recomId) {
        this.recomId = recomId;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getRecomCode() {
        return this.recomCode;
    }

    public void setRecomCode(int recomCode) {
        this.recomCode = recomCode;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getGroupCode() {
        return this.groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public String getDescn() {
        return this.descn;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * All ten fields must match for two recommendations to be equal, including both times and
     * extData.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        PopupRecom other = (PopupRecom) obj;
        return
                JceUtil.equals(this.recomId, other.recomId)
                        && JceUtil.equals((Object) this.ename, (Object) other.ename)
                        && JceUtil.equals(this.recomCode, other.recomCode)
                        && JceUtil.equals((Object) this.coverImage, (Object) other.coverImage)
                        && JceUtil.equals((Object) this.redirectUrl, (Object) other.redirectUrl)
                        && JceUtil.equals(this.groupCode, other.groupCode)
                        && JceUtil.equals((Object) this.descn, (Object) other.descn)
                        && JceUtil.equals((Object) this.extData, (Object) other.extData)
                        && JceUtil.equals(this.startTime, other.startTime)
                        && JceUtil.equals(this.endTime, other.endTime);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The fields are all primitives or Strings, so the shallow copy from Object.clone is
     * independent of this instance once made.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * recomCode, groupCode, startTime and endTime are written even when 0. For ename null and
     * recomCode 3, tag 0 holds recomId, tag 1 is skipped and tag 2 holds 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.recomId, 0);
        if (null != this.ename) {
            _os.write(this.ename, 1);
        }
        _os.write(this.recomCode, 2);
        if (null != this.coverImage) {
            _os.write(this.coverImage, 3);
        }
        if (null != this.redirectUrl) {
            _os.write(this.redirectUrl, 4);
        }
        _os.write(this.groupCode, 5);
        if (null != this.descn) {
            _os.write(this.descn, 6);
        }
        if (null != this.extData) {
            _os.write(this.extData, 7);
        }
        _os.write(this.startTime, 8);
        _os.write(this.endTime, 9);
    }

    /**
     * Tags must match writeTo one for one. Numeric reads fall back to the field's current value,
     * while each string field takes whatever readString returns for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.recomId = _is.read(this.recomId, 0, false);
        this.ename = _is.readString(1, false);
        this.recomCode = _is.read(this.recomCode, 2, false);
        this.coverImage = _is.readString(3, false);
        this.redirectUrl = _is.readString(4, false);
        this.groupCode = _is.read(this.groupCode, 5, false);
        this.descn = _is.readString(6, false);
        this.extData = _is.readString(7, false);
        this.startTime = _is.read(this.startTime, 8, false);
        this.endTime = _is.read(this.endTime, 9, false);
    }

    /**
     * Lines are appended in tag order with field names as labels, indented by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.recomId, "recomId");
        _ds.display(this.ename, "ename");
        _ds.display(this.recomCode, "recomCode");
        _ds.display(this.coverImage, "coverImage");
        _ds.display(this.redirectUrl, "redirectUrl");
        _ds.display(this.groupCode, "groupCode");
        _ds.display(this.descn, "descn");
        _ds.display(this.extData, "extData");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
    }

    public String className() {
        return "hcg.PopupRecom";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PopupRecom";
    }
}

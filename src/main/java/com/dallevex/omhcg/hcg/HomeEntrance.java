/*
 * Holds one entrance record as a JceStruct for tagged JCE streams: a name, two image strings,
 * recom and orderNum integers, entrance and jump types, a URL and an id. writeTo assigns tags 0 to
 * 8 in field order, and readFrom reads the same tags back as optional, so the two methods must
 * change together. The four string fields are left out of the stream when null, and the five ints
 * are always written. Decoding uses no nested structs or collections, so no decode prototype is
 * involved.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HomeEntrance extends JceStruct implements Cloneable {
    static int cache_entranceType;
    static int cache_jumpType;
    public String ename;
    public String coverImage;
    public String markImage;
    public int recom;
    public int orderNum;
    public int entranceType;
    public String entranceUrl;
    public int jumpType;
    public int id;

    public HomeEntrance() {
        this.ename = "";
        this.coverImage = "";
        this.markImage = "";
        this.recom = 0;
        this.orderNum = 0;
        this.entranceType = 0;
        this.entranceUrl = "";
        this.jumpType = 0;
        this.id = 0;
    }

    /**
     * Every field is first reset to its default and then overwritten with the argument. No
     * argument is null-checked, so a null string here makes writeTo drop that tag.
     */
    public HomeEntrance(String ename, String coverImage, String markImage, int recom, int orderNum, int entranceType, String entranceUrl, int jumpType, int id) {
        this.ename = "";
        this.coverImage = "";
        this.markImage = "";
        this.recom = 0;
        this.orderNum = 0;
        this.entranceType = 0;
        this.entranceUrl = "";
        this.jumpType = 0;
        this.id = 0;
        this.ename = ename;
        this.coverImage = coverImage;
        this.markImage = markImage;
        this.recom = recom;
        this.orderNum = orderNum;
        this.entranceType = entranceType;
        this.entranceUrl = entranceUrl;
        this.jumpType = jumpType;
        this.id = id;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getMarkImage() {
        return this.markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public int getRecom() {
        return this.recom;
    }

    public void setRecom(int recom) {
        this.recom = recom;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getEntranceType() {
        return this.entranceType;
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    public String getEntranceUrl() {
        return this.entranceUrl;
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            HomeEntrance t = (HomeEntrance)o;
            // Compares all nine fields in declaration order through JceUtil.equals, stopping at
            // the first field that differs.
            return JceUtil.equals((Object)this.ename, (Object)t.ename) && JceUtil.equals((Object)this.coverImage, (Object)t.coverImage) && JceUtil.equals((Object)this.markImage, (Object)t.markImage) && JceUtil.equals(this.recom, t.recom) && JceUtil.equals(this.orderNum, t.orderNum) && JceUtil.equals(this.entranceType, t.entranceType) && JceUtil.equals((Object)this.entranceUrl, (Object)t.entranceUrl) && JceUtil.equals(this.jumpType, t.jumpType) && JceUtil.equals(this.id, t.id);
        }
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

    /**
     * The shallow copy from Object.clone is independent of the original, because every field is an
     * int or an immutable String.
     */
    @Override
    public Object clone() {
        Object _obj = null;

        try {
            _obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return _obj;
    }

    /**
     * Example: an entrance from the no-arg constructor writes all nine tags, because its strings
     * are empty rather than null. Setting only entranceUrl to null drops tag 6 and leaves the
     * other eight.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.ename != null) {
            _os.write(this.ename, 0);
        }

        if(this.coverImage != null) {
            _os.write(this.coverImage, 1);
        }

        if(this.markImage != null) {
            _os.write(this.markImage, 2);
        }

        _os.write(this.recom, 3);
        _os.write(this.orderNum, 4);
        _os.write(this.entranceType, 5);
        if(this.entranceUrl != null) {
            _os.write(this.entranceUrl, 6);
        }

        _os.write(this.jumpType, 7);
        _os.write(this.id, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read back in the order writeTo used them. Numeric reads pass the current value
        // as the fallback for a missing tag, and entranceType (tag 5) and jumpType (tag 7) are
        // decoded as plain ints.
        this.ename = _is.readString(0, false);
        this.coverImage = _is.readString(1, false);
        this.markImage = _is.readString(2, false);
        this.recom = _is.read(this.recom, 3, false);
        this.orderNum = _is.read(this.orderNum, 4, false);
        this.entranceType = _is.read(this.entranceType, 5, false);
        this.entranceUrl = _is.readString(6, false);
        this.jumpType = _is.read(this.jumpType, 7, false);
        this.id = _is.read(this.id, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name label to _os at indentation _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ename, "ename");
        _ds.display(this.coverImage, "coverImage");
        _ds.display(this.markImage, "markImage");
        _ds.display(this.recom, "recom");
        _ds.display(this.orderNum, "orderNum");
        _ds.display(this.entranceType, "entranceType");
        _ds.display(this.entranceUrl, "entranceUrl");
        _ds.display(this.jumpType, "jumpType");
        _ds.display(this.id, "id");
    }

    /**
     * Returns the name with only the last package segment, while fullClassName returns the full
     * Java path.
     */
    public String className() {
        return "hcg.HomeEntrance";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HomeEntrance";
    }
}

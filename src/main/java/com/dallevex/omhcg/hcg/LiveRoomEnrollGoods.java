/*
 * Carries a goods entry made of a long id, two strings and three int codes, and serializes it with
 * JCE under tags 0 to 5. writeTo and readFrom must keep the same tag for each field, in the same
 * order, so that data written by one is read back correctly by the other. equals compares all six
 * fields, and display renders them as named text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomEnrollGoods extends JceStruct implements Cloneable {
    /**
     * The strings default to "" rather than null, so a freshly built object writes every tag.
     */
    public long goodsId = 0L;
    public String ename = "";
    public String imgUrl = "";
    public int goodsType = 0;
    public int multiple = 0;
    /**
     * status starts at 1, not 0, so an object that is never set or read still sends 1 under tag 5.
     */
    public int status = 1;

    public LiveRoomEnrollGoods() {
    }

    public LiveRoomEnrollGoods(long goodsId, String ename, String imgUrl, int goodsType, int multiple, int status) {
        this.goodsId = goodsId;
        this.ename = ename;
        this.imgUrl = imgUrl;
        this.goodsType = goodsType;
        this.multiple = multiple;
        this.status = status;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(final Object o) {
        // A null argument gives false. Otherwise the argument is cast to LiveRoomEnrollGoods, and
        // all six fields must match under JceUtil.equals.
        if (o == null) {
            return false;
        }
        LiveRoomEnrollGoods t = (LiveRoomEnrollGoods) o;
        return (
                JceUtil.equals(this.goodsId, t.goodsId)
                        && JceUtil.equals((Object) this.ename, (Object) t.ename)
                        && JceUtil.equals((Object) this.imgUrl, (Object) t.imgUrl)
                        && JceUtil.equals(this.goodsType, t.goodsType)
                        && JceUtil.equals(this.multiple, t.multiple)
                        && JceUtil.equals(this.status, t.status)
        );
    }

    /**
     * Every call prints a stack trace from a caught exception and returns 0, so all instances
     * share one hash code.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null
        // comes back.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags run 0 to 5 in declaration order. The two strings are skipped when null, and the
        // numeric fields are always written.
        _os.write(this.goodsId, 0);
        if (null != this.ename) {
            _os.write(this.ename, 1);
        }
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 2);
        }
        _os.write(this.goodsType, 3);
        _os.write(this.multiple, 4);
        _os.write(this.status, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional (false). The strings come from readString because their type needs
        // no sample object, unlike the map fields in the other structs.
        this.goodsId = _is.read(this.goodsId, 0, false);
        this.ename = _is.readString(1, false);
        this.imgUrl = _is.readString(2, false);
        this.goodsType = _is.read(this.goodsType, 3, false);
        this.multiple = _is.read(this.multiple, 4, false);
        this.status = _is.read(this.status, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is appended with its name at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.ename, "ename");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.goodsType, "goodsType");
        _ds.display(this.multiple, "multiple");
        _ds.display(this.status, "status");
    }

    public String className() {
        return "hcg.LiveRoomEnrollGoods";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomEnrollGoods";
    }
}

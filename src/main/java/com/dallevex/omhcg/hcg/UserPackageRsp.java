/*
 * Wraps a single GoodsInfo as a JCE response struct under tag 0. writeTo emits tag 0 only when
 * goodsInfo is set. readFrom reads tag 0 back as optional and hands the shared cache_goodsInfo
 * instance to the stream instead of the current field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPackageRsp extends JceStruct implements Cloneable {
    static GoodsInfo cache_goodsInfo = new GoodsInfo();
    /**
     * Null after the no-argument constructor, and then an encoded message carries no field at all.
     */
    public GoodsInfo goodsInfo = null;

    public UserPackageRsp() {
    }

    public UserPackageRsp(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on goodsInfo alone, compared through JceUtil.equals, and a null
        // argument returns false.
        if (o == null) {
            return false;
        }
        UserPackageRsp other = (UserPackageRsp) o;
        return JceUtil.equals(goodsInfo, other.goodsInfo);
    }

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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.goodsInfo) {
            _os.write(this.goodsInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as not required, and the value read becomes the new
        // goodsInfo.
        this.goodsInfo = _is.read(cache_goodsInfo, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the single nested field under the label goodsInfo, at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodsInfo, "goodsInfo");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPackageRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackageRsp";
    }
}

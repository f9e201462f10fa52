/*
 * Pairs an item's goods description with the user's pack record for it, nesting a GoodsInfo struct
 * under tag 0 and a UserPackage under tag 1. Static empty instances of both types act as type
 * prototypes, so readFrom knows which struct to decode for each tag. Either part may be null, in
 * which case writeTo leaves its tag out.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPackageInfo extends JceStruct implements Cloneable {

    static GoodsInfo cacheGoodsInfo;
    static UserPackage cacheUserPackage;

    public UserPackageInfo() {
    }

    /**
     * Both parts are kept by reference, so changing the passed UserPackage later also changes what
     * this struct encodes.
     */
    public UserPackageInfo(GoodsInfo goodsInfo, UserPackage userPackage) {
        this.goodsInfo = goodsInfo;
        this.userPackage = userPackage;
    }

    /**
     * 物品信息
     */
    public GoodsInfo goodsInfo = null;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * 玩家背包
     */
    public UserPackage userPackage = null;

    public UserPackage getUserPackage() {
        return userPackage;
    }

    public void setUserPackage(UserPackage userPackage) {
        this.userPackage = userPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserPackageInfo t = (UserPackageInfo) o;
        return (JceUtil.equals(goodsInfo, t.goodsInfo))
                && (JceUtil.equals(userPackage, t.userPackage));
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
            // Object.clone gives a shallow copy: the clone shares the same GoodsInfo and
            // UserPackage objects.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (goodsInfo != null) {
            _os.write(goodsInfo, 0);
        }

        if (userPackage != null) {
            _os.write(userPackage, 1);
        }
    }

    static {
        cacheGoodsInfo = new GoodsInfo();
    }

    static {
        cacheUserPackage = new UserPackage();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each nested read is optional, and the shared cache objects tell the stream which struct
        // type belongs at tags 0 and 1.
        this.goodsInfo = _is.read(cacheGoodsInfo, 0, false);
        this.userPackage = _is.read(cacheUserPackage, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodsInfo, "goodsInfo");
        _ds.display(this.userPackage, "userPackage");
    }

    /**
     * Short name carrying the hcg prefix, unlike fullClassName, which gives the Java package path.
     */
    public String className() {
        return "hcg.UserPackageInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackageInfo";
    }
}

/*
 * Bundles three nested Jce structs (goods info, a user package and a props item) under tags 0, 1
 * and 2. Each member may be null: writeTo skips null members, and readFrom rebuilds each one from
 * a shared static prototype of its type. display prints the nested structs under their field
 * names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftPackage extends JceStruct implements Cloneable {

    public GoodsInfo goodsInfo;
    public UserPackage userPackage;
    public PropsItem propsItem;

    /**
     * All three members start as null, unlike the string defaults in the other structs, so an
     * empty package writes no tags at all.
     */
    public GiftPackage() {
        this.goodsInfo = null;
        this.userPackage = null;
        this.propsItem = null;
    }

    public GiftPackage(GoodsInfo goodsInfo, UserPackage userPackage, PropsItem propsItem) {
        // The fields are reset to null and then overwritten by the arguments, so they end up
        // holding exactly the references passed in, with no copying.
        this.goodsInfo = null;
        this.userPackage = null;
        this.propsItem = null;
        this.goodsInfo = goodsInfo;
        this.userPackage = userPackage;
        this.propsItem = propsItem;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public UserPackage getUserPackage() {
        return userPackage;
    }

    public void setUserPackage(UserPackage userPackage) {
        this.userPackage = userPackage;
    }

    public PropsItem getPropsItem() {
        return propsItem;
    }

    public void setPropsItem(PropsItem propsItem) {
        this.propsItem = propsItem;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GiftPackage giftPackage = (GiftPackage)o;
        // Delegates to JceUtil.equals for each nested struct, so equality depends on the nested
        // types' own equals.
        return (JceUtil.equals(goodsInfo, giftPackage.goodsInfo)) && (JceUtil.equals(userPackage, giftPackage.userPackage)) && (JceUtil.equals(propsItem, giftPackage.propsItem));
    }
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            // A copy from super.clone() has no code here to copy the nested members, and null is
            // returned if that call throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nested struct is written only when non-null, so its tag is missing from the output
        // otherwise.
        if (goodsInfo != null) {
            jceOutputStream.write(goodsInfo, 0);
        }
        if (userPackage != null) {
            jceOutputStream.write(userPackage, 1);
        }
        if (propsItem != null) {
            jceOutputStream.write(propsItem, 2);
        }
    }
    /**
     * These static instances are shared by every GiftPackage and serve only as type prototypes for
     * the nested reads in readFrom.
     */
    static GoodsInfo cache_goodsInfo = new GoodsInfo();
    static UserPackage cache_userPackage = new UserPackage();
    static PropsItem cache_propsItem = new PropsItem();
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read gets the cached prototype for its tag, so the stream knows which struct type
        // to build; tags 0 to 2 match those in writeTo.
        goodsInfo =jceInputStream.read(cache_goodsInfo, 0, false);
        userPackage =jceInputStream.read(cache_userPackage, 1, false);
        propsItem =jceInputStream.read(cache_propsItem, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(goodsInfo, "goodsInfo");
        jceDisplayer.display(userPackage, "userPackage");
        jceDisplayer.display(propsItem, "propsItem");
    }
    public String className() {
        return "hcg.GiftPackage";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftPackage";
    }
}

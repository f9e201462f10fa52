/*
 * Describes one gift effect as an effect type, a props count and a resource string, serialized to
 * Jce tags 0, 1 and 2. writeTo and readFrom use the same tags in the same order, and the props
 * count defaults to 1 instead of 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftEffectInfo extends JceStruct implements Cloneable {

    public int iEffectType = 0;
    /**
     * Defaults to 1, so a new instance, and one whose input lacks tag 1, reports a count of one.
     */
    public int iPropsCount = 1;
    public String sResource = "";

    public GiftEffectInfo() {
    }

    /**
     * Stores the three values as given; a null sResource makes writeTo leave out tag 2.
     */
    public GiftEffectInfo(int iEffectType, int iPropsCount, String sResource) {
        this.iEffectType = iEffectType;
        this.iPropsCount = iPropsCount;
        this.sResource = sResource;
    }

    public int getIEffectType() {
        return iEffectType;
    }

    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }

    public int getIPropsCount() {
        return iPropsCount;
    }

    public void setIPropsCount(int iPropsCount) {
        this.iPropsCount = iPropsCount;
    }

    public String getSResource() {
        return sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GiftEffectInfo giftEffectInfo = (GiftEffectInfo)o;
        // Equal when type, count and resource all match; the resource is compared as an Object, so
        // two nulls count as equal under JceUtil.
        return (JceUtil.equals(iEffectType, giftEffectInfo.iEffectType)) && (JceUtil.equals(iPropsCount, giftEffectInfo.iPropsCount)) && (JceUtil.equals((Object) sResource, (Object) giftEffectInfo.sResource));
    }
    @Override
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0 on every call.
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
            // Any exception from super.clone() is swallowed, and null is returned instead.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iEffectType, 0);
        // The int tags are always written; only the string at tag 2 depends on a null check.
        jceOutputStream.write(iPropsCount, 1);
        if (sResource != null) {
            jceOutputStream.write(sResource, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        iEffectType = jceInputStream.read(iEffectType, 0, false);
        // The current iPropsCount, 1 on a new instance, is passed as the fallback, so a missing
        // tag 1 keeps that count.
        iPropsCount = jceInputStream.read(iPropsCount, 1, false);
        // This replaces sResource with the readString result even if the input has no tag 2.
        sResource = jceInputStream.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(iEffectType, "iEffectType");
        jceDisplayer.display(iPropsCount, "iPropsCount");
        jceDisplayer.display(sResource, "sResource");
    }
    public String className() {
        return "hcg.GiftEffectInfo";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftEffectInfo";
    }
}

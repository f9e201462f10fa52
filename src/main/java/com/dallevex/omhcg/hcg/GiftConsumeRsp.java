/*
 * Holds the result of a gift-consume call as ten tagged fields and converts them to and from the
 * Jce binary form. writeTo writes the fields under tags 0 to 9, and readFrom reads those same tags
 * back in the same order. Because the two methods must agree, a field's tag can't change without
 * breaking data written by the other side. display renders the same fields as indented text, and
 * equals, hashCode and clone come from the JceStruct contract.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftConsumeRsp extends JceStruct implements Cloneable {

    /**
     * Primitive fields start at zero and string fields start empty, so a freshly built response
     * still has a value for every tag.
     */
    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    /**
     * Strings start as "" rather than null, so writeTo includes them unless a setter or the full
     * constructor puts in null.
     */
    public String strPayId = "";
    public String strPayConfirmUrl = "";
    public String strSendContent = "";
    public long lPresenterUid = 0L;
    public String sExpand = "";
    public String strPayItemInfo = "";
    public int iPayType = 0;

    public GiftConsumeRsp() {
    }

    /**
     * Arguments come in tag order (0 to 9) and are stored as given, with no copying or validation;
     * a null string here means writeTo later omits that tag.
     */
    public GiftConsumeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl, String strSendContent, long lPresenterUid, String sExpand, String strPayItemInfo, int iPayType) {
        this.iPayRespCode = iPayRespCode;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.strPayId = strPayId;
        this.strPayConfirmUrl = strPayConfirmUrl;
        this.strSendContent = strSendContent;
        this.lPresenterUid = lPresenterUid;
        this.sExpand = sExpand;
        this.strPayItemInfo = strPayItemInfo;
        this.iPayType = iPayType;
    }

    public int getIPayRespCode() {
        return iPayRespCode;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public String getStrPayId() {
        return strPayId;
    }

    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }

    public String getStrPayConfirmUrl() {
        return strPayConfirmUrl;
    }

    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }

    public String getStrSendContent() {
        return strSendContent;
    }

    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public String getSExpand() {
        return sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public String getStrPayItemInfo() {
        return strPayItemInfo;
    }

    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GiftConsumeRsp giftConsumeRsp = (GiftConsumeRsp)o;
        // Compares the ten fields in tag order: the int and long fields through the primitive
        // JceUtil.equals overloads, and the strings cast to Object so the object overload handles
        // them, nulls included.
        return (JceUtil.equals(iPayRespCode, giftConsumeRsp.iPayRespCode)) && (JceUtil.equals(iItemType, giftConsumeRsp.iItemType)) && (JceUtil.equals(iItemCount, giftConsumeRsp.iItemCount)) && (JceUtil.equals((Object) strPayId, (Object) giftConsumeRsp.strPayId)) && (JceUtil.equals((Object) strPayConfirmUrl, (Object) giftConsumeRsp.strPayConfirmUrl)) && (JceUtil.equals((Object) strSendContent, (Object) giftConsumeRsp.strSendContent)) && (JceUtil.equals(lPresenterUid, giftConsumeRsp.lPresenterUid)) && (JceUtil.equals((Object) sExpand, (Object) giftConsumeRsp.sExpand)) && (JceUtil.equals((Object) strPayItemInfo, (Object) giftConsumeRsp.strPayItemInfo)) && (JceUtil.equals(iPayType, giftConsumeRsp.iPayType));
    }
    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances share one hash value
            // and hashed collections fall back on equals for every lookup.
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
            // The copy comes from super.clone(), so nothing in this method copies field by field;
            // if that call throws CloneNotSupportedException, the catch leaves o null and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 are written unconditionally because primitives can't be null; the same holds
        // for the long at tag 6 and the int at tag 9.
        jceOutputStream.write(iPayRespCode, 0);
        jceOutputStream.write(iItemType, 1);
        jceOutputStream.write(iItemCount, 2);
        // A null string is skipped rather than written, so its tag is absent from the output and
        // the reader gets whatever readFrom yields for a missing optional tag.
        if (strPayId != null) {
            jceOutputStream.write(strPayId, 3);
        }
        if (strPayConfirmUrl != null) {
            jceOutputStream.write(strPayConfirmUrl, 4);
        }
        if (strSendContent != null) {
            jceOutputStream.write(strSendContent, 5);
        }
        jceOutputStream.write(lPresenterUid, 6);
        if (sExpand != null) {
            jceOutputStream.write(sExpand, 7);
        }
        if (strPayItemInfo != null) {
            jceOutputStream.write(strPayItemInfo, 8);
        }
        jceOutputStream.write(iPayType, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback for an absent
        // optional tag. Tags are read in the same ascending order that writeTo writes them.
        iPayRespCode = jceInputStream.read(iPayRespCode, 0, false);
        iItemType = jceInputStream.read(iItemType, 1, false);
        iItemCount = jceInputStream.read(iItemCount, 2, false);
        // String reads take no fallback argument, so after readFrom these fields hold whatever
        // readString returns, even when the tag was missing.
        strPayId = jceInputStream.readString(3, false);
        strPayConfirmUrl = jceInputStream.readString(4, false);
        strSendContent = jceInputStream.readString(5, false);
        lPresenterUid = jceInputStream.read(lPresenterUid, 6, false);
        sExpand = jceInputStream.readString(7, false);
        strPayItemInfo = jceInputStream.readString(8, false);
        iPayType = jceInputStream.read(iPayType, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // The displayer appends to sb at indent level l, with one entry per field under its field
        // name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(iPayRespCode, "iPayRespCode");
        jceDisplayer.display(iItemType, "iItemType");
        jceDisplayer.display(iItemCount, "iItemCount");
        jceDisplayer.display(strPayId, "strPayId");
        jceDisplayer.display(strPayConfirmUrl, "strPayConfirmUrl");
        jceDisplayer.display(strSendContent, "strSendContent");
        jceDisplayer.display(lPresenterUid, "lPresenterUid");
        jceDisplayer.display(sExpand, "sExpand");
        jceDisplayer.display(strPayItemInfo, "strPayItemInfo");
        jceDisplayer.display(iPayType, "iPayType");
    }
    public String className() {
        // Returns the short, package-qualified name; fullClassName below gives the full Java name.
        return "hcg.GiftConsumeRsp";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftConsumeRsp";
    }
}

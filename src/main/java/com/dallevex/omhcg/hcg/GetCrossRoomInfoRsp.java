/*
 * A JCE response struct that carries a cross-room PK's state: the room and channel, background
 * URLs, a JSON payload, the two competing users, the inviter, the PK and punishment timing, a
 * status, and the server clock. writeTo encodes the 18 fields under tags 0 to 17 in declaration
 * order. readFrom decodes them with those same tags, and display prints them in that order. Any
 * change to a tag has to be made in both methods and agreed with every peer. The two static
 * CrossPkUser objects are shared by all instances and are used only as decoding prototypes in
 * readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCrossRoomInfoRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and never assigned to a field; readFrom passes it to the stream as
     * the type template for the struct at tag 6.
     */
    static CrossPkUser cache_tRedUser = new CrossPkUser();
    /**
     * Same role as cache_tRedUser, but for the struct at tag 7.
     */
    static CrossPkUser cache_tBlueUser = new CrossPkUser();
    public int iRet = 0;
    public long lCrossRoomId = 0L;
    public String sChannelName = "";
    public String sCrossBackgroundUrl = "";
    public String sPkBackgroundUrl = "";
    public String sJson = "";
    public CrossPkUser tRedUser = null;
    public CrossPkUser tBlueUser = null;
    public long lPkInviterRoomId = 0L;
    public long lPkInviterUid = 0L;
    public long iPkStartTime = 0L;
    public int iDurTime = 0;
    /**
     * Defaults to true, while every other field defaults to zero, empty or null. A freshly built
     * object that is read from a stream with no tag 12 therefore ends up with true.
     */
    public boolean isPunish = true;
    public String sComment = "";
    public int iStatus = 0;
    public long iPunStartTime = 0L;
    public int iPunDurTime = 0;
    public long iCurrServerTime = 0L;

    public GetCrossRoomInfoRsp() {
    }

    /**
     * Stores each argument as given. Null strings or users are allowed here, and writeTo leaves
     * those tags out.
     */
    public GetCrossRoomInfoRsp(int iRet, long lCrossRoomId, String sChannelName, String sCrossBackgroundUrl, String sPkBackgroundUrl, String sJson, CrossPkUser tRedUser, CrossPkUser tBlueUser, long lPkInviterRoomId, long lPkInviterUid, long iPkStartTime, int iDurTime, boolean isPunish, String sComment, int iStatus, long iPunStartTime, int iPunDurTime, long iCurrServerTime) {
        this.iRet = iRet;
        this.lCrossRoomId = lCrossRoomId;
        this.sChannelName = sChannelName;
        this.sCrossBackgroundUrl = sCrossBackgroundUrl;
        this.sPkBackgroundUrl = sPkBackgroundUrl;
        this.sJson = sJson;
        this.tRedUser = tRedUser;
        this.tBlueUser = tBlueUser;
        this.lPkInviterRoomId = lPkInviterRoomId;
        this.lPkInviterUid = lPkInviterUid;
        this.iPkStartTime = iPkStartTime;
        this.iDurTime = iDurTime;
        this.isPunish = isPunish;
        this.sComment = sComment;
        this.iStatus = iStatus;
        this.iPunStartTime = iPunStartTime;
        this.iPunDurTime = iPunDurTime;
        this.iCurrServerTime = iCurrServerTime;
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSCrossBackgroundUrl() {
        return sCrossBackgroundUrl;
    }

    public void setSCrossBackgroundUrl(String sCrossBackgroundUrl) {
        this.sCrossBackgroundUrl = sCrossBackgroundUrl;
    }

    public String getSPkBackgroundUrl() {
        return sPkBackgroundUrl;
    }

    public void setSPkBackgroundUrl(String sPkBackgroundUrl) {
        this.sPkBackgroundUrl = sPkBackgroundUrl;
    }

    public String getSJson() {
        return sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public CrossPkUser getTRedUser() {
        return tRedUser;
    }

    public void setTRedUser(CrossPkUser tRedUser) {
        this.tRedUser = tRedUser;
    }

    public CrossPkUser getTBlueUser() {
        return tBlueUser;
    }

    public void setTBlueUser(CrossPkUser tBlueUser) {
        this.tBlueUser = tBlueUser;
    }

    public long getLPkInviterRoomId() {
        return lPkInviterRoomId;
    }

    public void setLPkInviterRoomId(long lPkInviterRoomId) {
        this.lPkInviterRoomId = lPkInviterRoomId;
    }

    public long getLPkInviterUid() {
        return lPkInviterUid;
    }

    public void setLPkInviterUid(long lPkInviterUid) {
        this.lPkInviterUid = lPkInviterUid;
    }

    public long getIPkStartTime() {
        return iPkStartTime;
    }

    public void setIPkStartTime(long iPkStartTime) {
        this.iPkStartTime = iPkStartTime;
    }

    public int getIDurTime() {
        return iDurTime;
    }

    public void setIDurTime(int iDurTime) {
        this.iDurTime = iDurTime;
    }

    public boolean getIsPunish() {
        return isPunish;
    }

    public void setIsPunish(boolean isPunish) {
        this.isPunish = isPunish;
    }

    public String getSComment() {
        return sComment;
    }

    public void setSComment(String sComment) {
        this.sComment = sComment;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getIPunStartTime() {
        return iPunStartTime;
    }

    public void setIPunStartTime(long iPunStartTime) {
        this.iPunStartTime = iPunStartTime;
    }

    public int getIPunDurTime() {
        return iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime) {
        this.iPunDurTime = iPunDurTime;
    }

    public long getICurrServerTime() {
        return iCurrServerTime;
    }

    public void setICurrServerTime(long iCurrServerTime) {
        this.iCurrServerTime = iCurrServerTime;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            // Compares all 18 fields through JceUtil.equals in declaration order and stops at the
            // first difference; a null argument returns false before any field is read.
            GetCrossRoomInfoRsp rsp = (GetCrossRoomInfoRsp)o;
            return JceUtil.equals(this.iRet, rsp.iRet) && JceUtil.equals(this.lCrossRoomId, rsp.lCrossRoomId) && JceUtil.equals((Object)this.sChannelName, (Object)rsp.sChannelName) && JceUtil.equals((Object)this.sCrossBackgroundUrl, (Object)rsp.sCrossBackgroundUrl) && JceUtil.equals((Object)this.sPkBackgroundUrl, (Object)rsp.sPkBackgroundUrl) && JceUtil.equals((Object)this.sJson, (Object)rsp.sJson) && JceUtil.equals(this.tRedUser, rsp.tRedUser) && JceUtil.equals(this.tBlueUser, rsp.tBlueUser) && JceUtil.equals(this.lPkInviterRoomId, rsp.lPkInviterRoomId) && JceUtil.equals(this.lPkInviterUid, rsp.lPkInviterUid) && JceUtil.equals(this.iPkStartTime, rsp.iPkStartTime) && JceUtil.equals(this.iDurTime, rsp.iDurTime) && JceUtil.equals(this.isPunish, rsp.isPunish) && JceUtil.equals((Object)this.sComment, (Object)rsp.sComment) && JceUtil.equals(this.iStatus, rsp.iStatus) && JceUtil.equals(this.iPunStartTime, rsp.iPunStartTime) && JceUtil.equals(this.iPunDurTime, rsp.iPunDurTime) && JceUtil.equals(this.iCurrServerTime, rsp.iCurrServerTime);
        }
    }

    @Override
    public int hashCode() {
        // The exception is thrown and caught right away, so every call prints a stack trace and
        // returns 0. All instances therefore share a single hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy comes from super.clone. If that throws CloneNotSupportedException, the
            // exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Primitive fields are always written, even when they hold their default; only reference
        // fields are guarded by null checks.
        stream.write(this.iRet, 0);
        stream.write(this.lCrossRoomId, 1);
        // A null string produces no tag at all rather than an empty one, so the reader sees the
        // field as absent.
        if(this.sChannelName != null) {
            stream.write(this.sChannelName, 2);
        }

        if(this.sCrossBackgroundUrl != null) {
            stream.write(this.sCrossBackgroundUrl, 3);
        }

        if(this.sPkBackgroundUrl != null) {
            stream.write(this.sPkBackgroundUrl, 4);
        }

        if(this.sJson != null) {
            stream.write(this.sJson, 5);
        }

        // The nested CrossPkUser is written as a sub-struct under its tag; a null user leaves tag
        // 6 out.
        if(this.tRedUser != null) {
            stream.write(this.tRedUser, 6);
        }

        if(this.tBlueUser != null) {
            stream.write(this.tBlueUser, 7);
        }

        stream.write(this.lPkInviterRoomId, 8);
        stream.write(this.lPkInviterUid, 9);
        stream.write(this.iPkStartTime, 10);
        stream.write(this.iDurTime, 11);
        stream.write(this.isPunish, 12);
        // For example, if sComment is null and every other reference is set, the stream carries
        // tags 0 to 12 and 14 to 17, and tag 13 is missing.
        if(this.sComment != null) {
            stream.write(this.sComment, 13);
        }

        stream.write(this.iStatus, 14);
        stream.write(this.iPunStartTime, 15);
        stream.write(this.iPunDurTime, 16);
        stream.write(this.iCurrServerTime, 17);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read is optional, and the current field value is passed in as the fallback, so a
        // missing primitive tag keeps whatever the object already held.
        this.iRet = stream.read(this.iRet, 0, false);
        this.lCrossRoomId = stream.read(this.lCrossRoomId, 1, false);
        this.sChannelName = stream.readString(2, false);
        this.sCrossBackgroundUrl = stream.readString(3, false);
        this.sPkBackgroundUrl = stream.readString(4, false);
        this.sJson = stream.readString(5, false);
        // The static prototypes tell the stream which struct type to build for tags 6 and 7; the
        // decoded results are what get stored in tRedUser and tBlueUser.
        this.tRedUser = stream.read(cache_tRedUser, 6, false);
        this.tBlueUser = stream.read(cache_tBlueUser, 7, false);
        this.lPkInviterRoomId = stream.read(this.lPkInviterRoomId, 8, false);
        this.lPkInviterUid = stream.read(this.lPkInviterUid, 9, false);
        this.iPkStartTime = stream.read(this.iPkStartTime, 10, false);
        this.iDurTime = stream.read(this.iDurTime, 11, false);
        this.isPunish = stream.read(this.isPunish, 12, false);
        this.sComment = stream.readString(13, false);
        this.iStatus = stream.read(this.iStatus, 14, false);
        this.iPunStartTime = stream.read(this.iPunStartTime, 15, false);
        this.iPunDurTime = stream.read(this.iPunDurTime, 16, false);
        this.iCurrServerTime = stream.read(this.iCurrServerTime, 17, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Output follows the same field order as writeTo and readFrom, and the indent passed in
        // sets the nesting level.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.lCrossRoomId, "lCrossRoomId");
        displayer.display(this.sChannelName, "sChannelName");
        displayer.display(this.sCrossBackgroundUrl, "sCrossBackgroundUrl");
        displayer.display(this.sPkBackgroundUrl, "sPkBackgroundUrl");
        displayer.display(this.sJson, "sJson");
        displayer.display(this.tRedUser, "tRedUser");
        displayer.display(this.tBlueUser, "tBlueUser");
        displayer.display(this.lPkInviterRoomId, "lPkInviterRoomId");
        displayer.display(this.lPkInviterUid, "lPkInviterUid");
        displayer.display(this.iPkStartTime, "iPkStartTime");
        displayer.display(this.iDurTime, "iDurTime");
        displayer.display(this.isPunish, "isPunish");
        displayer.display(this.sComment, "sComment");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iPunStartTime, "iPunStartTime");
        displayer.display(this.iPunDurTime, "iPunDurTime");
        displayer.display(this.iCurrServerTime, "iCurrServerTime");
    }

    public String className() {
        // Returns the short name, package hcg plus the class; fullClassName returns the Java
        // package-qualified name instead.
        return "hcg.GetCrossRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCrossRoomInfoRsp";
    }
}

/*
 * Holds a treasure-box response as sixteen fields and converts it to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 15 in declaration order, and
 * readFrom reads the same tags back through the setters, so the two methods must change together.
 * equals and hashCode both cover all sixteen fields, and display prints them in that same order.
 * The only state shared between instances is the static list prototype, which is built on the
 * first readFrom call.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Not final, but equals compares exact runtime classes, so an instance of a subclass never equals
 * a plain TreasureBoxRsp even with identical field values.
 */
public class TreasureBoxRsp extends JceStruct
        implements Cloneable {

    // Prototype list that tells the input stream which element type to decode
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
    /**
     * The numeric defaults of 0 are also the fallbacks readFrom supplies on a fresh instance,
     * because each numeric read is handed the field's current value.
     */
    public int iHasAward = 0;
    public int iAwardNum = 0;
    public int iStatus = 0;
    public String sUrl = "";
    public int iNum = 0;
    public int iTreasureChargeNum = 0;
    public int iTreasureMaxTargetNum = 0;
    public int iIsFollow = 0;
    public long lUserGiftId = 0;
    public long lGiftId = 0;
    public long lUdbUserId = 0;
    public String sNickname = "";
    public String sAvatarUrl = "";
    /**
     * Starts null, unlike the string fields, so writeTo leaves tag 13 out until a list is set.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
    public long lLimitTime = 0;
    public int iType = 0;

    /**
     * Passes each field's own initial value through its setter, so default construction takes the
     * same path as later updates and ends in the state the field initialisers give.
     */
    public TreasureBoxRsp() {
        setIHasAward(this.iHasAward);
        setIAwardNum(this.iAwardNum);
        setIStatus(this.iStatus);
        setSUrl(this.sUrl);
        setINum(this.iNum);
        setITreasureChargeNum(this.iTreasureChargeNum);
        setITreasureMaxTargetNum(this.iTreasureMaxTargetNum);
        setIIsFollow(this.iIsFollow);
        setLUserGiftId(this.lUserGiftId);
        setLGiftId(this.lGiftId);
        setLUdbUserId(this.lUdbUserId);
        setSNickname(this.sNickname);
        setSAvatarUrl(this.sAvatarUrl);
        setVUserActivityPrivilegeList(this.vUserActivityPrivilegeList);
        setLLimitTime(this.lLimitTime);
        setIType(this.iType);
    }

    /**
     * Arguments follow tag order 0 to 15; null strings or a null list are stored as given and
     * later left out by writeTo.
     */
    public TreasureBoxRsp(int iHasAward, int iAwardNum, int iStatus, String sUrl, int iNum, int iTreasureChargeNum, int iTreasureMaxTargetNum, int iIsFollow, long lUserGiftId, long lGiftId, long lUdbUserId, String sNickname, String sAvatarUrl, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, long lLimitTime, int iType) {
        setIHasAward(iHasAward);
        setIAwardNum(iAwardNum);
        setIStatus(iStatus);
        setSUrl(sUrl);
        setINum(iNum);
        setITreasureChargeNum(iTreasureChargeNum);
        setITreasureMaxTargetNum(iTreasureMaxTargetNum);
        setIIsFollow(iIsFollow);
        setLUserGiftId(lUserGiftId);
        setLGiftId(lGiftId);
        setLUdbUserId(lUdbUserId);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setLLimitTime(lLimitTime);
        setIType(iType);
    }

    public int getIHasAward() {
        return this.iHasAward;
    }

    public void setIHasAward(int iHasAward) {
        this.iHasAward = iHasAward;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public int getITreasureChargeNum() {
        return this.iTreasureChargeNum;
    }

    public void setITreasureChargeNum(int iTreasureChargeNum) {
        this.iTreasureChargeNum = iTreasureChargeNum;
    }

    public int getITreasureMaxTargetNum() {
        return this.iTreasureMaxTargetNum;
    }

    public void setITreasureMaxTargetNum(int iTreasureMaxTargetNum) {
        this.iTreasureMaxTargetNum = iTreasureMaxTargetNum;
    }

    public int getIIsFollow() {
        return this.iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public long getLUserGiftId() {
        return this.lUserGiftId;
    }

    public void setLUserGiftId(long lUserGiftId) {
        this.lUserGiftId = lUserGiftId;
    }

    public long getLGiftId() {
        return this.lGiftId;
    }

    public void setLGiftId(long lGiftId) {
        this.lGiftId = lGiftId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through this object.
     */
    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public long getLLimitTime() {
        return this.lLimitTime;
    }

    public void setLLimitTime(long lLimitTime) {
        this.lLimitTime = lLimitTime;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut that skips all sixteen field comparisons.
        if (this == other) {
            return true;
        }
        // An exact class comparison rather than instanceof keeps equals symmetric if a subclass is
        // ever compared with this class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TreasureBoxRsp rsp = (TreasureBoxRsp) other;
        // Fields are compared in tag order and the chain stops at the first mismatch; the strings
        // and the list are cast to Object so the Object overload of JceUtil.equals is the one
        // chosen.
        return JceUtil.equals(this.iHasAward, rsp.iHasAward) && JceUtil.equals(this.iAwardNum, rsp.iAwardNum) && JceUtil.equals(this.iStatus, rsp.iStatus) && JceUtil.equals((Object) this.sUrl, (Object) rsp.sUrl) && JceUtil.equals(this.iNum, rsp.iNum) && JceUtil.equals(this.iTreasureChargeNum, rsp.iTreasureChargeNum) && JceUtil.equals(this.iTreasureMaxTargetNum, rsp.iTreasureMaxTargetNum) && JceUtil.equals(this.iIsFollow, rsp.iIsFollow) && JceUtil.equals(this.lUserGiftId, rsp.lUserGiftId) && JceUtil.equals(this.lGiftId, rsp.lGiftId) && JceUtil.equals(this.lUdbUserId, rsp.lUdbUserId) && JceUtil.equals((Object) this.sNickname, (Object) rsp.sNickname) && JceUtil.equals((Object) this.sAvatarUrl, (Object) rsp.sAvatarUrl) && JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) rsp.vUserActivityPrivilegeList) && JceUtil.equals(this.lLimitTime, rsp.lLimitTime) && JceUtil.equals(this.iType, rsp.iType);
    }

    @Override
    public int hashCode() {
        // One slot per field in tag order; Arrays.hashCode folds them as 31 * result + slot
        // starting from 1, so moving a slot changes every hash even when the field values are the
        // same.
        int[] hashes = new int[16];
        hashes[0] = JceUtil.hashCode(this.iHasAward);
        hashes[1] = JceUtil.hashCode(this.iAwardNum);
        hashes[2] = JceUtil.hashCode(this.iStatus);
        hashes[3] = JceUtil.hashCode(this.sUrl);
        hashes[4] = JceUtil.hashCode(this.iNum);
        hashes[5] = JceUtil.hashCode(this.iTreasureChargeNum);
        hashes[6] = JceUtil.hashCode(this.iTreasureMaxTargetNum);
        hashes[7] = JceUtil.hashCode(this.iIsFollow);
        hashes[8] = JceUtil.hashCode(this.lUserGiftId);
        hashes[9] = JceUtil.hashCode(this.lGiftId);
        hashes[10] = JceUtil.hashCode(this.lUdbUserId);
        hashes[11] = JceUtil.hashCode(this.sNickname);
        hashes[12] = JceUtil.hashCode(this.sAvatarUrl);
        hashes[13] = JceUtil.hashCode(this.vUserActivityPrivilegeList);
        hashes[14] = JceUtil.hashCode(this.lLimitTime);
        hashes[15] = JceUtil.hashCode(this.iType);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException, which is caught and
        // ignored, so a caller can receive null.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags here must match those in readFrom; the twelve primitive fields are written on every
        // call, so even a default instance produces twelve tagged entries.
        stream.write(this.iHasAward, 0);
        stream.write(this.iAwardNum, 1);
        stream.write(this.iStatus, 2);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output; tags 11, 12 and 13 follow the same rule.
        if (this.sUrl != null)
            stream.write(this.sUrl, 3);
        stream.write(this.iNum, 4);
        stream.write(this.iTreasureChargeNum, 5);
        stream.write(this.iTreasureMaxTargetNum, 6);
        stream.write(this.iIsFollow, 7);
        stream.write(this.lUserGiftId, 8);
        stream.write(this.lGiftId, 9);
        stream.write(this.lUdbUserId, 10);
        if (this.sNickname != null)
            stream.write(this.sNickname, 11);
        if (this.sAvatarUrl != null)
            stream.write(this.sAvatarUrl, 12);
        if (this.vUserActivityPrivilegeList != null)
            stream.write(this.vUserActivityPrivilegeList, 13);
        stream.write(this.lLimitTime, 14);
        stream.write(this.iType, 15);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read passes the field's current value and false for required; in the JCE
        // API that value is what comes back for a missing optional tag, so an absent numeric tag
        // leaves the field as it was.
        setIHasAward(stream.read(this.iHasAward, 0, false));
        setIAwardNum(stream.read(this.iAwardNum, 1, false));
        setIStatus(stream.read(this.iStatus, 2, false));
        // readString is given no fallback value, so unlike the numeric fields the stored string
        // depends only on what the stream returns for tag 3.
        setSUrl(stream.readString(3, false));
        setINum(stream.read(this.iNum, 4, false));
        setITreasureChargeNum(stream.read(this.iTreasureChargeNum, 5, false));
        setITreasureMaxTargetNum(stream.read(this.iTreasureMaxTargetNum, 6, false));
        setIIsFollow(stream.read(this.iIsFollow, 7, false));
        setLUserGiftId(stream.read(this.lUserGiftId, 8, false));
        setLGiftId(stream.read(this.lGiftId, 9, false));
        setLUdbUserId(stream.read(this.lUdbUserId, 10, false));
        setSNickname(stream.readString(11, false));
        setSAvatarUrl(stream.readString(12, false));
        // The one-element prototype list tells the stream which element type tag 13 holds; it is
        // created on the first call and then reused by every later readFrom of any instance.
        if (cache_vUserActivityPrivilegeList == null) {
            cache_vUserActivityPrivilegeList = new ArrayList();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vUserActivityPrivilegeList.add(privilege);
        }
        // Whatever list the stream returns replaces the field outright; nothing from the previous
        // list is kept.
        setVUserActivityPrivilegeList((ArrayList) stream.read((Object) cache_vUserActivityPrivilegeList, 13, false));
        setLLimitTime(stream.read(this.lLimitTime, 14, false));
        setIType(stream.read(this.iType, 15, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Entries go into the caller's builder in tag order, each labelled with its field name;
        // level is handed to JceDisplayer unchanged.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iHasAward, "iHasAward");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.iNum, "iNum");
        displayer.display(this.iTreasureChargeNum, "iTreasureChargeNum");
        displayer.display(this.iTreasureMaxTargetNum, "iTreasureMaxTargetNum");
        displayer.display(this.iIsFollow, "iIsFollow");
        displayer.display(this.lUserGiftId, "lUserGiftId");
        displayer.display(this.lGiftId, "lGiftId");
        displayer.display(this.lUdbUserId, "lUdbUserId");
        displayer.display(this.sNickname, "sNickname");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        displayer.display(this.lLimitTime, "lLimitTime");
        displayer.display(this.iType, "iType");
    }

    /**
     * Both names are fixed strings, not derived from the Java class, so a rename or package move
     * must update them by hand.
     */
    public String className() {
        return "Show.TreasureBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.TreasureBoxRsp";
    }
}

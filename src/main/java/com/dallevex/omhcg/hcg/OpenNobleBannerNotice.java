/*
 * Holds one notice record of thirteen fields and converts it to and from the tagged JCE binary
 * format. writeTo emits each field under a fixed tag from 0 to 12, readFrom reads the same tags
 * back in the same order, and display prints the fields as text in that order too, so the three
 * methods must change together. Primitive fields are always written, while String fields are
 * written only when non-null. equals compares every field, but hashCode returns a constant.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OpenNobleBannerNotice extends JceStruct implements Cloneable {
    /**
     * Fields are public and mutable, and the accessors below add no checks, so any value,
     * including null for the Strings, reaches writeTo unchanged.
     */
    public long udbId = 0L;
    public long uid = 0L;
    /**
     * String fields start as empty strings rather than null, so a freshly built notice writes
     * every tag from 0 to 12; only an explicit null drops a tag from the output.
     */
    public String userName = "";
    public String avatarUrl = "";
    public long roomId = 0L;
    public int nobleLevel = 0;
    public int buyNum = 0;
    public int buyType = 0;
    public long roomHostUdbId = 0L;
    public String roomHostUserName = "";
    public String bannerUrl = "";
    public String bannerTextColor = "";
    public String faceFrameUrl = "";

    public OpenNobleBannerNotice() {
    }

    /**
     * Assigns each argument with no validation; passing null for a String makes writeTo leave out
     * that field's tag.
     */
    public OpenNobleBannerNotice(long udbId, long uid, String userName, String avatarUrl, long roomId, int nobleLevel, int buyNum, int buyType, long roomHostUdbId, String roomHostUserName, String bannerUrl, String bannerTextColor, String faceFrameUrl) {
        this.udbId = udbId;
        this.uid = uid;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.roomId = roomId;
        this.nobleLevel = nobleLevel;
        this.buyNum = buyNum;
        this.buyType = buyType;
        this.roomHostUdbId = roomHostUdbId;
        this.roomHostUserName = roomHostUserName;
        this.bannerUrl = bannerUrl;
        this.bannerTextColor = bannerTextColor;
        this.faceFrameUrl = faceFrameUrl;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getNobleLevel() {
        return this.nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getBuyNum() {
        return this.buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyType() {
        return this.buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public long getRoomHostUdbId() {
        return this.roomHostUdbId;
    }

    public void setRoomHostUdbId(long roomHostUdbId) {
        this.roomHostUdbId = roomHostUdbId;
    }

    public String getRoomHostUserName() {
        return this.roomHostUserName;
    }

    public void setRoomHostUserName(String roomHostUserName) {
        this.roomHostUserName = roomHostUserName;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerTextColor() {
        return this.bannerTextColor;
    }

    public void setBannerTextColor(String bannerTextColor) {
        this.bannerTextColor = bannerTextColor;
    }

    public String getFaceFrameUrl() {
        return this.faceFrameUrl;
    }

    public void setFaceFrameUrl(String faceFrameUrl) {
        this.faceFrameUrl = faceFrameUrl;
    }

    /**
     * Casts without an instanceof check, so an argument of another class throws ClassCastException
     * instead of returning false; a null argument returns false before the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            OpenNobleBannerNotice notice = (OpenNobleBannerNotice) o;
            return JceUtil.equals(this.udbId, notice.udbId) && JceUtil.equals(this.uid, notice.uid) && JceUtil.equals((Object) this.userName, (Object) notice.userName) && JceUtil.equals((Object) this.avatarUrl, (Object) notice.avatarUrl) && JceUtil.equals(this.roomId, notice.roomId) && JceUtil.equals(this.nobleLevel, notice.nobleLevel) && JceUtil.equals(this.buyNum, notice.buyNum) && JceUtil.equals(this.buyType, notice.buyType) && JceUtil.equals(this.roomHostUdbId, notice.roomHostUdbId) && JceUtil.equals((Object) this.roomHostUserName, (Object) notice.roomHostUserName) && JceUtil.equals((Object) this.bannerUrl, (Object) notice.bannerUrl) && JceUtil.equals((Object) this.bannerTextColor, (Object) notice.bannerTextColor) && JceUtil.equals((Object) this.faceFrameUrl, (Object) notice.faceFrameUrl);
        }
    }

    /**
     * Throws and at once catches an exception only to print its stack trace, then returns 0. Every
     * instance therefore shares one hash code, which keeps the contract with equals but puts all
     * instances in a single bucket of any hash-based collection.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so a caller that casts the result may receive null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Tag numbers are the wire contract: each write passes only a value and a tag, never a name,
     * so renumbering or reusing a tag breaks compatibility with data written by the other side.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.udbId, 0);
        stream.write(this.uid, 1);
        // A null String is skipped rather than written, so a reader sees that tag as absent.
        if (this.userName != null) {
            stream.write(this.userName, 2);
        }

        if (this.avatarUrl != null) {
            stream.write(this.avatarUrl, 3);
        }

        stream.write(this.roomId, 4);
        stream.write(this.nobleLevel, 5);
        stream.write(this.buyNum, 6);
        stream.write(this.buyType, 7);
        stream.write(this.roomHostUdbId, 8);
        if (this.roomHostUserName != null) {
            stream.write(this.roomHostUserName, 9);
        }

        if (this.bannerUrl != null) {
            stream.write(this.bannerUrl, 10);
        }

        if (this.bannerTextColor != null) {
            stream.write(this.bannerTextColor, 11);
        }

        if (this.faceFrameUrl != null) {
            stream.write(this.faceFrameUrl, 12);
        }

    }

    /**
     * Every read passes false as the required flag, so a missing tag is tolerated. Primitive reads
     * pass the current field value as the fallback, so an absent tag leaves the field as it was;
     * for example, roomId stays 0 on a new object.
     */
    public void readFrom(JceInputStream stream) {
        this.udbId = stream.read(this.udbId, 0, false);
        this.uid = stream.read(this.uid, 1, false);
        // String reads take no fallback argument, unlike the primitive reads, so what an absent
        // tag yields comes from readString rather than from the field's current value.
        this.userName = stream.readString(2, false);
        this.avatarUrl = stream.readString(3, false);
        this.roomId = stream.read(this.roomId, 4, false);
        this.nobleLevel = stream.read(this.nobleLevel, 5, false);
        this.buyNum = stream.read(this.buyNum, 6, false);
        this.buyType = stream.read(this.buyType, 7, false);
        this.roomHostUdbId = stream.read(this.roomHostUdbId, 8, false);
        this.roomHostUserName = stream.readString(9, false);
        this.bannerUrl = stream.readString(10, false);
        this.bannerTextColor = stream.readString(11, false);
        this.faceFrameUrl = stream.readString(12, false);
    }

    /**
     * Wraps the caller's builder in a JceDisplayer at the given indent level and appends every
     * field with its name, in the same order as the tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.uid, "uid");
        displayer.display(this.userName, "userName");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.nobleLevel, "nobleLevel");
        displayer.display(this.buyNum, "buyNum");
        displayer.display(this.buyType, "buyType");
        displayer.display(this.roomHostUdbId, "roomHostUdbId");
        displayer.display(this.roomHostUserName, "roomHostUserName");
        displayer.display(this.bannerUrl, "bannerUrl");
        displayer.display(this.bannerTextColor, "bannerTextColor");
        displayer.display(this.faceFrameUrl, "faceFrameUrl");
    }

    /**
     * The short name drops the com.dallevex.omhcg prefix that fullClassName keeps. Both are fixed
     * strings, so a package move needs both updated by hand.
     */
    public String className() {
        return "hcg.OpenNobleBannerNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OpenNobleBannerNotice";
    }
}

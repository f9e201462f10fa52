/*
 * Holds a compact notice record of eight fields and converts it to and from the tagged JCE binary
 * format, with tags 0 to 7 shared by writeTo and readFrom. It carries a subset of the fields in
 * OpenNobleBannerNotice, but each field has its own tag here. For example, roomId is tag 2 in this
 * class and tag 4 in OpenNobleBannerNotice, so tags cannot be copied between the classes. display
 * prints the same fields in the same order, and all three methods must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OpenNobleBroadCastInfo extends JceStruct implements Cloneable {
    public long udbId = 0L;
    /**
     * Both String fields default to empty rather than null, so a new instance writes all eight
     * tags.
     */
    public String userName = "";
    public long roomId = 0L;
    public int nobleLevel = 0;
    public int buyNum = 0;
    public int buyType = 0;
    public long roomHostUdbId = 0L;
    public String roomHostUserName = "";

    public OpenNobleBroadCastInfo() {
    }

    /**
     * Assigns each argument directly. A null name given here makes writeTo omit tag 1 or tag 7.
     */
    public OpenNobleBroadCastInfo(long udbId, String userName, long roomId, int nobleLevel, int buyNum, int buyType, long roomHostUdbId, String roomHostUserName) {
        this.udbId = udbId;
        this.userName = userName;
        this.roomId = roomId;
        this.nobleLevel = nobleLevel;
        this.buyNum = buyNum;
        this.buyType = buyType;
        this.roomHostUdbId = roomHostUdbId;
        this.roomHostUserName = roomHostUserName;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    /**
     * Casts without a type check, so a non-null argument of another class throws
     * ClassCastException; null returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            OpenNobleBroadCastInfo info = (OpenNobleBroadCastInfo) o;
            return JceUtil.equals(this.udbId, info.udbId) && JceUtil.equals((Object) this.userName, (Object) info.userName) && JceUtil.equals(this.roomId, info.roomId) && JceUtil.equals(this.nobleLevel, info.nobleLevel) && JceUtil.equals(this.buyNum, info.buyNum) && JceUtil.equals(this.buyType, info.buyType) && JceUtil.equals(this.roomHostUdbId, info.roomHostUdbId) && JceUtil.equals((Object) this.roomHostUserName, (Object) info.roomHostUserName);
        }
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances hash alike; equal objects
     * still share a hash code.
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
     * Returns null instead of propagating CloneNotSupportedException if super.clone throws it.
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
     * Peers match fields only by these tag numbers, so they must stay in step with readFrom and
     * with whatever wrote the data.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.udbId, 0);
        // A null userName is omitted, so the reader finds tag 1 missing rather than an empty
        // string.
        if (this.userName != null) {
            stream.write(this.userName, 1);
        }

        stream.write(this.roomId, 2);
        stream.write(this.nobleLevel, 3);
        stream.write(this.buyNum, 4);
        stream.write(this.buyType, 5);
        stream.write(this.roomHostUdbId, 6);
        if (this.roomHostUserName != null) {
            stream.write(this.roomHostUserName, 7);
        }

    }

    /**
     * Reads are optional (false flag). Primitive reads fall back to the current field value, so a
     * missing tag 2 keeps roomId unchanged; the two String reads pass no fallback.
     */
    public void readFrom(JceInputStream stream) {
        this.udbId = stream.read(this.udbId, 0, false);
        this.userName = stream.readString(1, false);
        this.roomId = stream.read(this.roomId, 2, false);
        this.nobleLevel = stream.read(this.nobleLevel, 3, false);
        this.buyNum = stream.read(this.buyNum, 4, false);
        this.buyType = stream.read(this.buyType, 5, false);
        this.roomHostUdbId = stream.read(this.roomHostUdbId, 6, false);
        this.roomHostUserName = stream.readString(7, false);
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.userName, "userName");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.nobleLevel, "nobleLevel");
        displayer.display(this.buyNum, "buyNum");
        displayer.display(this.buyType, "buyType");
        displayer.display(this.roomHostUdbId, "roomHostUdbId");
        displayer.display(this.roomHostUserName, "roomHostUserName");
    }

    /**
     * Both names are literals, so a package move needs both edited by hand.
     */
    public String className() {
        return "hcg.OpenNobleBroadCastInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OpenNobleBroadCastInfo";
    }
}

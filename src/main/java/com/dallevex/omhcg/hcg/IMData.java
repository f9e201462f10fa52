/*
 * Holds one record of sender details, message fields and an optional BattleData as a JCE struct
 * with 13 tagged fields, tags 0 to 12, and converts it to and from the JCE binary format. writeTo
 * emits the tags in ascending order and drops any null string or a null battleData. readFrom reads
 * the same tags back, with every tag optional. The static cache_battleData prototype tells
 * readFrom which struct to build for tag 6, and display prints the fields under their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMData extends JceStruct implements Cloneable {
    static int cache_msgType;
    // Prototype used by the stream when decoding battleData
    static BattleData cache_battleData = new BattleData();
    /**
     * Field i in declaration order is tag i on the wire, uid at 0 through nobleLevel at 12.
     * writeTo, readFrom and display all follow this order, so a new field needs an unused tag in
     * all three.
     */
    public long uid = 0;
    /**
     * Strings default to empty so a fresh record writes them. If one is set to null, writeTo omits
     * its tag.
     */
    public String nickName = "";
    public String avatarUrl = "";
    public int sex = 0;
    public int msgType = 0;
    public String value = "";
    /**
     * Null by default, so a fresh IMData writes no tag 6 until a BattleData is set.
     */
    public BattleData battleData;
    public long sendTime = 0;
    public String msgId = "";
    public String extData = "";
    public String faceFrame = "";
    public long toUid = 0;
    public int nobleLevel = 0;

    /**
     * Leaves numbers at zero, strings empty and battleData null.
     */
    public IMData() {
    }

    /**
     * Stores every argument as given, without checks. battleData is kept as the passed reference,
     * so the caller's later changes to it show through this record.
     */
    public IMData(long uid, String nickName, String avatarUrl, int sex, int msgType, String value, BattleData battleData, long sendTime, String msgId, String extData, String faceFrame, long toUid, int nobleLevel) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.msgType = msgType;
        this.value = value;
        this.battleData = battleData;
        this.sendTime = sendTime;
        this.msgId = msgId;
        this.extData = extData;
        this.faceFrame = faceFrame;
        this.toUid = toUid;
        this.nobleLevel = nobleLevel;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BattleData getBattleData() {
        return this.battleData;
    }

    public void setBattleData(BattleData battleData) {
        this.battleData = battleData;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getFaceFrame() {
        return this.faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public long getToUid() {
        return this.toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getNobleLevel() {
        return this.nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            IMData data = (IMData)o;
            return JceUtil.equals(this.uid, data.uid) && JceUtil.equals((Object)this.nickName, (Object)data.nickName) && JceUtil.equals((Object)this.avatarUrl, (Object)data.avatarUrl) && JceUtil.equals(this.sex, data.sex) && JceUtil.equals(this.msgType, data.msgType) && JceUtil.equals((Object)this.value, (Object)data.value) && JceUtil.equals(this.battleData, data.battleData) && JceUtil.equals(this.sendTime, data.sendTime) && JceUtil.equals((Object)this.msgId, (Object)data.msgId) && JceUtil.equals((Object)this.extData, (Object)data.extData) && JceUtil.equals((Object)this.faceFrame, (Object)data.faceFrame) && JceUtil.equals(this.toUid, data.toUid) && JceUtil.equals(this.nobleLevel, data.nobleLevel);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Writes tags 0 to 12 in ascending order, matching readFrom. Numbers are always written, while
     * null strings and a null battleData are skipped. For example, a default-constructed IMData
     * writes 12 tags, everything except tag 6.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.uid, 0);
        if(this.nickName != null) {
            stream.write(this.nickName, 1);
        }

        if(this.avatarUrl != null) {
            stream.write(this.avatarUrl, 2);
        }

        stream.write(this.sex, 3);
        stream.write(this.msgType, 4);
        if(this.value != null) {
            stream.write(this.value, 5);
        }

        if(this.battleData != null) {
            // The cast picks the struct overload of write, which nests BattleData's own tagged
            // fields under tag 6.
            stream.write((JceStruct)this.battleData, 6);
        }

        stream.write(this.sendTime, 7);
        if(this.msgId != null) {
            stream.write(this.msgId, 8);
        }

        if(this.extData != null) {
            stream.write(this.extData, 9);
        }

        if(this.faceFrame != null) {
            stream.write(this.faceFrame, 10);
        }

        stream.write(this.toUid, 11);
        stream.write(this.nobleLevel, 12);
    }

    /**
     * Reads tags 0 to 12 in order with required set to false on every read. For numeric fields the
     * current value is passed in and kept when the tag is absent. So a stream without tag 12
     * leaves nobleLevel as it was before the call.
     */
    public void readFrom(JceInputStream stream) {
        this.uid = stream.read(this.uid, 0, false);
        this.nickName = stream.readString(1, false);
        this.avatarUrl = stream.readString(2, false);
        this.sex = stream.read(this.sex, 3, false);
        this.msgType = stream.read(this.msgType, 4, false);
        this.value = stream.readString(5, false);
        // The prototype tells the stream to decode tag 6 as BattleData. The result replaces
        // battleData outright.
        this.battleData = stream.read(cache_battleData, 6, false);
        this.sendTime = stream.read(this.sendTime, 7, false);
        this.msgId = stream.readString(8, false);
        this.extData = stream.readString(9, false);
        this.faceFrame = stream.readString(10, false);
        this.toUid = stream.read(this.toUid, 11, false);
        this.nobleLevel = stream.read(this.nobleLevel, 12, false);
    }

    /**
     * Appends each field with its name, in tag order, through one JceDisplayer built with the
     * given nesting level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.sex, "sex");
        displayer.display(this.msgType, "msgType");
        displayer.display(this.value, "value");
        displayer.display(this.battleData, "battleData");
        displayer.display(this.sendTime, "sendTime");
        displayer.display(this.msgId, "msgId");
        displayer.display(this.extData, "extData");
        displayer.display(this.faceFrame, "faceFrame");
        displayer.display(this.toUid, "toUid");
        displayer.display(this.nobleLevel, "nobleLevel");
    }

    /**
     * Fixed literals: renaming or moving the class requires updating this and fullClassName by
     * hand.
     */
    public String className() {
        return "hcg.IMData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IMData";
    }

}

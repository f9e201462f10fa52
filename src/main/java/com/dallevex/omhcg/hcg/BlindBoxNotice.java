/*
 * Carries one blind box message in the Jce tagged format. It holds two UserInfo parties (consumer
 * and presenter), an icon string and a list of BlindBoxReward entries, plus room and gift numbers,
 * a combo score, an amount, a room type, a string map and a list of string maps. writeTo emits
 * each field under a fixed tag from 0 to 10, and readFrom reads the same tags back, so the tag
 * given for a field must match in both methods. readFrom decodes nested structs and containers
 * from the static cache_ objects, which every instance shares and which the code here only reads.
 * display and equals walk the same eleven fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BlindBoxNotice extends JceStruct implements Cloneable {

    /**
     * Null by default, and writeTo then leaves tag 0 out entirely, so a reader sees the tag as
     * absent.
     */
    public com.dallevex.omhcg.hcg.UserInfo consumer = null;

    public com.dallevex.omhcg.hcg.UserInfo presenter = null;

    public String blindBoxIcon = "";

    /**
     * Each element is a BlindBoxReward that encodes itself with its own tags 0 to 7, nested inside
     * tag 3 of this struct.
     */
    public java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward> rewards = null;

    public long roomId = 0;

    public java.util.Map<String, String> extMap = null;

    public int giftId = 0;

    public int comboScore = 0;

    /**
     * A null list skips tag 8 on write, but an empty list is still written because only null is
     * checked.
     */
    public java.util.ArrayList<java.util.Map<String, String>> multiLang = null;

    public int amount = 0;

    public int roomType = 0;

    public BlindBoxNotice() {
    }

    /**
     * Stores each argument by reference, so later changes to the passed lists or maps show through
     * this object.
     */
    public BlindBoxNotice(com.dallevex.omhcg.hcg.UserInfo consumer, com.dallevex.omhcg.hcg.UserInfo presenter, String blindBoxIcon, java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward> rewards, long roomId, java.util.Map<String, String> extMap, int giftId, int comboScore, java.util.ArrayList<java.util.Map<String, String>> multiLang, int amount, int roomType) {
        this.consumer = consumer;
        this.presenter = presenter;
        this.blindBoxIcon = blindBoxIcon;
        this.rewards = rewards;
        this.roomId = roomId;
        this.extMap = extMap;
        this.giftId = giftId;
        this.comboScore = comboScore;
        this.multiLang = multiLang;
        this.amount = amount;
        this.roomType = roomType;
    }

    public com.dallevex.omhcg.hcg.UserInfo getConsumer() {
        return consumer;
    }

    public void setConsumer(com.dallevex.omhcg.hcg.UserInfo consumer) {
        this.consumer = consumer;
    }

    public com.dallevex.omhcg.hcg.UserInfo getPresenter() {
        return presenter;
    }

    public void setPresenter(com.dallevex.omhcg.hcg.UserInfo presenter) {
        this.presenter = presenter;
    }

    public String getBlindBoxIcon() {
        return blindBoxIcon;
    }

    public void setBlindBoxIcon(String blindBoxIcon) {
        this.blindBoxIcon = blindBoxIcon;
    }

    public java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward> getRewards() {
        return rewards;
    }

    public void setRewards(java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward> rewards) {
        this.rewards = rewards;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public java.util.Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(java.util.Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getComboScore() {
        return comboScore;
    }

    public void setComboScore(int comboScore) {
        this.comboScore = comboScore;
    }

    public java.util.ArrayList<java.util.Map<String, String>> getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(java.util.ArrayList<java.util.Map<String, String>> multiLang) {
        this.multiLang = multiLang;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        BlindBoxNotice other = (BlindBoxNotice) o;

        // The && chain stops at the first mismatch. Two notices that differ only in roomType (1
        // against 2) return false only after the ten earlier comparisons pass.
        return (JceUtil.equals(consumer, other.consumer) && JceUtil.equals(presenter, other.presenter) && JceUtil.equals((Object) blindBoxIcon, (Object) other.blindBoxIcon) && JceUtil.equals((Object) rewards, (Object) other.rewards) && JceUtil.equals(roomId, other.roomId) && JceUtil.equals(extMap, other.extMap) && JceUtil.equals(giftId, other.giftId) && JceUtil.equals(comboScore, other.comboScore) && JceUtil.equals((Object) multiLang, (Object) other.multiLang) && JceUtil.equals(amount, other.amount) && JceUtil.equals(roomType, other.roomType));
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

    /**
     * Writes tags in ascending order. The reference fields are written only when non-null, while
     * roomId, giftId, comboScore, amount and roomType are written on every call, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.consumer) {
            _os.write((JceStruct) this.consumer, 0);
        }
        if (null != this.presenter) {
            _os.write((JceStruct) this.presenter, 1);
        }
        if (null != this.blindBoxIcon) {
            _os.write(this.blindBoxIcon, 2);
        }
        if (null != this.rewards) {
            _os.write((java.util.Collection) this.rewards, 3);
        }
        // Jce writes integers in a width chosen from the value, so a small roomId such as 5 takes
        // less than eight bytes.
        _os.write(this.roomId, 4);
        if (null != this.extMap) {
            _os.write((java.util.Map) this.extMap, 5);
        }
        _os.write(this.giftId, 6);
        _os.write(this.comboScore, 7);
        if (null != this.multiLang) {
            _os.write((java.util.Collection) this.multiLang, 8);
        }
        _os.write(this.amount, 9);
        _os.write(this.roomType, 10);
    }

    /**
     * Templates that tell readFrom which struct type to decode under tags 0 and 1. They are
     * static, so all instances share them.
     */
    static com.dallevex.omhcg.hcg.UserInfo cache_consumer = new com.dallevex.omhcg.hcg.UserInfo();
    static com.dallevex.omhcg.hcg.UserInfo cache_presenter = new com.dallevex.omhcg.hcg.UserInfo();
    static java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward> cache_rewards = new java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward>();

    static {
        // Gives cache_rewards one element so the decoder can take the element type for tag 3 from
        // it.
        cache_rewards.add(new com.dallevex.omhcg.hcg.BlindBoxReward());
    }

    static java.util.Map<String, String> cache_extMap;

    static {
        // A one-entry map whose String key and value types act as the template for the map under
        // tag 5.
        cache_extMap = new java.util.HashMap<String, String>();
        cache_extMap.put("", "");
    }

    static java.util.ArrayList<java.util.Map<String, String>> cache_multiLang;

    static {
        // A list holding one String-to-String map, serving as the nested template for tag 8.
        cache_multiLang = new java.util.ArrayList<java.util.Map<String, String>>();
        java.util.Map<String, String> langMap = new java.util.HashMap<String, String>();
        langMap.put("", "");
        cache_multiLang.add(langMap);
    }

    /**
     * The third argument false marks each tag as optional, so a missing tag does not throw. Each
     * primitive read passes the current field as its fallback, so roomId stays 0 on a fresh object
     * when tag 4 is absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.consumer = _is.read(cache_consumer, 0, false);
        this.presenter = _is.read(cache_presenter, 1, false);
        this.blindBoxIcon = _is.readString(2, false);
        // The cast is unchecked; the element type of the decoded list comes from cache_rewards,
        // not from the declared generic type.
        this.rewards = (java.util.ArrayList<com.dallevex.omhcg.hcg.BlindBoxReward>) _is.read((Object) cache_rewards, 3, false);
        this.roomId = _is.read(this.roomId, 4, false);
        this.extMap = (java.util.Map<String, String>) _is.read((Object) cache_extMap, 5, false);
        this.giftId = _is.read(this.giftId, 6, false);
        this.comboScore = _is.read(this.comboScore, 7, false);
        this.multiLang = (java.util.ArrayList<java.util.Map<String, String>>) _is.read((Object) cache_multiLang, 8, false);
        this.amount = _is.read(this.amount, 9, false);
        this.roomType = _is.read(this.roomType, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // JceDisplayer appends each field to _os as labelled text, indented according to _level,
        // in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.consumer, "consumer");
        _ds.display((JceStruct) this.presenter, "presenter");
        _ds.display(this.blindBoxIcon, "blindBoxIcon");
        _ds.display((java.util.Collection) this.rewards, "rewards");
        _ds.display(this.roomId, "roomId");
        _ds.display((java.util.Map) this.extMap, "extMap");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.comboScore, "comboScore");
        _ds.display((java.util.Collection) this.multiLang, "multiLang");
        _ds.display(this.amount, "amount");
        _ds.display(this.roomType, "roomType");
    }

    /**
     * Returns a fixed literal with the hcg prefix, while fullClassName gives the Java package
     * path; both must be edited by hand if the class is renamed or moved.
     */
    public String className() {
        return "hcg.BlindBoxNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlindBoxNotice";
    }
}

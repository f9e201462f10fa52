/*
 * Describes one reward inside a blind box notice in the Jce tagged format. It holds an id, a list
 * of GiftEffectInfo entries, an amount, background image and icon strings, a type code, a string
 * map and a timestamp. writeTo emits these eight fields under tags 0 to 7, and readFrom reads the
 * same tags, using the static cache_effectInfoList and cache_extMap as type templates that all
 * instances share. BlindBoxNotice carries a list of these under its tag 3, so a tag change here
 * also changes the rewards inside notices. display and equals cover the same eight fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BlindBoxReward extends JceStruct implements Cloneable {

    public long rewardId = 0;

    /**
     * Null leaves tag 1 out on write; an empty list is still written as a list of zero length.
     */
    public java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo> effectInfoList = null;

    public int amount = 0;

    public String bgImg = "";

    public int rewardType = 0;

    public java.util.Map<String, String> extMap = null;

    /**
     * A long that is written on every call to writeTo, so a value of 0 is sent rather than
     * omitted.
     */
    public long timestamp = 0;

    public String rewardIcon = "";

    public BlindBoxReward() {
    }

    /**
     * Arguments follow tag order 0 to 7 and are stored by reference, so the passed list and map
     * stay shared with the caller.
     */
    public BlindBoxReward(long rewardId, java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo> effectInfoList, int amount, String bgImg, int rewardType, java.util.Map<String, String> extMap, long timestamp, String rewardIcon) {
        this.rewardId = rewardId;
        this.effectInfoList = effectInfoList;
        this.amount = amount;
        this.bgImg = bgImg;
        this.rewardType = rewardType;
        this.extMap = extMap;
        this.timestamp = timestamp;
        this.rewardIcon = rewardIcon;
    }

    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo> getEffectInfoList() {
        return effectInfoList;
    }

    public void setEffectInfoList(java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo> effectInfoList) {
        this.effectInfoList = effectInfoList;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public java.util.Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(java.util.Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        BlindBoxReward other = (BlindBoxReward) o;

        // The result is true only when all eight fields match through JceUtil.equals, checked in
        // tag order and stopping at the first difference.
        return (JceUtil.equals(rewardId, other.rewardId) && JceUtil.equals((Object) effectInfoList, (Object) other.effectInfoList) && JceUtil.equals(amount, other.amount) && JceUtil.equals((Object) bgImg, (Object) other.bgImg) && JceUtil.equals(rewardType, other.rewardType) && JceUtil.equals(extMap, other.extMap) && JceUtil.equals(timestamp, other.timestamp) && JceUtil.equals((Object) rewardIcon, (Object) other.rewardIcon));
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
     * rewardId, amount, rewardType and timestamp go out at tags 0, 2, 4 and 6 every time. The
     * reference fields at tags 1, 3, 5 and 7 are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rewardId, 0);
        if (null != this.effectInfoList) {
            _os.write((java.util.Collection) this.effectInfoList, 1);
        }
        _os.write(this.amount, 2);
        if (null != this.bgImg) {
            _os.write(this.bgImg, 3);
        }
        _os.write(this.rewardType, 4);
        if (null != this.extMap) {
            _os.write((java.util.Map) this.extMap, 5);
        }
        _os.write(this.timestamp, 6);
        if (null != this.rewardIcon) {
            _os.write(this.rewardIcon, 7);
        }
    }

    /**
     * Holds one GiftEffectInfo so the decoder can take the element type of the list under tag 1
     * from it.
     */
    static java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo> cache_effectInfoList = new java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo>();

    static {
        cache_effectInfoList.add(new com.dallevex.omhcg.hcg.GiftEffectInfo());
    }

    static int cache_rewardType = 0;
    static java.util.Map<String, String> cache_extMap;

    static {
        // A one-entry map whose String key and value types act as the template for tag 5.
        cache_extMap = new java.util.HashMap<String, String>();
        cache_extMap.put("", "");
    }

    /**
     * Every tag is optional. Input carrying only tag 0 = 7 and tag 2 = 3 sets rewardId to 7 and
     * amount to 3. rewardType and timestamp keep their previous values, and bgImg and rewardIcon
     * take whatever readString returns for an absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.rewardId = _is.read(this.rewardId, 0, false);
        this.effectInfoList = (java.util.ArrayList<com.dallevex.omhcg.hcg.GiftEffectInfo>) _is.read((Object) cache_effectInfoList, 1, false);
        this.amount = _is.read(this.amount, 2, false);
        this.bgImg = _is.readString(3, false);
        this.rewardType = _is.read(this.rewardType, 4, false);
        this.extMap = (java.util.Map<String, String>) _is.read((Object) cache_extMap, 5, false);
        this.timestamp = _is.read(this.timestamp, 6, false);
        this.rewardIcon = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the eight fields as labelled text in tag order, indented according to _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rewardId, "rewardId");
        _ds.display((java.util.Collection) this.effectInfoList, "effectInfoList");
        _ds.display(this.amount, "amount");
        _ds.display(this.bgImg, "bgImg");
        _ds.display(this.rewardType, "rewardType");
        _ds.display((java.util.Map) this.extMap, "extMap");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.rewardIcon, "rewardIcon");
    }

    /**
     * A fixed literal with the hcg prefix; fullClassName holds the package path and must change
     * with it on a rename.
     */
    public String className() {
        return "hcg.BlindBoxReward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlindBoxReward";
    }
}

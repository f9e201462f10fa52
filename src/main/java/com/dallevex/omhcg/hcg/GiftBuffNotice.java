/*
 * Carries a buff notice as a JCE struct: the two parties as UserMini structs, the buff's type,
 * times, gift, room and weight, a server time and a string map. writeTo encodes these under tags
 * 0, 1 and 4 to 11, skipping the three object fields when they are null. readFrom decodes the same
 * tags, using static template instances to tell the reader which types to build for the object
 * tags. display prints every field in tag order, whether it is null or not.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * buff通知
 */
public final class GiftBuffNotice extends JceStruct implements Cloneable {
    /**
     * Templates for readFrom. The UserMini instances and the one-entry map give the JCE reader the
     * types to decode tags 0, 1 and 11 into. They are static and shared by every instance and
     * every read.
     */
    static UserMini cacheConsumer;
    static UserMini cachePresenter;
    static Map<String, String> cacheMultiLang;

    static {
        cacheConsumer = new UserMini();
        cachePresenter = new UserMini();
        cacheMultiLang = new HashMap<>();
        // The single entry exists only so the reader sees a String key type and a String value
        // type for tag 11.
        cacheMultiLang.put("", "");
    }

    /**
     * 赠送人
     */
    public UserMini consumer = null;
    /**
     * Counterpart of consumer, on tag 1. When it is null, writeTo leaves that tag out.
     */
    public UserMini presenter = null;
    /**
     * buffType through buffWeight mirror the fields of GiftBuff and sit on the same tags, 4 to 9.
     */
    public int buffType = 0;
    /**
     * buff生效时间
     */
    public long startTime = 0L;
    /**
     * buff过期时间
     */
    public long endTime = 0L;
    public int giftId = 0;
    public long roomId = 0L;
    /**
     * 加权权重
     */
    public double buffWeight = 0.0;
    /**
     * 服务器当前时间
     */
    public long serverTime = 0L;
    /**
     * 多语言
     */
    public Map<String, String> multiLang = null;

    public GiftBuffNotice() {
    }

    public GiftBuffNotice(UserMini consumer, UserMini presenter, int buffType, long startTime, long endTime, int giftId, long roomId, double buffWeight, long serverTime, Map<String, String> multiLang) {
        this.consumer = consumer;
        this.presenter = presenter;
        this.buffType = buffType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.giftId = giftId;
        this.roomId = roomId;
        this.buffWeight = buffWeight;
        this.serverTime = serverTime;
        this.multiLang = multiLang;
    }

    public UserMini getConsumer() {
        return consumer;
    }

    public void setConsumer(UserMini consumer) {
        this.consumer = consumer;
    }

    public UserMini getPresenter() {
        return presenter;
    }

    public void setPresenter(UserMini presenter) {
        this.presenter = presenter;
    }

    public int getBuffType() {
        return buffType;
    }

    public void setBuffType(int buffType) {
        this.buffType = buffType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public double getBuffWeight() {
        return buffWeight;
    }

    public void setBuffWeight(double buffWeight) {
        this.buffWeight = buffWeight;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public Map<String, String> getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(Map<String, String> multiLang) {
        this.multiLang = multiLang;
    }

    /**
     * Compares all ten fields. The two UserMini fields and the map are compared as objects through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GiftBuffNotice t = (GiftBuffNotice) o;
        return (JceUtil.equals(consumer, t.consumer) && JceUtil.equals(presenter, t.presenter) && JceUtil.equals(buffType, t.buffType) && JceUtil.equals(startTime, t.startTime) && JceUtil.equals(endTime, t.endTime) && JceUtil.equals(giftId, t.giftId) && JceUtil.equals(roomId, t.roomId) && JceUtil.equals(buffWeight, t.buffWeight) && JceUtil.equals(serverTime, t.serverTime) && JceUtil.equals(multiLang, t.multiLang));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Makes a shallow copy. The consumer, presenter and multiLang references are shared with the
     * copy, so changes to any of those objects are visible through both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags 2 and 3 are never written, which keeps buffType through buffWeight on tags 4 to 9 as in
     * GiftBuff. Tags 10 and 11 follow. A null consumer, presenter or multiLang leaves its tag out
     * entirely.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != consumer) {
            _os.write(consumer, 0);
        }
        if (null != presenter) {
            _os.write(presenter, 1);
        }
        _os.write(buffType, 4);
        _os.write(startTime, 5);
        _os.write(endTime, 6);
        _os.write(giftId, 7);
        _os.write(roomId, 8);
        _os.write(buffWeight, 9);
        _os.write(serverTime, 10);
        if (null != multiLang) {
            _os.write(multiLang, 11);
        }
    }

    /**
     * Reads the same tags in ascending order, all as optional. For a primitive field, a missing
     * tag keeps the current value; for example, input without tag 10 leaves serverTime unchanged.
     * The cast on tag 11 is unchecked and depends on the String types in cacheMultiLang.
     */
    public void readFrom(JceInputStream _is) {
        consumer = _is.read(cacheConsumer, 0, false);
        presenter = _is.read(cachePresenter, 1, false);
        buffType = _is.read(buffType, 4, false);
        startTime = _is.read(startTime, 5, false);
        endTime = _is.read(endTime, 6, false);
        giftId = _is.read(giftId, 7, false);
        roomId = _is.read(roomId, 8, false);
        buffWeight = _is.read(buffWeight, 9, false);
        serverTime = _is.read(serverTime, 10, false);
        multiLang = (Map<String, String>) _is.read((Object) cacheMultiLang, 11, false);
    }

    /**
     * Prints every field with its name at the given indentation level, including null ones.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(consumer, "consumer");
        _ds.display(presenter, "presenter");
        _ds.display(buffType, "buffType");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
        _ds.display(giftId, "giftId");
        _ds.display(roomId, "roomId");
        _ds.display(buffWeight, "buffWeight");
        _ds.display(serverTime, "serverTime");
        _ds.display(multiLang, "multiLang");
    }

    public String className() {
        return "hcg.GiftBuffNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftBuffNotice";
    }
}

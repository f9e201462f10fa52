/*
 * Holds a set of room and user ids, a map of id lists, three more lists and an int flag, and
 * converts them to and from JCE tagged binary form. writeTo puts each field under a fixed tag from
 * 0 to 8, and readFrom reads the same tags back, so both methods and any peer must keep the same
 * tag-to-field mapping. The static cache_ prototypes are filled once in the static block when the
 * class loads. readFrom hands them to the decoder so it knows the key and element types of the map
 * and lists. equals and display walk the same nine fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UserEnterRoomGeneralNotice extends JceStruct implements Cloneable {

    /**
     * Prototype for decoding tag 3, shared by every readFrom call; the static block gives it one
     * entry so the decoder can see an Integer key and a list of Long values.
     */
    static Map<Integer, ArrayList<Long>> cache_weekRankUdbIds = new HashMap<>();

    /**
     * Prototype for tag 4: a one-element list of Long, filled in the static block.
     */
    static ArrayList<Long> cache_adminUdbIds;

    /**
     * Prototype for tag 6: a list holding one default GiftBuff, filled in the static block.
     */
    static ArrayList<GiftBuff> cache_giftBuffs;

    /**
     * Prototype for tag 7: a list holding one default RoomLotteryBox, filled in the static block.
     */
    static ArrayList<RoomLotteryBox> cache_lotteryBoxes;

    public long lRoomId = 0;

    public long udbId = 0;

    public long uid = 0;

    public Map<Integer, ArrayList<Long>> weekRankUdbIds = null;

    public ArrayList<Long> adminUdbIds = null;

    public long liveId = 0;

    public ArrayList<GiftBuff> giftBuffs = null;

    public ArrayList<RoomLotteryBox> lotteryBoxes = null;

    /**
     * Defaults to 2, not 0. readFrom passes the current value as the fallback, so an object made
     * with the no-arg constructor still holds 2 when tag 8 is absent.
     */
    public int isFamilyPk = 2;

    public UserEnterRoomGeneralNotice() {

    }

    /**
     * Stores each argument as given; the map and lists are kept by reference, so later changes
     * made by the caller show through this object.
     */
    public UserEnterRoomGeneralNotice(long lRoomId, long udbId, long uid, Map<Integer, ArrayList<Long>> weekRankUdbIds,
            ArrayList<Long> adminUdbIds, long liveId, ArrayList<GiftBuff> giftBuffs,
            ArrayList<RoomLotteryBox> lotteryBoxes, int isFamilyPk) {
        this.lRoomId = lRoomId;
        this.udbId = udbId;
        this.uid = uid;
        this.weekRankUdbIds = weekRankUdbIds;
        this.adminUdbIds = adminUdbIds;
        this.liveId = liveId;
        this.giftBuffs = giftBuffs;
        this.lotteryBoxes = lotteryBoxes;
        this.isFamilyPk = isFamilyPk;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Map<Integer, ArrayList<Long>> getWeekRankUdbIds() {
        return weekRankUdbIds;
    }

    public void setWeekRankUdbIds(Map<Integer, ArrayList<Long>> weekRankUdbIds) {
        this.weekRankUdbIds = weekRankUdbIds;
    }

    public ArrayList<Long> getAdminUdbIds() {
        return adminUdbIds;
    }

    public void setAdminUdbIds(ArrayList<Long> adminUdbIds) {
        this.adminUdbIds = adminUdbIds;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public ArrayList<GiftBuff> getGiftBuffs() {
        return giftBuffs;
    }

    public void setGiftBuffs(ArrayList<GiftBuff> giftBuffs) {
        this.giftBuffs = giftBuffs;
    }

    public ArrayList<RoomLotteryBox> getLotteryBoxes() {
        return lotteryBoxes;
    }

    public void setLotteryBoxes(ArrayList<RoomLotteryBox> lotteryBoxes) {
        this.lotteryBoxes = lotteryBoxes;
    }

    public int getIsFamilyPk() {
        return isFamilyPk;
    }

    public void setIsFamilyPk(int isFamilyPk) {
        this.isFamilyPk = isFamilyPk;
    }

    /**
     * Compares all nine fields with JceUtil.equals in tag order; the map and lists go through the
     * Object overload, so their own equals methods decide the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserEnterRoomGeneralNotice t = (UserEnterRoomGeneralNotice) o;
        return (JceUtil.equals(lRoomId, t.lRoomId)) && (JceUtil.equals(udbId, t.udbId)) && (JceUtil.equals(uid, t.uid)) && (
                JceUtil.equals(weekRankUdbIds, t.weekRankUdbIds)) && (JceUtil.equals((Object) adminUdbIds, (Object) t.adminUdbIds))
                && (JceUtil.equals(liveId, t.liveId)) && (JceUtil.equals((Object) giftBuffs, (Object) t.giftBuffs))
                && (JceUtil.equals((Object) lotteryBoxes, (Object) t.lotteryBoxes))
                && (JceUtil.equals(isFamilyPk, t.isFamilyPk));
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

    /**
     * Object.clone makes a shallow copy, so the copy shares the map and list objects with this
     * instance.
     */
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
     * Primitives are written every time, so tags 0, 1, 2, 5 and 8 always appear. The map and lists
     * are written only when non-null, so a null field leaves its tag out of the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(udbId, 1);
        _os.write(uid, 2);
        if (null != weekRankUdbIds) {
            _os.write(weekRankUdbIds, 3);
        }
        if (null != adminUdbIds) {
            _os.write(adminUdbIds, 4);
        }
        _os.write(liveId, 5);
        if (null != giftBuffs) {
            _os.write(giftBuffs, 6);
        }
        if (null != lotteryBoxes) {
            _os.write(lotteryBoxes, 7);
        }
        _os.write(isFamilyPk, 8);
    }

    /**
     * Every read passes false as the required flag. Each primitive read also passes the field's
     * current value, which is returned when its tag is missing. The map and list reads pass the
     * static prototypes in place of the current value to give the decoder their types.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.udbId = _is.read(udbId, 1, false);
        this.uid = _is.read(uid, 2, false);
        this.weekRankUdbIds = (Map<Integer, ArrayList<Long>>) _is.read((Object) cache_weekRankUdbIds, 3, false);
        this.adminUdbIds = (ArrayList<Long>) _is.read((Object) cache_adminUdbIds, 4, false);
        this.liveId = _is.read(liveId, 5, false);
        this.giftBuffs = (ArrayList<GiftBuff>) _is.read((Object) cache_giftBuffs, 6, false);
        this.lotteryBoxes = (ArrayList<RoomLotteryBox>) _is.read((Object) cache_lotteryBoxes, 7, false);
        this.isFamilyPk = _is.read(isFamilyPk, 8, false);
    }

    /**
     * Appends each field under its name at the given indent level through a JceDisplayer, in the
     * same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(udbId, "udbId");
        _ds.display(uid, "uid");
        _ds.display(weekRankUdbIds, "weekRankUdbIds");
        _ds.display(adminUdbIds, "adminUdbIds");
        _ds.display(liveId, "liveId");
        _ds.display(giftBuffs, "giftBuffs");
        _ds.display(lotteryBoxes, "lotteryBoxes");
        _ds.display(isFamilyPk, "isFamilyPk");
    }

    /**
     * Short name with the hcg prefix; fullClassName returns the name with the full Java package.
     */
    public String className() {
        return "hcg.UserEnterRoomGeneralNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserEnterRoomGeneralNotice";
    }

    static {
        // Builds the tag 3 prototype: key 0 maps to a list holding 0L. The zero values only show
        // the key and element types.
        Integer key = 0;
        ArrayList<Long> rankList = new ArrayList<>();
        Long value = 0L;
        rankList.add(value);
        cache_weekRankUdbIds.put(key, rankList);

        // Reuses the value variable, reset to 0L, as the single element of the tag 4 prototype.
        cache_adminUdbIds = new ArrayList<>();
        value = 0L;
        cache_adminUdbIds.add(value);

        // One default GiftBuff is enough to show the element type of tag 6.
        cache_giftBuffs = new ArrayList<>();
        GiftBuff buff = new GiftBuff();
        cache_giftBuffs.add(buff);

        // One default RoomLotteryBox shows the element type of tag 7.
        cache_lotteryBoxes = new ArrayList<>();
        RoomLotteryBox box = new RoomLotteryBox();
        cache_lotteryBoxes.add(box);

    }

}

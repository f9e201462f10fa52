/*
 * Carries a room banner notice made of a user, a background image string, a room id and a
 * string-to-string map, and encodes it as a JCE struct under tags 0 to 3. readFrom decodes the
 * nested struct and the map through two static templates built in the static block: a blank
 * UserInfo, and a one-entry map whose entry gives the key and value types. writeTo leaves out any
 * reference field that is null, so the reading side may find those tags absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RoomLotteryBoxBannerNotice extends JceStruct implements Cloneable {
    static UserInfo cacheUser;
    /**
     * Decoding template for tag 3. Its single String-to-String entry tells the decoder to build a
     * map of strings to strings.
     */
    static Map<String,String> cacheMultiLang;
    public UserInfo user;
    public String bgImg;
    public long roomId;
    public Map<String,String> multiLang;

    public RoomLotteryBoxBannerNotice() {
        this.user = null;
        this.bgImg = "";
        this.roomId = 0;
        this.multiLang = null;
    }

    /**
     * Stores the user and the map by reference, so changes the caller makes to them later show
     * through this object.
     */
    public RoomLotteryBoxBannerNotice(UserInfo user, String bgImg, long roomId, Map<String,String> multiLang) {
        this.user = null;
        this.bgImg = "";
        this.roomId = 0;
        this.multiLang = null;
        this.user = user;
        this.bgImg = bgImg;
        this.roomId = roomId;
        this.multiLang = multiLang;
    }

    public UserInfo getUser() {
        return this.user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getBgImg() {
        return this.bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public Map<String,String> getMultiLang() {
        return this.multiLang;
    }

    public void setMultiLang(Map<String,String> multiLang) {
        this.multiLang = multiLang;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else {
            RoomLotteryBoxBannerNotice t = (RoomLotteryBoxBannerNotice) obj;
            // Compares the four fields in tag order through JceUtil.equals. A null argument
            // returns false.
            return JceUtil.equals(this.user, t.user) && JceUtil.equals((Object) this.bgImg, (Object) t.bgImg) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.multiLang, t.multiLang);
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
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Only roomId is written unconditionally. user, bgImg and multiLang are skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.write(this.user, 0);
        }

        if (null != this.bgImg) {
            _os.write(this.bgImg, 1);
        }

        _os.write(this.roomId, 2);
        if (null != this.multiLang) {
            _os.write(this.multiLang, 3);
        }

    }

    /**
     * roomId keeps its current value when tag 2 is absent, because that value is passed as the
     * default. The reference fields take whatever the stream returns for their tags.
     */
    public void readFrom(JceInputStream _is) {
        this.user = _is.read(cacheUser, 0, false);
        this.bgImg = _is.readString(1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        // Passes the template rather than the field. The raw cast back to Map relies on the
        // decoder returning a map for tag 3.
        this.multiLang = (Map) _is.read((Object) cacheMultiLang, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.bgImg, "bgImg");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.multiLang, "multiLang");
    }

    static {
        cacheUser = new UserInfo();
        cacheMultiLang = new HashMap<>();
        // Gives the template its one String-to-String entry, so the decoder has key and value
        // types to work from.
        cacheMultiLang.put("", "");
    }

    public String className() {
        return "hcg.RoomLotteryBoxBannerNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomLotteryBoxBannerNotice";
    }
}

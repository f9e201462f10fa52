/*
 * Carries a room notice about a gift sponsorship as a JCE struct. Nine public fields, each with a
 * getter and setter, are written to a JceOutputStream by writeTo under tags 0 to 8 and rebuilt
 * from a JceInputStream by readFrom under the same tags. Reference fields that are null are left
 * out on write. readFrom decodes userInfo using the shared cache_userInfo template. display
 * renders every field by name, and equals compares all nine fields through JceUtil.equals.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * @ClassName: RoomGiftSponsorNotice
 * @Description: 房间礼物支持通知 RoomGiftSponsorNotice(礼物支持)
 */
@SuppressWarnings("serial")
public final class RoomGiftSponsorNotice extends JceStruct implements Cloneable {

    /**
     * Field order matches the wire tags: roomId 0, hostUdbId 1, userInfo 2, presenterNick 3,
     * giftId 4, amount 5, bgImageUrl 6, presenterUdbId 7 and noticeId 8. Changing a tag here means
     * changing both writeTo and readFrom to match.
     */
    public long roomId = 0L;
    public long hostUdbId = 0L;
    /**
     * Starts null, so a fresh instance writes no tag 2 until a UserInfo is set.
     */
    public UserInfo userInfo = null;
    public String presenterNick = "";
    public int giftId = 0;
    public int amount = 0;
    public String bgImageUrl = "";
    public long presenterUdbId = 0L;
    public String noticeId = "";

    /**
     * Keeps the field initializers: zero numbers, empty strings and a null userInfo.
     */
    public RoomGiftSponsorNotice() {
    }

    /**
     * Stores each argument as given, so a null string or a null userInfo passed here drops that
     * tag from writeTo's output.
     */
    public RoomGiftSponsorNotice(long roomId, long hostUdbId, UserInfo userInfo, String presenterNick,
            int giftId, int amount, String bgImageUrl, long presenterUdbId, String noticeId) {
        this.roomId = roomId;
        this.hostUdbId = hostUdbId;
        this.userInfo = userInfo;
        this.presenterNick = presenterNick;
        this.giftId = giftId;
        this.amount = amount;
        this.bgImageUrl = bgImageUrl;
        this.presenterUdbId = presenterUdbId;
        this.noticeId = noticeId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RoomGiftSponsorNotice t = (RoomGiftSponsorNotice) o;
        return JceUtil.equals(roomId, t.roomId)
                && JceUtil.equals(hostUdbId, t.hostUdbId)
                && JceUtil.equals(userInfo, t.userInfo)
                && JceUtil.equals(presenterNick, t.presenterNick)
                && JceUtil.equals(giftId, t.giftId)
                && JceUtil.equals(amount, t.amount)
                && JceUtil.equals(bgImageUrl, t.bgImageUrl)
                && JceUtil.equals(presenterUdbId, t.presenterUdbId)
                && JceUtil.equals(noticeId, t.noticeId);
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getHostUdbId() {
        return this.hostUdbId;
    }

    public void setHostUdbId(long hostUdbId) {
        this.hostUdbId = hostUdbId;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getPresenterNick() {
        return this.presenterNick;
    }

    public void setPresenterNick(String presenterNick) {
        this.presenterNick = presenterNick;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBgImageUrl() {
        return this.bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public long getPresenterUdbId() {
        return this.presenterUdbId;
    }

    public void setPresenterUdbId(long presenterUdbId) {
        this.presenterUdbId = presenterUdbId;
    }

    public String getNoticeId() {
        return this.noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.hostUdbId, 1);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 2);
        }
        if (this.presenterNick != null) {
            _os.write(this.presenterNick, 3);
        }
        _os.write(this.giftId, 4);
        _os.write(this.amount, 5);
        if (this.bgImageUrl != null) {
            _os.write(this.bgImageUrl, 6);
        }
        _os.write(this.presenterUdbId, 7);
        if (this.noticeId != null) {
            _os.write(this.noticeId, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags in the same ascending order that writeTo emits them. Required is false
        // throughout, so an absent tag raises no error, and each numeric read passes the field's
        // current value in as its fallback.
        this.roomId = _is.read(this.roomId, 0, false);
        this.hostUdbId = _is.read(this.hostUdbId, 1, false);
        // cache_userInfo only tells the stream what type to decode for tag 2; the decoded value is
        // what gets stored.
        this.userInfo = _is.read(cache_userInfo, 2, false);
        this.presenterNick = _is.readString(3, false);
        this.giftId = _is.read(this.giftId, 4, false);
        this.amount = _is.read(this.amount, 5, false);
        this.bgImageUrl = _is.readString(6, false);
        this.presenterUdbId = _is.read(this.presenterUdbId, 7, false);
        this.noticeId = _is.readString(8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.hostUdbId, "hostUdbId");
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.presenterNick, "presenterNick");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.amount, "amount");
        _ds.display(this.bgImageUrl, "bgImageUrl");
        _ds.display(this.presenterUdbId, "presenterUdbId");
        _ds.display(this.noticeId, "noticeId");
    }

    /**
     * A static template shared by every instance and used only as the type hint in readFrom; it is
     * not a default value for the field.
     */
    static UserInfo cache_userInfo = new UserInfo();

    /**
     * Returns the short name with the package prefix trimmed; fullClassName below returns the
     * package-qualified form.
     */
    public String className() {
        return "hcg.RoomGiftSponsorNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGiftSponsorNotice";
    }

}

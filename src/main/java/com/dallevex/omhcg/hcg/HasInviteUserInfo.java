/*
 * A JCE struct describing one invited user: numeric uid and udbId, int persistDays and hasClaim
 * values, and three strings for nickname, avatar URL and face frame. writeTo emits the seven
 * fields under tags 0 to 6, and readFrom reads them back from the same tags. The two methods must
 * stay in step when a field is added or renumbered. equals compares all seven fields, and display
 * prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 已邀请的用户信息
 */
public final class HasInviteUserInfo extends JceStruct implements Cloneable {
    public long uid = 0;
    public int persistDays = 0;
    public int hasClaim = 0;
    /**
     * The three strings default to empty, so a freshly built instance writes all three string
     * tags; only a null value, set through the constructor or a setter, is left out of the stream.
     */
    public String nickName = "";
    public String avatarUrl = "";
    public String faceFrame = "";
    public long udbId = 0;

    public HasInviteUserInfo() {

    }

    /**
     * Arguments are assigned directly with no checks, so null strings are accepted here and later
     * skipped by writeTo.
     */
    public HasInviteUserInfo(long uid, int persistDays, int hasClaim, String nickName, String avatarUrl, String faceFrame, long udbId) {
        this.uid = uid;
        this.persistDays = persistDays;
        this.hasClaim = hasClaim;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.faceFrame = faceFrame;
        this.udbId = udbId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getPersistDays() {
        return persistDays;
    }

    public void setPersistDays(int persistDays) {
        this.persistDays = persistDays;
    }

    public int getHasClaim() {
        return hasClaim;
    }

    public void setHasClaim(int hasClaim) {
        this.hasClaim = hasClaim;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        HasInviteUserInfo info = (HasInviteUserInfo) o;
        // The string fields are cast to Object so that JceUtil compares them through its Object
        // overload, while the primitives go through the numeric overloads.
        return (JceUtil.equals(this.uid, info.uid)) && (JceUtil.equals(this.persistDays, info.persistDays))
                && (JceUtil.equals(this.hasClaim, info.hasClaim)) && (JceUtil.equals((Object) this.nickName, (Object) info.nickName))
                && (JceUtil.equals((Object) this.avatarUrl, (Object) info.avatarUrl)) && (JceUtil.equals((Object) this.faceFrame, (Object) info.faceFrame))
                && (JceUtil.equals(this.udbId, info.udbId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags 0, 1, 2 and 6 are always written, while tags 3 to 5 appear only for non-null strings.
     * For example, an instance with a null nickName yields tags 0, 1, 2, 4, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.persistDays, 1);
        _os.write(this.hasClaim, 2);
        if (null != this.nickName) {
            _os.write(this.nickName, 3);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 4);
        }
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 5);
        }
        _os.write(this.udbId, 6);
    }

    /**
     * All seven reads pass false for required; the numeric ones fall back to the current field
     * value when a tag is absent, while the strings take whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.persistDays = _is.read(this.persistDays, 1, false);
        this.hasClaim = _is.read(this.hasClaim, 2, false);
        this.nickName = _is.readString(3, false);
        this.avatarUrl = _is.readString(4, false);
        this.faceFrame = _is.readString(5, false);
        this.udbId = _is.read(this.udbId, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Fields are printed in the same order as their tags, so the text lines up with the wire
        // layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.persistDays, "persistDays");
        _ds.display(this.hasClaim, "hasClaim");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.udbId, "udbId");
    }

    public String className() {
        return "hcg.HasInviteUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HasInviteUserInfo";
    }
}

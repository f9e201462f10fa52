/*
 * Notice about a user's online status as a JCE struct, carrying the user id and notice type plus
 * the avatar URL, nickname and avatar frame strings for display. writeTo and readFrom use tags 0
 * to 4 in field order, and the two must keep the same numbering so peers decode the same fields.
 * The string fields default to empty, but any of them may be set to null, in which case its tag is
 * omitted on write. Equality compares all five fields through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserOnlineStatusNotice extends JceStruct implements Cloneable {

    static int cacheType;

    public UserOnlineStatusNotice() {
    }

    /**
     * No validation is done: null strings are kept and later skipped by writeTo, which changes
     * only which tags appear on the wire.
     */
    public UserOnlineStatusNotice(long uid, int type, String avatarUrl, String nickName, String faceFrame) {
        this.uid = uid;
        this.type = type;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.faceFrame = faceFrame;
    }

    /**
     * 通知用户id
     */
    public long uid = 0L;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 通知类型
     */
    public int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 用户头像
     */
    public String avatarUrl = "";

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 用户昵称
     */
    public String nickName = "";

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 头像框
     */
    public String faceFrame = "";

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserOnlineStatusNotice t = (UserOnlineStatusNotice) o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(type, t.type))
                && (JceUtil.equals((Object) avatarUrl, (Object) t.avatarUrl))
                && (JceUtil.equals((Object) nickName, (Object) t.nickName))
                && (JceUtil.equals((Object) faceFrame, (Object) t.faceFrame));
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written even at their default 0, so tags 0 and 1 are present in every
        // encoding.
        _os.write(uid, 0);
        _os.write(type, 1);
        // Each string is checked on its own, so a notice with only nickName set to null writes
        // tags 0, 1, 2 and 4.
        if (avatarUrl != null) {
            _os.write(avatarUrl, 2);
        }
        if (nickName != null) {
            _os.write(nickName, 3);
        }
        if (faceFrame != null) {
            _os.write(faceFrame, 4);
        }
    }

    static {
        cacheType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are read as optional; the numeric reads fall back to the current field value
        // when their tag is absent, while the string reads pass no current value as default.
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.avatarUrl = _is.readString(2, false);
        this.nickName = _is.readString(3, false);
        this.faceFrame = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.faceFrame, "faceFrame");
    }

    public String className() {
        return "hcg.UserOnlineStatusNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserOnlineStatusNotice";
    }
}

/*
 * Holds a user's profile fields for a game: two long ids, a nickname, an avatar URL, an int sex
 * code and a face frame string. Numeric fields are always encoded, while a null string is left
 * out. The tag numbers run 0, 1, 2, 3, 6, 7, and both writeTo and readFrom follow that numbering.
 * Strings are decoded with readString, which takes no default, so a decoded string does not fall
 * back to the field's prior value.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGameUserInfo extends JceStruct implements Cloneable {
    public long uid = 0L;
    public long udbId = 0L;
    /**
     * The strings start empty rather than null, so a new instance writes tags 2, 3 and 7 as empty
     * strings unless a setter puts null in.
     */
    public String nickName = "";
    public String avatarUrl = "";
    public int sex = 0;
    public String faceFrame = "";

    public LiveGameUserInfo() {
    }

    public LiveGameUserInfo(long uid, long udbId, String nickName, String avatarUrl, int sex, String faceFrame) {
        this.uid = uid;
        this.udbId = udbId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.faceFrame = faceFrame;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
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

    public String getFaceFrame() {
        return this.faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    /**
     * Compares all six fields through JceUtil.equals, with strings going through the Object
     * overload; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameUserInfo t = (LiveGameUserInfo) o;
            return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.udbId, t.udbId) && JceUtil.equals((Object) this.nickName, (Object) t.nickName) && JceUtil.equals((Object) this.avatarUrl, (Object) t.avatarUrl) && JceUtil.equals(this.sex, t.sex) && JceUtil.equals((Object) this.faceFrame, (Object) t.faceFrame);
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.udbId, 1);
        // Null strings are skipped here, which is the only way a string tag can be absent from
        // this struct's output.
        if (this.nickName != null) {
            _os.write(this.nickName, 2);
        }

        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 3);
        }

        // sex goes under tag 6 and faceFrame under tag 7; tags 4 and 5 are not used by either
        // writeTo or readFrom.
        _os.write(this.sex, 6);
        if (this.faceFrame != null) {
            _os.write(this.faceFrame, 7);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.udbId = _is.read(this.udbId, 1, false);
        // readString has no default argument, unlike the numeric reads above, so a missing tag
        // replaces the current value with whatever readString returns.
        this.nickName = _is.readString(2, false);
        this.avatarUrl = _is.readString(3, false);
        this.sex = _is.read(this.sex, 6, false);
        this.faceFrame = _is.readString(7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.sex, "sex");
        _ds.display(this.faceFrame, "faceFrame");
    }

    public String className() {
        return "hcg.LiveGameUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameUserInfo";
    }
}

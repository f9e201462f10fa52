/*
 * Holds a shorter user record than UserInfo as a JCE struct of 13 fields tagged 0 to 12. The
 * numbering is its own: sex is tag 5 here but tag 8 in UserInfo, so the two structs' tags do not
 * line up. writeTo and readFrom pair each field with its tag and must stay in step. Null strings
 * are left out when writing, every read is optional, and equals, hashCode and display cover the
 * same 13 fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Short form of a user: ids, name, avatar and frame, sex, online state and times, the room it is
 * living in, noble level.
 */
public final class UserMini extends JceStruct implements Cloneable {

    public long uid = 0L;
    public long udbId = 0L;
    public String nickName = "";
    public String avatarUrl = "";
    public String faceFrame = "";
    public int sex = 0;
    public int status = 0;
    public int onlineStatus = 0;
    public long lastOnlineTime = 0L;
    public long lastOfflineTime = 0L;
    public long lastLoginTime = 0L;
    public String living = "";
    public int nobleLevel = 0;

    public UserMini() {
    }

    public long getUid() {
        return uid;
    }

    public long getUdbId() {
        return udbId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getSex() {
        return sex;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another UserMini can be equal; a null argument returns false before the cast is
        // reached.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserMini t = (UserMini) o;
        // Compares the 13 fields in the same order that hashCode folds them, so equal objects get
        // equal hashes.
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.udbId, t.udbId)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.avatarUrl, t.avatarUrl)
                && JceUtil.equals(this.faceFrame, t.faceFrame)
                && JceUtil.equals(this.sex, t.sex)
                && JceUtil.equals(this.status, t.status)
                && JceUtil.equals(this.onlineStatus, t.onlineStatus)
                && JceUtil.equals(this.lastOnlineTime, t.lastOnlineTime)
                && JceUtil.equals(this.lastOfflineTime, t.lastOfflineTime)
                && JceUtil.equals(this.lastLoginTime, t.lastLoginTime)
                && JceUtil.equals(this.living, t.living)
                && JceUtil.equals(this.nobleLevel, t.nobleLevel);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode computes 31 * previous + next from a start of 1, so each field's place
        // in this array matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.faceFrame), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.status), JceUtil.hashCode(this.onlineStatus), JceUtil.hashCode(this.lastOnlineTime), JceUtil.hashCode(this.lastOfflineTime), JceUtil.hashCode(this.lastLoginTime), JceUtil.hashCode(this.living), JceUtil.hashCode(this.nobleLevel)});
    }

    @Override
    public Object clone() {
        try {
            // A refused clone yields null rather than an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the string fields can be null, so only they are guarded below; every numeric field
        // is written on each call, 0 included.
        _os.write(this.uid, 0);
        _os.write(this.udbId, 1);
        if (null != this.nickName) {
            _os.write(this.nickName, 2);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 3);
        }
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 4);
        }
        _os.write(this.sex, 5);
        _os.write(this.status, 6);
        _os.write(this.onlineStatus, 7);
        _os.write(this.lastOnlineTime, 8);
        _os.write(this.lastOfflineTime, 9);
        _os.write(this.lastLoginTime, 10);
        if (null != this.living) {
            _os.write(this.living, 11);
        }
        _os.write(this.nobleLevel, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads fall back on the current field value when their tag is absent.
        this.uid = _is.read(this.uid, 0, false);
        this.udbId = _is.read(this.udbId, 1, false);
        // Strings take readString's result directly, so an absent tag does not restore the initial
        // empty string.
        this.nickName = _is.readString(2, false);
        this.avatarUrl = _is.readString(3, false);
        this.faceFrame = _is.readString(4, false);
        this.sex = _is.read(this.sex, 5, false);
        this.status = _is.read(this.status, 6, false);
        this.onlineStatus = _is.read(this.onlineStatus, 7, false);
        this.lastOnlineTime = _is.read(this.lastOnlineTime, 8, false);
        this.lastOfflineTime = _is.read(this.lastOfflineTime, 9, false);
        this.lastLoginTime = _is.read(this.lastLoginTime, 10, false);
        this.living = _is.readString(11, false);
        this.nobleLevel = _is.read(this.nobleLevel, 12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the fields by name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.sex, "sex");
        _ds.display(this.status, "status");
        _ds.display(this.onlineStatus, "onlineStatus");
        _ds.display(this.lastOnlineTime, "lastOnlineTime");
        _ds.display(this.lastOfflineTime, "lastOfflineTime");
        _ds.display(this.lastLoginTime, "lastLoginTime");
        _ds.display(this.living, "living");
        _ds.display(this.nobleLevel, "nobleLevel");
    }

    /**
     * Returns the short name with the hcg prefix; fullClassName below adds the package.
     */
    public String className() {
        return "hcg.UserMini";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserMini";
    }
}

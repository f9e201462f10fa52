/*
 * Carries a privilege notice for a user as a JCE struct. It holds uid, privilegeType, privilegeId,
 * privilegeScore and a picture URL string under tags 0 to 4. writeTo always writes the four
 * numeric fields and writes the URL only when it is non-null. readFrom decodes the same five tags,
 * with none of them required. No nested structs are involved, so there is no static cache
 * instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPrivilegeNotice extends JceStruct implements Cloneable {
    public long uid = 0;
    public int privilegeType = 0;
    public int privilegeId = 0;
    /**
     * This field is a long, unlike the int type and id fields, so its write and read resolve to
     * the long overloads.
     */
    public long privilegeScore = 0;
    /**
     * Starts as an empty string, so tag 4 is written by default.
     */
    public String privilegePicUrl = "";

    public UserPrivilegeNotice() {
    }

    public UserPrivilegeNotice(long uid, int privilegeType, int privilegeId, long privilegeScore, String privilegePicUrl) {
        this.uid = uid;
        this.privilegeType = privilegeType;
        this.privilegeId = privilegeId;
        this.privilegeScore = privilegeScore;
        this.privilegePicUrl = privilegePicUrl;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    public int getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public long getPrivilegeScore() {
        return privilegeScore;
    }

    public void setPrivilegeScore(long privilegeScore) {
        this.privilegeScore = privilegeScore;
    }

    public String getPrivilegePicUrl() {
        return privilegePicUrl;
    }

    public void setPrivilegePicUrl(String privilegePicUrl) {
        this.privilegePicUrl = privilegePicUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserPrivilegeNotice other = (UserPrivilegeNotice) o;
        // All five fields must match, and the URL is cast to Object so that the Object overload of
        // JceUtil.equals is used.
        return JceUtil.equals(uid, other.uid)
                && JceUtil.equals(privilegeType, other.privilegeType)
                && JceUtil.equals(privilegeId, other.privilegeId)
                && JceUtil.equals(privilegeScore, other.privilegeScore)
                && JceUtil.equals((Object) privilegePicUrl, (Object) other.privilegePicUrl);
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
        // Numeric tags 0 to 3 are written even when their values are 0, and only the URL at tag 4
        // can be left out.
        _os.write(this.uid, 0);
        _os.write(this.privilegeType, 1);
        _os.write(this.privilegeId, 2);
        _os.write(this.privilegeScore, 3);
        if (null != this.privilegePicUrl) {
            _os.write(this.privilegePicUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass their current values, while the URL is read with readString, and all
        // five use a false required flag.
        this.uid = _is.read(this.uid, 0, false);
        this.privilegeType = _is.read(this.privilegeType, 1, false);
        this.privilegeId = _is.read(this.privilegeId, 2, false);
        this.privilegeScore = _is.read(this.privilegeScore, 3, false);
        this.privilegePicUrl = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the five fields with their name labels, in tag order, at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.privilegeType, "privilegeType");
        _ds.display(this.privilegeId, "privilegeId");
        _ds.display(this.privilegeScore, "privilegeScore");
        _ds.display(this.privilegePicUrl, "privilegePicUrl");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPrivilegeNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPrivilegeNotice";
    }
}

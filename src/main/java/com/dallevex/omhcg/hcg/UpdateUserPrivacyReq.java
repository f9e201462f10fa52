/*
 * Carries a request to change a user's privacy settings, made of two nested structs: the UserId at
 * tag 0 and a UserPrivacy at tag 1. writeTo skips each one that is null. readFrom reads both as
 * optional, each through its own static template. equals compares the two structs through
 * JceUtil.equals.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserPrivacyReq extends JceStruct implements Cloneable {

    /**
     * The two static templates are shared by all instances. They serve only to tell readFrom which
     * struct type to decode at tags 0 and 1.
     */
    static UserId cache_tId = new UserId();
    static UserPrivacy cache_privacy = new UserPrivacy();

    public UserId tId = null;
    public UserPrivacy privacy = null;

    public UpdateUserPrivacyReq() {
    }

    public UpdateUserPrivacyReq(UserId tId, UserPrivacy privacy) {
        this.tId = tId;
        this.privacy = privacy;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserPrivacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(UserPrivacy privacy) {
        this.privacy = privacy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateUserPrivacyReq other = (UpdateUserPrivacyReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.privacy, other.privacy);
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
     * Each nested struct is written only when it is non-null. A request with privacy set but tId
     * null therefore encodes just tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (null != this.privacy) {
            _os.write((JceStruct) this.privacy, 1);
        }
    }

    /**
     * Both reads use the not-required flag, so a stream holding only one of the two tags still
     * decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.privacy = (UserPrivacy) _is.read((JceStruct) cache_privacy, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display((JceStruct) this.privacy, "privacy");
    }

    public String className() {
        return "hcg.UpdateUserPrivacyReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateUserPrivacyReq";
    }

}

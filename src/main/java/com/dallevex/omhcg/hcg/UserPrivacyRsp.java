/*
 * Response that wraps one UserPrivacy under JCE tag 0. writeTo writes the value only when privacy
 * is set. readFrom reads tag 0 as optional and hands the shared cache_privacy instance to the
 * stream instead of the current field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPrivacyRsp extends JceStruct implements Cloneable {
    static UserPrivacy cache_privacy = new UserPrivacy();
    /**
     * Null after the no-argument constructor, and then writeTo produces no field.
     */
    public UserPrivacy privacy = null;

    public UserPrivacyRsp() {
    }

    public UserPrivacyRsp(UserPrivacy privacy) {
        this.privacy = privacy;
    }

    public UserPrivacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(UserPrivacy privacy) {
        this.privacy = privacy;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the privacy field alone, compared through JceUtil.equals, and a null
        // argument returns false.
        if (o == null) {
            return false;
        }
        UserPrivacyRsp other = (UserPrivacyRsp) o;
        return JceUtil.equals(privacy, other.privacy);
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
        if (null != this.privacy) {
            _os.write(this.privacy, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Whatever the stream returns for tag 0 replaces the current privacy value.
        this.privacy = _is.read(cache_privacy, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the nested struct under the label privacy, at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.privacy, "privacy");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPrivacyRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPrivacyRsp";
    }
}

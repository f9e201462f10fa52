/*
 * Request struct pairing a user id with a UserForm, both nested JCE structs. writeTo writes tId
 * under tag 0 and userForm under tag 1, dropping either when null. readFrom decodes them from
 * those tags, using static sample instances for their types. Both tags are optional, so a decoded
 * request can hold a null tId or a null userForm.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserUpdateInfoReq extends JceStruct implements Cloneable {

    public UserId tId;
    public UserForm userForm;

    public UserUpdateInfoReq() {
        tId = null;
        userForm = null;
    }

    public UserUpdateInfoReq(UserId tId, UserForm userForm) {
        this.tId = tId;
        this.userForm = userForm;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserForm getUserForm() {
        return userForm;
    }

    public void setUserForm(UserForm userForm) {
        this.userForm = userForm;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserUpdateInfoReq req = (UserUpdateInfoReq) other;
        return JceUtil.equals(tId, req.tId)
                && JceUtil.equals(userForm, req.userForm);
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
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * With both fields null nothing is written, and decoding that empty output yields two null
     * fields.
     */
    public void writeTo(JceOutputStream out) {
        if (tId != null) {
            out.write(tId, 0);
        }
        if (userForm != null) {
            out.write(userForm, 1);
        }
    }

    /**
     * Static samples shared by all instances; they only tell the stream which struct types to
     * decode for tags 0 and 1.
     */
    static UserId cache_tId = new UserId();
    static UserForm cache_userForm = new UserForm();

    public void readFrom(JceInputStream in) {
        tId = in.read(cache_tId, 0, false);
        userForm = in.read(cache_userForm, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(tId, "tId");
        ds.display(userForm, "userForm");
    }

    public String className() {
        return "hcg.UserUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserUpdateInfoReq";
    }
}

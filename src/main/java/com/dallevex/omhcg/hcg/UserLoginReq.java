/*
 * Login request that carries a UserForm and a UserId as two nested JCE structs on tags 0 and 1.
 * Both fields start null, and writeTo skips any that are still null, so a request can go out with
 * either tag, both tags or neither. readFrom decodes each tag against its own static prototype
 * instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户登录请求
 */
public final class UserLoginReq extends JceStruct implements Cloneable {

    /**
     * Nested struct written under tag 0 only when set.
     */
    public UserForm userForm = null;

    /**
     * 用户身份
     */
    public UserId tId = null;

    public UserLoginReq() {
    }

    /**
     * Stores both references directly; either may be null.
     */
    public UserLoginReq(UserForm userForm, UserId tId) {
        this.userForm = userForm;
        this.tId = tId;
    }

    public UserForm getUserForm() {
        return userForm;
    }

    public void setUserForm(UserForm userForm) {
        this.userForm = userForm;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Compares both nested structs through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLoginReq other = (UserLoginReq) o;
        return (JceUtil.equals(this.userForm, other.userForm) && JceUtil.equals(this.tId, other.tId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    /**
     * Each tag is written only for a non-null field. For example, a request with only tId set
     * writes tag 1 alone.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        if (this.userForm != null) {
            jceos.write(this.userForm, 0);
        }
        if (this.tId != null) {
            jceos.write(this.tId, 1);
        }
    }

    /**
     * Static prototypes shared by all instances. readFrom passes them so the reader knows which
     * struct type sits at each tag.
     */
    static UserForm cache_userForm = new UserForm();
    static UserId cache_tId = new UserId();

    /**
     * Tag numbers must match writeTo: 0 for userForm and 1 for tId.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.userForm = jceis.read(cache_userForm, 0, false);
        this.tId = jceis.read(cache_tId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.userForm, "userForm");
        jd.display(this.tId, "tId");
    }

    /**
     * Package-relative name; fullClassName returns the full one.
     */
    public String className() {
        return "hcg.UserLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLoginReq";
    }
}

/*
 * Carries an interaction message as a JCE tagged struct. It holds the acting user at tag 0 and two
 * ints, sBody at tag 1 and iRelation at tag 2. readFrom reads them back through a lazily built
 * static UserInfo template. equals compares all three fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 互动消息类型
 */
public final class MsgInteractType extends JceStruct implements Cloneable {

    /**
     * 操作人
     */
    public UserInfo tOptUser = null;

    /**
     * 类型
     */
    public int sBody = 0;

    /**
     * 关注关系
     */
    public int iRelation = 0;

    /**
     * Each setter gets the field's initializer, leaving tOptUser null and both ints at 0.
     */
    public MsgInteractType() {
        setTOptUser(this.tOptUser);
        setSBody(this.sBody);
        setIRelation(this.iRelation);
    }

    public MsgInteractType(UserInfo tOptUser, int sBody, int iRelation) {
        setTOptUser(tOptUser);
        setSBody(sBody);
        setIRelation(iRelation);
    }

    public UserInfo getTOptUser() {
        return tOptUser;
    }

    public void setTOptUser(UserInfo tOptUser) {
        this.tOptUser = tOptUser;
    }

    public int getSBody() {
        return sBody;
    }

    public void setSBody(int sBody) {
        this.sBody = sBody;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    /**
     * tOptUser is written only when it is non-null. Both ints are always written, so the smallest
     * possible output holds just tags 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tOptUser != null) {
            _os.write(tOptUser, 0);
        }
        _os.write(sBody, 1);
        _os.write(iRelation, 2);
    }

    /**
     * Template for reading tag 0, shared by all instances and created on the first readFrom.
     */
    static UserInfo cache_tOptUser;

    /**
     * All tags are optional. Each int read passes the current field value as its fallback when the
     * tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tOptUser == null) {
            cache_tOptUser = new UserInfo();
        }
        setTOptUser(_is.read(cache_tOptUser, 0, false));
        setSBody(_is.read(this.sBody, 1, false));
        setIRelation(_is.read(this.iRelation, 2, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tOptUser, "tOptUser");
        _ds.display(sBody, "sBody");
        _ds.display(iRelation, "iRelation");
    }

    public String className() {
        return "Show.MsgInteractType";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgInteractType other = (MsgInteractType) o;
        return (JceUtil.equals(tOptUser, other.tOptUser)
                && JceUtil.equals(sBody, other.sBody)
                && JceUtil.equals(iRelation, other.iRelation));
    }

    /**
     * Prints a stack trace on every call, then returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}

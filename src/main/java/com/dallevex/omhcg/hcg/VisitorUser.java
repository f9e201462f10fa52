/*
 * Pairs a UserInfo with a long timestamp and encodes them as JCE tags 0 and 1, skipping the user
 * when it is null. readFrom decodes the same tags, taking a static UserInfo as the type template
 * for tag 0. equals and display work field by field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 访问用户
 */
public final class VisitorUser extends JceStruct implements Cloneable {

    /**
     * One template object shared by all instances. readFrom hands it to the stream so the reader
     * knows which struct type tag 0 holds.
     */
    static UserInfo cache_user = new UserInfo();

    public UserInfo user = null;

    public long ts = 0L;

    public VisitorUser() {
    }

    public VisitorUser(UserInfo user, long ts) {
        this.user = user;
        this.ts = ts;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        VisitorUser rsp = (VisitorUser) o;
        return (JceUtil.equals(user, rsp.user)) && (JceUtil.equals(ts, rsp.ts));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(user, "user");
        jd.display(ts, "ts");
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
     * Must stay in step with readFrom: user at tag 0, ts at tag 1. A null user leaves tag 0 out of
     * the stream.
     */
    public void writeTo(JceOutputStream os) {
        if (null != user) {
            os.write(user, 0);
        }
        os.write(ts, 1);
    }

    public void readFrom(JceInputStream is) {
        user = is.read(cache_user, 0, false);
        // If tag 1 is missing, the current ts is kept, which is 0 on a freshly built object.
        ts = is.read(ts, 1, false);
    }

    public String className() {
        return "hcg.VisitorUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.VisitorUser";
    }
}

/*
 * Encodes a request that turns check-in reminders on or off for one user, as a JCE struct. The
 * user id is written at tag 0 only when set, and the reminded int is always written at tag 1.
 * readFrom reads both tags as optional, using the static UserId instance as the decoding prototype
 * for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置是否开启签到提醒
 */
public final class UserSwitchCheckInRemindedReq extends JceStruct implements Cloneable {
    /**
     * Prototype created in the static block and passed to readFrom so the stream knows tag 0 holds
     * a UserId struct; it is shared by all instances.
     */
    static UserId cache_tId;
    /**
     * 用户Id
     */
    public UserId tId = null;
    /**
     * 是否开启签到提醒
     */
    public int reminded = 0;

    public UserSwitchCheckInRemindedReq() {
    }

    public UserSwitchCheckInRemindedReq(UserId tId, int reminded) {
        this.tId = tId;
        this.reminded = reminded;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getReminded() {
        return this.reminded;
    }

    public void setReminded(int reminded) {
        this.reminded = reminded;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserSwitchCheckInRemindedReq t = (UserSwitchCheckInRemindedReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.reminded, t.reminded));
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so all instances share one hash code.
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
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // A primitive has no null to test, so reminded is written even when it is 0.
        _os.write(this.reminded, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current value selects the int overload and is what the field keeps if tag 1
        // is absent from the input.
        this.reminded = _is.read(this.reminded, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.reminded, "reminded");
    }

    public String className() {
        return "hcg.UserSwitchCheckInRemindedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSwitchCheckInRemindedReq";
    }

    static {
        cache_tId = new UserId();
    }
}

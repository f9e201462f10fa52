/*
 * Holds a three-field request (a UserId struct and two longs) and converts it to and from JCE tags
 * 0 to 2. Unlike the string-bearing requests, only tId can be null, so writeTo always emits tags 1
 * and 2. readFrom decodes tag 0 using a static UserId template kept for the class.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSysBirthdayReq extends JceStruct implements Cloneable {
    /**
     * Built once, on the first decode, and reused by every instance as the tag 0 template.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lUdbUserId = 0;
    public long lBirthday = 0;

    /**
     * Starts with a null tId and zero for both longs.
     */
    public UserSysBirthdayReq() {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
        setLBirthday(this.lBirthday);
    }

    public UserSysBirthdayReq(UserId tId, long lUdbUserId, long lBirthday) {
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setLBirthday(lBirthday);
    }

    public String className() {
        return "Show.UserSysBirthdayReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserSysBirthdayReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public long getLBirthday() {
        return this.lBirthday;
    }

    public void setLBirthday(long lBirthday) {
        this.lBirthday = lBirthday;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSysBirthdayReq _o = (UserSysBirthdayReq) o;
        // Compares all three fields; the UserId comparison depends on UserId's equals.
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.lUdbUserId, _o.lUdbUserId) && JceUtil.equals(this.lBirthday, _o.lBirthday)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so the clone and the original share the same UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId has a null check; both long fields are written on every call.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUdbUserId, 1);
        _os.write(this.lBirthday, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        // lBirthday falls back to its current value when tag 2 is missing from the input.
        setLBirthday(_is.read(this.lBirthday, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.lBirthday, "lBirthday");
    }
}

/*
 * Holds a three-field request (a UserId struct, a long and a country code string) and encodes it
 * to and decodes it from JCE tags 0, 1 and 2. writeTo and readFrom share that tag order, and
 * readFrom reuses a single class-wide UserId as the template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserNationalBindingReq extends JceStruct implements Cloneable {
    /**
     * Created lazily by the first readFrom and then shared by every instance as the template
     * argument when reading tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lUdbUserId = 0;
    public String sCountryCode = "";

    /**
     * tId starts null, so writeTo omits tag 0 until a UserId is set.
     */
    public UserNationalBindingReq() {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
        setSCountryCode(this.sCountryCode);
    }

    public UserNationalBindingReq(UserId tId, long lUdbUserId, String sCountryCode) {
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setSCountryCode(sCountryCode);
    }

    public String className() {
        return "Show.UserNationalBindingReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserNationalBindingReq";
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

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserNationalBindingReq _o = (UserNationalBindingReq) o;
        // tId is compared with JceUtil.equals, which relies on UserId's own equality.
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.lUdbUserId, _o.lUdbUserId) && JceUtil.equals(this.sCountryCode, _o.sCountryCode)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace on each call and returns the constant 0 for all instances.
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
     * Shallow copy: the clone holds the same UserId reference, so changing its fields affects both
     * objects.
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
        // tId and sCountryCode are written only when not null, while lUdbUserId is always written
        // as tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUdbUserId, 1);
        if (this.sCountryCode != null) {
            _os.write(this.sCountryCode, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Unsynchronized lazy setup, so concurrent first reads may each create a template before
        // one instance is kept.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        setSCountryCode(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.sCountryCode, "sCountryCode");
    }
}

/*
 * Holds a request made of a user id and a country code string, written as JCE tag 0 and tag 1 and
 * read back in that order. Both fields are optional on the wire, because writeTo drops whichever
 * one is null. The static cache_tUserId is built on the first decode and shared by all instances
 * as the struct template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryTopNrReq extends JceStruct implements Cloneable {
    /**
     * Supplies the struct type for tag 0 during decoding and never holds a decoded result itself.
     */
    static UserId cache_tUserId = null;
    /**
     * Defaults to the empty string, so it is written unless it is later set to null.
     */
    public String sCountryCode = "";
    public UserId tUserId = null;

    /**
     * Calls each setter with the field's own initial value, leaving a null user id and an empty
     * string.
     */
    public QueryTopNrReq() {
        setTUserId(this.tUserId);
        setSCountryCode(this.sCountryCode);
    }

    public QueryTopNrReq(UserId tUserId, String sCountryCode) {
        setTUserId(tUserId);
        setSCountryCode(sCountryCode);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryTopNrReq queryTopNrReq = (QueryTopNrReq) o;
        // Both fields must match through JceUtil.equals, with the user id checked first.
        if (!JceUtil.equals(this.tUserId, queryTopNrReq.tUserId) || !JceUtil.equals((Object) this.sCountryCode, (Object) queryTopNrReq.sCountryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so every instance shares the same
        // hash.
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
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned in
            // that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With tUserId null and sCountryCode set, only tag 1 is written; with both null, the
        // struct encodes no fields at all.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        if (this.sCountryCode != null) {
            jceOutputStream.write(this.sCountryCode, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily on the first decode and then reused by all later decodes across every
        // instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // No fallback value is passed for tag 1, so the result depends only on what the stream
        // holds for that tag.
        setSCountryCode(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The JceStruct cast picks the struct overload so the user id is rendered as a nested
        // struct.
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.sCountryCode, "sCountryCode");
    }

    public String className() {
        return "Show.QueryTopNrReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryTopNrReq";
    }
}

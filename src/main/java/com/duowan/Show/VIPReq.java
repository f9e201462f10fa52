/*
 * Wraps a single UserId and serialises it as the optional Jce tag 0. It is the only class among
 * these that is not final, and the only one whose hashCode is derived from its field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VIPReq extends JceStruct implements Cloneable {
    // Template instance passed to the input stream when reading tId
    static UserId cache_tId;
    /**
     * When null, writeTo writes no tags at all.
     */
    public UserId tId = null;

    public VIPReq() {
        setTId(this.tId);
    }

    public VIPReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            // The getClass comparison means a subclass instance never equals a VIPReq, even when
            // both hold the same tId.
            return false;
        }
        return JceUtil.equals(this.tId, ((VIPReq) object).tId);
    }

    /**
     * Unlike the sibling request classes, this hash is derived from tId through JceUtil.hashCode,
     * so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        // The array has one element, so Arrays.hashCode gives 31 + JceUtil.hashCode(tId). For
        // example, an id hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public Object clone() {
        try {
            // The class is not final, so a subclass also reaches this method. The cast still
            // succeeds, because super.clone returns the runtime subclass.
            return (VIPReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as not required, so input without it does not fail the read.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public String className() {
        return "Show.VIPReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.VIPReq";
    }
}

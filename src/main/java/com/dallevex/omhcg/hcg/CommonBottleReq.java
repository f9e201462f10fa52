/*
 * Request that names a user identity and one bottle number, and encodes them as JCE tags 0 and 1
 * so that readFrom can decode them back in the same order. equals compares both fields, and
 * display lists them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommonBottleReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype that tells the stream reader to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = (UserId) null;
    public long bottleId = 0;

    public CommonBottleReq() {
    }

    public CommonBottleReq(UserId userId, long bottleId) {
        this.tId = userId;
        this.bottleId = bottleId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getBottleId() {
        return this.bottleId;
    }

    public void setBottleId(long bottleId) {
        this.bottleId = bottleId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The argument must be null or of this class, because the unchecked cast throws for any
        // other type.
        CommonBottleReq commonBottleReq = (CommonBottleReq) obj;
        return JceUtil.equals((Object) this.tId, (Object) commonBottleReq.tId) && JceUtil.equals(this.bottleId, commonBottleReq.bottleId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is written only when it is non-null, and bottleId is always written, even when it is
        // 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.bottleId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current bottleId is the default, so input without tag 1 leaves it unchanged.
        this.bottleId = jceInputStream.read(this.bottleId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.bottleId, "bottleId");
    }

    public String className() {
        return "hcg.CommonBottleReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommonBottleReq";
    }
}

/*
 * Encodes a raffle request as a JCE struct, with a user identifier at tag 0 and a long gift-giving
 * id at tag 1. Fields are set through the constructor or setters. writeTo then emits them in tag
 * order and readFrom restores them from a JceInputStream. equals compares both fields through
 * JceUtil, and display prints them with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 抽奖请求
 */
public final class RaffleCoreGiftReq extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances; readFrom only passes it to the stream so the stream
     * knows the type of the struct at tag 0.
     */
    static UserId userIdCache = new UserId();

    public UserId userId = null;

    public long coreGiftGivingId = 0L;

    public RaffleCoreGiftReq() {
    }

    public RaffleCoreGiftReq(UserId userId, long coreGiftGivingId) {
        this.userId = userId;
        this.coreGiftGivingId = coreGiftGivingId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getCoreGiftGivingId() {
        return coreGiftGivingId;
    }

    public void setCoreGiftGivingId(long coreGiftGivingId) {
        this.coreGiftGivingId = coreGiftGivingId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RaffleCoreGiftReq t = (RaffleCoreGiftReq) o;
        return (JceUtil.equals(this.userId, t.userId)
                && JceUtil.equals(this.coreGiftGivingId, t.coreGiftGivingId));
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

    /**
     * Returns whatever super.clone yields, or null if it throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only when userId is set; otherwise a receiver sees the field as
        // missing.
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(coreGiftGivingId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        userId = _is.read(userIdCache, 0, false);
        // The current coreGiftGivingId is the fallback when tag 1 is absent, so a default object
        // keeps 0L.
        coreGiftGivingId = _is.read(coreGiftGivingId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(coreGiftGivingId, "coreGiftGivingId");
    }

    public String className() {
        return "hcg.RaffleCoreGiftReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RaffleCoreGiftReq";
    }
}

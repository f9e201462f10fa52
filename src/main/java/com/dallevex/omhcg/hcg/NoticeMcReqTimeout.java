/*
 * Holds three long values, lRoomId, lUidOwner and lUidAnswer, and encodes them through JCE under
 * tags 0, 1 and 2 in that order. writeTo always writes all three, because primitives have no null
 * case. readFrom reads each tag as optional and falls back to the field's current value. equals
 * matches only when all three values agree, and hashCode gives 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcReqTimeout extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUidOwner = 0;
    public long lUidAnswer = 0;

    public NoticeMcReqTimeout() {
    }

    public NoticeMcReqTimeout(long lRoomId, long lUidOwner, long lUidAnswer) {
        this.lRoomId = lRoomId;
        this.lUidOwner = lUidOwner;
        this.lUidAnswer = lUidAnswer;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUidOwner() {
        return this.lUidOwner;
    }

    public void setLUidOwner(long lUidOwner) {
        this.lUidOwner = lUidOwner;
    }

    public long getLUidAnswer() {
        return this.lUidAnswer;
    }

    public void setLUidAnswer(long lUidAnswer) {
        this.lUidAnswer = lUidAnswer;
    }

    /**
     * The argument is cast to NoticeMcReqTimeout without a type check, so callers pass only this
     * type or null; null gives false.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NoticeMcReqTimeout noticeMcReqTimeout = (NoticeMcReqTimeout) obj;
        return JceUtil.equals(this.lRoomId, noticeMcReqTimeout.lRoomId)
                && JceUtil.equals(this.lUidOwner, noticeMcReqTimeout.lUidOwner)
                && JceUtil.equals(this.lUidAnswer, noticeMcReqTimeout.lUidAnswer);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException, since
     * the exception is swallowed.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lUidOwner, 1);
        jceOutputStream.write(this.lUidAnswer, 2);
    }

    /**
     * Tags here must mirror writeTo. For example, a stream carrying only tags 0 and 2 leaves
     * lUidOwner at whatever it held before the call, which is 0 on a fresh object.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lRoomId = jceInputStream.read(this.lRoomId, 0, false);
        this.lUidOwner = jceInputStream.read(this.lUidOwner, 1, false);
        this.lUidAnswer = jceInputStream.read(this.lUidAnswer, 2, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lUidOwner, "lUidOwner");
        jceDisplayer.display(this.lUidAnswer, "lUidAnswer");
    }

    public String className() {
        return "hcg.NoticeMcReqTimeout";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeMcReqTimeout";
    }
}

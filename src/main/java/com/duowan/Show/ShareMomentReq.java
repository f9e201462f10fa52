/*
 * Holds a JCE request that pairs an acting user with a moment id and a type code. writeTo emits
 * the user at tag 0, skipped when null, then the id and type at tags 1 and 2. readFrom decodes the
 * same tags as optional, using a static UserId prototype that every instance shares. equals
 * compares the three fields and display renders them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ShareMomentReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype for decoding tag 0, created by readFrom when null and reused afterwards.
     */
    static UserId cache_tId;
    public int iType = 0;
    public long lMomId = 0;
    public UserId tId = null;

    /**
     * Reassigns defaults: tId null, lMomId and iType 0.
     */
    public ShareMomentReq() {
        setTId(this.tId);
        setLMomId(this.lMomId);
        setIType(this.iType);
    }

    /**
     * Arguments run in tag order: user, moment id, type.
     */
    public ShareMomentReq(UserId userId, long lMomId, int iType) {
        setTId(userId);
        setLMomId(lMomId);
        setIType(iType);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLMomId() {
        return this.lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShareMomentReq shareMomentReq = (ShareMomentReq) obj;
        // A difference in the user, the moment id or the type makes two requests unequal.
        if (!JceUtil.equals((Object) this.tId, (Object) shareMomentReq.tId) || !JceUtil.equals(this.lMomId, shareMomentReq.lMomId) || !JceUtil.equals(this.iType, shareMomentReq.iType)) {
            return false;
        }
        return true;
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
        // A null user leaves tag 0 out of the stream, while tags 1 and 2 are always written.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lMomId, 1);
        jceOutputStream.write(this.iType, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype must exist before read() decodes the nested user struct.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so after reading a stream without it tId may be null, which writeTo
        // tolerates by skipping the tag.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lMomId and iType are passed as fallbacks for missing tags.
        setLMomId(jceInputStream.read(this.lMomId, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects display's JceStruct overload for the nested user.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.iType, "iType");
    }

    public String className() {
        return "Show.ShareMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ShareMomentReq";
    }
}

/*
 * Carries a request made of a UserId, two long ids and an int status in the JCE tagged format,
 * under tags 0 to 3. readFrom and writeTo must agree on those tags. readFrom decodes the nested
 * UserId against a class-wide template that it creates the first time it is needed. equals
 * compares all four fields, including tId, through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 审核通过-未通过回复
 */
public final class AuditCommentReq extends JceStruct implements Cloneable {
    /**
     * Because this field is static, one template UserId serves every instance of this class.
     * readFrom creates it on the first call that finds it null and hands it to the tag-0 read.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lComId = 0;
    public long lMomId = 0;
    public int iStatus = 0;

    /**
     * Passes the field initialisers through the setters, so a new request has a null tId, both ids
     * at zero and status 0 until they are set.
     */
    public AuditCommentReq() {
        this.setTId(tId);
        this.setLComId(lComId);
        this.setLMomId(lMomId);
        this.setIStatus(iStatus);
    }

    public AuditCommentReq(UserId tId, long lComId, long lMomId, int iStatus) {
        this.setTId(tId);
        this.setLComId(lComId);
        this.setLMomId(lMomId);
        this.setIStatus(iStatus);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLComId() {
        return this.lComId;
    }

    public void setLComId(long lComId) {
        this.lComId = lComId;
    }

    public long getLMomId() {
        return this.lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AuditCommentReq other = (AuditCommentReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lComId, other.lComId)) && (JceUtil.equals(this.lMomId, other.lMomId)) && (JceUtil.equals(this.iStatus, other.iStatus));
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The template has to exist before the tag-0 read below, which is given it as the struct
        // to decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The struct read returns an object separate from the cache, so the read result, not
        // cache_tId, becomes this request's tId.
        this.setTId(input.read(cache_tId, 0, false));
        // The long and int reads pass the current field values with required false, so tags
        // missing from the input do not abort the read. Tags 1 to 3 here match the ones writeTo
        // uses.
        this.setLComId(input.read(this.lComId, 1, false));
        this.setLMomId(input.read(this.lMomId, 2, false));
        this.setIStatus(input.read(this.iStatus, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null tId is left out, so tag 0 is absent from the stream. The three primitive fields
        // are written in every case.
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        output.write(this.lComId, 1);
        output.write(this.lMomId, 2);
        output.write(this.iStatus, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lComId, "lComId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.iStatus, "iStatus");
    }

    public String className() {
        return "Show.AuditCommentReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AuditCommentReq";
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
}

/*
 * A JCE request struct with one field, a UserId, encoded at tag 0 by writeTo and decoded from tag
 * 0 by readFrom. The static UserId is shared as the decoding template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetFirstTopupStatusReq extends JceStruct implements Cloneable {
    /**
     * Set in the static block and used only by readFrom, as the type template for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public GetFirstTopupStatusReq() {
    }

    public GetFirstTopupStatusReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetFirstTopupStatusReq req = (GetFirstTopupStatusReq) o;
            // Equality depends only on tId, compared with JceUtil.equals; a null argument gives
            // false.
            return JceUtil.equals(this.tId, req.tId);
        }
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
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // When tId is null nothing at all is written, so the encoded struct is empty.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The tag read is optional, so an empty stream does not raise an error here.
        this.tId = stream.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GetFirstTopupStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFirstTopupStatusReq";
    }

    static {
        cache_tId = new UserId();
    }
}

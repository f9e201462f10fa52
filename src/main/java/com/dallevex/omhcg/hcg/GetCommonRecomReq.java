/*
 * Request that pairs a user identity (tag 0) with an integer recommendation code (tag 1) in JCE
 * encoding. writeTo emits tId only when it is non-null but always emits recomCode. readFrom reads
 * both tags as optional, using the shared defaultTId as the type template for the struct at tag 0.
 * The tag numbers used in writeTo and readFrom must stay matched, because the peer matches fields
 * by tag, not by position.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCommonRecomReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and passed to readFrom only as the template for decoding tag 0; the
     * decoded value is assigned to tId.
     */
    static UserId defaultTId = new UserId();

    static int cache_recomCode = 0;

    /**
     * Null until set or decoded; writeTo omits tag 0 while it stays null.
     */
    public UserId tId = null;

    public int recomCode = 0;

    public GetCommonRecomReq() {
    }

    public GetCommonRecomReq(UserId tId, int recomCode) {
        this.tId = tId;
        this.recomCode = recomCode;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getRecomCode() {
        return recomCode;
    }

    public void setRecomCode(int recomCode) {
        this.recomCode = recomCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCommonRecomReq t = (GetCommonRecomReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(recomCode, t.recomCode));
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
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            // Tags are written in ascending order, the same order readFrom consumes them, since
            // the input stream skips forward to each requested tag.
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.recomCode, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(defaultTId, 0, false);
        // The current recomCode is passed as the fallback, so an absent tag 1 leaves the field as
        // it was, for example 0 on a freshly constructed instance.
        this.recomCode = jceInputStream.read(this.recomCode, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.recomCode, "recomCode");
    }

    public String className() {
        return "hcg.GetCommonRecomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCommonRecomReq";
    }
}

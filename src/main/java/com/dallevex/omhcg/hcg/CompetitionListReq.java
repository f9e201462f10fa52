/*
 * Carries a single UserId in a JCE request struct. writeTo encodes it at tag 0 when present, and
 * readFrom decodes it from tag 0 using a shared template instance. Both methods must use the same
 * tag number, and display prints the same field for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CompetitionListReq extends JceStruct implements Cloneable {
    /**
     * Template built once in the static block below, which readFrom passes so the decoder knows to
     * build a UserId. Static initialization runs before any instance use, so the block's place in
     * the file does not matter.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public CompetitionListReq() {
    }

    public CompetitionListReq(UserId userId) {
        this.tId = null;
        this.tId = userId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A null argument returns false. Any other argument must be a CompetitionListReq, because
        // it is cast without a check.
        CompetitionListReq competitionListReq = (CompetitionListReq) obj;
        return JceUtil.equals(this.tId, competitionListReq.tId);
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
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
    }

    static {
        CompetitionListReq.cache_tId = new UserId();
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.tId, "tId");
    }

    public String className() {
        return "hcg.CompetitionListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionListReq";
    }
}

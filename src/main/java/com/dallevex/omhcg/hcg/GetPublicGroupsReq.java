/*
 * Carries one UserId and encodes it as Jce tag 0, the single field of this request. writeTo skips
 * the tag when tId is null. readFrom decodes the tag with the static UserId as the struct template
 * and treats it as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPublicGroupsReq extends JceStruct implements Cloneable {
    /**
     * Template instance shared by all requests. The reader uses it to know which struct type to
     * build for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public GetPublicGroupsReq() {
    }

    public GetPublicGroupsReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Compares the tId fields through JceUtil. The cast assumes o is a GetPublicGroupsReq.
        return JceUtil.equals(this.tId, ((GetPublicGroupsReq) o).tId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0 for any instance.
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
        // A null tId writes nothing at all, so the encoded struct is empty.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag means a stream without tag 0 is accepted instead of raising an error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GetPublicGroupsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPublicGroupsReq";
    }
}

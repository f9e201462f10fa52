/*
 * Carries one fan id and a list of anchor ids as a JCE struct, encoded by tag number: tag 0 for
 * lFanId and tag 1 for lAnchorIds. writeTo and readFrom must use the same tags, or data written by
 * one side is read into the wrong field by the other. The static list cache_lAnchorIds is built
 * once when the class loads. Every readFrom passes it to the stream as the sample of the list's
 * element type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchIsFollowReq extends JceStruct implements Cloneable {
    /**
     * Holds one Long zero and is shared by all instances. In the shown code it only serves as the
     * type sample for tag 1 and is not changed after the static block.
     */
    static ArrayList<Long> cache_lAnchorIds;
    public long lFanId = 0;

    public ArrayList<Long> lAnchorIds = null;

    public BatchIsFollowReq() {
    }

    public BatchIsFollowReq(long lFanId, ArrayList<Long> lAnchorIds) {
        this.lFanId = lFanId;
        this.lAnchorIds = lAnchorIds;
    }

    public long getLFanId() {
        return this.lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    public ArrayList<Long> getLAnchorIds() {
        return this.lAnchorIds;
    }

    public void setLAnchorIds(ArrayList<Long> lAnchorIds) {
        this.lAnchorIds = lAnchorIds;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BatchIsFollowReq t = (BatchIsFollowReq) o;
        return JceUtil.equals(this.lFanId, t.lFanId)
                && JceUtil.equals((Object) this.lAnchorIds, (Object) t.lAnchorIds);
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike whatever
            // their fields hold.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references only, so the copy and the original share one
            // lAnchorIds list.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.lFanId, 0);
        // A null list is left out of the stream entirely. For example, lFanId 5 with no list
        // writes only tag 0.
        if (this.lAnchorIds != null) {
            os.write(this.lAnchorIds, 1);
        }
    }

    static {
        cache_lAnchorIds = new ArrayList();
        cache_lAnchorIds.add(Long.valueOf(0));
    }

    public void readFrom(JceInputStream is) {
        // The current lFanId is passed as the default, so it is kept when tag 0 is absent from the
        // input.
        this.lFanId = is.read(this.lFanId, 0, false);
        this.lAnchorIds = (ArrayList) is.read((Object) cache_lAnchorIds, 1, false);
    }

    public void display (StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.lFanId, "lFanId");
        jceDisplayer.display(this.lAnchorIds, "lAnchorIds");
    }

    public String className() {
        return "hcg.BatchIsFollowReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchIsFollowReq";
    }
}

/*
 * Carries a request made of a UserId and a long, encoded as JCE tags 0 and 1. writeTo and readFrom
 * use the same two tags, and equals, hashCode and display cover both fields in that order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TreasureBoxUserAwardReq extends JceStruct
        implements Cloneable {

    /**
     * Prototype UserId handed to the stream when decoding tag 0; it is created on the first
     * readFrom and shared by all instances.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long anchorUdbId = 0;

    public TreasureBoxUserAwardReq() {
        setTId(this.tId);
        setAnchorUdbId(this.anchorUdbId);
    }

    public TreasureBoxUserAwardReq(UserId tId, long anchorUdbId) {
        setTId(tId);
        setAnchorUdbId(anchorUdbId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getAnchorUdbId() {
        return this.anchorUdbId;
    }

    public void setAnchorUdbId(long anchorUdbId) {
        this.anchorUdbId = anchorUdbId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TreasureBoxUserAwardReq req = (TreasureBoxUserAwardReq) other;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.anchorUdbId, req.anchorUdbId);
    }

    @Override
    public int hashCode() {
        // Two slots in tag order; by Arrays.hashCode the result is 31 * (31 + h0) + h1, so slot
        // hashes 2 and 5 give 31 * 33 + 5 = 1028.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.anchorUdbId);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws CloneNotSupportedException it is swallowed and null is
            // returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId leaves tag 0 out of the output, while anchorUdbId is written on every call.
        if (this.tId != null)
            stream.write(this.tId, 0);
        stream.write(this.anchorUdbId, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null)
            cache_tId = new UserId();
        // The shared prototype, not this.tId, is passed to the stream, and the object the stream
        // returns becomes tId.
        setTId(stream.read(cache_tId, 0, false));
        setAnchorUdbId(stream.read(this.anchorUdbId, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.anchorUdbId, "anchorUdbId");
    }

    /**
     * Fixed strings, so a rename or package move must update them by hand.
     */
    public String className() {
        return "Show.TreasureBoxUserAwardReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.TreasureBoxUserAwardReq";
    }
}

/*
 * Carries two long ids as a Jce struct: lUdbUserId under tag 0 and lAnchorUdbId under tag 1.
 * writeTo and readFrom use the same tag pair, equals and hashCode compare both fields, and display
 * prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MedalReq extends JceStruct implements Cloneable{
    public long lUdbUserId = 0L;

    public long lAnchorUdbId = 0L;

    /**
     * Passes each field's default of 0 back through its setter, so both ids start at zero.
     */
    public MedalReq(){
        setLUdbUserId(this.lUdbUserId);
        setLAnchorUdbId(this.lAnchorUdbId);
    }

    public MedalReq(long lUdbUserId, long lAnchorUdbId) {
        setLUdbUserId(lUdbUserId);
        setLAnchorUdbId(lAnchorUdbId);
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public long getLAnchorUdbId() {
        return this.lAnchorUdbId;
    }

    public void setLAnchorUdbId(long lAnchorUdbId) {
        this.lAnchorUdbId = lAnchorUdbId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means subclass instances never compare equal to a MedalReq.
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        MedalReq medalReq = (MedalReq)o;
        return
                JceUtil.equals(this.lUdbUserId, medalReq.lUdbUserId)
                        && JceUtil.equals(this.lAnchorUdbId, medalReq.lAnchorUdbId);
    }

    /**
     * Arrays.hashCode gives 31 * (31 + h0) + h1, where h0 and h1 are the JceUtil hashes of the two
     * ids; for h0 = 2 and h1 = 5 that is 31 * 33 + 5 = 1028.
     */
    @Override
    public int hashCode() {
        return
                Arrays.hashCode(
                        new int[]{
                                JceUtil.hashCode(this.lUdbUserId),
                                JceUtil.hashCode(this.lAnchorUdbId)
                        });
    }

    /**
     * Shallow copy from super.clone; both fields are primitives, so the copy does not share state
     * with the original. If CloneNotSupportedException is thrown, null is returned.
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
    public void writeTo(JceOutputStream jos) {
        // Both ids are primitives and are always written, so tags 0 and 1 are present in every
        // encoded MedalReq.
        jos.write(this.lUdbUserId, 0);
        jos.write(this.lAnchorUdbId, 1);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Both tags are read as optional; the current field value is passed so the long read
        // overload is chosen.
        setLUdbUserId(jis.read(this.lUdbUserId, 0, false));
        setLAnchorUdbId(jis.read(this.lAnchorUdbId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lUdbUserId, "lUdbUserId");
        jd.display(this.lAnchorUdbId, "lAnchorUdbId");
    }

    public String className() {
        return "Show.MedalReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.MedalReq";
    }
}

/*
 * Defines the tagged serializable record for a family PK pairing: an id plus two
 * LivePkSubFamilyInfo sides, one for the invitor and one for the invitee. writeTo emits the fields
 * under tags 0 to 2, and readFrom reads them back under the same tags. readFrom uses the class's
 * static template objects to tell the reader which struct type to build for each side. display
 * prints the three fields by name through JceDisplayer.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivePkFamilyInfo extends JceStruct implements Cloneable {
    /**
     * Written under tag 0 on every writeTo call; a fresh instance holds 0 until set or read.
     */
    public long pkFamilyId = 0L;
    /**
     * Either side may be null; writeTo then leaves its tag out of the stream.
     */
    public LivePkSubFamilyInfo invitorFamily = null;
    public LivePkSubFamilyInfo inviteeFamily = null;

    public LivePkFamilyInfo() {
    }

    public LivePkFamilyInfo(long pkFamilyId, LivePkSubFamilyInfo invitorFamily, LivePkSubFamilyInfo inviteeFamily) {
        this.pkFamilyId = pkFamilyId;
        this.invitorFamily = invitorFamily;
        this.inviteeFamily = inviteeFamily;
    }

    public long getPkFamilyId() {
        return this.pkFamilyId;
    }

    public void setPkFamilyId(long pkFamilyId) {
        this.pkFamilyId = pkFamilyId;
    }

    public LivePkSubFamilyInfo getInvitorFamily() {
        return this.invitorFamily;
    }

    public void setInvitorFamily(LivePkSubFamilyInfo invitorFamily) {
        this.invitorFamily = invitorFamily;
    }

    public LivePkSubFamilyInfo getInviteeFamily() {
        return this.inviteeFamily;
    }

    public void setInviteeFamily(LivePkSubFamilyInfo inviteeFamily) {
        this.inviteeFamily = inviteeFamily;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The argument is cast straight to this class with no type test.
        LivePkFamilyInfo livePkFamilyInfo = (LivePkFamilyInfo) obj;
        // Equal only when the id and both sides all match, with each side compared through its own
        // equals.
        return JceUtil.equals(this.pkFamilyId, livePkFamilyInfo.pkFamilyId) && JceUtil.equals(this.invitorFamily, livePkFamilyInfo.invitorFamily) && JceUtil.equals(this.inviteeFamily, livePkFamilyInfo.inviteeFamily);
    }

    @Override
    public int hashCode() {
        // Each call prints a new stack trace and then returns 0, so every instance gets the same
        // hash.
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
            // This is a shallow copy, so the clone and the original share the same invitorFamily
            // and inviteeFamily objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags rise 0, 1, 2 in the same order that readFrom reads them.
        jceOutputStream.write(this.pkFamilyId, 0);
        // Null sides are skipped instead of written, so a stream may carry tag 0 alone.
        if (this.invitorFamily != null) {
            jceOutputStream.write(this.invitorFamily, 1);
        }
        if (this.inviteeFamily != null) {
            jceOutputStream.write(this.inviteeFamily, 2);
        }
    }

    /**
     * Static templates shared by all instances; readFrom passes them only so the reader knows to
     * build a LivePkSubFamilyInfo.
     */
    static LivePkSubFamilyInfo cache_invitorFamily = new LivePkSubFamilyInfo();
    static LivePkSubFamilyInfo cache_inviteeFamily = new LivePkSubFamilyInfo();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional (false). For the id, the current value is passed in as the
        // fallback, so a missing tag 0 leaves pkFamilyId unchanged.
        this.pkFamilyId = jceInputStream.read(this.pkFamilyId, 0, false);
        this.invitorFamily = jceInputStream.read(cache_invitorFamily, 1, false);
        this.inviteeFamily = jceInputStream.read(cache_inviteeFamily, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // The indent level i is handed to JceDisplayer, which formats each field under the label
        // given here.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.pkFamilyId, "pkFamilyId");
        jceDisplayer.display(this.invitorFamily, "invitorFamily");
        jceDisplayer.display(this.inviteeFamily, "inviteeFamily");
    }

    public String className() {
        // Short name that includes the "hcg" module prefix; fullClassName below gives the Java
        // package path.
        return "hcg.LivePkFamilyInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LivePkFamilyInfo";
    }
}

/*
 * Wraps a single CompetitionNotice as tag 0 of a JCE response. writeTo writes the notice only when
 * it is non-null, and readFrom reads it back using the static notice as the type template. The
 * notice's own tags 0 to 7 are encoded inside this struct's tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CompetitionResultRsp extends JceStruct implements Cloneable {
    /**
     * Template created in the static block. Loading this class therefore also builds a
     * CompetitionNotice and, through that class's static block, its list templates.
     */
    static CompetitionNotice cache_notice;
    public CompetitionNotice notice;

    public CompetitionResultRsp() {
        this.notice = null;
    }

    public CompetitionResultRsp(final CompetitionNotice notice) {
        this.notice = null;
        this.notice = notice;
    }

    public CompetitionNotice getNotice() {
        return this.notice;
    }

    public void setNotice(final CompetitionNotice notice) {
        this.notice = notice;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final CompetitionResultRsp competitionResultRsp = (CompetitionResultRsp)obj;
        // A null argument gives false. Otherwise equality rests on JceUtil.equals of the two
        // notices.
        return JceUtil.equals(this.notice, competitionResultRsp.notice);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null notice leaves the response body empty. readFrom then finds no tag 0 and, because
        // the read is optional, does not throw.
        if (this.notice != null) {
            jceOutputStream.write(this.notice, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.notice = (CompetitionNotice)jceInputStream.read((JceStruct)CompetitionResultRsp.cache_notice, 0, false);
    }

    static {
        CompetitionResultRsp.cache_notice = new CompetitionNotice();
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.notice, "notice");
    }

    public String className() {
        return "hcg.CompetitionResultRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionResultRsp";
    }
}

/*
 * Request that names a user identity and a page number, serialised as JCE tags 0 and 1 and read
 * back from the same tags. equals compares both fields, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommonPageReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype that lets the stream reader decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = (UserId) null;
    /**
     * Starts at 1 rather than 0, so an object built with the no-argument constructor asks for page
     * 1.
     */
    public int pageIndex = 1;

    public CommonPageReq() {
    }

    public CommonPageReq(UserId userId, int pageIndex) {
        this.tId = userId;
        this.pageIndex = pageIndex;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The cast is unchecked, so an argument of another class throws ClassCastException.
        CommonPageReq commonPageReq = (CommonPageReq) obj;
        return JceUtil.equals((Object) this.tId, (Object) commonPageReq.tId) && JceUtil.equals(this.pageIndex, commonPageReq.pageIndex);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is omitted, while pageIndex is always written.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.pageIndex, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The field's current value is the default for a missing tag, so a fresh object decoded
        // from input without tag 1 keeps pageIndex at 1.
        this.pageIndex = jceInputStream.read(this.pageIndex, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.pageIndex, "pageIndex");
    }

    public String className() {
        return "hcg.CommonPageReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommonPageReq";
    }
}

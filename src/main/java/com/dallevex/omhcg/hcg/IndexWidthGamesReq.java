/*
 * Wraps a single UserId as the one field, tag 0, of a JCE request struct. The id is written only
 * when it is non-null and is read back as optional, with the static cache_tId as the type
 * template. equals compares just that id, and display prints it as "tId".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexWidthGamesReq extends JceStruct implements Cloneable {
    /**
     * readFrom passes this template so that the decoder builds a UserId for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public IndexWidthGamesReq() {
    }

    public IndexWidthGamesReq(UserId tId) {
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
        return JceUtil.equals((Object) this.tId, (Object) ((IndexWidthGamesReq) o).tId);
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
        // With a null tId the struct encodes no fields at all, since this is its only field.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Read as optional, so empty input raises no error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.tId, "tId");
    }

    public String className() {
        return "hcg.IndexWidthGamesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexWidthGamesReq";
    }
}

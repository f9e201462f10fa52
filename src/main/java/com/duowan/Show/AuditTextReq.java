/*
 * Pairs a UserId with a text string and serialises them in the JCE tagged format, with tId under
 * tag 0 and sText under tag 1. readFrom decodes the nested UserId against a static template that
 * it creates on first need. writeTo leaves out either field when it is null, and equals compares
 * both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AuditTextReq extends JceStruct implements Cloneable{
    /**
     * One template is shared by all AuditTextReq instances. Each class declares its own static
     * field, so this template is separate from the cache_tId fields of the other request classes.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sText = "";

    /**
     * Starts with a null tId and an empty sText by passing the initialisers through the setters.
     */
    public AuditTextReq() {
        this.setTId(tId);
        this.setSText(sText);
    }

    public AuditTextReq(UserId tId, String sText) {
        this.setTId(tId);
        this.setSText(sText);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSText() {
        return this.sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AuditTextReq other = (AuditTextReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals((Object) this.sText, (Object) other.sText));
    }

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is decoded against the shared template and tag 1 is read as a string, both as
        // optional. The tags and their order match the ones used in writeTo.
        this.setTId(input.read(cache_tId, 0, false));
        this.setSText(input.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each null field is skipped, so either tag may be missing from the encoded message, and
        // readFrom reads both as optional.
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        if (this.sText != null) {
            output.write(this.sText, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sText, "sText");
    }

    public String className() {
        return "Show.AuditTextReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AuditTextReq";
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
}

/*
 * Encodes a UserId under tag 0 and an autograph string under tag 1, writing each only when it is
 * non-null, and decodes them back under the same tags. readFrom decodes the UserId against a
 * class-level template that it creates the first time it is needed. The accessors at the end of
 * the class just read and replace the two fields, and equals compares both fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AutographReq extends JceStruct implements Cloneable {
    /**
     * Static, so the decode template is shared by every AutographReq. It is built by the first
     * readFrom call that finds it null.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sAutograph = "";

    /**
     * Sets tId to null and sAutograph to the empty string through the setters.
     */
    public AutographReq() {
        this.setTId(tId);
        this.setSAutograph(sAutograph);
    }

    public AutographReq(UserId tId, String sAutograph) {
        this.setTId(tId);
        this.setSAutograph(sAutograph);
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
        AutographReq other = (AutographReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals((Object) this.sAutograph, (Object) other.sAutograph));
    }

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both reads are non-required, so a message missing either tag still decodes. The tags
        // here must match those in writeTo.
        this.setTId(input.read(cache_tId, 0, false));
        this.setSAutograph(input.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // tId and sAutograph are each written only when non-null, so a request with both unset
        // encodes to an empty message.
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        if (this.sAutograph != null) {
            output.write(this.sAutograph, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sAutograph, "sAutograph");
    }

    public String className() {
        return "Show.AutographReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AutographReq";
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

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSAutograph() {
        return this.sAutograph;
    }

    public void setSAutograph(String sAutograph) {
        this.sAutograph = sAutograph;
    }
}

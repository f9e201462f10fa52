/*
 * Holds a request made of a single UserId and converts it to and from the JCE tagged binary form.
 * writeTo writes tId under tag 0 only when it is not null, and readFrom reads tag 0 back as
 * optional, passing the static cache_tId, created once in the static block, so the decoder knows
 * which struct type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGroupsReq extends JceStruct
        implements Cloneable {
    public UserId tId = null;

    public GetUserGroupsReq() {
    }

    public GetUserGroupsReq(UserId tId) {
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
        // Callers must pass a GetUserGroupsReq; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserGroupsReq other = (GetUserGroupsReq) o;
        return (JceUtil.equals(this.tId, other.tId));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so all instances hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the same UserId object, and a refused clone
            // yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream rather than written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read of tag 0; cache_tId is only a type template shared by all instances.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GetUserGroupsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserGroupsReq";
    }

    static {
        cache_tId = new UserId();
    }
}

/*
 * Wraps a single user id as the only field, tag 0, of a JCE request for an award list. writeTo
 * emits the id only when it is set, and readFrom decodes tag 0 as optional, using the static
 * cacheTId instance as the template that tells the stream which struct type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameAwardListReq extends JceStruct implements Cloneable {

    /**
     * Static and shared by every instance; readFrom passes it to the stream to name the UserId
     * type for tag 0.
     */
    static UserId cacheTId = new UserId();
    /*
        用户id
     */
    public UserId tId;

    /**
     * tId starts null, so writeTo on a default-built request emits no tags at all.
     */
    public GameAwardListReq() {
        this.tId = null;

    }

    public GameAwardListReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        GameAwardListReq other = (GameAwardListReq) o;
        return (JceUtil.equals(this.tId, other.tId));

    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Optional read: the stream is not required to contain tag 0.
        this.tId = _is.read(cacheTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GameAwardListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameAwardListReq";
    }

}

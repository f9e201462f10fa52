/*
 * Pairs a UserId with a String name as a Jce struct under tags 0 and 1, both optional on the wire.
 * The static cache_tId gives readFrom the type to decode for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChannelReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Starts as the empty string. writeTo still checks for null, because setCname can store null.
     */
    public String cname = "";

    public ChannelReq() {
    }

    public ChannelReq(UserId tId, String cname) {
        this.tId = tId;
        this.cname = cname;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChannelReq other = (ChannelReq) o;
        // Both fields must match. The String is cast to Object so that the object overload of
        // JceUtil.equals is used.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.cname, (Object) other.cname);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ChannelReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.cname != null) {
            _os.write(this.cname, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Unlike the primitive reads in the other structs, readString takes no fallback value, so
        // the "" default of cname is not handed to the stream.
        this.cname = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.cname, "cname");
    }

    public String className() {
        return "hcg.ChannelReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChannelReq";
    }
}

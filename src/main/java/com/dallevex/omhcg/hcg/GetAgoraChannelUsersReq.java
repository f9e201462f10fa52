/*
 * Holds a request for the users of a named channel on behalf of a user, and converts it to and
 * from the JCE tagged binary format. writeTo emits tId at tag 0 and cname at tag 1, and readFrom
 * reads the same two tags. The static cache_tId is a shared decoding template only. display
 * renders both fields as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Agora Channel的req
 */
public final class GetAgoraChannelUsersReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the struct at tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户数据
     */
    public UserId tId = null;

    /**
     * 频道名称
     */
    public String cname = "";

    public GetAgoraChannelUsersReq() {
    }

    /**
     * Stores both references as given, without validation.
     */
    public GetAgoraChannelUsersReq(UserId tId, String cname) {
        this.tId = tId;
        this.cname = cname;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAgoraChannelUsersReq t = (GetAgoraChannelUsersReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(cname, t.cname));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when not null; cname starts as an empty string, so it is sent
        // unless set to null.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != cname) {
            _os.write(cname, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; tag 1 is decoded as a string.
        tId = _is.read(cache_tId, 0, false);
        cname = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders tId, then cname.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(cname, "cname");
    }
    public String className() {
        return "hcg.GetAgoraChannelUsersReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAgoraChannelUsersReq";
    }
}

/*
 * Holds a request for a channel token for a user, naming the channel and a numeric user id for it,
 * and converts it to and from the JCE tagged binary format. writeTo emits tId at tag 0, cname at
 * tag 1 and agoraUid at tag 2, and readFrom reads the same tags back. The static cache_tId is
 * shared by every instance as a decoding template only. display renders the three fields as
 * labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取Agora Channel Token的请求
 */
public final class GetAgoraChannelTokenReq extends JceStruct implements Cloneable {

    /**
     * Type template that tells the input stream which struct to decode at tag 0.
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

    /**
     * agora的uid
     */
    public int agoraUid = 0;

    public GetAgoraChannelTokenReq() {
    }

    /**
     * Stores the three values as given; a null cname is allowed here and is later left out by
     * writeTo.
     */
    public GetAgoraChannelTokenReq(UserId tId, String cname, int agoraUid) {
        this.tId = tId;
        this.cname = cname;
        this.agoraUid = agoraUid;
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

    public int getAgoraUid() {
        return agoraUid;
    }

    public void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAgoraChannelTokenReq t = (GetAgoraChannelTokenReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(cname, t.cname)
                && JceUtil.equals(agoraUid, t.agoraUid));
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
        // Object fields are written only when not null, so their tags can be absent for the
        // reader.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != cname) {
            _os.write(cname, 1);
        }
        // agoraUid is a primitive and always written, so 0 goes out at tag 2 when unset.
        _os.write(agoraUid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional on read; cname is read as a string and agoraUid keeps its current
        // value as the default when tag 2 is missing.
        tId = _is.read(cache_tId, 0, false);
        cname = _is.readString(1, false);
        agoraUid = _is.read(agoraUid, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are labelled by name, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(cname, "cname");
        _ds.display(agoraUid, "agoraUid");
    }
    public String className() {
        return "hcg.GetAgoraChannelTokenReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAgoraChannelTokenReq";
    }
}

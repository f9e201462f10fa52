/*
 * Holds a user id and a list of client ping records as a JCE struct: writeTo encodes tId at tag 0
 * and pingInfo at tag 1, and readFrom decodes the same tags back into the fields. Both fields
 * start null, writeTo leaves out whichever is null, and readFrom treats both tags as optional. The
 * static cache objects are shared by all instances and are only handed to the input stream as
 * samples of the types to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PlayAgainReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();

    static {
        ClientPingInfo tmp = new ClientPingInfo();
        cache_pingInfo.add(tmp);
    }

    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * ping信息
     */
    public ArrayList<ClientPingInfo> pingInfo = null;

    public PlayAgainReq() {
    }

    public PlayAgainReq(UserId tId, ArrayList<ClientPingInfo> pingInfo) {
        this.tId = tId;
        this.pingInfo = pingInfo;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return this.pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    /**
     * Both fields are compared through JceUtil.equals, so two requests match when their ids match
     * and their ping lists match.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        PlayAgainReq other = (PlayAgainReq) obj;
        return
                JceUtil.equals(this.tId, other.tId)
                        && JceUtil.equals((Object) this.pingInfo, (Object) other.pingInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same UserId and the same list
     * object, and adding to the list through either request shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 1);
        }
    }

    /**
     * Tags here must stay equal to those used in writeTo, or a written request would decode into
     * the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pingInfo, "pingInfo");
    }

    public String className() {
        return "hcg.PlayAgainReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PlayAgainReq";
    }
}

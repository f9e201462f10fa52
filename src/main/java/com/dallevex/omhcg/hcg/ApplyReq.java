/*
 * Builds the request a client sends to start an application: a user id struct, a mode id, a list
 * of server ping results, a group id and the list of user ids in the group. Each field is tied to
 * JCE tags 0 to 4. writeTo skips null references, and readFrom decodes each tag using the static
 * cache_ objects as type samples for the nested struct and the list elements. The cache_ values
 * are shared by all instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发起申请请求
 */
public final class ApplyReq extends JceStruct implements Cloneable {

    /**
     * Type sample for decoding tag 0 into a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Its one ClientPingInfo element, added in the static block below, tells the decoder what type
     * the tag 2 list holds.
     */
    static ArrayList<ClientPingInfo> cache_pingInfos = new ArrayList<ClientPingInfo>();

    static {
        ClientPingInfo clientPingInfos = new ClientPingInfo();
        cache_pingInfos.add(clientPingInfos);
    }

    /**
     * Filled with one Long of value 0, which serves as the element sample so the decoder reads the
     * tag 4 list as longs.
     */
    static ArrayList<Long> cache_groupUids;

    static {
        cache_groupUids = new ArrayList<Long>();
        Long groupUids = 0L;
        cache_groupUids.add(groupUids);
    }

    /**
     * 请求标示信息
     */

    public UserId tId = null;
    /**
     * 匹配模式
     */
    public int modeId = 0;
    /**
     * 服务器ping信息
     */
    public ArrayList<ClientPingInfo> pingInfos = null;
    /**
     * 小组id
     */
    public String groupId = "";
    /**
     * 对战用户id列表
     */
    public ArrayList<Long> groupUids = null;

    public ApplyReq() {
    }

    public ApplyReq(UserId tId, int modeId, ArrayList<ClientPingInfo> pingInfos, String groupId, ArrayList<Long> groupUids) {
        this.tId = tId;
        this.modeId = modeId;
        this.pingInfos = pingInfos;
        this.groupId = groupId;
        this.groupUids = groupUids;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public ArrayList<ClientPingInfo> getPingInfos() {
        return pingInfos;
    }

    public void setPingInfos(ArrayList<ClientPingInfo> pingInfos) {
        this.pingInfos = pingInfos;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ArrayList<Long> getGroupUids() {
        return groupUids;
    }

    public void setGroupUids(ArrayList<Long> groupUids) {
        this.groupUids = groupUids;
    }

    public String className() {
        return "hcg.ApplyReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ApplyReq";
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        // Compares all five fields through JceUtil after the cast, so the argument must be an
        // ApplyReq.
        ApplyReq t = (ApplyReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(modeId, t.modeId))
                && (JceUtil.equals((Object) (pingInfos), (Object) (t.pingInfos)))
                && (JceUtil.equals((Object) (groupId), (Object) (t.groupId)))
                && (JceUtil.equals((Object) (groupUids), (Object) (t.groupUids)));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: tId and both lists are shared with the original, so changing a list
     * through one changes the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // modeId is a primitive and is always written, even when it is 0.
        _os.write(modeId, 1);
        if (null != pingInfos) {
            _os.write(pingInfos, 2);
        }
        if (null != groupId) {
            _os.write(groupId, 3);
        }
        if (null != groupUids) {
            _os.write(groupUids, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        modeId = _is.read(modeId, 1, false);
        // The unchecked cast is needed because read returns Object; the list element type comes
        // from cache_pingInfos.
        pingInfos = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfos, 2, false);
        groupId = _is.readString(3, false);
        groupUids = (ArrayList<Long>) _is.read((Object) cache_groupUids, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(modeId, "modeId");
        _ds.display(pingInfos, "pingInfos");
        _ds.display(groupId, "groupId");
        _ds.display(groupUids, "groupUids");
    }

}

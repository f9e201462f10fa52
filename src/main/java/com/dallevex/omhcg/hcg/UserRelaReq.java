/*
 * Carries a request about a user relationship: the requesting user's UserId, one target id or a
 * list of target ids, and the remark, relation type, block value, timestamp and source. writeTo
 * serialises the fields under JCE tags 0 to 8, and readFrom decodes the same tags, so both methods
 * and the peer must agree on them. The reference fields userId, remark and fuids are written only
 * when non-null. The four int fields and two long fields are always written. The static cache
 * objects act as type templates that readFrom hands to the input stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRelaReq extends JceStruct implements Cloneable {

    /**
     * Template handed to the stream so it knows which struct type to decode for tag 0.
     */
    static UserId cacheUserId = new UserId();
    static int cacheDealed = 0;
    /**
     * Template for the list at tag 8; the static block below adds the single element through which
     * the stream sees that elements are Long.
     */
    static ArrayList<Long> cacheFuids = new ArrayList<Long>();

    static {
        // The value 0 matters only as a Long instance that marks the element type.
        cacheFuids.add(Long.valueOf(0));
    }

    /**
     * 唯一标识
     */
    public UserId userId = null;
    /**
     * 目标ID
     */
    public long fuid = 0;
    /**
     * 用户备注
     */
    public String remark = "";
    public int dealed = 0;
    /**
     * 关系类型
     */
    public int relaType = 0;
    /**
     * Serialised under tag 5 as an int.
     */
    public int block = 0;
    /**
     * Always written under tag 6, even when 0.
     */
    public long timestamp = 0;
    /**
     * 请求来源
     */
    public int source = 0;
    /**
     * 目标ID集合
     */
    public java.util.ArrayList<Long> fuids = null;

    public UserRelaReq() {

    }

    /**
     * Stores the given references directly, including the fuids list. Later changes the caller
     * makes to that list therefore show up in this request and in its serialised form.
     */
    public UserRelaReq(UserId userId, long fuid, String remark, int dealed,
                       int relaType, int block, long timestamp, int source,
                       java.util.ArrayList<Long> fuids) {
        this.userId = userId;
        this.fuid = fuid;
        this.remark = remark;
        this.dealed = dealed;
        this.relaType = relaType;
        this.block = block;
        this.timestamp = timestamp;
        this.source = source;
        this.fuids = fuids;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getFuid() {
        return fuid;
    }

    public void setFuid(long fuid) {
        this.fuid = fuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDealed() {
        return dealed;
    }

    public void setDealed(int dealed) {
        this.dealed = dealed;
    }

    public int getRelaType() {
        return relaType;
    }

    public void setRelaType(int relaType) {
        this.relaType = relaType;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public ArrayList<Long> getFuids() {
        return fuids;
    }

    public void setFuids(ArrayList<Long> fuids) {
        this.fuids = fuids;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserRelaReq t = (UserRelaReq) o;
        return (JceUtil.equals(userId, t.userId) && JceUtil.equals(fuid, t.fuid)
                && JceUtil.equals((Object) remark, (Object) t.remark) && JceUtil.equals(dealed, t.dealed)
                && JceUtil.equals(relaType, t.relaType)
                && JceUtil.equals(block, t.block)
                && JceUtil.equals(timestamp, t.timestamp)
                && JceUtil.equals(source, t.source) && JceUtil.equals((Object) fuids, (Object) t.fuids));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes follow tag order 0 to 8. For example, userId null, fuid 42 and fuids null emit tags 1
     * and 3 to 7, plus tag 2 only if remark is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(fuid, 1);
        if (null != remark) {
            _os.write(remark, 2);
        }
        _os.write(dealed, 3);
        _os.write(relaType, 4);
        _os.write(block, 5);
        _os.write(timestamp, 6);
        _os.write(source, 7);
        if (null != fuids) {
            _os.write(fuids, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Struct and list fields take whatever the stream returns for their tag. Primitive fields
        // pass their current value as the fallback, so an absent tag leaves them as they were.
        userId = _is.read(cacheUserId, 0, false);
        fuid = _is.read(fuid, 1, false);
        remark = _is.readString(2, false);
        dealed = _is.read(dealed, 3, false);
        relaType = _is.read(relaType, 4, false);
        block = _is.read(block, 5, false);
        timestamp = _is.read(timestamp, 6, false);
        source = _is.read(source, 7, false);
        // The stream returns an untyped object for the list, hence the raw ArrayList cast;
        // elements are decoded as Long because of the template's single element.
        fuids = (java.util.ArrayList) _is.read((Object) cacheFuids, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(fuid, "fuid");
        _ds.display(remark, "remark");
        _ds.display(dealed, "dealed");
        _ds.display(relaType, "relaType");
        _ds.display(block, "block");
        _ds.display(timestamp, "timestamp");
        _ds.display(source, "source");
        _ds.display(fuids, "fuids");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserRelaReq";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaReq";
    }
}

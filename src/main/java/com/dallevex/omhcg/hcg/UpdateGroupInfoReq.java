/*
 * Bundles a UserId and a GroupInfo struct into one JCE message. writeTo emits tId at tag 0 and
 * group at tag 1, skipping either one that is null. readFrom decodes the same tags, using the two
 * static prototypes as type templates. display shows both nested structs by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for UpdateGroupInfoReq
 */
public final class UpdateGroupInfoReq extends JceStruct implements Cloneable {
    /**
     * Both static prototypes are only read, as type templates in readFrom, and every instance of
     * this class shares them.
     */
    static UserId cache_tId = new UserId();
    static GroupInfo cache_group = new GroupInfo();
    public UserId tId = null;
    public GroupInfo group = null;

    public UpdateGroupInfoReq() {
    }

    public UpdateGroupInfoReq(UserId tId, GroupInfo group) {
        this.tId = tId;
        this.group = group;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateGroupInfoReq o = (UpdateGroupInfoReq) obj;
        // Two requests are equal only when both tId and group match. The group comparison runs
        // only if the tId comparison succeeds.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(group, o.group);

    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);

        }
        // Each object field is guarded on its own, so a request with a group but no tId still
        // writes tag 1.
        if (null != group) {
            _os.write(group, 1);

        }
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Tag 1 is read after tag 0, matching the order writeTo used. cache_group tells the stream
        // to build a GroupInfo.
        group = _is.read(cache_group, 1, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(group, "group");
    }

    public String className() {
        return "hcg.UpdateGroupInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateGroupInfoReq";
    }
}

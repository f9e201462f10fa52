/*
 * Carries a UserInfo struct and an integer status in JCE form. writeTo puts userInfo at tag 0,
 * skipped when null, and auditStatus at tag 1, always written. readFrom reads the same tags in the
 * same order, and display prints both fields with their names. The tag numbers are the wire
 * contract, so writeTo and readFrom must keep them in step.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateFaceAuditQueryRsp
 */
public final class UpdateFaceAuditQueryRsp extends JceStruct implements Cloneable {
    /**
     * Static prototype passed to the stream call in readFrom to name the struct type decoded at
     * tag 0. One instance serves every object of this class.
     */
    static UserInfo cache_userInfo = new UserInfo();
    public UserInfo userInfo = null;
    public int auditStatus = 0;

    public UpdateFaceAuditQueryRsp() {
    }

    public UpdateFaceAuditQueryRsp(UserInfo userInfo, int auditStatus) {
        this.userInfo = userInfo;
        this.auditStatus = auditStatus;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateFaceAuditQueryRsp o = (UpdateFaceAuditQueryRsp) obj;
        return JceUtil.equals(userInfo, o.userInfo) && JceUtil.equals(auditStatus, o.auditStatus);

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
        // Only the object field can be null. The int at tag 1 is written unconditionally, so a
        // default status of 0 still appears on the wire.
        if (null != userInfo) {
            _os.write(userInfo, 0);

        }
        _os.write(auditStatus, 1);
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        userInfo = _is.read(cache_userInfo, 0, false);
        // The current auditStatus is passed as the fallback value. When tag 1 is missing, the
        // field keeps what it held before the read, which is 0 on a fresh instance.
        auditStatus = _is.read(auditStatus, 1, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userInfo, "userInfo");
        _ds.display(auditStatus, "auditStatus");
    }

    public String className() {
        return "hcg.UpdateFaceAuditQueryRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp";
    }
}

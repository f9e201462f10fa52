/*
 * Holds a compact record of one user's relation to another user and converts it to and from the
 * JCE tagged binary format. writeTo emits the fields under tags 0 to 5, and readFrom reads the
 * same tags back. A field's tag must therefore stay identical in both methods and in any peer that
 * decodes this struct. display renders each field by name into a StringBuilder, and equals
 * compares all six fields through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * uid关系简单信息
 */
public final class UserRelaMini extends JceStruct implements Cloneable {

    static int cacheDealed;
    /**
     * 用户ID
     */
    public long uid = 0;
    /**
     * 对方ID
     */
    public long fuid = 0;
    /**
     * Serialised under tag 2; readFrom keeps the current value when that tag is absent.
     */
    public int applicable = 0;
    /**
     * Serialised under tag 3, directly after applicable.
     */
    public int dealed = 0;
    /**
     * 关系类型
     */
    public int relaType = 0;
    /**
     * 备注
     */
    public String remark = "";

    public UserRelaMini() {

    }

    /**
     * Assigns every argument directly; a null remark is accepted and only makes writeTo leave out
     * tag 5.
     */
    public UserRelaMini(long uid, long fuid, int applicable, int dealed,
                        int relaType, String remark) {
        this.uid = uid;
        this.fuid = fuid;
        this.applicable = applicable;
        this.dealed = dealed;
        this.relaType = relaType;
        this.remark = remark;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFuid() {
        return fuid;
    }

    public void setFuid(long fuid) {
        this.fuid = fuid;
    }

    public int getApplicable() {
        return applicable;
    }

    public void setApplicable(int applicable) {
        this.applicable = applicable;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserRelaMini t = (UserRelaMini) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(fuid, t.fuid)
                && JceUtil.equals(applicable, t.applicable)
                && JceUtil.equals(dealed, t.dealed)
                && JceUtil.equals(relaType, t.relaType) && JceUtil.equals((Object) remark,
                (Object) t.remark));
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
     * Primitive fields are written unconditionally, so tags 0 to 4 are always present and remark
     * is the only field that can be missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(fuid, 1);
        _os.write(applicable, 2);
        _os.write(dealed, 3);
        _os.write(relaType, 4);
        // A null remark writes nothing, so uid 7, fuid 9 and remark null produce only tags 0 to 4.
        if (null != remark) {
            _os.write(remark, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as the fallback, with required set to
        // false. An absent tag therefore leaves the field unchanged, for example 0 on a freshly
        // built object.
        uid = _is.read(uid, 0, false);
        fuid = _is.read(fuid, 1, false);
        applicable = _is.read(applicable, 2, false);
        dealed = _is.read(dealed, 3, false);
        relaType = _is.read(relaType, 4, false);
        // Unlike the primitives, remark is replaced by whatever readString returns for tag 5
        // rather than falling back to its current value.
        remark = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(fuid, "fuid");
        _ds.display(applicable, "applicable");
        _ds.display(dealed, "dealed");
        _ds.display(relaType, "relaType");
        _ds.display(remark, "remark");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserRelaMini";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaMini";
    }
}

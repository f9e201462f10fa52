/*
 * Carries a notice aimed at one user as a JCE struct: a numeric user id, a numeric type and a
 * free-form extension string. writeTo and readFrom map the three fields to tags 0, 1 and 2, and
 * the two must keep the same numbering to stay wire compatible with peers. Equality compares all
 * three fields through JceUtil, and display prints them in tag order for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserNotice extends JceStruct implements Cloneable {

    static int cacheType;

    public UserNotice() {
    }

    /**
     * Stores the arguments as given; a null extData is accepted here and simply left out of the
     * encoded form by writeTo.
     */
    public UserNotice(long uid, int type, String extData) {
        this.uid = uid;
        this.type = type;
        this.extData = extData;
    }

    /**
     * 通知用户id
     */
    public long uid = 0L;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 通知用户类型
     */
    public int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 扩展数据
     */
    public String extData = "";

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserNotice t = (UserNotice) o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(type, t.type))
                && (JceUtil.equals((Object) extData, (Object) t.extData));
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
        _os.write(uid, 0);
        _os.write(type, 1);
        // A null extData writes no tag 2, so UserNotice(7, 2, null) encodes only tags 0 and 1.
        if (extData != null) {
            _os.write(extData, 2);
        }
    }

    static {
        cacheType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, and passing the current field as the default means an
        // absent tag leaves uid and type unchanged.
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.extData = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.extData, "extData");
    }

    public String className() {
        return "hcg.UserNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserNotice";
    }
}

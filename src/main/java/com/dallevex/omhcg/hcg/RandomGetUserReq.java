/*
 * Packs a user identifier (tag 0) and an int count (tag 1) into a JCE struct. Callers set the
 * fields through the constructor or setters. writeTo serializes them in ascending tag order,
 * readFrom restores them in the same order, and display prints them for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RandomGetUserReq extends JceStruct implements Cloneable {

    /**
     * Static type template for tag 0, shared across instances and used only as the argument to the
     * stream read in readFrom.
     */
    static UserId tIdCache = new UserId();

    /**
     * id
     */
    public UserId tId = null;

    /**
     * 获取用户的个数
     */
    public int count = 0;

    public RandomGetUserReq() {
    }

    public RandomGetUserReq(UserId tId, int count) {
        this.tId = tId;
        this.count = count;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RandomGetUserReq t = (RandomGetUserReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.count, t.count));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is omitted when null, while count is written unconditionally, so tag 1 appears even
        // when it is 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(count, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(tIdCache, 0, false);
        // Passing count as the default means a message without tag 1 leaves the field at its
        // current value, which is 0 for a new object.
        count = _is.read(count, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(count, "count");
    }

    public String className() {
        return "hcg.RandomGetUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RandomGetUserReq";
    }
}

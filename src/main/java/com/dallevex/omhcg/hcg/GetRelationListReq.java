/*
 * Holds a UserId plus three ints and moves them through a JCE stream under tags 0 to 3. writeTo
 * and readFrom must keep the same tag-to-field mapping. A null tId is left out of the stream
 * rather than written, and readFrom relies on the static cache_tId template to decode tag 0 as a
 * UserId. display, className and fullClassName support logging and type naming.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRelationListReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    /**
     * 关系类型
     */
    public int relation = 0;
    /**
     * 页码
     */
    public int page = 0;
    /**
     * 页大小
     */
    public int pageSize = 0;

    public GetRelationListReq() {
    }

    public GetRelationListReq(UserId tId, int relation, int page, int pageSize) {
        this.tId = tId;
        this.relation = relation;
        this.page = page;
        this.pageSize = pageSize;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getRelation() {
        return this.relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Null gives false, and a non-null argument of another type fails the cast. tId goes through
     * JceUtil.equals as an object, the three ints by value.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRelationListReq that = (GetRelationListReq) o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.relation, that.relation)
                && JceUtil.equals(this.page, that.page)
                && JceUtil.equals(this.pageSize, that.pageSize);
    }

    /**
     * Prints a stack trace and returns 0 on each call, so every instance hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the same tId object as the original, so
     * changing that object's fields shows in both.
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
        // tId is optional on the wire: when it is null, tag 0 is simply absent and the first field
        // written is relation at tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.relation, 1);
        _os.write(this.page, 2);
        _os.write(this.pageSize, 3);
    }

    /**
     * Shared template that tells the stream which struct type to decode at tag 0; readFrom passes
     * it instead of this.tId, which may be null.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Because required is false, a missing tag leaves the int at its current value; for
        // example, a stream without tag 3 keeps pageSize unchanged.
        this.relation = _is.read(this.relation, 1, false);
        this.page = _is.read(this.page, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.relation, "relation");
        _ds.display(this.page, "page");
        _ds.display(this.pageSize, "pageSize");
    }

    public String className() {
        return "hcg.GetRelationListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRelationListReq";
    }
}

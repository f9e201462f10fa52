/*
 * Builds a paged discovery query as a JCE struct: a nested UserId at tag 0, then showGeo, sex,
 * pageIndex and pageSize as ints at tags 1 to 4. A caller fills it through the constructor or
 * setters, writeTo encodes it, and readFrom rebuilds it from the same tags. cache_tId, made once
 * in the static block, is the type template readFrom hands to the decoder for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DiscoverUsersReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int pageIndex = 0;
    public int pageSize = 0;
    public int sex = 0;
    public int showGeo = 0;
    /**
     * Defaults to null, and while it is null writeTo omits tag 0 entirely.
     */
    public UserId tId = null;

    static {
        cache_tId = new UserId();
    }

    public String className() {
        return "hcg.DiscoverUsersReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DiscoverUsersReq";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.display(this.tId, "tId");
        displayer.display(this.showGeo, "showGeo");
        displayer.display(this.sex, "sex");
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DiscoverUsersReq tmp = (DiscoverUsersReq) o;
        if (!JceUtil.equals(this.tId, tmp.tId) || !JceUtil.equals(this.showGeo, tmp.showGeo) || !JceUtil.equals(this.sex, tmp.sex) || !JceUtil.equals(this.pageIndex, tmp.pageIndex) || !JceUtil.equals(this.pageSize, tmp.pageSize)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public DiscoverUsersReq() {
    }

    /**
     * Arguments follow tag order. The four int parameters share one type, so swapping pageIndex
     * and pageSize compiles without error.
     */
    public DiscoverUsersReq(UserId tId, int showGeo, int sex, int pageIndex, int pageSize) {
        this.tId = tId;
        this.showGeo = showGeo;
        this.sex = sex;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // The ints are primitives and always written, so a zero pageIndex or pageSize is sent as 0
        // rather than omitted.
        _os.write(this.showGeo, 1);
        _os.write(this.sex, 2);
        _os.write(this.pageIndex, 3);
        _os.write(this.pageSize, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The nested UserId is decoded with cache_tId as the template. Each int read passes its
        // current value, so a missing tag leaves the field unchanged, which is 0 on a new
        // instance.
        this.tId = _is.read(cache_tId, 0, false);
        this.showGeo = _is.read(this.showGeo, 1, false);
        this.sex = _is.read(this.sex, 2, false);
        this.pageIndex = _is.read(this.pageIndex, 3, false);
        this.pageSize = _is.read(this.pageSize, 4, false);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getShowGeo() {
        return this.showGeo;
    }

    public void setShowGeo(int showGeo) {
        this.showGeo = showGeo;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

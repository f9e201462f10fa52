/*
 * Wraps a single RelationItem at tag 0 for the JCE stream. When the item is null, writeTo writes
 * no tags at all.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRelationRsp extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and then reused by every instance as the RelationItem passed
     * to the tag 0 read.
     */
    static RelationItem cache_tItem;
    public RelationItem tItem;

    public GetRelationRsp() {
        this.tItem = null;
    }

    public GetRelationRsp(RelationItem tItem) {
        this.tItem = null;
        this.tItem = tItem;
    }

    public RelationItem getTItem() {
        return this.tItem;
    }

    public void setTItem(RelationItem tItem) {
        this.tItem = tItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRelationRsp other = (GetRelationRsp) obj;
        // Equality rests only on tItem under JceUtil.equals, once both objects are known to be the
        // same class.
        return JceUtil.equals( this.tItem,  other.tItem);
    }

    /**
     * Always returns 0 and prints a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Empty block
        }
        return null;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tItem != null) {
            _os.write(this.tItem, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tItem) {
            cache_tItem = new RelationItem();
        }
        // The false flag marks tag 0 as not required, and whatever the read returns is stored as
        // tItem.
        this.tItem = _is.read(cache_tItem, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tItem, "tItem");
    }

    public String className() {
        return "Show.GetRelationRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRelationRsp";
    }
}

/*
 * Holds one bottle record in the Jce tagged format: two long ids, an int type code and a text
 * content under tags 0 to 3. writeTo and readFrom must use the same tag for each field. display
 * and equals cover the same four fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Bottle extends JceStruct implements Cloneable {

    /**
     * Leaves every field at its declared default until readFrom or the setters fill it.
     */
    public Bottle() {
    }

    public long id = 0;

    public long uid = 0;

    /**
     * A plain int type code; nothing in this class limits it to the constants listed in
     * BottleType.
     */
    public int typeId = 0;

    public String content = "";

    public Bottle(long id, long uid, int typeId, String content) {
        this.id = id;
        this.uid = uid;
        this.typeId = typeId;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        Bottle other = (Bottle) o;

        // True only when id, uid, typeId and content all match, compared in tag order.
        return (JceUtil.equals(id, other.id) && JceUtil.equals(uid, other.uid) && JceUtil.equals(typeId, other.typeId) && JceUtil.equals((Object) content, (Object) other.content));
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

    /**
     * The three numeric fields are written on every call. content at tag 3 is skipped when null,
     * so after a round trip it becomes whatever readString yields for a missing tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.uid, 1);
        _os.write(this.typeId, 2);
        if (null != this.content) {
            _os.write(this.content, 3);
        }
    }

    /**
     * All reads are optional; a missing numeric tag leaves that field at the value it held before
     * the call.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        this.typeId = _is.read(this.typeId, 2, false);
        this.content = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the four fields as labelled text at the indentation given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.uid, "uid");
        _ds.display(this.typeId, "typeId");
        _ds.display(this.content, "content");
    }

    /**
     * Fixed literals: a rename or package move needs both this and fullClassName edited.
     */
    public String className() {
        return "hcg.Bottle";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.Bottle";
    }
}

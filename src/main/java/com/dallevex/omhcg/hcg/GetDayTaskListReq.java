/*
 * A JCE request struct holding a UserId and an int objectType. writeTo encodes the UserId at tag 0
 * and objectType at tag 2, and readFrom decodes the same tags. The static UserId, created in the
 * static block, is the shared decoding template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetDayTaskListReq extends JceStruct implements Cloneable {
    /**
     * Declared without a value and set in the static block at the end, before any instance exists.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public int objectType = 0;

    public GetDayTaskListReq() {
    }

    public GetDayTaskListReq(UserId tId, int objectType) {
        this.tId = tId;
        this.objectType = objectType;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetDayTaskListReq req = (GetDayTaskListReq) o;
            // Equal when both tId and objectType match under JceUtil.equals; a null argument gives
            // false.
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.objectType, req.objectType);
        }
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
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        // The tag is 2, not 1; tags do not have to be contiguous. With tId null, the stream holds
        // only tag 2.
        stream.write(this.objectType, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.tId = stream.read(cache_tId, 0, false);
        // Reads tag 2 to match writeTo. If tag 2 is absent, objectType keeps its current value,
        // which is 0 on a new object.
        this.objectType = stream.read(this.objectType, 2, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.objectType, "objectType");
    }

    public String className() {
        return "hcg.GetDayTaskListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetDayTaskListReq";
    }

    static {
        // Creates the single UserId template that readFrom uses for tag 0.
        cache_tId = new UserId();
    }
}

/*
 * Response holding two long ids, two further long values and a boolean flag, encoded as JCE tags 0
 * to 4 in declaration order. All five fields are primitives, so writeTo writes every tag with no
 * null checks. readFrom reads each tag as optional, passing the field's current value as its
 * fallback, and equals compares all five through JceUtil.equals.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckUserMessageStateRsp extends JceStruct implements Cloneable {

    public CheckUserMessageStateRsp() {
    }

    /**
     * Sets all five fields in tag order, so this constructor is the only way to build an instance
     * whose bIsForbid starts out false without calling the setter.
     */
    public CheckUserMessageStateRsp(long lUid, long lRoomId, long lDeadLineS, long lLefTimeS, boolean bIsForbid) {
        this.lUid = lUid;
        this.lRoomId = lRoomId;
        this.lDeadLineS = lDeadLineS;
        this.lLefTimeS = lLefTimeS;
        this.bIsForbid = bIsForbid;
    }

    public long lUid = 0l;
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lRoomId = 0l;
    public long getLRoomId() {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long lDeadLineS = 0l;
    public long getLDeadLineS() {
        return lDeadLineS;
    }
    public void setLDeadLineS(long lDeadLineS) {
        this.lDeadLineS = lDeadLineS;
    }

    public long lLefTimeS = 0l;
    public long getLLefTimeS() {
        return lLefTimeS;
    }
    public void setLLefTimeS(long lLefTimeS) {
        this.lLefTimeS = lLefTimeS;
    }

    /**
     * Defaults to true, unlike the other fields, which start at zero; an instance built with the
     * no-argument constructor and decoded from a stream lacking tag 4 still reads as true.
     */
    public boolean bIsForbid = true;
    public boolean getBIsForbid() {
        return bIsForbid;
    }
    public void setBIsForbid(boolean bIsForbid) {
        this.bIsForbid = bIsForbid;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        CheckUserMessageStateRsp checkusermessagestatersp = (CheckUserMessageStateRsp)o;
        return
        JceUtil.equals(lUid, checkusermessagestatersp.lUid) &&
        JceUtil.equals(lRoomId, checkusermessagestatersp.lRoomId) &&
        JceUtil.equals(lDeadLineS, checkusermessagestatersp.lDeadLineS) &&
        JceUtil.equals(lLefTimeS, checkusermessagestatersp.lLefTimeS) &&
        JceUtil.equals(bIsForbid, checkusermessagestatersp.bIsForbid);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags 0 to 4 are written in ascending order; readFrom uses the same numbers, so renaming a
     * field is harmless but changing a tag here needs the matching change in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(lDeadLineS, 2);
        _os.write(lLefTimeS, 3);
        _os.write(bIsForbid, 4);
    }

    public void readFrom(JceInputStream _is) {
        lUid = _is.read(lUid, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        lDeadLineS = _is.read(lDeadLineS, 2, false);
        lLefTimeS = _is.read(lLefTimeS, 3, false);
        // Passing bIsForbid itself as the fallback means the default of true survives an absent
        // tag 4.
        bIsForbid = _is.read(bIsForbid, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lDeadLineS, "lDeadLineS");
        _ds.display(lLefTimeS, "lLefTimeS");
        _ds.display(bIsForbid, "bIsForbid");
    }

    public String className() {
        return "hcg.CheckUserMessageStateRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CheckUserMessageStateRsp";
    }

}

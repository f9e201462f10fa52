/*
 * Holds a JCE-encoded reply with a result code, a room id, a seat index and a lock flag. writeTo
 * and readFrom carry the four values through tags 0 to 3 in the same order. equals and hashCode
 * work over the same four values, and display renders them as labelled text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetMcSeatLockedRsp extends JceStruct implements Cloneable {
    /**
     * Fields are declared alphabetically, but the wire order follows the tags in writeTo, not this
     * declaration order.
     */
    public int iIndex = 0;
    public int iRet = 0;
    public int isLocked = 0;
    public long lRoomId = 0;

    /**
     * Each setter is handed the field's own initial value, so a new instance keeps iRet, lRoomId,
     * iIndex and isLocked at 0.
     */
    public SetMcSeatLockedRsp() {
        setIRet(this.iRet);
        setLRoomId(this.lRoomId);
        setIIndex(this.iIndex);
        setIsLocked(this.isLocked);
    }

    /**
     * Arguments follow tag order (result, room, index, lock), which differs from the field
     * declarations above.
     */
    public SetMcSeatLockedRsp(int iRet, long lRoomId, int iIndex, int isLocked) {
        setIRet(iRet);
        setLRoomId(lRoomId);
        setIIndex(iIndex);
        setIsLocked(isLocked);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass of this non-final
        // class never equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetMcSeatLockedRsp setMcSeatLockedRsp = (SetMcSeatLockedRsp) obj;
        if (!JceUtil.equals(this.iRet, setMcSeatLockedRsp.iRet) || !JceUtil.equals(this.lRoomId, setMcSeatLockedRsp.lRoomId) || !JceUtil.equals(this.iIndex, setMcSeatLockedRsp.iIndex) || !JceUtil.equals(this.isLocked, setMcSeatLockedRsp.isLocked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four per-field hashes as 31 * h + e starting from 1, so the
        // result depends on field order. It covers the same fields that equals compares, keeping
        // equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.isLocked)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 3 must match those in readFrom and in the peer's definition; renumbering them
        // breaks decoding of data encoded with the old numbers.
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iIndex, 2);
        jceOutputStream.write(this.isLocked, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read is optional and receives the current field value as its fallback, so a tag
        // missing from the stream leaves that field as it was, which is 0 on a fresh instance.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIIndex(jceInputStream.read(this.iIndex, 2, false));
        setIsLocked(jceInputStream.read(this.isLocked, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iIndex, "iIndex");
        jceDisplayer.display(this.isLocked, "isLocked");
    }

    /**
     * Short IDL-style name, without the Java package prefix.
     */
    public String className() {
        return "Show.SetMcSeatLockedRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SetMcSeatLockedRsp";
    }
}

/*
 * Holds a result code and a cross room id and moves them through the JCE tagged format. writeTo
 * puts iRet under tag 0 and lCrossRoomId under tag 1, and readFrom reads those same tags, so a tag
 * changed on one side must change on the other. Both fields are primitives, so both are always
 * written and no template object is needed.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CrossStopLiveRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public long lCrossRoomId = 0L;

    /**
     * Passes the field initializers through the setters, which leaves iRet and lCrossRoomId at 0.
     */
    public CrossStopLiveRsp() {
        setIRet(this.iRet);
        setLCrossRoomId(this.lCrossRoomId);
    }

    public CrossStopLiveRsp(int iRet, long lCrossRoomId) {
        setIRet(iRet);
        setLCrossRoomId(lCrossRoomId);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only the same class, then requires both fields to be equal.
        if (obj != null && getClass() == obj.getClass()) {
            CrossStopLiveRsp crossStopLiveRsp = (CrossStopLiveRsp) obj;
            if (JceUtil.equals(this.iRet, crossStopLiveRsp.iRet) && JceUtil.equals(this.lCrossRoomId, crossStopLiveRsp.lCrossRoomId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    // No key fields are defined, so hashing is unsupported: logs a trace and returns 0
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // With only primitive fields, the shallow copy from Object.clone shares no state with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lCrossRoomId, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag leaves the field at its current value, for example 0 on a fresh instance;
        // false makes both tags optional.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLCrossRoomId(jceInputStream.read(this.lCrossRoomId, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends iRet and then lCrossRoomId with their labels at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lCrossRoomId, "lCrossRoomId");
    }

    public String className() {
        return "Show.CrossStopLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossStopLiveRsp";
    }
}

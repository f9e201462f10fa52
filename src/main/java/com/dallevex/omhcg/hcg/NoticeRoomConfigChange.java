/*
 * Carries a room id, an int iType, an int bValue and a string sValue through JCE. Unlike the other
 * structs here, its tags start at 1 rather than 0: lRoomId is 1, iType 2, bValue 3 and sValue 4.
 * readFrom uses the same numbers, so tag 0 is never written or read. sValue is omitted on write
 * when null. equals compares all four fields, and hashCode gives 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeRoomConfigChange extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int iType = 0;
    /**
     * bValue is an int, not a boolean, and is written, read and compared as an int.
     */
    public int bValue = 0;
    public String sValue = "";

    public NoticeRoomConfigChange() {
    }

    public NoticeRoomConfigChange(long lRoomId, int iType, int bValue, String sValue) {
        this.lRoomId = lRoomId;
        this.iType = iType;
        this.bValue = bValue;
        this.sValue = sValue;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getBValue() {
        return this.bValue;
    }

    public void setBValue(int bValue) {
        this.bValue = bValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NoticeRoomConfigChange noticeRoomConfigChange = (NoticeRoomConfigChange) obj;
        return JceUtil.equals(this.lRoomId, noticeRoomConfigChange.lRoomId)

                && JceUtil.equals(this.iType, noticeRoomConfigChange.iType)

                && JceUtil.equals(this.bValue, noticeRoomConfigChange.bValue)

                && JceUtil.equals(this.sValue, noticeRoomConfigChange.sValue);
    }

    /**
     * Prints a stack trace on every call and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Starting at tag 1 is part of the wire layout, so a peer that expects lRoomId at tag 0 would
     * not find it there.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.bValue, 3);
        if (this.sValue != null) {
            jceOutputStream.write(this.sValue, 4);
        }
    }

    /**
     * The reads are optional, so when tag 1, 2 or 3 is absent the matching field keeps its value
     * from before the call; on a new object that is 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.bValue = jceInputStream.read(this.bValue, 3, false);
        this.sValue = jceInputStream.readString(4, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.bValue, "bValue");
        jceDisplayer.display(this.sValue, "sValue");
    }

    /**
     * Short name that keeps the hcg segment but drops the rest of the package.
     */
    public String className() {
        return "hcg.NoticeRoomConfigChange";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeRoomConfigChange";
    }
}

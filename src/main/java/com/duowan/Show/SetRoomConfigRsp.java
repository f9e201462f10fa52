/*
 * Holds a JCE reply with a room id and a boolean result flag. writeTo emits the room id at tag 0
 * and the flag at tag 1, and readFrom reads them back as optional values. equals, hashCode and
 * display use the same pair.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetRoomConfigRsp extends JceStruct implements Cloneable {
    /**
     * Starts as true, so a fresh reply reports true unless it is set otherwise, and so does a
     * fresh reply decoded from a stream with no tag 1.
     */
    public boolean iRet = true;
    public long lRoomId = 0;

    /**
     * Reassigns defaults: room id 0 and flag true.
     */
    public SetRoomConfigRsp() {
        setLRoomId(this.lRoomId);
        setIRet(this.iRet);
    }

    public SetRoomConfigRsp(long lRoomId, boolean iRet) {
        setLRoomId(lRoomId);
        setIRet(iRet);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getIRet() {
        return this.iRet;
    }

    public void setIRet(boolean iRet) {
        this.iRet = iRet;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetRoomConfigRsp setRoomConfigRsp = (SetRoomConfigRsp) obj;
        if (!JceUtil.equals(this.lRoomId, setRoomConfigRsp.lRoomId) || !JceUtil.equals(this.iRet, setRoomConfigRsp.iRet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode merges the room id and flag hashes in that order, the same two fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iRet)});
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
        // Both fields are primitives and are always written; here tag 0 is the room id, whereas in
        // the request types tag 0 carries the user.
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.iRet, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current values act as fallbacks, which is how the true default of iRet survives a
        // reply that lacks tag 1.
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setIRet(jceInputStream.read(this.iRet, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iRet, "iRet");
    }

    public String className() {
        return "Show.SetRoomConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetRoomConfigRsp";
    }
}

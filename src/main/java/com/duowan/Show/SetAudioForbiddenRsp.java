/*
 * Jce struct holding an int result code, a room id, an index and an int forbidden flag, all of
 * them primitives. Because no field can be null, writeTo always emits all four tags, 0 to 3.
 * readFrom reads them back in the same order, keeping the current value for any tag the stream
 * lacks. There is no nested struct or list, so no static prototype is needed. equals, hashCode and
 * display cover the same four fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetAudioForbiddenRsp extends JceStruct implements Cloneable {
    /**
     * Holds whatever result number was put here. This class does not interpret it.
     */
    public int iRet = 0;
    public long lRoomId = 0L;
    public int iIndex = 0;
    public int isForbidden = 0;

    /**
     * Each setter receives the field's own initializer, so every field starts at 0.
     */
    public SetAudioForbiddenRsp() {
        this.setIRet(this.iRet);
        this.setLRoomId(this.lRoomId);
        this.setIIndex(this.iIndex);
        this.setIsForbidden(this.isForbidden);
    }

    public SetAudioForbiddenRsp(int iRet, long lRoomId, int iIndex, int isForbidden) {
        this.setIRet(iRet);
        this.setLRoomId(lRoomId);
        this.setIIndex(iIndex);
        this.setIsForbidden(isForbidden);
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

    public int getIsForbidden() {
        return this.isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    /**
     * An exact class match is needed first. The fields are then compared in tag order, and the
     * method returns false at the first one that differs.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SetAudioForbiddenRsp other = (SetAudioForbiddenRsp)o;
            return !JceUtil.equals(this.iRet, other.iRet)?false:(!JceUtil.equals(this.lRoomId, other.lRoomId)?false:(!JceUtil.equals(this.iIndex, other.iIndex)?false:JceUtil.equals(this.isForbidden, other.isForbidden)));
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode weights each element by its position, so the order of this array matters. It
     * must keep listing the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.isForbidden)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * No null checks are needed here because every field is primitive, so all four tags are always
     * present in the output.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);
        stream.write(this.lRoomId, 1);
        stream.write(this.iIndex, 2);
        stream.write(this.isForbidden, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Passing the current field as the default means a missing tag, for example tag 2, leaves
        // iIndex at its prior value instead of zeroing it.
        this.setIRet(stream.read(this.iRet, 0, false));
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setIIndex(stream.read(this.iIndex, 2, false));
        this.setIsForbidden(stream.read(this.isForbidden, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iIndex, "iIndex");
        displayer.display(this.isForbidden, "isForbidden");
    }

    public String className() {
        return "Show.SetAudioForbiddenRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetAudioForbiddenRsp";
    }
}

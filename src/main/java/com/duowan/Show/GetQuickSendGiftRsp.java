/*
 * Pairs a long room id at tag 0 with an int item id at tag 1 and moves both to and from the JCE
 * stream, with equality, hashing, cloning and debug text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetQuickSendGiftRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int tItemId = 0;

    /**
     * Passes the initializer values back through the setters, leaving both fields at 0.
     */
    public GetQuickSendGiftRsp() {
        setLRoomId(this.lRoomId);
        setTItemId(this.tItemId);
    }

    public GetQuickSendGiftRsp(long lRoomId, int tItemId) {
        setLRoomId(lRoomId);
        setTItemId(tItemId);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getTItemId() {
        return this.tItemId;
    }

    public void setTItemId(int tItemId) {
        this.tItemId = tItemId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetQuickSendGiftRsp other = (GetQuickSendGiftRsp) o;
        return JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.tItemId, other.tItemId);
    }

    public int hashCode() {
        // Combines both field hashes a and b with Arrays.hashCode, giving 961 + 31*a + b. For
        // example, hashes 1 and 2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tItemId)});
    }

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both fields are primitives, so both tags are written on every call with no null checks. The
     * tag numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.tItemId, 1);
    }

    /**
     * Each read passes the field's current value with its tag and false for not required, then
     * stores the result through the setter.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setTItemId(_is.read(this.tItemId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.tItemId, "tItemId");
    }

    public String className() {
        return "Show.GetQuickSendGiftRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetQuickSendGiftRsp";
    }
}

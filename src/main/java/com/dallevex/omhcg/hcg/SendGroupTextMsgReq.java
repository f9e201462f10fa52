/*
 * Request that posts a text message to a group: a user id, a group id, the message value, two
 * extra-data strings and an int type, under Jce tags 0 to 5. writeTo always writes groupId and
 * type and writes each other field only when it is non-null. readFrom reads tags 0 to 5 back in
 * the same order with isRequire false. display lists the fields in the same tag order, so
 * reordering or adding a field means changing all three methods together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendGroupTextMsgReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public long groupId = 0L;

    /**
     * Message body at tag 2; it starts as an empty string rather than null, so it is written
     * unless a caller sets it to null.
     */
    public String value = "";

    public String extData = "";

    public int type = 0;

    /**
     * Last field, at tag 5; it follows type on the wire even though it is a string like extData.
     */
    public String extData2 = "";

    public SendGroupTextMsgReq() {
    }

    /**
     * Each argument is stored as given, with no checks; a null tId or string is later omitted by
     * writeTo.
     */
    public SendGroupTextMsgReq(UserId tId, long groupId, String value, String extData, int type, String extData2) {
        this.tId = tId;
        this.groupId = groupId;
        this.value = value;
        this.extData = extData;
        this.type = type;
        this.extData2 = extData2;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtData2() {
        return extData2;
    }

    public void setExtData2(String extData2) {
        this.extData2 = extData2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The argument is cast to this type, and all six fields must match, with the strings and
        // tId compared by their own equals through JceUtil.
        SendGroupTextMsgReq other = (SendGroupTextMsgReq) o;
        return JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(groupId, other.groupId) &&
                JceUtil.equals((Object) value, (Object) other.value) &&
                JceUtil.equals((Object) extData, (Object) other.extData) &&
                JceUtil.equals(type, other.type) &&
                JceUtil.equals((Object) extData2, (Object) other.extData2);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields one by one, so the copy shares the same tId struct; the
            // strings are immutable and safe to share.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Only the reference fields are guarded against null; groupId and type are primitives and
        // are always written.
        if (null != tId) {
            os.write(tId, 0);
        }
        os.write(groupId, 1);
        if (null != value) {
            os.write(value, 2);
        }
        if (null != extData) {
            os.write(extData, 3);
        }
        os.write(type, 4);
        if (null != extData2) {
            os.write(extData2, 5);
        }
    }
    /**
     * Static prototype passed to the stream so it knows to decode a UserId at tag 0; it is shared
     * by every instance.
     */
    static UserId cache_tId = new UserId();
    static int cache_type = 0;

    @Override
    public void readFrom(JceInputStream is) {
        tId = is.read(cache_tId, 0, false);
        groupId = is.read(groupId, 1, false);
        value = is.readString(2, false);
        extData = is.readString(3, false);
        // If tag 4 is missing, type keeps its current value, for example 0 on a newly constructed
        // request.
        type = is.read(type, 4, false);
        extData2 = is.readString(5, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(tId, "tId");
        jd.display(groupId, "groupId");
        jd.display(value, "value");
        jd.display(extData, "extData");
        jd.display(type, "type");
        jd.display(extData2, "extData2");
    }

    public String className() {
        return "hcg.SendGroupTextMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendGroupTextMsgReq";
    }
}

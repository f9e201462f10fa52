/*
 * Holds an instant-message send request and converts it to and from the JCE tagged binary format.
 * writeTo emits the five fields under tags 0 to 4, readFrom reads the same tags back, and display
 * prints them by name for debugging. The static cache_tId is built once in the static block at the
 * end of the class, and readFrom uses it as the template for the struct-typed tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 发送IM消息的请求
 */
@SuppressWarnings({"unchecked", "unused"})
public final class SendIMMsgReq extends JceStruct implements Cloneable {

    // Template passed to is.read for tag 0 in place of tId, which may be null when readFrom runs.
    static UserId cache_tId;
    static int cache_type = 0;
    /**
     * 用户标识
     */
    public UserId tId = null;
    /**
     * 单聊时发给uid
     */
    public long uid = 0;
    /**
     * 消息类型
     */
    public int type = 0;
    /**
     * 消息内容
     */
    public String value = "";
    /**
     * 扩展数据
     */
    public String extData = "";

    public SendIMMsgReq() {
    }

    // Stores the given references without copying them, so tId stays shared with the caller.
    public SendIMMsgReq(UserId tId, long uid, int type, String value, String extData) {
        this.tId = tId;
        this.uid = uid;
        this.type = type;
        this.value = value;
        this.extData = extData;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SendIMMsgReq other = (SendIMMsgReq) o;
        // Compares all five fields through JceUtil.equals and stops at the first mismatch; value
        // and extData are cast to Object so the object overload is used.
        return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(uid, other.uid))
                && (JceUtil.equals(type, other.type))
                && (JceUtil.equals((Object) value, (Object) other.value))
                && (JceUtil.equals((Object) extData, (Object) other.extData));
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
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same tId
            // instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null object field is left out of the stream, so a reader finds that tag absent, while
        // uid and type are always written, even at zero.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(uid, 1);
        os.write(type, 2);
        if (value != null) {
            os.write(value, 3);
        }
        if (extData != null) {
            os.write(extData, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag numbers must match writeTo. Each read passes false for required, so a missing tag
        // does not fail the read, and uid and type fall back to their current values.
        this.tId = is.read(cache_tId, 0, false);
        this.uid = is.read(this.uid, 1, false);
        this.type = is.read(this.type, 2, false);
        this.value = is.readString(3, false);
        this.extData = is.readString(4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.tId, "tId");
        _jd.display(this.uid, "uid");
        _jd.display(this.type, "type");
        _jd.display(this.value, "value");
        _jd.display(this.extData, "extData");
    }

    // Short name in the hcg namespace; fullClassName below adds the full Java package path.
    public String className() {
        return "hcg.SendIMMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendIMMsgReq";
    }

    static {
        cache_tId = new UserId();
    }
}

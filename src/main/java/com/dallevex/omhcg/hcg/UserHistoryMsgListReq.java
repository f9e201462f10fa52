/*
 * Asks for a page of history messages in the JCE tagged format: tId under tag 0, the long msgId
 * under tag 1 and the int count under tag 2. writeTo and readFrom share these tag numbers. tId,
 * decoded through the static cache_tId sample, is the only field that can be left out of the
 * output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserHistoryMsgListReq extends JceStruct implements Cloneable {
    /**
     * Built once in the static block and shared by all instances; readFrom hands it to the stream
     * as the struct type for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    /**
     * Defaults to 0, like count, and both are always written, even when they are 0.
     */
    public long msgId = 0;
    public int count = 0;

    public UserHistoryMsgListReq() {
    }

    public UserHistoryMsgListReq(UserId tId, long msgId, int count) {
        this.tId = tId;
        this.msgId = msgId;
        this.count = count;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 历史记录id
     */
    public long getMsgId() {
        return msgId;
    }

    /**
     * 历史记录id
     */
    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * 请求的数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 请求的数量
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserHistoryMsgListReq t = (UserHistoryMsgListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(msgId, t.msgId) && JceUtil.equals(count, t.count));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId drops tag 0 from the output instead of failing.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(msgId, 1);
        _os.write(count, 2);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream _is) {
        // With the optional flag false, a missing msgId or count tag leaves that field unchanged.
        tId = _is.read(cache_tId, 0, false);
        msgId = _is.read(msgId, 1, false);
        count = _is.read(count, 2, false);
    }

    /**
     * Prints tId, msgId and count by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(msgId, "msgId");
        _ds.display(count, "count");
    }

    public String className() {
        return "hcg.UserHistoryMsgListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserHistoryMsgListReq";
    }
}

/*
 * Holds the reply to a send request as a JCE struct: the stored message as a nested IMMsgItem
 * under tag 0, an error text under tag 1 and a client-side message id under tag 2. writeTo omits
 * the item or the text when it is null, and readFrom decodes all three as optional fields. equals
 * compares all three fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMMsgSendRsp extends JceStruct implements Cloneable {
    public IMMsgItem tMsgItem = null;
    public String sErrMsg = "";
    public long lClientMsgId = 0L;

    public IMMsgSendRsp() {
        setTMsgItem(this.tMsgItem);
        setSErrMsg(this.sErrMsg);
        setLClientMsgId(this.lClientMsgId);
    }

    public IMMsgSendRsp(IMMsgItem tMsgItem, String sErrMsg, long lClientMsgId) {
        setTMsgItem(tMsgItem);
        setSErrMsg(sErrMsg);
        setLClientMsgId(lClientMsgId);
    }

    public IMMsgItem getTMsgItem() {
        return this.tMsgItem;
    }

    public void setTMsgItem(IMMsgItem tMsgItem) {
        this.tMsgItem = tMsgItem;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLClientMsgId() {
        return this.lClientMsgId;
    }

    public void setLClientMsgId(long lClientMsgId) {
        this.lClientMsgId = lClientMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IMMsgSendRsp cmd = (IMMsgSendRsp) o;
        return JceUtil.equals((Object) this.tMsgItem, (Object) cmd.tMsgItem) &&
               JceUtil.equals((Object) this.sErrMsg, (Object) cmd.sErrMsg) &&
               JceUtil.equals(this.lClientMsgId, cmd.lClientMsgId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * A null tMsgItem or sErrMsg is not written; lClientMsgId is a primitive and is always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tMsgItem) {
            _os.write(this.tMsgItem, 0);
        }
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.lClientMsgId, 2);
    }

    /**
     * Empty IMMsgItem used as a type template so the stream decodes tag 0 as a nested item. It is
     * created on the first readFrom and shared by every instance.
     */
    static IMMsgItem cache_tMsgItem;

    public void readFrom(JceInputStream _is) {
        if (cache_tMsgItem == null) {
            cache_tMsgItem = new IMMsgItem();
        }
        // The nested item is filled through IMMsgItem's own readFrom, which reads its tags 0 to 5
        // inside this struct's tag 0.
        this.tMsgItem = _is.read(cache_tMsgItem, 0, false);
        this.sErrMsg = _is.readString(1, false);
        this.lClientMsgId = _is.read(this.lClientMsgId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMsgItem, "tMsgItem");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lClientMsgId, "lClientMsgId");
    }

    public String className() {
        return "Show.IMMsgSendRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.IMMsgSendRsp";
    }
}

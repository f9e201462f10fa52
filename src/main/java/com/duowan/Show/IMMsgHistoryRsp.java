/*
 * Holds one reply to a message-history request as a JCE struct: a list of sessions, a sync key and
 * a flag, stored under tags 0, 1 and 2. writeTo and readFrom use the same tag for each field, so
 * an instance encoded by one side decodes to the same fields on the other. Each nested
 * IMMsgSession is encoded and decoded through its own writeTo and readFrom. equals compares all
 * three fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IMMsgHistoryRsp extends JceStruct implements Cloneable {
    public ArrayList<IMMsgSession> vMsgSession = null;
    public String sSyncKey = "";
    public boolean bOver = true;

    /**
     * Lazily built template list holding one empty IMMsgSession; readFrom passes it to the stream
     * so that the stream knows the element type to decode. It is static, so every instance shares
     * it after the first read.
     */
    static ArrayList<IMMsgSession> cache_vMsgSession;

    public IMMsgHistoryRsp() {
        setVMsgSession(this.vMsgSession);
        setSSyncKey(this.sSyncKey);
        setBOver(this.bOver);
    }

    public IMMsgHistoryRsp(ArrayList<IMMsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public ArrayList<IMMsgSession> getVMsgSession() {
        return this.vMsgSession;
    }

    public void setVMsgSession(ArrayList<IMMsgSession> vMsgSession) {
        this.vMsgSession = vMsgSession;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public boolean getBOver() {
        return this.bOver;
    }

    public void setBOver(boolean bOver) {
        this.bOver = bOver;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IMMsgHistoryRsp cmd = (IMMsgHistoryRsp) o;
        return JceUtil.equals((Object) this.vMsgSession, (Object) cmd.vMsgSession) &&
               JceUtil.equals((Object) this.sSyncKey, (Object) cmd.sSyncKey) &&
               JceUtil.equals(this.bOver, cmd.bOver);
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
     * Null references are left out of the output, so the reader finds tag 0 or 1 absent; bOver is
     * a primitive and is written every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMsgSession) {
            _os.write(this.vMsgSession, 0);
        }
        if (null != this.sSyncKey) {
            _os.write(this.sSyncKey, 1);
        }
        _os.write(this.bOver, 2);
    }

    /**
     * Each read passes false as the required flag, so a tag missing from the input does not stop
     * the other fields from decoding.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vMsgSession == null) {
            cache_vMsgSession = new ArrayList<IMMsgSession>();
            cache_vMsgSession.add(new IMMsgSession());
        }
        this.vMsgSession = (ArrayList<IMMsgSession>) _is.read((Object) cache_vMsgSession, 0, false);
        this.sSyncKey = _is.readString(1, false);
        // The current bOver, true on a fresh instance, is handed to the stream as the value to
        // fall back on when tag 2 is missing.
        this.bOver = _is.read(this.bOver, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMsgSession, "vMsgSession");
        _ds.display(this.sSyncKey, "sSyncKey");
        _ds.display(this.bOver, "bOver");
    }

    public String className() {
        return "Show.IMMsgHistoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.IMMsgHistoryRsp";
    }
}

/*
 * Request struct for marking messages as read. It carries a UserId struct plus two long ids,
 * encoded under JCE tags 0, 1 and 2. writeTo and readFrom use the same tags in the same order, and
 * equals compares all three fields. readFrom decodes tag 0 with the help of a static UserId
 * prototype that all instances share.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MarkReadReq extends JceStruct implements Cloneable {
    /**
     * Null by default, so writeTo skips tag 0 until a UserId is set.
     */
    public UserId tUserId = null;
    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkReadReq() {
        setTUserId(this.tUserId);
        setLId(this.lId);
        setLLatestMsgId(this.lLatestMsgId);
    }
    public MarkReadReq(UserId tUserId, long lId, long lLatestMsgId) {
        setTUserId(tUserId);
        setLId(lId);
        setLLatestMsgId(lLatestMsgId);
    }
    public UserId getTUserId() {
        return this.tUserId;
    }
    public void setTUserId( UserId tUserId ) {
        this.tUserId = tUserId;
    }
    public long getLId() {
        return this.lId;
    }
    public void setLId( long lId ) {
        this.lId = lId;
    }
    public long getLLatestMsgId() {
        return this.lLatestMsgId;
    }
    public void setLLatestMsgId( long lLatestMsgId ) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public boolean equals( Object o ) { 
        if ( this == o ) return true;
        if ( o == null || this.getClass() != o.getClass() ) return false;
        MarkReadReq oThis = (MarkReadReq)o;

        return 
            (JceUtil.equals( this.tUserId, oThis.tUserId ) && JceUtil.equals( this.lId, oThis.lId ) && JceUtil.equals( this.lLatestMsgId, oThis.lLatestMsgId ));
    }

    /**
     * Each call throws and catches its own exception, prints its stack trace, and then returns 0.
     * Every instance therefore hashes alike, and only equals tells instances apart.
     */
    public int hashCode() { 
        try { 
            throw new Exception("Need define key first!");
        } catch ( Exception e ) { 
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try { 
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) { 
        if ( this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lId, 1);
        _os.write(this.lLatestMsgId, 2);
    }
    /**
     * Static and shared by all instances. It is created on the first readFrom call and reused
     * afterwards.
     */
    static UserId tUserIdCache;

    public void readFrom(JceInputStream _is) {
        // prototype instance tells the stream which struct type to decode
        if (null == tUserIdCache) {
            tUserIdCache = new UserId();
        }
        this.setTUserId( _is.read(tUserIdCache, 0, false));
        // The current lId is passed as the default, so a missing tag 1 leaves the field unchanged.
        this.setLId( _is.read(this.lId, 1, false));
        this.setLLatestMsgId( _is.read(this.lLatestMsgId, 2, false));
    }

    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    public String className() { 
        return "Nimo.MarkReadReq";
    }

    public String fullClassName() { 
        return "com.duowan.Nimo.MarkReadReq";
    }
}

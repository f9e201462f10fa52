/*
 * Response struct carrying a result code and two long ids, encoded under JCE tags 0, 1 and 2. All
 * three fields are primitives, so writeTo writes every tag unconditionally. readFrom reads the
 * tags back in the same order and needs no prototypes, and equals compares all three fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MarkReadRsp extends JceStruct implements Cloneable {
    /**
     * Result code of the operation. This class attaches no meaning to particular values.
     */
    public int iCode = 0;
    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkReadRsp() {
        setICode(this.iCode);
        setLId(this.lId);
        setLLatestMsgId(this.lLatestMsgId);
    }
    public MarkReadRsp(int iCode, long lId, long lLatestMsgId) {
        setICode(iCode);
        setLId(lId);
        setLLatestMsgId(lLatestMsgId);
    }
    public int getICode() {
        return this.iCode;
    }
    public void setICode( int iCode ) {
        this.iCode = iCode;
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
        MarkReadRsp oThis = (MarkReadRsp)o;

        return 
            (JceUtil.equals( this.iCode, oThis.iCode ) && JceUtil.equals( this.lId, oThis.lId ) && JceUtil.equals( this.lLatestMsgId, oThis.lLatestMsgId ));
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so all instances hash alike
     * whatever their code or ids.
     */
    public int hashCode() { 
        try { 
            throw new Exception("Need define key first!");
        } catch ( Exception e ) { 
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone. If that call throws CloneNotSupportedException, the method returns
     * null instead.
     */
    public Object clone() {
        Object o = null;
        try { 
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) { 
        _os.write(this.iCode, 0);
        _os.write(this.lId, 1);
        _os.write(this.lLatestMsgId, 2);
    }

    /**
     * Each read passes the field's current value as the fallback for an absent tag. On a new
     * object those fallbacks are all 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode( _is.read(this.iCode, 0, false));
        this.setLId( _is.read(this.lId, 1, false));
        this.setLLatestMsgId( _is.read(this.lLatestMsgId, 2, false));
    }

    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    public String className() { 
        return "Nimo.MarkReadRsp";
    }

    public String fullClassName() { 
        return "com.duowan.Nimo.MarkReadRsp";
    }
}

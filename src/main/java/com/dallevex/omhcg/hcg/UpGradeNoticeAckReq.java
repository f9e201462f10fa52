/*
 * Carries a UserId and an integer live level for JCE transport, with the UserId under tag 0 and
 * the level under tag 1. writeTo omits a null UserId. readFrom reads the UserId through the static
 * cache_tid template and reads the level with its current value as the default. equals compares
 * both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpGradeNoticeAckReq extends JceStruct implements Cloneable {

    /**
     * Null unless set, so a default instance writes only tag 1.
     */
    public UserId tid = null;
    public int liveLevel = 0; 
    public UpGradeNoticeAckReq()
    {
    }
    public UpGradeNoticeAckReq(UserId tid, int liveLevel)
    {
        this.tid = tid;
        this.liveLevel = liveLevel;
    }
    public UserId getTid()
    {
        return tid;
    }

    public void setTid(UserId tid)
    {
        this.tid = tid;
    }

    public int getLiveLevel()
    {
        return liveLevel;
    }

    public void setLiveLevel(int liveLevel)
    {
        this.liveLevel = liveLevel;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // A non-null argument of another type throws ClassCastException here.
        UpGradeNoticeAckReq t = (UpGradeNoticeAckReq) o;
        return (JceUtil.equals(tid, t.tid)) && (JceUtil.equals(liveLevel, t.liveLevel));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Every call prints this stack trace and returns 0, whatever the field values are.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Skipping a null tid means tag 0 is simply missing from the output.
        if (tid != null)
        {
            _os.write(tid, 0);
        }
        _os.write(liveLevel, 1);
    }

    /**
     * A single static UserId is shared by all readFrom calls as the template for tag 0's type.
     */
    static UserId cache_tid = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.tid = _is.read(cache_tid, 0, false);
        // required is false, so if tag 1 is absent, liveLevel keeps its current value.
        this.liveLevel = _is.read(this.liveLevel, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tid, "tid");
        _ds.display(liveLevel, "liveLevel");
    }
    public String className(){
        return "hcg.UpGradeNoticeAckReq";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UpGradeNoticeAckReq";
    }
}

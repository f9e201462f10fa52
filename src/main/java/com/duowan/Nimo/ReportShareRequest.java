/*
 * Share-report request with the same two fields and wire layout as the participant-count request:
 * a sender UserId at JCE tag 0, written only when non-null, and a room id at tag 1. readFrom
 * decodes tag 0 against a static UserId template shared by all instances, then reads tag 1 with
 * the current room id as the fallback. equals compares both fields, and display prints them
 * labelled, in tag order.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportShareRequest extends JceStruct implements Cloneable
{
    static UserId cache_user;

    public UserId user = null;
    public long lRoomId = 0L;

    /**
     * Passes the field initialisers back through the setters, so a new request starts with a null
     * user and room id 0.
     */
    public ReportShareRequest()
    {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public ReportShareRequest(UserId user, long lRoomId)
    {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser() { return this.user; }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((null == o) || (getClass() != o.getClass())) return false;
        ReportShareRequest t = (ReportShareRequest)o;
        return (JceUtil.equals(this.user, t.user)) && (JceUtil.equals(this.lRoomId, t.lRoomId));
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!"); } catch (Exception ex) {
            ex.printStackTrace(); }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone(); } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null user is left out of the stream rather than written, which readFrom tolerates
        // because tag 0 is read as optional.
        if (null != this.user) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The template is created once, by whichever instance decodes first, and then reused by
        // all of them.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));

        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.ReportShareRequest";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportShareRequest";
    }
}

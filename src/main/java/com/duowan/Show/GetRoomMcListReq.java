/*
 * Carries a user identifier and a room id as a two-field JCE request. writeTo encodes them as tags
 * 0 and 1, and readFrom decodes the same tags. Decoding uses a shared, lazily created UserId
 * template to tell the stream the nested type.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomMcListReq extends JceStruct implements Cloneable
{
    /**
     * Null by default, and writeTo omits tag 0 while it is null, so the encoded request may
     * contain only the room id.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Passes the initializers through the setters, leaving sUser null and lRoomId at zero.
     */
    public GetRoomMcListReq()
    {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public GetRoomMcListReq(UserId sUser, long lRoomId)
    {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public String className()
    {
        return "Show.GetRoomMcListReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetRoomMcListReq";
    }

    public UserId getSUser()
    {
        return this.sUser;
    }

    public void setSUser(UserId sUser)
    {
        this.sUser = sUser;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetRoomMcListReq other = (GetRoomMcListReq)o;
        // Requires the exact same runtime class, then compares the nested user object through
        // JceUtil and the room id by value.
        return (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId));
    }

    @Override
    public int hashCode()
    {
        try
        {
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
            // Uses the superclass clone, so the copy shares the same UserId reference. On
            // CloneNotSupportedException the method returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Only the reference field is guarded; lRoomId is always written, even when it is zero.
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The template is created once per class and is reused only to describe the UserId type
        // for tag 0; decoded data goes into the value that read returns.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(_is.read(cache_sUser, 0, false));
        // The current lRoomId is the fallback, so a stream without tag 1 leaves the room id
        // unchanged.
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
    }

    static UserId cache_sUser;
}

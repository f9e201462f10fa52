/*
 * Holds a request made of a UserId, an anchor id and a zilch id, and converts it to and from the
 * JCE tagged format on tags 0, 1 and 2. hashCode combines all three fields, the same ones that
 * equals compares, so equal requests hash alike. The static cache_tId is built on the first decode
 * and shared across instances as the template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloseZilchReq extends JceStruct
        implements Cloneable
{

    public CloseZilchReq()
    {
        tId = null;
        lAnchorId = 0L;
        lZilchId = 0L;
        setTId(tId);
        setLAnchorId(lAnchorId);
        setLZilchId(lZilchId);
    }

    /**
     * The arguments fill tId, lAnchorId and lZilchId in that order, and the setters overwrite the
     * defaults assigned just before.
     */
    public CloseZilchReq(UserId userid, long l, long l1)
    {
        tId = null;
        lAnchorId = 0L;
        lZilchId = 0L;
        setTId(userid);
        setLAnchorId(l);
        setLZilchId(l1);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getLAnchorId()
    {
        return lAnchorId;
    }

    public void setLAnchorId(long l)
    {
        lAnchorId = l;
    }

    public long getLZilchId()
    {
        return lZilchId;
    }

    public void setLZilchId(long l)
    {
        lZilchId = l;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CloseZilchReq closezilchreq = (CloseZilchReq)obj;
            return JceUtil.equals(tId, closezilchreq.tId) && JceUtil.equals(lAnchorId, closezilchreq.lAnchorId) && JceUtil.equals(lZilchId, closezilchreq.lZilchId);
        } else
        {
            return false;
        }
    }

    /**
     * Each field's JceUtil hash goes into a three-slot array that Arrays.hashCode combines, so the
     * result is ((31 + h0) * 31 + h1) * 31 + h2, where h0 is the hash of tId.
     */
    public int hashCode()
    {
        int hashes[] = new int[3];
        hashes[0] = JceUtil.hashCode(tId);
        hashes[1] = JceUtil.hashCode(lAnchorId);
        hashes[2] = JceUtil.hashCode(lZilchId);
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null tId is skipped rather than written, so receivers must treat tag 0 as optional, as
        // readFrom here does.
        if(tId != null)
            jceoutputstream.write(tId, 0);
        jceoutputstream.write(lAnchorId, 1);
        jceoutputstream.write(lZilchId, 2);
    }

    static UserId cache_tId;
    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
        // The current anchor and zilch ids are passed as fallbacks, so a message missing tag 1 or
        // 2 leaves that id unchanged.
        setLAnchorId(jceinputstream.read(lAnchorId, 1, false));
        setLZilchId(jceinputstream.read(lZilchId, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lAnchorId, "lAnchorId");
        jcedisplayer.display(lZilchId, "lZilchId");
    }

    public String className()
    {
        return "Show.CloseZilchReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CloseZilchReq";
    }

    public UserId tId;
    public long lAnchorId;
    public long lZilchId;
}

/*
 * Carries a reply made of a uid, a room id, two further long fields and a boolean flag. It is
 * encoded as a JCE record with tags 0 to 4 in declaration order. writeTo always emits all five
 * fields. readFrom reads each one as optional and keeps the current value when its tag is missing.
 * equals compares all five fields, and display prints them by name in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckUserMessageStateRsp extends JceStruct
        implements Cloneable
{

    public CheckUserMessageStateRsp()
    {
        lUid = 0L;
        lRoomId = 0L;
        lDeadLineS = 0L;
        lLefTimeS = 0L;
        // bIsForbid defaults to true, so a reply built with the no-argument constructor, or one
        // that omits tag 4, reads as true.
        bIsForbid = true;
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLDeadLineS(lDeadLineS);
        setLLefTimeS(lLefTimeS);
        setBIsForbid(bIsForbid);
    }

    /**
     * The arguments fill lUid, lRoomId, lDeadLineS, lLefTimeS and bIsForbid by position; for
     * example (5, 7, 0, 0, false) gives uid 5, room 7, both other longs zero and the flag false.
     */
    public CheckUserMessageStateRsp(long l, long l1, long l2, long l3, boolean flag)
    {
        lUid = 0L;
        lRoomId = 0L;
        lDeadLineS = 0L;
        lLefTimeS = 0L;
        bIsForbid = true;
        setLUid(l);
        setLRoomId(l1);
        setLDeadLineS(l2);
        setLLefTimeS(l3);
        setBIsForbid(flag);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long l)
    {
        lUid = l;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    public long getLDeadLineS()
    {
        return lDeadLineS;
    }

    public void setLDeadLineS(long l)
    {
        lDeadLineS = l;
    }

    public long getLLefTimeS()
    {
        return lLefTimeS;
    }

    public void setLLefTimeS(long l)
    {
        lLefTimeS = l;
    }

    public boolean getBIsForbid()
    {
        return bIsForbid;
    }

    public void setBIsForbid(boolean flag)
    {
        bIsForbid = flag;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckUserMessageStateRsp checkusermessagestatersp = (CheckUserMessageStateRsp)obj;
            return JceUtil.equals(lUid, checkusermessagestatersp.lUid) && JceUtil.equals(lRoomId, checkusermessagestatersp.lRoomId) && JceUtil.equals(lDeadLineS, checkusermessagestatersp.lDeadLineS) && JceUtil.equals(lLefTimeS, checkusermessagestatersp.lLefTimeS) && JceUtil.equals(bIsForbid, checkusermessagestatersp.bIsForbid);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // No key fields are defined: report it and hash to 0
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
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
        // The tag numbers are the wire contract: tag 2 holds lDeadLineS and tag 3 holds lLefTimeS,
        // and readFrom uses the same pairing, so changing only one side would cross these two
        // values.
        jceoutputstream.write(lUid, 0);
        jceoutputstream.write(lRoomId, 1);
        jceoutputstream.write(lDeadLineS, 2);
        jceoutputstream.write(lLefTimeS, 3);
        jceoutputstream.write(bIsForbid, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Every read passes the field's current value as the fallback, so a freshly built reply
        // keeps 0 for an absent long tag.
        setLUid(jceinputstream.read(lUid, 0, false));
        setLRoomId(jceinputstream.read(lRoomId, 1, false));
        setLDeadLineS(jceinputstream.read(lDeadLineS, 2, false));
        setLLefTimeS(jceinputstream.read(lLefTimeS, 3, false));
        setBIsForbid(jceinputstream.read(bIsForbid, 4, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lDeadLineS, "lDeadLineS");
        jcedisplayer.display(lLefTimeS, "lLefTimeS");
        jcedisplayer.display(bIsForbid, "bIsForbid");
    }

    public String className()
    {
        return "Show.CheckUserMessageStateRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckUserMessageStateRsp";
    }

    public long lUid;
    public long lRoomId;
    public long lDeadLineS;
    public long lLefTimeS;
    public boolean bIsForbid;
}

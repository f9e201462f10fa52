/*
 * Holds a request with a UserId tId, an opponent uid and an integer type, and serializes it in JCE
 * tagged form: tId as tag 0, opponentUid as tag 1 and type as tag 2. writeTo and readFrom must
 * keep the same tag numbers for a round trip to restore each field. cache_tId, built once in the
 * static block, tells readFrom which struct type to decode at tag 0. equals checks the three
 * fields in turn, and display prints them for inspection.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SettlementReq extends JceStruct
  implements Cloneable
{

    public SettlementReq()
    {
        tId = null;
        opponentUid = 0L;
        type = 0;
    }

    /**
     * The fields are set to defaults before the arguments are assigned, so passing a null userid
     * leaves tId null, and writeTo will then skip tag 0.
     */
    public SettlementReq(UserId userid, long opponentUid, int type)
    {
        this.tId = null;
        this.opponentUid = 0L;
        this.type = 0;
        this.tId = userid;
        this.opponentUid = opponentUid;
        this.type = type;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getOpponentUid()
    {
        return opponentUid;
    }

    public void setOpponentUid(long opponentUid)
    {
        this.opponentUid = opponentUid;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * The && chain compares tId, then opponentUid, then type, returning false as soon as one pair
     * differs.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            SettlementReq settlementreq = (SettlementReq)obj;
            return JceUtil.equals(tId, settlementreq.tId) && JceUtil.equals(opponentUid, settlementreq.opponentUid) && JceUtil.equals(type, settlementreq.type);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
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
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    /**
     * Only tId is guarded against null; opponentUid and type are primitives and are always
     * written, even when they are 0.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (tId != null)
        {
            jceoutputstream.write(tId, 0);
        }
        jceoutputstream.write(opponentUid, 1);
        jceoutputstream.write(type, 2);
    }

    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }

    /**
     * With "required" set to false, a missing tag 1 or 2 keeps the current opponentUid or type,
     * because that value is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        tId = jceinputstream.read(cache_tId, 0, false);
        opponentUid = jceinputstream.read(opponentUid, 1, false);
        type = jceinputstream.read(type, 2, false);
    }

    /**
     * The fields are written in tag order at indent level i, using the same names that appear in
     * the struct.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(opponentUid, "opponentUid");
        jcedisplayer.display(type, "type");
    }

    public String className()
    {
        return "hcg.SettlementReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SettlementReq";
    }

    static int cache_type;
    public UserId tId;
    public long opponentUid;
    public int type;
}

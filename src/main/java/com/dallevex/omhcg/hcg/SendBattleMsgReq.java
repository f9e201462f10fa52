/*
 * Carries a battle message request in the Jce tagged binary format: writeTo writes each field
 * under a fixed tag from 0 to 4, and readFrom decodes the same tags back into the public fields.
 * The static cache objects are built once at class load and serve as type templates, which the
 * input stream needs to decode the nested UserId, SendIMMsgReq and ClientPingInfo list. display,
 * equals and the getters and setters all work on the same five public fields, which callers may
 * also set directly.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendBattleMsgReq
        extends JceStruct
        implements Cloneable
{

    public SendBattleMsgReq()
    {
        // A new request starts with no nested objects and an empty team id, so writeTo emits only
        // tags 2 and 4 until tId, base or pingInfo are set.
        tId = null;
        base = null;
        clientVersion = 0;
        pingInfo = null;
        teamId = "";
    }

    public SendBattleMsgReq(UserId tId, SendIMMsgReq base, int clientVersion, ArrayList<ClientPingInfo> pingInfo, String teamId)
    {
        // These defaults are replaced at once by the arguments below, so a null argument stays
        // null and its tag is left out on write.
        this.tId = null;
        this.base = null;
        this.clientVersion = 0;
        this.pingInfo = null;
        this.teamId = "";
        this.tId = tId;
        this.base = base;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.teamId = teamId;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        SendBattleMsgReq other = (SendBattleMsgReq)obj;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(base, other.base) && JceUtil.equals(clientVersion, other.clientVersion) && JceUtil.equals(pingInfo, other.pingInfo) && JceUtil.equals(teamId, other.teamId);
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, whatever its field
     * values.
     */
    public int hashCode()
    {
        try
        {
            Exception exception = new Exception("Need define key first!");
            throw exception;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SendBattleMsgReq";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(tId, "tId");
        displayer.display(base, "base");
        displayer.display(clientVersion, "clientVersion");
        displayer.display(pingInfo, "pingInfo");
        displayer.display(teamId, "teamId");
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

    /**
     * Tags must match those read in readFrom. Null references are skipped, while clientVersion, a
     * primitive, is written every time. For example, a request with only clientVersion 7 and the
     * default teamId writes tag 2 with 7 and tag 4 with the empty string.
     */
    public void writeTo(JceOutputStream out)
    {
        if(tId != null)
        {
            out.write(tId, 0);
        }
        if(base != null)
        {
            out.write(base, 1);
        }
        out.write(clientVersion, 2);
        if(pingInfo != null)
        {
            out.write(pingInfo, 3);
        }
        if(teamId != null)
        {
            out.write(teamId, 4);
        }
    }

    public void readFrom(JceInputStream in)
    {
        // Every tag is read as optional, and for the int field the current value is passed as the
        // fallback, so a missing tag 2 leaves clientVersion unchanged.
        tId = in.read(cache_tId, 0, false);
        base = in.read(cache_base, 1, false);
        clientVersion = in.read(clientVersion, 2, false);
        // The cached one-element list tells the stream what element type to build; the raw
        // ArrayList cast is needed because this read returns Object.
        pingInfo = (ArrayList)in.read((Object)cache_pingInfo, 3, false);
        teamId = in.readString(4, false);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public SendIMMsgReq getBase()
    {
        return base;
    }

    public void setBase(SendIMMsgReq base)
    {
        this.base = base;
    }

    public int getClientVersion()
    {
        return clientVersion;
    }

    public void setClientVersion(int clientVersion)
    {
        this.clientVersion = clientVersion;
    }

    public ArrayList<ClientPingInfo> getPingInfo()
    {
        return pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo)
    {
        this.pingInfo = pingInfo;
    }

    public String getTeamId()
    {
        return teamId;
    }

    public void setTeamId(String teamId)
    {
        this.teamId = teamId;
    }

    public String className()
    {
        return "hcg.SendBattleMsgReq";
    }

    static UserId cache_tId;
    static SendIMMsgReq cache_base;
    static ArrayList<ClientPingInfo> cache_pingInfo;
    public UserId tId;
    public SendIMMsgReq base;
    public int clientVersion;
    public ArrayList<ClientPingInfo> pingInfo;
    public String teamId;

    /**
     * Runs once at class load, before any readFrom, and gives the list template one sample
     * ClientPingInfo so list decoding knows its element type.
     */
    static 
    {
        cache_tId = new UserId();
        cache_base = new SendIMMsgReq();
        cache_pingInfo = new ArrayList<ClientPingInfo>();
        ClientPingInfo info = new ClientPingInfo();
        cache_pingInfo.add(info);
    }
}

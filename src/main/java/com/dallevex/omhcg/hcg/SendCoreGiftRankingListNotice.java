/*
 * Carries a ranking-list notice for a gift in a room in the Jce tagged format: an id and two more
 * longs under tags 0 to 2, a list of CoreGiftRankingList entries under tag 3, the host id under
 * tag 4 and a URL under tag 5. writeTo and readFrom share that tag layout. readFrom relies on a
 * static one-element list built at class load to know the element type of the list it decodes.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendCoreGiftRankingListNotice
        extends JceStruct
        implements Cloneable
{

    public SendCoreGiftRankingListNotice()
    {
        giftGivenId = 0L;
        roomId = 0L;
        finishTime = 0L;
        // rankingList starts null rather than empty, so a fresh notice leaves tag 3 out on the
        // wire.
        rankingList = null;
        roomHostUid = 0L;
        magicUrl = "";
    }

    public SendCoreGiftRankingListNotice(long giftGivenId, long roomId, long finishTime, ArrayList<CoreGiftRankingList> rankingList, long roomHostUid, String magicUrl)
    {
        this.giftGivenId = 0L;
        this.roomId = 0L;
        this.finishTime = 0L;
        this.rankingList = null;
        this.roomHostUid = 0L;
        this.magicUrl = "";
        this.giftGivenId = giftGivenId;
        this.roomId = roomId;
        this.finishTime = finishTime;
        this.rankingList = rankingList;
        this.roomHostUid = roomHostUid;
        this.magicUrl = magicUrl;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        SendCoreGiftRankingListNotice other = (SendCoreGiftRankingListNotice)obj;
        return JceUtil.equals(giftGivenId, other.giftGivenId) && JceUtil.equals(roomId, other.roomId) && JceUtil.equals(finishTime, other.finishTime) && JceUtil.equals(rankingList, other.rankingList) && JceUtil.equals(roomHostUid, other.roomHostUid) && JceUtil.equals(magicUrl, other.magicUrl);
    }

    /**
     * Prints a stack trace and returns 0 on every call, whatever the field values.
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
        return "com.dallevex.omhcg.hcg.SendCoreGiftRankingListNotice";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(giftGivenId, "giftGivenId");
        displayer.display(roomId, "roomId");
        displayer.display(finishTime, "finishTime");
        displayer.display(rankingList, "rankingList");
        displayer.display(roomHostUid, "roomHostUid");
        displayer.display(magicUrl, "magicUrl");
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
     * The four longs are always written, while rankingList and magicUrl are skipped when null, so
     * a notice with a null list and a set URL writes tags 0, 1, 2, 4 and 5.
     */
    public void writeTo(JceOutputStream out)
    {
        out.write(giftGivenId, 0);
        out.write(roomId, 1);
        out.write(finishTime, 2);
        if(rankingList != null)
        {
            out.write(rankingList, 3);
        }
        out.write(roomHostUid, 4);
        if(magicUrl != null)
        {
            out.write(magicUrl, 5);
        }
    }

    public void readFrom(JceInputStream in)
    {
        // Long fields pass their current values as fallbacks, so a missing tag 0, 1, 2 or 4 leaves
        // that field unchanged.
        giftGivenId = in.read(giftGivenId, 0, false);
        roomId = in.read(roomId, 1, false);
        finishTime = in.read(finishTime, 2, false);
        // The cached list's single element is the template for decoding entries, and the raw cast
        // turns the Object result back into a list.
        rankingList = (ArrayList)in.read((Object)cache_rankingList, 3, false);
        roomHostUid = in.read(roomHostUid, 4, false);
        magicUrl = in.readString(5, false);
    }

    public long getGiftGivenId()
    {
        return giftGivenId;
    }

    public void setGiftGivenId(long giftGivenId)
    {
        this.giftGivenId = giftGivenId;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public long getFinishTime()
    {
        return finishTime;
    }

    public void setFinishTime(long finishTime)
    {
        this.finishTime = finishTime;
    }

    public ArrayList<CoreGiftRankingList> getRankingList()
    {
        return rankingList;
    }

    public void setRankingList(ArrayList<CoreGiftRankingList> rankingList)
    {
        this.rankingList = rankingList;
    }

    public long getRoomHostUid()
    {
        return roomHostUid;
    }

    public void setRoomHostUid(long roomHostUid)
    {
        this.roomHostUid = roomHostUid;
    }

    public String getMagicUrl()
    {
        return magicUrl;
    }

    public void setMagicUrl(String magicUrl)
    {
        this.magicUrl = magicUrl;
    }

    public String className()
    {
        return "hcg.SendCoreGiftRankingListNotice";
    }

    /**
     * Initialized at declaration so that it exists before the static block below adds the template
     * element; the two run in textual order at class load.
     */
    static ArrayList<CoreGiftRankingList> cache_rankingList = new ArrayList<CoreGiftRankingList>();
    public long giftGivenId;
    public long roomId;
    public long finishTime;
    public ArrayList<CoreGiftRankingList> rankingList;
    public long roomHostUid;
    public String magicUrl;

    /**
     * Adds exactly one sample entry so that list decoding in readFrom has an element type to
     * build.
     */
    static 
    {
        CoreGiftRankingList item = new CoreGiftRankingList();
        cache_rankingList.add(item);
    }
}

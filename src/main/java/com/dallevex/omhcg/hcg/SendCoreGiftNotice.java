/*
 * Describes a gift notice for a room in the Jce tagged format with fourteen fields: item type and
 * count, presenter and sender ids and nicknames, room id, content, a URL, a finish time, gift and
 * host ids, a game id and a lottery time. writeTo puts them under tags 0 to 13 in field order, and
 * readFrom reads back the same tags, so the tag numbers form the wire contract with the other
 * side. Every field is a primitive or a String, so no static decode templates are needed.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendCoreGiftNotice
        extends JceStruct
        implements Cloneable
{

    public SendCoreGiftNotice()
    {
        // Numbers default to zero and strings to empty, except lotteryTime, which starts at 10, so
        // a notice built without arguments still writes 10 under tag 13.
        itemType = 0;
        itemCount = 0;
        presenterUid = 0L;
        senderUid = 0L;
        presenterNick = "";
        senderNick = "";
        roomId = 0L;
        sendContent = "";
        magicUrl = "";
        finishTime = 0L;
        giftGivenId = 0L;
        roomHostUid = 0L;
        gameId = 0L;
        lotteryTime = 10L;
    }

    public SendCoreGiftNotice(int itemType, int itemCount, long presenterUid, long senderUid, String presenterNick, String senderNick, 
            long roomId, String sendContent, String magicUrl, long finishTime, long giftGivenId, long roomHostUid, 
            long gameId, long lotteryTime)
    {
        // Defaults are set and then replaced by every argument below, so the lotteryTime default
        // of 10 survives only if the caller passes 10.
        this.itemType = 0;
        this.itemCount = 0;
        this.presenterUid = 0L;
        this.senderUid = 0L;
        this.presenterNick = "";
        this.senderNick = "";
        this.roomId = 0L;
        this.sendContent = "";
        this.magicUrl = "";
        this.finishTime = 0L;
        this.giftGivenId = 0L;
        this.roomHostUid = 0L;
        this.gameId = 0L;
        this.lotteryTime = 10L;
        this.itemType = itemType;
        this.itemCount = itemCount;
        this.presenterUid = presenterUid;
        this.senderUid = senderUid;
        this.presenterNick = presenterNick;
        this.senderNick = senderNick;
        this.roomId = roomId;
        this.sendContent = sendContent;
        this.magicUrl = magicUrl;
        this.finishTime = finishTime;
        this.giftGivenId = giftGivenId;
        this.roomHostUid = roomHostUid;
        this.gameId = gameId;
        this.lotteryTime = lotteryTime;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        SendCoreGiftNotice other = (SendCoreGiftNotice)obj;
        // Compares all fourteen fields through JceUtil.equals; two notices that differ only in
        // lotteryTime, say 10 and 20, are unequal.
        return JceUtil.equals(itemType, other.itemType) && JceUtil.equals(itemCount, other.itemCount) && JceUtil.equals(presenterUid, other.presenterUid) && JceUtil.equals(senderUid, other.senderUid) && JceUtil.equals(presenterNick, other.presenterNick) && JceUtil.equals(senderNick, other.senderNick) && JceUtil.equals(roomId, other.roomId) && JceUtil.equals(sendContent, other.sendContent) && JceUtil.equals(magicUrl, other.magicUrl) && JceUtil.equals(finishTime, other.finishTime) && JceUtil.equals(giftGivenId, other.giftGivenId) && JceUtil.equals(roomHostUid, other.roomHostUid) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(lotteryTime, other.lotteryTime);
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
        return "com.dallevex.omhcg.hcg.SendCoreGiftNotice";
    }

    /**
     * Emits the fields in tag order at the given nesting level through JceDisplayer.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(itemType, "itemType");
        displayer.display(itemCount, "itemCount");
        displayer.display(presenterUid, "presenterUid");
        displayer.display(senderUid, "senderUid");
        displayer.display(presenterNick, "presenterNick");
        displayer.display(senderNick, "senderNick");
        displayer.display(roomId, "roomId");
        displayer.display(sendContent, "sendContent");
        displayer.display(magicUrl, "magicUrl");
        displayer.display(finishTime, "finishTime");
        displayer.display(giftGivenId, "giftGivenId");
        displayer.display(roomHostUid, "roomHostUid");
        displayer.display(gameId, "gameId");
        displayer.display(lotteryTime, "lotteryTime");
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException.
     */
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
     * Primitive fields are written every time, while the four String fields are skipped when null.
     * For example, a notice with senderNick null writes tags 0 to 4 and 6 to 13, leaving tag 5
     * absent.
     */
    public void writeTo(JceOutputStream out)
    {
        out.write(itemType, 0);
        out.write(itemCount, 1);
        out.write(presenterUid, 2);
        out.write(senderUid, 3);
        if(presenterNick != null)
        {
            out.write(presenterNick, 4);
        }
        if(senderNick != null)
        {
            out.write(senderNick, 5);
        }
        out.write(roomId, 6);
        if(sendContent != null)
        {
            out.write(sendContent, 7);
        }
        if(magicUrl != null)
        {
            out.write(magicUrl, 8);
        }
        out.write(finishTime, 9);
        out.write(giftGivenId, 10);
        out.write(roomHostUid, 11);
        out.write(gameId, 12);
        out.write(lotteryTime, 13);
    }

    public void readFrom(JceInputStream in)
    {
        // Each primitive read passes the field's current value as the fallback, so a tag absent
        // from the input leaves that field as it was; on a fresh instance, a missing tag 13 keeps
        // lotteryTime at 10.
        itemType = in.read(itemType, 0, false);
        itemCount = in.read(itemCount, 1, false);
        presenterUid = in.read(presenterUid, 2, false);
        senderUid = in.read(senderUid, 3, false);
        // String tags 4, 5, 7 and 8 are read without a fallback value, unlike the primitive reads
        // around them.
        presenterNick = in.readString(4, false);
        senderNick = in.readString(5, false);
        roomId = in.read(roomId, 6, false);
        sendContent = in.readString(7, false);
        magicUrl = in.readString(8, false);
        finishTime = in.read(finishTime, 9, false);
        giftGivenId = in.read(giftGivenId, 10, false);
        roomHostUid = in.read(roomHostUid, 11, false);
        gameId = in.read(gameId, 12, false);
        lotteryTime = in.read(lotteryTime, 13, false);
    }

    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public int getItemCount()
    {
        return itemCount;
    }

    public void setItemCount(int itemCount)
    {
        this.itemCount = itemCount;
    }

    public long getPresenterUid()
    {
        return presenterUid;
    }

    public void setPresenterUid(long presenterUid)
    {
        this.presenterUid = presenterUid;
    }

    public long getSenderUid()
    {
        return senderUid;
    }

    public void setSenderUid(long senderUid)
    {
        this.senderUid = senderUid;
    }

    public String getPresenterNick()
    {
        return presenterNick;
    }

    public void setPresenterNick(String presenterNick)
    {
        this.presenterNick = presenterNick;
    }

    public String getSenderNick()
    {
        return senderNick;
    }

    public void setSenderNick(String senderNick)
    {
        this.senderNick = senderNick;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public String getSendContent()
    {
        return sendContent;
    }

    public void setSendContent(String sendContent)
    {
        this.sendContent = sendContent;
    }

    public String getMagicUrl()
    {
        return magicUrl;
    }

    public void setMagicUrl(String magicUrl)
    {
        this.magicUrl = magicUrl;
    }

    public long getFinishTime()
    {
        return finishTime;
    }

    public void setFinishTime(long finishTime)
    {
        this.finishTime = finishTime;
    }

    public long getGiftGivenId()
    {
        return giftGivenId;
    }

    public void setGiftGivenId(long giftGivenId)
    {
        this.giftGivenId = giftGivenId;
    }

    public long getRoomHostUid()
    {
        return roomHostUid;
    }

    public void setRoomHostUid(long roomHostUid)
    {
        this.roomHostUid = roomHostUid;
    }

    public long getGameId()
    {
        return gameId;
    }

    public void setGameId(long gameId)
    {
        this.gameId = gameId;
    }

    public long getLotteryTime()
    {
        return lotteryTime;
    }

    public void setLotteryTime(long lotteryTime)
    {
        this.lotteryTime = lotteryTime;
    }

    public String className()
    {
        return "hcg.SendCoreGiftNotice";
    }

    /**
     * Public fields follow tags 0 to 13 in declaration order, and callers may set them directly
     * instead of through the setters.
     */
    public int itemType;
    public int itemCount;
    public long presenterUid;
    public long senderUid;
    public String presenterNick;
    public String senderNick;
    public long roomId;
    public String sendContent;
    public String magicUrl;
    public long finishTime;
    public long giftGivenId;
    public long roomHostUid;
    public long gameId;
    public long lotteryTime;
}

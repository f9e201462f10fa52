/*
 * Represents one room history entry: a type number plus a message notice and a gift broadcast
 * packet, either of which may be null. writeTo always writes the type under tag 0, and writes the
 * two nested objects under tags 1 and 2 only when they are set. readFrom reads the same tags in
 * the same order and uses static blank instances to tell the stream which nested types to decode.
 * The shown code sets no link between type and which content field is filled, so readers should
 * null-check both. equals compares all three fields through JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.Show.SendItemSubBroadcastPacket;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.MessageNotice;

public final class GetRoomHistoryMsgInfo extends JceStruct implements Cloneable {
    /**
     * Static templates for tags 1 and 2. readFrom creates them lazily, and every instance then
     * shares them.
     */
    static MessageNotice cache_tContentMsg;
    static SendItemSubBroadcastPacket cache_tContentGift;
    /**
     * Written unconditionally under tag 0, so every encoded entry carries it, even when it is 0.
     */
    public int type = 0;
    public MessageNotice tContentMsg = null;
    public SendItemSubBroadcastPacket tContentGift = null;

    public GetRoomHistoryMsgInfo() {
        setType(this.type);
        setTContentMsg(this.tContentMsg);
        setTContentGift(this.tContentGift);
    }

    public GetRoomHistoryMsgInfo(int type, MessageNotice tContentMsg, SendItemSubBroadcastPacket tContentGift) {
        setType(type);
        setTContentMsg(tContentMsg);
        setTContentGift(tContentGift);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageNotice getTContentMsg() {
        return this.tContentMsg;
    }

    public void setTContentMsg(MessageNotice tContentMsg) {
        this.tContentMsg = tContentMsg;
    }

    public SendItemSubBroadcastPacket getTContentGift() {
        return this.tContentGift;
    }

    public void setTContentGift(SendItemSubBroadcastPacket tContentGift) {
        this.tContentGift = tContentGift;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomHistoryMsgInfo t = (GetRoomHistoryMsgInfo) o;
        if (!JceUtil.equals(this.type, t.type) || !JceUtil.equals(this.tContentMsg, t.tContentMsg) || !JceUtil.equals(this.tContentGift, t.tContentGift)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        // Null nested objects are skipped rather than written. For example, an entry with only a
        // message produces tags 0 and 1 and no tag 2.
        if (this.tContentMsg != null) {
            _os.write(this.tContentMsg, 1);
        }
        if (this.tContentGift != null) {
            _os.write(this.tContentGift, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setType(_is.read(this.type, 0, false));
        // The template is created on first use only; later reads reuse the same blank object,
        // which shows the stream what type tag 1 holds.
        if (cache_tContentMsg == null) {
            cache_tContentMsg = new MessageNotice();
        }
        setTContentMsg(_is.read(cache_tContentMsg, 1, false));
        // Same lazy creation as above, for the gift template read under tag 2.
        if (cache_tContentGift == null) {
            cache_tContentGift = new SendItemSubBroadcastPacket();
        }
        setTContentGift(_is.read(cache_tContentGift, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.tContentMsg, "tContentMsg");
        _ds.display(this.tContentGift, "tContentGift");
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomHistoryMsgInfo";
    }
}

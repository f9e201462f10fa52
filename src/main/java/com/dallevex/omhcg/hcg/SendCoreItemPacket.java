/*
 * Holds one item-send record for the Jce wire format: an item type and count, the presenter's and
 * sender's ids and nicknames, a room id, a text, a URL and a finish time. writeTo emits the ten
 * fields under tags 0 to 9 in declaration order. readFrom reads the same tags back, and display
 * prints them in the same order, so a new field needs a matching tag in all three methods. String
 * fields that are null are left off the wire, and every read passes isRequire false, so a stream
 * without a tag still decodes.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendCoreItemPacket extends JceStruct implements Cloneable {

    public int itemType = 0;

    public int itemCount = 0;

    public long presenterUid = 0L;

    public long senderUid = 0L;

    public String presenterNick = "";

    public String senderNick = "";

    public long roomId = 0L;

    public String sendContent = "";

    public String magicUrl = "";

    public long finishTime = 0L;

    public SendCoreItemPacket() {
    }

    /**
     * Stores each argument as given; a null string passed here is later left out by writeTo
     * instead of being written.
     */
    public SendCoreItemPacket(int itemType, int itemCount, long presenterUid,
                              long senderUid, String presenterNick, String senderNick,
                              long roomId, String sendContent, String magicUrl,
                              long finishTime) {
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
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public void setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public String getPresenterNick() {
        return presenterNick;
    }

    public void setPresenterNick(String presenterNick) {
        this.presenterNick = presenterNick;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getMagicUrl() {
        return magicUrl;
    }

    public void setMagicUrl(String magicUrl) {
        this.magicUrl = magicUrl;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; any other argument is cast to this type and the ten fields
        // are compared pairwise, so two packets built from the same values are equal.
        if (o == null) {
            return false;
        }
        SendCoreItemPacket other = (SendCoreItemPacket) o;
        // The string fields are cast to Object to reach JceUtil's object overload, while the int
        // and long fields go through its primitive overloads.
        return JceUtil.equals(itemType, other.itemType) &&
                JceUtil.equals(itemCount, other.itemCount) &&
                JceUtil.equals(presenterUid, other.presenterUid) &&
                JceUtil.equals(senderUid, other.senderUid) &&
                JceUtil.equals((Object) presenterNick, (Object) other.presenterNick) &&
                JceUtil.equals((Object) senderNick, (Object) other.senderNick) &&
                JceUtil.equals(roomId, other.roomId) &&
                JceUtil.equals((Object) sendContent, (Object) other.sendContent) &&
                JceUtil.equals((Object) magicUrl, (Object) other.magicUrl) &&
                JceUtil.equals(finishTime, other.finishTime);
    }

    @Override
    public int hashCode() {
        // No key fields are defined, so this prints the stack trace of an exception it throws and
        // catches itself and then returns 0; every instance therefore gets the same hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies each field, so the copy shares the String references of this
            // packet; Strings are immutable, so the copy can be changed independently.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tag numbers 0 to 9 must match the ones readFrom uses, or a round trip would place values
        // in the wrong fields.
        os.write(itemType, 0);
        os.write(itemCount, 1);
        os.write(presenterUid, 2);
        os.write(senderUid, 3);
        // A null nickname is skipped rather than written, so the reader sees tag 4 as absent.
        if (null != presenterNick) {
            os.write(presenterNick, 4);
        }
        if (null != senderNick) {
            os.write(senderNick, 5);
        }
        os.write(roomId, 6);
        if (null != sendContent) {
            os.write(sendContent, 7);
        }
        if (null != magicUrl) {
            os.write(magicUrl, 8);
        }
        os.write(finishTime, 9);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each numeric read passes the field's current value as the fallback with isRequire false,
        // so a missing tag leaves the field as it was, for example 0 on a freshly built packet.
        itemType = is.read(itemType, 0, false);
        itemCount = is.read(itemCount, 1, false);
        presenterUid = is.read(presenterUid, 2, false);
        senderUid = is.read(senderUid, 3, false);
        // readString takes no fallback value, so unlike the numeric fields the previous string is
        // not passed in and the field takes whatever the stream returns for tag 4.
        presenterNick = is.readString(4, false);
        senderNick = is.readString(5, false);
        roomId = is.read(roomId, 6, false);
        sendContent = is.readString(7, false);
        magicUrl = is.readString(8, false);
        finishTime = is.read(finishTime, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // The displayer appends each field with its label to sb at indent level l, in the same tag
        // order that writeTo uses.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(itemType, "itemType");
        jd.display(itemCount, "itemCount");
        jd.display(presenterUid, "presenterUid");
        jd.display(senderUid, "senderUid");
        jd.display(presenterNick, "presenterNick");
        jd.display(senderNick, "senderNick");
        jd.display(roomId, "roomId");
        jd.display(sendContent, "sendContent");
        jd.display(magicUrl, "magicUrl");
        jd.display(finishTime, "finishTime");
    }

    /**
     * Returns the name with the hcg prefix, while fullClassName returns the Java package path.
     */
    public String className() {
        return "hcg.SendCoreItemPacket";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendCoreItemPacket";
    }
}

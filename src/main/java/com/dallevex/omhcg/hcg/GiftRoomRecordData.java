/*
 * Carries one gift-sending record as a JCE struct: the sender's identity and display data, the
 * recipient's nickname, the gift id, the count and a timestamp. writeTo and readFrom map the eight
 * fields to wire tags 0 through 7 in declaration order, and the two methods must agree on each tag
 * for a written record to read back correctly. Object fields are written only when non-null, while
 * the four numeric fields are always written. display renders the same fields for debugging, and
 * className and fullClassName give the names this struct reports for itself.
 */
package com.dallevex.omhcg.hcg;

public final class GiftRoomRecordData extends com.duowan.taf.jce.JceStruct implements Cloneable {

    // 送礼uid
    public long senderUid = 0L;
    // 送礼用户昵称
    public String senderNickName = "";
    // 送礼用户头像框
    public String senderFaceFrame = "";
    // 送礼用户方头像
    public String senderAvatarUrl = "";
    // 收礼用户昵称
    public String presenterNickName = "";
    // 礼物id
    public int giftId = 0;
    // 礼物数量
    public int amount = 0;
    // 时间戳
    public long ts = 0L;


    /**
     * Leaves every field at its declared default (zero numbers, empty strings), so even an unset
     * record writes all eight tags.
     */
    public GiftRoomRecordData() {
    }

    /**
     * Assigns all eight fields as given; a null string is accepted here and is simply left out of
     * the stream by writeTo.
     */
    public GiftRoomRecordData(long senderUid, String senderNickName, String senderFaceFrame, String senderAvatarUrl, String presenterNickName, int giftId, int amount, long ts) {
        this.senderUid = senderUid;
        this.senderNickName = senderNickName;
        this.senderFaceFrame = senderFaceFrame;
        this.senderAvatarUrl = senderAvatarUrl;
        this.presenterNickName = presenterNickName;
        this.giftId = giftId;
        this.amount = amount;
        this.ts = ts;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderFaceFrame() {
        return senderFaceFrame;
    }

    public void setSenderFaceFrame(String senderFaceFrame) {
        this.senderFaceFrame = senderFaceFrame;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
    }

    public String getPresenterNickName() {
        return presenterNickName;
    }

    public void setPresenterNickName(String presenterNickName) {
        this.presenterNickName = presenterNickName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Compares all eight fields pairwise through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GiftRoomRecordData _t = (GiftRoomRecordData) _o;
        return (com.duowan.taf.jce.JceUtil.equals(senderUid, _t.senderUid) && com.duowan.taf.jce.JceUtil.equals((Object) senderNickName, (Object) _t.senderNickName) && com.duowan.taf.jce.JceUtil.equals((Object) senderFaceFrame, (Object) _t.senderFaceFrame) && com.duowan.taf.jce.JceUtil.equals((Object) senderAvatarUrl, (Object) _t.senderAvatarUrl) && com.duowan.taf.jce.JceUtil.equals((Object) presenterNickName, (Object) _t.presenterNickName) && com.duowan.taf.jce.JceUtil.equals(giftId, _t.giftId) && com.duowan.taf.jce.JceUtil.equals(amount, _t.amount) && com.duowan.taf.jce.JceUtil.equals(ts, _t.ts));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy through Object.clone; because every field is a primitive or an immutable
     * String, the copy can be changed without affecting the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tag numbers are the contract with readFrom and any peer decoding this struct, so changing
     * one would make stored data decode into the wrong field. Example: with senderNickName null
     * the stream holds tags 0, 2, 3, 4, 5, 6 and 7, and tag 1 is absent.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(senderUid, 0);
        if (null != senderNickName) {
            _os.write(senderNickName, 1);
        }
        if (null != senderFaceFrame) {
            _os.write(senderFaceFrame, 2);
        }
        if (null != senderAvatarUrl) {
            _os.write(senderAvatarUrl, 3);
        }
        if (null != presenterNickName) {
            _os.write(presenterNickName, 4);
        }
        _os.write(giftId, 5);
        _os.write(amount, 6);
        _os.write(ts, 7);
    }

    /**
     * Every tag is read as optional (false), so a missing tag never fails decoding. Each numeric
     * read passes the field's current value as the fallback, so on a reused instance an absent tag
     * 5 keeps the previous giftId instead of resetting it to 0.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.senderUid = _is.read(senderUid, 0, false);
        this.senderNickName = _is.readString(1, false);
        this.senderFaceFrame = _is.readString(2, false);
        this.senderAvatarUrl = _is.readString(3, false);
        this.presenterNickName = _is.readString(4, false);
        this.giftId = _is.read(giftId, 5, false);
        this.amount = _is.read(amount, 6, false);
        this.ts = _is.read(ts, 7, false);
    }

    /**
     * Appends each field with its name to _os at indent level _level, in the same order as the
     * tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(senderUid, "senderUid");
        _ds.display(senderNickName, "senderNickName");
        _ds.display(senderFaceFrame, "senderFaceFrame");
        _ds.display(senderAvatarUrl, "senderAvatarUrl");
        _ds.display(presenterNickName, "presenterNickName");
        _ds.display(giftId, "giftId");
        _ds.display(amount, "amount");
        _ds.display(ts, "ts");
    }

    /**
     * Both names are literal strings, so renaming or moving the class does not update them.
     */
    public java.lang.String className() {
        return "hcg.GiftRoomRecordData";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftRoomRecordData";
    }
}

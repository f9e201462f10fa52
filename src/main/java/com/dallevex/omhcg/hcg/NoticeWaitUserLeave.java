/*
 * Carries a wait-list leave notice as a Jce struct over tags 0 to 6: the room, the anchor's uid,
 * stream key, name, image URL and sex, plus a further uid in lUid. writeTo and readFrom must use
 * the same tag for each field, and display follows the same order, so a new field needs the next
 * free tag, 7, in all three places.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 等待列表有人离开
 */
public final class NoticeWaitUserLeave extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lAnchorUid = 0L;
    /**
     * An int, unlike the ids around it, which are longs; it is written and read at tag 2 through
     * the int overloads.
     */
    public int sAnchorStreamKey = 0;
    public String sAnchorName = "";
    public String sAnchorImageUrl = "";
    public long lUid = 0L;
    public int iAnchorSex = 0;

    public NoticeWaitUserLeave() {
    }

    public NoticeWaitUserLeave(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, int iAnchorSex) {
        this.lRoomId = lRoomId;
        this.lAnchorUid = lAnchorUid;
        this.sAnchorStreamKey = sAnchorStreamKey;
        this.sAnchorName = sAnchorName;
        this.sAnchorImageUrl = sAnchorImageUrl;
        this.lUid = lUid;
        this.iAnchorSex = iAnchorSex;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getSAnchorStreamKey() {
        return sAnchorStreamKey;
    }

    public void setSAnchorStreamKey(int sAnchorStreamKey) {
        this.sAnchorStreamKey = sAnchorStreamKey;
    }

    public String getSAnchorName() {
        return sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorImageUrl() {
        return sAnchorImageUrl;
    }

    public void setSAnchorImageUrl(String sAnchorImageUrl) {
        this.sAnchorImageUrl = sAnchorImageUrl;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIAnchorSex() {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex) {
        this.iAnchorSex = iAnchorSex;
    }

    /**
     * Equal when all seven fields match under JceUtil.equals, checked in tag order; a null
     * argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        NoticeWaitUserLeave t = (NoticeWaitUserLeave) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lAnchorUid, t.lAnchorUid) && JceUtil.equals(sAnchorStreamKey, t.sAnchorStreamKey) && JceUtil.equals(sAnchorName, t.sAnchorName) && JceUtil.equals(sAnchorImageUrl, t.sAnchorImageUrl) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(iAnchorSex, t.iAnchorSex));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception thrown and
     * caught within the call, so equal notices always get equal hashes.
     */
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
     * Shallow copy through Object.clone. Every field is a primitive or a String, so the copy
     * shares nothing mutable with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes tags 0 to 6 in order. The two strings at tags 3 and 4 are skipped when null, so with
     * sAnchorName null the stream carries tags 0, 1, 2, 4, 5, 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lAnchorUid, 1);
        _os.write(sAnchorStreamKey, 2);
        if (null != sAnchorName) {
            _os.write(sAnchorName, 3);
        }

        if (null != sAnchorImageUrl) {
            _os.write(sAnchorImageUrl, 4);
        }

        _os.write(lUid, 5);
        _os.write(iAnchorSex, 6);
    }

    /**
     * Each numeric read passes the field's current value as the fallback for a missing tag, so a
     * message without tag 6 leaves iAnchorSex at 0 on a new instance. The two name strings come
     * only from readString.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lAnchorUid = _is.read(this.lAnchorUid, 1, false);
        this.sAnchorStreamKey = _is.read(this.sAnchorStreamKey, 2, false);
        this.sAnchorName = _is.readString(3, false);
        this.sAnchorImageUrl = _is.readString(4, false);
        this.lUid = _is.read(this.lUid, 5, false);
        this.iAnchorSex = _is.read(this.iAnchorSex, 6, false);
    }

    /**
     * Prints the seven fields with their names at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lAnchorUid, "lAnchorUid");
        _ds.display(sAnchorStreamKey, "sAnchorStreamKey");
        _ds.display(sAnchorName, "sAnchorName");
        _ds.display(sAnchorImageUrl, "sAnchorImageUrl");
        _ds.display(lUid, "lUid");
        _ds.display(iAnchorSex, "iAnchorSex");
    }

    /**
     * className drops the com.dallevex.omhcg prefix that fullClassName keeps.
     */
    public String className() {
        return "hcg.NoticeWaitUserLeave";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeWaitUserLeave";
    }
}

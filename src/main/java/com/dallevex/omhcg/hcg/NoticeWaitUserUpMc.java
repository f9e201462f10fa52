/*
 * Carries a notice telling a room's anchor that a user from the wait list is to come up on the
 * mic, as a JCE struct of nine fields. writeTo emits each field under a fixed tag from 0 to 8, and
 * readFrom reads the same tags back in the same order, so each field's tag, type and position must
 * stay in step across both methods and the peer that decodes it. display renders the fields by
 * name, and equals compares all nine.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 通知房间主播等候连麦用户上麦
<p>业务：房间主播</p>
 */
public final class NoticeWaitUserUpMc extends JceStruct implements Cloneable {
    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * 主播uid
     */
    public long lAnchorUid = 0;

    /**
     * 主播推流key
     */
    public int sAnchorStreamKey = 0;

    /**
     * 主播昵称
     */
    public String sAnchorName = "";

    /**
     * 主播头像
     */
    public String sAnchorImageUrl = "";

    /**
     * 用户uid
     */
    public long lUid = 0;

    /**
     * 用户推流key
     */
    public long sStreamKey = 0;

    /**
     * 用户在等待列表的位置
     */
    public int iIndex = 0;

    /**
     * 	主播性别，使用UserSex
     */
    public int iAnchorSex = 0;

    /**
     * Leaves every field at its default, which readFrom keeps for any numeric tag absent from the
     * stream.
     */
    public NoticeWaitUserUpMc() {
    }

    /**
     * Stores each argument as given with no checks; a null name or image URL is later left out by
     * writeTo.
     */
    public NoticeWaitUserUpMc(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName,
                              String sAnchorImageUrl, long lUid, long sStreamKey, int iIndex, int iAnchorSex) {
        this.lRoomId = lRoomId;
        this.lAnchorUid = lAnchorUid;
        this.sAnchorStreamKey = sAnchorStreamKey;
        this.sAnchorName = sAnchorName;
        this.sAnchorImageUrl = sAnchorImageUrl;
        this.lUid = lUid;
        this.sStreamKey = sStreamKey;
        this.iIndex = iIndex;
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

    public long getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIAnchorSex() {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex) {
        this.iAnchorSex = iAnchorSex;
    }

    @Override
    public boolean equals(Object o) {
        // Null gives false; otherwise the argument is cast to this type and the fields are
        // compared in order through JceUtil.equals, stopping at the first one that differs.
        if (o == null) {
            return false;
        }
        NoticeWaitUserUpMc t = (NoticeWaitUserUpMc) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(lAnchorUid, t.lAnchorUid) &&
                JceUtil.equals(sAnchorStreamKey, t.sAnchorStreamKey) &&
                JceUtil.equals(sAnchorName, t.sAnchorName) &&
                JceUtil.equals(sAnchorImageUrl, t.sAnchorImageUrl) &&
                JceUtil.equals(lUid, t.lUid) &&
                JceUtil.equals(sStreamKey, t.sStreamKey) &&
                JceUtil.equals(iIndex, t.iIndex) &&
                JceUtil.equals(iAnchorSex, t.iAnchorSex));
    }

    /**
     * Returns 0 for every instance after throwing, catching and printing an exception of its own.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Makes a field-by-field copy with Object.clone; null comes back only if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes tags in ascending order and skips either string when it is null, so with sAnchorName
     * null the stream holds tags 0, 1, 2, 4, 5, 6, 7 and 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lAnchorUid, 1);
        _os.write(sAnchorStreamKey, 2);
        if (sAnchorName != null) {
            _os.write(sAnchorName, 3);
        }
        if (sAnchorImageUrl != null) {
            _os.write(sAnchorImageUrl, 4);
        }
        _os.write(lUid, 5);
        _os.write(sStreamKey, 6);
        _os.write(iIndex, 7);
        _os.write(iAnchorSex, 8);
    }

    /**
     * Reads tags in the order writeTo wrote them, none required, so a missing tag raises no error;
     * each numeric read is given the current field value as its fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lAnchorUid = _is.read(this.lAnchorUid, 1, false);
        this.sAnchorStreamKey = _is.read(this.sAnchorStreamKey, 2, false);
        this.sAnchorName = _is.readString(3, false);
        this.sAnchorImageUrl = _is.readString(4, false);
        this.lUid = _is.read(this.lUid, 5, false);
        this.sStreamKey = _is.read(this.sStreamKey, 6, false);
        this.iIndex = _is.read(this.iIndex, 7, false);
        this.iAnchorSex = _is.read(this.iAnchorSex, 8, false);
    }

    /**
     * Appends each field with its name to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lAnchorUid, "lAnchorUid");
        _ds.display(sAnchorStreamKey, "sAnchorStreamKey");
        _ds.display(sAnchorName, "sAnchorName");
        _ds.display(sAnchorImageUrl, "sAnchorImageUrl");
        _ds.display(lUid, "lUid");
        _ds.display(sStreamKey, "sStreamKey");
        _ds.display(iIndex, "iIndex");
        _ds.display(iAnchorSex, "iAnchorSex");
    }

    /**
     * className gives the name with only the hcg prefix and fullClassName the full package path;
     * both are fixed strings, so they must be edited by hand if the class is renamed or moved.
     */
    public String className() {
        return "hcg.NoticeWaitUserUpMc";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeWaitUserUpMc";
    }
}

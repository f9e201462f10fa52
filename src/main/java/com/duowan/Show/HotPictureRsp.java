/*
 * Describes one hot-picture entry: ids, URL, name, status, position, countries string, anchor name
 * and an optional nested LiveRoomRsp. It converts the entry to and from the Jce tagged format
 * using tags 0 to 8. writeTo always writes the four numeric fields and skips null strings and a
 * null liveRoom. readFrom reads the same tags, using a static LiveRoomRsp template for the nested
 * struct. equals compares all nine fields, including the nested room.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Serves as the element type of HomePageRsp's vHotPictureList and is decoded through that class's
 * template list.
 */
public final class HotPictureRsp extends JceStruct implements Cloneable {
    public int iId = 0;
    /**
     * A long, so the stream encodes it as a long field under tag 1.
     */
    public long lAnchorId = 0L;
    public String sUrl = "";
    public String sName = "";
    public int iStatus = 0;
    public int iPos = 0;
    /**
     * The four string fields start empty rather than null, so a fresh instance writes all four of
     * tags 2, 3, 6 and 7.
     */
    public String sCountrys = "";
    public String sAnchorName = "";
    /**
     * The only nested struct field. It is null by default, and in that case tag 8 is left out of
     * the output.
     */
    public LiveRoomRsp liveRoom = null;

    public int getIId() {
        return this.iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public String getSCountrys() {
        return this.sCountrys;
    }

    public void setSCountrys(String sCountrys) {
        this.sCountrys = sCountrys;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public LiveRoomRsp getLiveRoom() {
        return this.liveRoom;
    }

    public void setLiveRoom(LiveRoomRsp liveRoom) {
        this.liveRoom = liveRoom;
    }

    public HotPictureRsp() {
        setIId(this.iId);
        setLAnchorId(this.lAnchorId);
        setSUrl(this.sUrl);
        setSName(this.sName);
        setIStatus(this.iStatus);
        setIPos(this.iPos);
        setSCountrys(this.sCountrys);
        setSAnchorName(this.sAnchorName);
        setLiveRoom(this.liveRoom);
    }

    /**
     * Stores liveRoom by reference, so the caller's LiveRoomRsp is shared rather than copied.
     */
    public HotPictureRsp(int iId, long lAnchorId, String sUrl, String sName, int iStatus, int iPos, String sCountrys, String sAnchorName, LiveRoomRsp liveRoom) {
        setIId(iId);
        setLAnchorId(lAnchorId);
        setSUrl(sUrl);
        setSName(sName);
        setIStatus(iStatus);
        setIPos(iPos);
        setSCountrys(sCountrys);
        setSAnchorName(sAnchorName);
        setLiveRoom(liveRoom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HotPictureRsp other = (HotPictureRsp) o;
        // True only when all nine fields match. The liveRoom comparison goes through
        // JceUtil.equals, so it depends on LiveRoomRsp's own equality.
        return !((!JceUtil.equals(this.iId, other.iId)) || (
                (!JceUtil.equals(this.lAnchorId, other.lAnchorId)) || (
                        (!JceUtil.equals((Object) this.sUrl, (Object) other.sUrl)) || (
                                (!JceUtil.equals((Object) this.sName, (Object) other.sName)) || (
                                        (!JceUtil.equals(this.iStatus, other.iStatus)) || (
                                                (!JceUtil.equals(this.iPos, other.iPos)) || (
                                                        (!JceUtil.equals((Object) this.sCountrys, (Object) other.sCountrys)) || (
                                                                (!JceUtil.equals((Object) this.sAnchorName, (Object) other.sAnchorName)) || !JceUtil.equals(this.liveRoom, other.liveRoom)))))))));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags 0 to 8 follow field declaration order and must stay in step with readFrom.
        stream.write(this.iId, 0);
        stream.write(this.lAnchorId, 1);
        if (this.sUrl != null) {
            stream.write(this.sUrl, 2);
        }
        if (this.sName != null) {
            stream.write(this.sName, 3);
        }
        stream.write(this.iStatus, 4);
        stream.write(this.iPos, 5);
        if (this.sCountrys != null) {
            stream.write(this.sCountrys, 6);
        }
        if (this.sAnchorName != null) {
            stream.write(this.sAnchorName, 7);
        }
        // The nested room is written as an embedded struct under tag 8, and only when it is
        // non-null.
        if (this.liveRoom != null) {
            stream.write(this.liveRoom, 8);
        }
    }

    /**
     * A single struct template rather than a list, used to decode tag 8. It is shared by every
     * instance and created on the first readFrom.
     */
    static LiveRoomRsp cache_liveRoom;

    @Override
    public void readFrom(JceInputStream stream) {
        // Numeric fields pass their current values as defaults, so if a tag is missing, that field
        // keeps its existing value.
        setIId(stream.read(this.iId, 0, false));
        setLAnchorId(stream.read(this.lAnchorId, 1, false));
        // No default is passed for the string fields, so each takes whatever readString returns
        // for its tag.
        setSUrl(stream.readString(2, false));
        setSName(stream.readString(3, false));
        setIStatus(stream.read(this.iStatus, 4, false));
        setIPos(stream.read(this.iPos, 5, false));
        setSCountrys(stream.readString(6, false));
        setSAnchorName(stream.readString(7, false));
        // The template is created only once; later calls reuse the same instance for every
        // HotPictureRsp.
        if (cache_liveRoom == null) {
            cache_liveRoom = new LiveRoomRsp();
        }
        // Read through stream.read with the nested-struct template, as the list fields are read
        // with theirs.
        setLiveRoom(stream.read(cache_liveRoom, 8, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Prints the nine fields in tag order, with the nested liveRoom displayed under its own
        // name.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.sName, "sName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iPos, "iPos");
        displayer.display(this.sCountrys, "sCountrys");
        displayer.display(this.sAnchorName, "sAnchorName");
        displayer.display(this.liveRoom, "liveRoom");
    }

    public String className() {
        return "Show.HotPictureRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HotPictureRsp";
    }
}

/*
 * Holds the room information reply as a JCE struct made of a user id, a room id, a live type, a
 * start time and a live status. All five fields are primitives, so writeTo writes tags 0 to 4 on
 * every call, and readFrom reads them back through the setters in the same order. equals and
 * hashCode both use all five fields, and display prints each one by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取房间信息应答
 */
public class GetRoomInfoRsp extends JceStruct implements Cloneable {

    public long lUid = 0L;
    /**
     * 房间ID
     */
    public long lRoomId = 0L;
    /**
     * 直播类型
     */
    public int iLiveType = 0;
    /**
     * 开播时间
     */
    public int iStartTime = 0;
    /**
     * 房间状态
     */
    public int iLiveStatus = 0;

    /**
     * Passes each field's initializer value back through its setter, which leaves every field at
     * zero.
     */
    public GetRoomInfoRsp() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setILiveType(iLiveType);
        setIStartTime(iStartTime);
        setILiveStatus(iLiveStatus);
    }

    /**
     * Fills all five fields through the setters, in the same order as their tags.
     */
    public GetRoomInfoRsp(long lUid, long lRoomId, int iLiveType, int iStartTime, int iLiveStatus) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setILiveType(iLiveType);
        setIStartTime(iStartTime);
        setILiveStatus(iLiveStatus);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getILiveStatus() {
        return iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a GetRoomInfoRsp; this matters because the class is not final.
        if (o == null || getClass() != o.getClass()) return false;

        GetRoomInfoRsp that = (GetRoomInfoRsp) o;

        if (!JceUtil.equals(lUid, that.lUid)) return false;
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.equals(iLiveType, that.iLiveType)) return false;
        if (!JceUtil.equals(iStartTime, that.iStartTime)) return false;
        return JceUtil.equals(iLiveStatus, that.iLiveStatus);

    }

    @Override
    public int hashCode() {
        // Builds an int array of the five per-field hashes and hashes that array, so equal
        // responses give equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iLiveType), JceUtil.hashCode(iStartTime), JceUtil.hashCode(iLiveStatus)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 follow field order, and readFrom relies on the same numbers, so renumbering
        // one side alone would put values into the wrong fields.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(iLiveType, 2);
        _os.write(iStartTime, 3);
        _os.write(iLiveStatus, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value with required set to false, so a field whose tag is
        // missing keeps what it held, which is zero on a fresh instance.
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setILiveType(_is.read(iLiveType, 2, false));
        setIStartTime(_is.read(iStartTime, 3, false));
        setILiveStatus(_is.read(iLiveStatus, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(iLiveStatus, "iLiveStatus");
    }

    public String className() {
        return "Show.GetRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRoomInfoRsp";
    }
}

/*
 * Holds the reply to a pull-info request, made up of an int code, a RoomLineInfo and a stream-info
 * string, and encodes them under JCE tags 0, 1 and 2. readFrom decodes the same tags in the same
 * order. For tag 1 it passes the static cache_roomLine, which is created once and shared by every
 * instance, as the struct template.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPullInfoRsp extends JceStruct implements Cloneable {
    static int cache_code;
    public int code = 0;
    public RoomLineInfo roomLine = null;
    public String sStreamInfo = "";

    /**
     * Starts with code 0, a null room line and an empty string, because each setter is given the
     * field's own default.
     */
    public GetPullInfoRsp() {
        setCode(this.code);
        setRoomLine(this.roomLine);
        setsStreamInfo(this.sStreamInfo);
    }

    public GetPullInfoRsp(int code, RoomLineInfo roomLine, String streamInfo) {
        setCode(code);
        setRoomLine(roomLine);
        setsStreamInfo(streamInfo);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public void setRoomLine(RoomLineInfo roomLine) {
        this.roomLine = roomLine;
    }

    public RoomLineInfo getRoomLine() {
        return this.roomLine;
    }

    public void setsStreamInfo(String streamInfo) {
        this.sStreamInfo = streamInfo;
    }

    public String getsStreamInfo() {
        return this.sStreamInfo;
    }

    /**
     * Compares the code, the room line and the string through JceUtil.equals, and all three must
     * match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPullInfoRsp other = (GetPullInfoRsp) obj;
        if (JceUtil.equals(this.code, other.code) && JceUtil.equals((Object) this.roomLine, (Object) other.roomLine) && JceUtil.equals((Object) this.sStreamInfo, (Object) other.sStreamInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the clone shares the same RoomLineInfo object with the original.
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
     * The code is always written under tag 0, while a null room line or a null string is left out,
     * so its tag is absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.roomLine != null) {
            _os.write((JceStruct) this.roomLine, 1);
        }
        if (this.sStreamInfo != null) {
            _os.write(this.sStreamInfo, 2);
        }
    }

    static RoomLineInfo cache_roomLine = null;

    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        // Created lazily on the first decode and then reused across instances as the template for
        // tag 1.
        if (cache_roomLine == null) {
            cache_roomLine = new RoomLineInfo();
        }
        setRoomLine(_is.read(cache_roomLine, 1, false));
        // Reads tag 2 as an optional string, matching the last field that writeTo writes.
        setsStreamInfo(_is.readString(2, false));
    }

    /**
     * The string is labelled streamInfo in the output, rather than by its field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display((JceStruct) this.roomLine, "roomLine");
        _ds.display(this.sStreamInfo, "streamInfo");
    }

    public String className() {
        return "Nimo.GetPullInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPullInfoRsp";
    }
}

/*
 * Carries a lottery summary request: a nested UserId plus an activity id, a type and a room id,
 * under JCE tags 0 to 3 in that order. writeTo always writes the three numbers but writes the
 * UserId only when it is set. readFrom reads the same tags back and decodes tag 0 against a static
 * UserId instance shared by every request. The tags in writeTo and readFrom must stay paired.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ActShareLotterySummaryReq extends JceStruct implements Cloneable {

    // 用户信息
    public UserId tId;

    // ActivityId
    public int iActId;

    // 类型
    public int iType;

    // roomid
    public long iRoomId;

    /**
     * tId starts as null, so a request written before setTId is called carries no tag 0; the
     * numbers start at 0.
     */
    public ActShareLotterySummaryReq() {
        this.tId = null;
        setTId(this.tId);
        this.iActId = 0;
        setIActId(this.iActId);
        this.iType = 0;
        setIType(this.iType);
        this.iRoomId = 0;
        setIRoomId(this.iRoomId);
    }

    public ActShareLotterySummaryReq(UserId tId, int iActId, int iType, long iRoomId) {
        setTId(tId);
        setIActId(iActId);
        setIType(iType);
        setIRoomId(iRoomId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIActId() {
        return this.iActId;
    }

    public void setIActId(int iActId) {
        this.iActId = iActId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getIRoomId() {
        return this.iRoomId;
    }

    public void setIRoomId(long iRoomId) {
        this.iRoomId = iRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        ActShareLotterySummaryReq tStartLotteryReq = (ActShareLotterySummaryReq) obj;
        // Compares all four fields, the nested UserId through JceUtil.equals and the numbers by
        // value.
        return JceUtil.equals(this.tId, tStartLotteryReq.tId) && JceUtil.equals(this.iActId, tStartLotteryReq.iActId) && JceUtil.equals(this.iType, tStartLotteryReq.iType) && JceUtil.equals(this.iRoomId, tStartLotteryReq.iRoomId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id is left out of the stream instead of being written as an empty struct;
        // readFrom reads tag 0 as optional to match.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iActId, 1);
        _os.write(this.iType, 2);
        _os.write(this.iRoomId, 3);
    }

    /**
     * Static, so one instance serves every request object; it is passed to the stream at tag 0 as
     * the struct type to decode.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily on the first readFrom of any request and reused after that.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        setTId(this.tId);
        this.iActId = _is.read(this.iActId, 1, false);
        setIActId(this.iActId);
        this.iType = _is.read(this.iType, 2, false);
        setIType(this.iType);
        // iRoomId is a long, so tag 3 is read with the long overload, with the current value as
        // the fallback.
        this.iRoomId = _is.read(this.iRoomId, 3, false);
        setIRoomId(this.iRoomId);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iActId, "iActId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iRoomId, "iRoomId");
    }

    public String className() {
        return "Show.ActShareLotterySummaryReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActShareLotterySummaryReq";
    }
}

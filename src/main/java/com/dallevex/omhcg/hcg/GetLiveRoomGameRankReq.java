/*
 * Request carrying one room id as a long at JCE tag 0. writeTo, readFrom, equals, hashCode and
 * display all touch only that field, so two requests for the same room are equal and hash alike.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the room's game rank.
 */
public final class GetLiveRoomGameRankReq extends JceStruct implements Cloneable {

    /**
     * 0 is both the default and a value writeTo sends as is; nothing here checks the range.
     */
    public long roomId = 0L;

    public GetLiveRoomGameRankReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveRoomGameRankReq t = (GetLiveRoomGameRankReq) o;
        return JceUtil.equals(this.roomId, t.roomId);
    }

    @Override
    public int hashCode() {
        // Example: if JceUtil hashes roomId to 5, the result is 31 * 1 + 5 = 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The field's own value is the fallback, so an absent tag 0 keeps whatever roomId held
        // before the read.
        this.roomId = _is.read(this.roomId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.GetLiveRoomGameRankReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomGameRankReq";
    }
}

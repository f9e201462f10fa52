/*
 * Carries three numbers for a room, namely its id, a popularity value and a countdown, as a tagged
 * struct at tags 0, 1 and 2. writeTo writes all three every time since none can be null, and
 * readFrom reads them back in the same tag order through the setters. equals and hashCode both use
 * exactly these three fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BSLotteryPopularityBoardcast extends JceStruct implements Cloneable {

    //房间号
    public long lRoomId = 0L;

    public int iPopularity = 0;

    public long lCountDown = 0L;

    /**
     * Re-applies the zero defaults through the setters.
     */
    public BSLotteryPopularityBoardcast() {
        this.setLRoomId(lRoomId);
        this.setIPopularity(iPopularity);
        this.setLCountDown(lCountDown);
    }

    public BSLotteryPopularityBoardcast(long lRoomId, int iPopularity, long lCountDown) {
        this.setLRoomId(lRoomId);
        this.setIPopularity(iPopularity);
        this.setLCountDown(lCountDown);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPopularity() {
        return this.iPopularity;
    }

    public void setIPopularity(int iPopularity) {
        this.iPopularity = iPopularity;
    }

    public long getLCountDown() {
        return this.lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BSLotteryPopularityBoardcast _o = (BSLotteryPopularityBoardcast) obj;
        return (JceUtil.equals(this.lRoomId, _o.lRoomId) && JceUtil.equals(this.iPopularity, _o.iPopularity) && JceUtil.equals(this.lCountDown, _o.lCountDown));
    }

    /**
     * Arrays.hashCode folds the slots as 31 times the running value plus the slot, starting from
     * 1. With slot hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c, so all-zero slots
     * give 29791.
     */
    public int hashCode() {
        int[] iHash = new int[3];
        iHash[0] = JceUtil.hashCode(this.lRoomId);
        iHash[1] = JceUtil.hashCode(this.iPopularity);
        iHash[2] = JceUtil.hashCode(this.lCountDown);
        return Arrays.hashCode(iHash);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These tags must stay 0, 1 and 2 to match readFrom and the peer's schema.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iPopularity, 1);
        _os.write(this.lCountDown, 2);
    }

    /**
     * Every tag is optional and the current value is the fallback, so reading a message with none
     * of these tags leaves all three fields unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setIPopularity(_is.read(this.iPopularity, 1, false));
        this.setLCountDown(_is.read(this.lCountDown, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iPopularity, "iPopularity");
        _ds.display(this.lCountDown, "lCountDown");
    }

    public String className() {
        return "Nimo.BSLotteryPopularityBoardcast";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BSLotteryPopularityBoardcast";
    }
}

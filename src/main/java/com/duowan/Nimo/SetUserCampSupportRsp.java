/*
 * Holds a response carrying room, match and round ids, a camp number and a CampStat, and converts
 * it to and from the Jce tagged binary format. Tag numbers here start at the room id: room 0,
 * match 1, round 2, camp 3, stats 4. The matching request numbers them differently, with the user
 * at tag 0 and the room at tag 1, so the two classes do not share a tag layout. The CampStat is
 * read through a static sample that is created on the first read.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetUserCampSupportRsp extends JceStruct implements Cloneable {
    public int iCamp = 0;
    public long lMatchId = 0;
    public long lRoomId = 0;
    public long lRoundId = 0;
    /**
     * Null until set, and the only field that writeTo may leave off the wire.
     */
    public CampStat tCampStat = null;

    /**
     * Writes each declared default back through its setter, so the ids and camp are 0 and the
     * stats are null.
     */
    public SetUserCampSupportRsp() {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
        setTCampStat(this.tCampStat);
    }

    /**
     * Arguments follow tag order; the stats parameter is named campStat but is stored in tCampStat
     * and sent at tag 4.
     */
    public SetUserCampSupportRsp(long lRoomId, long lMatchId, long lRoundId, int iCamp, CampStat campStat) {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
        setTCampStat(campStat);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    public CampStat getTCampStat() {
        return this.tCampStat;
    }

    public void setTCampStat(CampStat campStat) {
        this.tCampStat = campStat;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserCampSupportRsp s = (SetUserCampSupportRsp) obj;
        // Two responses are equal only when all four numbers and the CampStat match through
        // JceUtil.equals.
        if (!JceUtil.equals(this.lRoomId, s.lRoomId) || !JceUtil.equals(this.lMatchId, s.lMatchId) || !JceUtil.equals(this.lRoundId, s.lRoundId) || !JceUtil.equals(this.iCamp, s.iCamp) || !JceUtil.equals((Object) this.tCampStat, (Object) s.tCampStat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The room id goes out at tag 0 here, whereas SetUserCampSupportReq writes it at tag 1.
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lMatchId, 1);
        jceOutputStream.write(this.lRoundId, 2);
        jceOutputStream.write(this.iCamp, 3);
        // A null CampStat is skipped, which leaves tag 4 absent.
        if (this.tCampStat != null) {
            jceOutputStream.write((JceStruct) this.tCampStat, 4);
        }
    }

    static CampStat cache_tCampStat;

    /**
     * Reads the four numbers before setting up the CampStat sample, taking tags in the same
     * ascending order that writeTo writes them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLMatchId(jceInputStream.read(this.lMatchId, 1, false));
        setLRoundId(jceInputStream.read(this.lRoundId, 2, false));
        setICamp(jceInputStream.read(this.iCamp, 3, false));
        // Created once, shared by all instances, and then passed to the stream as the CampStat
        // sample for tag 4.
        if (cache_tCampStat == null) {
            cache_tCampStat = new CampStat();
        }
        setTCampStat((CampStat) jceInputStream.read((JceStruct) cache_tCampStat, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lMatchId, "lMatchId");
        jceDisplayer.display(this.lRoundId, "lRoundId");
        jceDisplayer.display(this.iCamp, "iCamp");
        jceDisplayer.display((JceStruct) this.tCampStat, "tCampStat");
    }

    public String className() {
        // Returns the bare name, without the package prefix that fullClassName includes.
        return "SetUserCampSupportRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SetUserCampSupportRsp";
    }
}

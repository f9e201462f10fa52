/*
 * Pairs a PlayerInfo with a seat number and a team id string, and serializes them under JCE tags 0
 * to 2. writeTo omits the nested PlayerInfo and the team id when they are null, but always writes
 * the seat id.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TablePlayer extends JceStruct implements Cloneable {
    /**
     * Starts as null, so a default instance writes no tag 0 until baseInfo is set.
     */
    public PlayerInfo baseInfo = null;
    public int seatId = 0;
    public String teamId = "";

    public TablePlayer() {

    }

    public PlayerInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(PlayerInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public TablePlayer(PlayerInfo baseInfo, int seatId, String teamId) {
        this.baseInfo = baseInfo;
        this.seatId = seatId;
        this.teamId = teamId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TablePlayer t = (TablePlayer) o;
        // baseInfo is compared first, then seatId and teamId, and the comparison stops at the
        // first mismatch.
        return JceUtil.equals(this.baseInfo, t.baseInfo) && JceUtil.equals(this.seatId, t.seatId) && JceUtil.equals(this.teamId, t.teamId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original share one PlayerInfo object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.baseInfo != null) {
            os.write(this.baseInfo, 0);
        }
        // The seat id is written even when it is 0, so tag 1 is present in every encoded
        // TablePlayer.
        os.write(this.seatId, 1);
        if (this.teamId != null) {
            os.write(this.teamId, 2);
        }
    }

    /**
     * Type template for tag 0: it tells the reader to decode a PlayerInfo struct. It is shared by
     * all instances and is only passed into the read.
     */
    static PlayerInfo cache_baseInfo = new PlayerInfo();

    public void readFrom(JceInputStream is) {
        this.baseInfo = is.read(cache_baseInfo, 0, false);
        this.seatId = is.read(this.seatId, 1, false);
        // readString takes no fallback, so teamId is always replaced by what it returns, even when
        // tag 2 is absent.
        this.teamId = is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.baseInfo, "baseInfo");
        _os.display(this.seatId, "seatId");
        _os.display(this.teamId, "teamId");
    }

    public String className() {
        return "hcg.TablePlayer";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TablePlayer";
    }
}

/*
 * Carries a user identifier, a list of client ping records, a boolean indieGame flag and an int
 * competitionId as a serializable request struct. writeTo emits tags 0 to 3 in field order,
 * skipping only null object fields, and readFrom reads the same four tags as optional. Static
 * templates give the reader the UserId type and, through one sample element, the list element
 * type.
 */
package com.dallevex.omhcg.hcg;

public final class StartTeamMatchReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * List template for tag 1; its single ClientPingInfo entry, added in the static block, tells
     * the reader what to decode each element into.
     */
    static java.util.ArrayList<ClientPingInfo> cache_pingInfo = new java.util.ArrayList<ClientPingInfo>();

    public UserId tId = null;

    public java.util.ArrayList<ClientPingInfo> pingInfo = null;

    /**
     * readFrom passes the current value as the fallback for tag 2, so on a fresh instance a
     * missing tag leaves this false.
     */
    public boolean indieGame = false;

    public int competitionId = 0;

    public StartTeamMatchReq() {
    }

    public StartTeamMatchReq(UserId tId, java.util.ArrayList<ClientPingInfo> pingInfo, boolean indieGame, int competitionId) {
        this.tId = tId;
        this.pingInfo = pingInfo;
        this.indieGame = indieGame;
        this.competitionId = competitionId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public java.util.ArrayList<ClientPingInfo> getPingInfo() {
        return this.pingInfo;
    }

    public void setPingInfo(java.util.ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    public boolean getIndieGame() {
        return this.indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StartTeamMatchReq tmpStartTeamMatchReq = (StartTeamMatchReq) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.tId, tmpStartTeamMatchReq.tId)) && (com.duowan.taf.jce.JceUtil.equals((Object) this.pingInfo, (Object) tmpStartTeamMatchReq.pingInfo)) && (com.duowan.taf.jce.JceUtil.equals(this.indieGame, tmpStartTeamMatchReq.indieGame)) && (com.duowan.taf.jce.JceUtil.equals(this.competitionId, tmpStartTeamMatchReq.competitionId));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    static {
        cache_pingInfo.add(new ClientPingInfo());
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 1);
        }
        // Primitive fields cannot be null, so tags 2 and 3 are always written, even when they hold
        // false and 0.
        _os.write(this.indieGame, 2);
        _os.write(this.competitionId, 3);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.pingInfo = (java.util.ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 1, false);
        // Each primitive read passes the field's current value as the default for an absent tag.
        // For example, an instance with competitionId 5 that reads a stream without tag 3 keeps 5.
        this.indieGame = _is.read(this.indieGame, 2, false);
        this.competitionId = _is.read(this.competitionId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pingInfo, "pingInfo");
        _ds.display(this.indieGame, "indieGame");
        _ds.display(this.competitionId, "competitionId");
    }

    public String className() {
        return "hcg.StartTeamMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StartTeamMatchReq";
    }
}

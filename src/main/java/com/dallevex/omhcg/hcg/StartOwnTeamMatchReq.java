/*
 * Carries a user identifier and a team id string as a serializable request struct. writeTo emits
 * each non-null field under its numeric tag, and readFrom reads the same tags back in the same
 * order. display renders the fields as text, and the getters, setters and constructors only move
 * values in and out of the public fields.
 */
package com.dallevex.omhcg.hcg;

public final class StartOwnTeamMatchReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * Prototype handed to JceInputStream.read so that tag 0 decodes as a UserId; one instance
     * serves every readFrom call.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    public String teamId = "";

    public StartOwnTeamMatchReq() {
    }

    public StartOwnTeamMatchReq(UserId tId, String teamId) {
        this.tId = tId;
        this.teamId = teamId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StartOwnTeamMatchReq tmpStartOwnTeamMatchReq = (StartOwnTeamMatchReq) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.tId, tmpStartOwnTeamMatchReq.tId)) && (com.duowan.taf.jce.JceUtil.equals((Object) this.teamId, (Object) tmpStartOwnTeamMatchReq.teamId));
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

    /**
     * Null fields are skipped rather than written, so a peer reading this struct sees tag 0 or tag
     * 1 as absent.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.teamId) {
            _os.write(this.teamId, 1);
        }
    }

    /**
     * The tags here must match writeTo; both reads pass false, so a missing tag is tolerated
     * rather than rejected.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.teamId = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.teamId, "teamId");
    }

    public String className() {
        return "hcg.StartOwnTeamMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StartOwnTeamMatchReq";
    }
}

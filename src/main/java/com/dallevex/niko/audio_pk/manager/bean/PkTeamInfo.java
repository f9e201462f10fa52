/*
 * Mutable holder that pairs a user id with a team number and a PK result. pkResult stays -1 until
 * setPkResult is called, and toString prints all three for logging.
 */
package com.dallevex.niko.audio_pk.manager.bean;

public class PkTeamInfo {
    public long udbId;
    public int team;
    public int pkResult = -1;

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    @Override
    public String toString() {
        return "PkTeamInfo{" +
                "mUdbId=" + udbId +
                ", mPkResult=" + pkResult +
                ", mTeam=" + team +
                '}';
    }
}

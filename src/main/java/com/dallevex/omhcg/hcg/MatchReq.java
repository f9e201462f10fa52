/*
 * Models a match request as a JCE struct whose seven fields are written and read under tags 0 to
 * 6, in declaration order. writeTo and readFrom must agree on each tag, so changing one side alone
 * breaks decoding. The user id and ping list are skipped on write when null and are decoded with
 * static prototypes that fix their types, while the int fields are always written. equals compares
 * all seven fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MatchReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * Holds one ClientPingInfo, added in the static block, so that readFrom can tell the stream
     * the element type of the tag 3 list.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();
    static int cache_mode;

    static {
        ClientPingInfo tmp = new ClientPingInfo();
        cache_pingInfo.add(tmp);
        cache_mode = 0;
    }

    public UserId tId = null;
    public int gameId = 0;
    public int clientVersion = 0;
    public ArrayList<ClientPingInfo> pingInfo = null;
    public int genderPrefer = 0;
    public int mode = 0;
    public int competitionId = 0;

    public MatchReq() {
    }

    public MatchReq(UserId tId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, int genderPrefer, int mode, int competitionId) {
        this.tId = tId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.genderPrefer = genderPrefer;
        this.mode = mode;
        this.competitionId = competitionId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getClientVersion() {
        return this.clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return this.pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    public int getGenderPrefer() {
        return this.genderPrefer;
    }

    public void setGenderPrefer(int genderPrefer) {
        this.genderPrefer = genderPrefer;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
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
        }

        // The cast means o must be a MatchReq or null, because any other type throws
        // ClassCastException. The ping lists are compared as plain objects through JceUtil.
        MatchReq other = (MatchReq) o;
        return (
            (JceUtil.equals(this.tId, other.tId))
            && (JceUtil.equals(this.gameId, other.gameId))
            && (JceUtil.equals(this.clientVersion, other.clientVersion))
            && (JceUtil.equals((Object) this.pingInfo, (Object) other.pingInfo))
            && (JceUtil.equals(this.genderPrefer, other.genderPrefer))
            && (JceUtil.equals(this.mode, other.mode))
            && (JceUtil.equals(this.competitionId, other.competitionId))
        );
    }

    /**
     * Logs a stack trace on every call and always returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the stream, which readFrom tolerates because it reads the
        // tag as optional.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.gameId, 1);
        _os.write(this.clientVersion, 2);
        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 3);
        }
        _os.write(this.genderPrefer, 4);
        _os.write(this.mode, 5);
        _os.write(this.competitionId, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Each int read passes the current field value as the default, so a missing tag leaves the
        // field unchanged, for example 0 on a fresh instance.
        this.gameId = _is.read(this.gameId, 1, false);
        this.clientVersion = _is.read(this.clientVersion, 2, false);
        // The read returns Object, hence the unchecked cast to the list type; the prototype list
        // decides the element type.
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 3, false);
        this.genderPrefer = _is.read(this.genderPrefer, 4, false);
        this.mode = _is.read(this.mode, 5, false);
        this.competitionId = _is.read(this.competitionId, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.clientVersion, "clientVersion");
        _ds.display(this.pingInfo, "pingInfo");
        _ds.display(this.genderPrefer, "genderPrefer");
        _ds.display(this.mode, "mode");
        _ds.display(this.competitionId, "competitionId");
    }

    public String className() {
        return "hcg.MatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchReq";
    }
}

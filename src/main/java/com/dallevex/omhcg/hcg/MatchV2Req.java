/*
 * Models a second match request layout as a JCE struct with six fields under tags 0 to 5. Compared
 * with MatchReq it drops gender preference and competition id and adds level. As a result mode
 * moves from tag 5 to tag 4, and the two layouts cannot decode each other's mode. writeTo omits
 * the user id and ping list when null, and readFrom reads every tag as optional, with static
 * prototypes for the struct and list types.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MatchV2Req extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * Holds one ClientPingInfo, added in the static block, so readFrom can tell the stream the
     * element type of the tag 3 list.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();

    static {
        ClientPingInfo tmp = new ClientPingInfo();
        cache_pingInfo.add(tmp);
    }

    public UserId tId = null;
    public int gameId = 0;
    public int clientVersion = 0;
    public ArrayList<ClientPingInfo> pingInfo = null;
    public int mode = 0;
    public int level = 0;

    public MatchV2Req() {
    }

    public MatchV2Req(UserId tId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, int mode, int level) {
        this.tId = tId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.mode = mode;
        this.level = level;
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

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        // o must be a MatchV2Req or null, because other types fail the cast with
        // ClassCastException.
        MatchV2Req other = (MatchV2Req) o;
        return (
            (JceUtil.equals(this.tId, other.tId))
            && (JceUtil.equals(this.gameId, other.gameId))
            && (JceUtil.equals(this.clientVersion, other.clientVersion))
            && (JceUtil.equals((Object) this.pingInfo, (Object) other.pingInfo))
            && (JceUtil.equals(this.mode, other.mode))
            && (JceUtil.equals(this.level, other.level))
        );
    }

    /**
     * Prints a stack trace on each call and returns 0 for all instances.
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
        // Null references skip their tag, while the int fields are written even when they are 0.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.gameId, 1);
        _os.write(this.clientVersion, 2);
        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 3);
        }
        _os.write(this.mode, 4);
        _os.write(this.level, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Int reads pass the current value as the default, so a missing tag keeps it; for example,
        // a fresh instance keeps level 0 when tag 5 is absent.
        this.gameId = _is.read(this.gameId, 1, false);
        this.clientVersion = _is.read(this.clientVersion, 2, false);
        // Unchecked cast from the Object returned by the list read.
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 3, false);
        this.mode = _is.read(this.mode, 4, false);
        this.level = _is.read(this.level, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.clientVersion, "clientVersion");
        _ds.display(this.pingInfo, "pingInfo");
        _ds.display(this.mode, "mode");
        _ds.display(this.level, "level");
    }

    public String className() {
        return "hcg.MatchV2Req";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchV2Req";
    }
}

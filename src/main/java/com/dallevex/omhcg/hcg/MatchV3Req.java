/*
 * Carries a match request as a Jce struct: a user id, a game id, a client version, a list of
 * client ping entries, a level and a mode. writeTo encodes each field under a fixed tag from 0 to
 * 5, and readFrom decodes the same tags back into this object. readFrom uses the static cache_
 * objects as templates for the nested UserId and for the list's element type. The tag numbers form
 * the wire contract with the peer, so writeTo, readFrom and the peer must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MatchV3Req extends JceStruct implements Cloneable {
    /**
     * Every instance shares this object as the type template when readFrom reads tag 0.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();

    public UserId tId = null;

    public int gameId = 0;

    public int clientVersion = 0;

    /**
     * A null list makes writeTo leave out tag 3 entirely. An empty list is still written.
     */
    public ArrayList<ClientPingInfo> pingInfo = null;

    public int level = 0;

    public int mode = 0;

    // Sample element that tells readFrom the list's element type
    static {
        ClientPingInfo info = new ClientPingInfo();
        cache_pingInfo.add(info);
    }

    public MatchV3Req() {
    }

    /**
     * Stores the given references as they are, and the list is not copied, so later changes the
     * caller makes to it show through here.
     */
    public MatchV3Req(UserId tId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, int level, int mode) {
        this.tId = tId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.level = level;
        this.mode = mode;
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

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        MatchV3Req t = (MatchV3Req) o;
        // Compares all six fields one by one through JceUtil.equals, including the nested UserId
        // and the ping list.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.clientVersion, t.clientVersion)) && (JceUtil.equals(this.pingInfo, t.pingInfo)) && (JceUtil.equals(this.level, t.level)) && (JceUtil.equals(this.mode, t.mode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The four int fields are always written, even when they are 0, and only the two reference
     * fields are skipped when null. For example, with pingInfo null the stream holds tags 0, 1, 2,
     * 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }


        _os.write(this.gameId, 1);


        _os.write(this.clientVersion, 2);

        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 3);
        }


        _os.write(this.level, 4);


        _os.write(this.mode, 5);
    }

    /**
     * Every tag is read as optional. Each int passes its current value as the default, so a
     * missing tag leaves it unchanged: if level is 3 and tag 4 is absent, level stays 3.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);

        this.gameId = _is.read(this.gameId, 1, false);

        this.clientVersion = _is.read(this.clientVersion, 2, false);

        // The list goes through the Object overload, which takes its element type from the sample
        // in cache_pingInfo. The cast then restores the generic type.
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 3, false);

        this.level = _is.read(this.level, 4, false);

        this.mode = _is.read(this.mode, 5, false);
    }

    /**
     * Appends each field with its label to _os at indent depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.clientVersion, "clientVersion");
        _ds.display(this.pingInfo, "pingInfo");
        _ds.display(this.level, "level");
        _ds.display(this.mode, "mode");
    }

    public String className() {
        return "hcg.MatchV3Req";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchV3Req";
    }
}

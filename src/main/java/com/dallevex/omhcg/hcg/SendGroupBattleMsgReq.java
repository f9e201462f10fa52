/*
 * Request sending a battle message into a group: a user id, a group id, a team id, a game id, a
 * client version, a list of ClientPingInfo and extra data, as Jce tags 0 to 6. writeTo skips each
 * reference field that is null (tId, teamId, pingInfo, extData) while always writing the three
 * numbers. readFrom reads the same tags with isRequire false and decodes the nested struct and the
 * list through static prototypes. The tag numbers in writeTo and readFrom have to stay in step,
 * and display prints the fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendGroupBattleMsgReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public long groupId = 0L;

    public String teamId = "";

    public int gameId = 0;

    public int clientVersion = 0;

    /**
     * Starts null, unlike the string fields, which start empty; while it is null, writeTo emits no
     * tag 5.
     */
    public ArrayList<ClientPingInfo> pingInfo = null;

    public String extData = "";

    public SendGroupBattleMsgReq() {
    }

    /**
     * Each argument is stored as given; the list is kept by reference, so later changes to the
     * caller's list show up here.
     */
    public SendGroupBattleMsgReq(UserId tId, long groupId, String teamId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, String extData) {
        this.tId = tId;
        this.groupId = groupId;
        this.teamId = teamId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.extData = extData;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The argument is cast to this type, and all seven fields must match; tId and pingInfo are
        // compared through their own equality, the list element by element.
        SendGroupBattleMsgReq other = (SendGroupBattleMsgReq) o;
        return JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(groupId, other.groupId) &&
                JceUtil.equals((Object) teamId, (Object) other.teamId) &&
                JceUtil.equals(gameId, other.gameId) &&
                JceUtil.equals(clientVersion, other.clientVersion) &&
                JceUtil.equals((Object) pingInfo, (Object) other.pingInfo) &&
                JceUtil.equals((Object) extData, (Object) other.extData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields one by one, so the copy shares the same tId struct and
            // pingInfo list, and changing the list through one object is seen by the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Only the reference fields are guarded; groupId, gameId and clientVersion are primitives
        // and are always written.
        if (null != tId) {
            os.write(tId, 0);
        }
        os.write(groupId, 1);
        if (null != teamId) {
            os.write(teamId, 2);
        }
        os.write(gameId, 3);
        os.write(clientVersion, 4);
        if (null != pingInfo) {
            os.write(pingInfo, 5);
        }
        if (null != extData) {
            os.write(extData, 6);
        }
    }
    /**
     * Static prototypes used only by readFrom to tell the stream the types at tags 0 and 5; every
     * instance shares them.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<>();
    static {
        // One default ClientPingInfo element shows that the list holds that struct type, which an
        // empty list could not show.
        cache_pingInfo.add(new ClientPingInfo());
    }

    @Override
    public void readFrom(JceInputStream is) {
        // A missing tag 0 is not an error because isRequire is false; the numeric reads below fall
        // back to the fields' current values.
        tId = is.read(cache_tId, 0, false);
        groupId = is.read(groupId, 1, false);
        teamId = is.readString(2, false);
        gameId = is.read(gameId, 3, false);
        clientVersion = is.read(clientVersion, 4, false);
        // Unchecked cast; element decoding is driven by the cache_pingInfo prototype.
        pingInfo = (ArrayList<ClientPingInfo>) is.read((Object) cache_pingInfo, 5, false);
        extData = is.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(tId, "tId");
        jd.display(groupId, "groupId");
        jd.display(teamId, "teamId");
        jd.display(gameId, "gameId");
        jd.display(clientVersion, "clientVersion");
        jd.display(pingInfo, "pingInfo");
        jd.display(extData, "extData");
    }

    public String className() {
        return "hcg.SendGroupBattleMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendGroupBattleMsgReq";
    }
}

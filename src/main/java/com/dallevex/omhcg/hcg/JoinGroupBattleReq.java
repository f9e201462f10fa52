/*
 * Packs a join request into JCE tags 0 to 6: a caller UserId, owner and group IDs, game ID, client
 * version, a battle ID string and a list of ClientPingInfo entries. writeTo omits tId, battleId
 * and pingInfo when they are null and always writes the four numbers. readFrom reads the same tags
 * in the same order. Two class-wide templates, cache_tId and cache_pingInfo, are built once and
 * passed to the stream when it decodes tags 0 and 6. display follows the same field order for text
 * output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JoinGroupBattleReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template handed to the stream when reading tag 0.
     */
    static UserId cache_tId = new UserId();
    /**
     * Shared list template for tag 6, filled in the static block below.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo;
    public UserId tId;

    public long ownerUid;

    public long groupId;

    public int gameId;

    public int clientVersion;

    public String battleId;

    public ArrayList<ClientPingInfo> pingInfo;

    static {
        // Puts one ClientPingInfo into the template list, so the element type is present when the
        // stream decodes tag 6.
        cache_pingInfo = new ArrayList<>();
        ClientPingInfo clientPingInfo = new ClientPingInfo();
        cache_pingInfo.add(clientPingInfo);
    }

    /**
     * tId and pingInfo start null, so a default request writes only tags 1 through 5.
     */
    public JoinGroupBattleReq() {
        this.tId = null;

        this.ownerUid = 0L;

        this.groupId = 0L;

        this.gameId = 0;

        this.clientVersion = 0;

        this.battleId = "";

        this.pingInfo = null;
    }

    /**
     * The list argument is stored by reference, not copied, so later changes to it show up when
     * this request is written.
     */
    public JoinGroupBattleReq(UserId userId, long ownerUid, long groupId, int gameId, int clientVersion, String battleId, ArrayList<ClientPingInfo> pingInfo) {
        this.tId = null;

        this.ownerUid = 0L;

        this.groupId = 0L;

        this.gameId = 0;

        this.clientVersion = 0;

        this.battleId = "";

        this.pingInfo = null;
        this.tId = userId;
        this.ownerUid = ownerUid;
        this.groupId = groupId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.battleId = battleId;
        this.pingInfo = pingInfo;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getOwnerUid() {
        return this.ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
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

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return this.pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    /**
     * Compares all seven fields, the list through JceUtil's Object overload; the argument is cast
     * unchecked and must be a JoinGroupBattleReq.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JoinGroupBattleReq joinGroupBattleReq = (JoinGroupBattleReq) obj;
        return JceUtil.equals(this.tId, joinGroupBattleReq.tId) && JceUtil.equals(this.ownerUid, joinGroupBattleReq.ownerUid) && JceUtil.equals(this.groupId, joinGroupBattleReq.groupId) && JceUtil.equals(this.gameId, joinGroupBattleReq.gameId) && JceUtil.equals(this.clientVersion, joinGroupBattleReq.clientVersion) && JceUtil.equals((Object) this.battleId, (Object) joinGroupBattleReq.battleId) && JceUtil.equals((Object) this.pingInfo, (Object) joinGroupBattleReq.pingInfo);
    }

    /**
     * Always returns 0 after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Null is returned if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Example: with tId set and battleId and pingInfo null, the stream gets tags 0, 1, 2, 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.ownerUid, 1);
        jceOutputStream.write(this.groupId, 2);
        jceOutputStream.write(this.gameId, 3);
        jceOutputStream.write(this.clientVersion, 4);
        String battleId = this.battleId;
        if (battleId != null) {
            jceOutputStream.write(battleId, 5);
        }
        ArrayList<ClientPingInfo> pingInfo = this.pingInfo;
        if (pingInfo != null) {
            jceOutputStream.write(pingInfo, 6);
        }
    }

    /**
     * Missing numeric tags keep the current values; tId and pingInfo are decoded against the class
     * templates, and the list result is cast to the raw ArrayList type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.ownerUid = jceInputStream.read(this.ownerUid, 1, false);
        this.groupId = jceInputStream.read(this.groupId, 2, false);
        this.gameId = jceInputStream.read(this.gameId, 3, false);
        this.clientVersion = jceInputStream.read(this.clientVersion, 4, false);
        this.battleId = jceInputStream.readString(5, false);
        this.pingInfo = (ArrayList) jceInputStream.read((Object) cache_pingInfo, 6, false);
    }

    /**
     * Appends each field by name to sb at indent level i, including the nested tId and the list.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.ownerUid, "ownerUid");
        jceDisplayer.display(this.groupId, "groupId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.clientVersion, "clientVersion");
        jceDisplayer.display(this.battleId, "battleId");
        jceDisplayer.display(this.pingInfo, "pingInfo");
    }

    public String className() {
        return "hcg.JoinGroupBattleReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinGroupBattleReq";
    }
}

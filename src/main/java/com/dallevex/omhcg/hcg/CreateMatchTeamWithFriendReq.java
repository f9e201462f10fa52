/*
 * Holds a request to form a match team with one friend, and converts it to and from Jce's tagged
 * binary form. writeTo puts the eleven fields under tags 0 to 10, and readFrom reads them back
 * under the same tags. The two methods must stay in step with each other and with whatever peer
 * decodes the message. readFrom uses the static cache objects as type templates for the nested
 * struct and the list, and every instance shares them. display prints the same fields by name into
 * a StringBuilder.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CreateMatchTeamWithFriendReq extends JceStruct implements Cloneable
{
    /**
     * Object fields start as null, and writeTo leaves them out while they are null. The int, long
     * and boolean fields are always written, even when they are 0 or false.
     */
    public UserId tId = null;
    public int gameId = 0;
    public int clientVersion = 0;
    /**
     * Sent under tag 3 as a list whose elements are ClientPingInfo structs.
     */
    public ArrayList<ClientPingInfo> pingInfo = null;
    public long groupId = 0L;
    public boolean indieGame = false;
    public int mode = 0;
    public int level = 0;
    /**
     * Because the default is "" and not null, a newly built object still sends tag 8 with an empty
     * string. The tag is left out only if battleId is set to null.
     */
    public String battleId = "";
    public int competitionId = 0;

    /**
     * Sent under tag 10, the highest tag in this struct, so the field is always written last.
     */
    public long friendUid = 0;

    public CreateMatchTeamWithFriendReq() {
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

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean getIndieGame() {
        return this.indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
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

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public int getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public long getFriendUid() {
        return this.friendUid;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    /**
     * Stores each argument as given. pingInfo keeps the caller's list itself, so later changes to
     * that list show up in this object.
     */
    public CreateMatchTeamWithFriendReq(UserId tId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, long groupId, boolean indieGame, int mode, int level, String battleId, int competitionId, long friendUid) 	{
        this.tId = tId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.groupId = groupId;
        this.indieGame = indieGame;
        this.mode = mode;
        this.level = level;
        this.battleId = battleId;
        this.competitionId = competitionId;
        this.friendUid = friendUid;
    }

    /**
     * Compares all eleven fields through JceUtil.equals, with object fields compared by value. A
     * null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateMatchTeamWithFriendReq obj = (CreateMatchTeamWithFriendReq) o;
        return JceUtil.equals(this.tId, obj.tId) && JceUtil.equals(this.gameId, obj.gameId) && JceUtil.equals(this.clientVersion, obj.clientVersion) && JceUtil.equals((Object) this.pingInfo, (Object) obj.pingInfo) && JceUtil.equals(this.groupId, obj.groupId) && JceUtil.equals(this.indieGame, obj.indieGame) && JceUtil.equals(this.mode, obj.mode) && JceUtil.equals(this.level, obj.level) && JceUtil.equals((Object) this.battleId, (Object) obj.battleId) && JceUtil.equals(this.competitionId, obj.competitionId) && JceUtil.equals(this.friendUid, obj.friendUid);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }


    /**
     * Returns the result of super.clone(). If that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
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
     * These are templates for readFrom, which uses them to know what type to decode under tags 0
     * and 3. They are static, so every instance reads through the same objects.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<>();

    static {
        // Generic types are erased at run time, so the list gets one sample element. The reader
        // looks at that element to learn that each list item is a ClientPingInfo struct.
        ClientPingInfo localClientPingInfo = new ClientPingInfo();
        cache_pingInfo.add(localClientPingInfo);
    }

    /**
     * Tag numbers are the wire contract: each must match the tag readFrom uses for the same field.
     * A null tId, pingInfo or battleId is skipped entirely, so the reader sees that tag as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null)
            jceOutputStream.write(this.tId, 0);
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.clientVersion, 2);
        if (this.pingInfo != null)
            jceOutputStream.write(this.pingInfo, 3);
        jceOutputStream.write(this.groupId, 4);
        jceOutputStream.write(this.indieGame, 5);
        jceOutputStream.write(this.mode, 6);
        jceOutputStream.write(this.level, 7);
        if (this.battleId != null)
            jceOutputStream.write(this.battleId, 8);
        jceOutputStream.write(this.competitionId, 9);
        jceOutputStream.write(this.friendUid, 10);
    }

    /**
     * Every read passes false, so each tag is optional. Primitive reads pass the field's current
     * value as the fallback, so a missing tag leaves that field unchanged. tId, pingInfo and
     * battleId take whatever the stream returns instead of keeping their old value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        this.clientVersion = jceInputStream.read(this.clientVersion, 2, false);
        // The stream returns a plain Object, so it is cast back to a raw ArrayList to fit the
        // typed field.
        this.pingInfo = ((ArrayList) jceInputStream.read((Object) cache_pingInfo, 3, false));
        this.groupId = jceInputStream.read(this.groupId, 4, false);
        this.indieGame = jceInputStream.read(this.indieGame, 5, false);
        this.mode = jceInputStream.read(this.mode, 6, false);
        this.level = jceInputStream.read(this.level, 7, false);
        this.battleId = jceInputStream.readString(8, false);
        this.competitionId = jceInputStream.read(this.competitionId, 9, false);
        this.friendUid = jceInputStream.read(this.friendUid, 10, false);
    }

    /**
     * Each field goes to the builder under its own name, in tag order, at the nesting level
     * paramInt.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.gameId, "gameId");
        localJceDisplayer.display(this.clientVersion, "clientVersion");
        localJceDisplayer.display(this.pingInfo, "pingInfo");
        localJceDisplayer.display(this.groupId, "groupId");
        localJceDisplayer.display(this.indieGame, "indieGame");
        localJceDisplayer.display(this.mode, "mode");
        localJceDisplayer.display(this.level, "level");
        localJceDisplayer.display(this.battleId, "battleId");
        localJceDisplayer.display(this.competitionId, "competitionId");
        localJceDisplayer.display(this.friendUid, "friendUid");
    }

    /**
     * Returns a shorter name than fullClassName: only the last package segment plus the class
     * name.
     */
    public String className() {
        return "hcg.CreateMatchTeamWithFriendReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateMatchTeamWithFriendReq";
    }
}

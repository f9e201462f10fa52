/*
 * Describes one group game event between a room owner and an opponent. It carries four string ids,
 * two user ids, an optional Game, a numeric message type and an optional GroupGameResult as JCE
 * tags 0 through 8. writeTo always writes the longs and the type, and writes strings and structs
 * only when they are non-null. readFrom decodes the same tags in the same ascending order, with
 * none marked required. The static cacheGame and cacheGroupGameResult are shared templates that
 * tell the stream which struct to decode at tags 6 and 8.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupGameMsg extends JceStruct implements Cloneable {

	/**
	 * Decode template for tag 6, shared across all GroupGameMsg instances.
	 */
	static Game cacheGame = new Game();

	static int cacheType = 0;

	/**
	 * Decode template for tag 8, shared the same way as cacheGame.
	 */
	static GroupGameResult cacheGroupGameResult = new GroupGameResult();

	//工会ID
	public String groupId= "";

	//战斗ID
	public String battleId= "";

	//房间ID
	public String roomId= "";

	//队伍ID
	public String teamId= "";

	//对手UID
	public long otherUid= 0L;

	//房主UID
	public long ownerUid= 0L;

	//游戏信息
	public Game game= null;

	//消息类型
	public int type= 0;

	//游戏结果
	public GroupGameResult groupGameResult= null;

	public GroupGameMsg() {
	}

	/**
	 * Stores the given references as they are; game and groupGameResult are not copied.
	 */
	public GroupGameMsg(String groupId, String battleId, String roomId, String teamId, long otherUid, long ownerUid, Game game, int type, GroupGameResult groupGameResult) {
		this.groupId = groupId;
		this.battleId = battleId;
		this.roomId = roomId;
		this.teamId = teamId;
		this.otherUid = otherUid;
		this.ownerUid = ownerUid;
		this.game = game;
		this.type = type;
		this.groupGameResult = groupGameResult;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getBattleId() {
		return battleId;
	}

	public void setBattleId(String battleId) {
		this.battleId = battleId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public long getOtherUid() {
		return otherUid;
	}

	public void setOtherUid(long otherUid) {
		this.otherUid = otherUid;
	}

	public long getOwnerUid() {
		return ownerUid;
	}

	public void setOwnerUid(long ownerUid) {
		this.ownerUid = ownerUid;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public GroupGameResult getGroupGameResult() {
		return groupGameResult;
	}

	public void setGroupGameResult(GroupGameResult groupGameResult) {
		this.groupGameResult = groupGameResult;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GroupGameMsg other = (GroupGameMsg) o;
		// Compares the nine fields in tag order and stops at the first mismatch. The string ids
		// are cast to Object so the Object overload of JceUtil.equals is used.
		return (JceUtil.equals((Object) groupId, (Object) other.groupId) && JceUtil.equals((Object) battleId, (Object) other.battleId) && JceUtil.equals((Object) roomId, (Object) other.roomId) && JceUtil.equals((Object) teamId, (Object) other.teamId) && JceUtil.equals(otherUid, other.otherUid) && JceUtil.equals(ownerUid, other.ownerUid) && JceUtil.equals(game, other.game) && JceUtil.equals(type, other.type) && JceUtil.equals(groupGameResult, other.groupGameResult));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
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
		// Strings at tags 0 to 3 are written only when they are non-null, so the default empty
		// strings are still written.
		if (null != groupId) {
			_os.write(groupId, 0);
		}
		if (null != battleId) {
			_os.write(battleId, 1);
		}
		if (null != roomId) {
			_os.write(roomId, 2);
		}
		if (null != teamId) {
			_os.write(teamId, 3);
		}
		// Both uids are always written, so a zero uid still goes out as tag 4 or 5.
		_os.write(otherUid, 4);
		_os.write(ownerUid, 5);
		if (null != game ) {
			_os.write(game, 6);
		}
		_os.write(type, 7);
		// A message built with the default constructor writes tags 0 to 5 and 7 but not 6 or 8,
		// because game and groupGameResult start as null.
		if (null != groupGameResult ) {
			_os.write(groupGameResult, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in the same ascending order writeTo used; changing a tag number in only
		// one of the two methods would pair fields with the wrong values.
		groupId = _is.readString(0, false);
		battleId = _is.readString(1, false);
		roomId = _is.readString(2, false);
		teamId = _is.readString(3, false);
		// The current field values are passed as fallbacks, so an absent tag 4 or 5 leaves
		// otherUid or ownerUid unchanged.
		otherUid = _is.read(otherUid, 4, false);
		ownerUid = _is.read(ownerUid, 5, false);
		// Tags 6 and 8 are decoded using the static templates as type guides.
		game = _is.read(cacheGame, 6, false);
		type = _is.read(type, 7, false);
		groupGameResult = _is.read(cacheGroupGameResult, 8, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints all nine fields in tag order at the indent level the caller gives.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(groupId, "groupId");
		_ds.display(battleId, "battleId");
		_ds.display(roomId, "roomId");
		_ds.display(teamId, "teamId");
		_ds.display(otherUid, "otherUid");
		_ds.display(ownerUid, "ownerUid");
		_ds.display(game, "game");
		_ds.display(type, "type");
		_ds.display(groupGameResult, "groupGameResult");
	}

	public String className() {
		return "hcg.GroupGameMsg";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GroupGameMsg";
	}
}

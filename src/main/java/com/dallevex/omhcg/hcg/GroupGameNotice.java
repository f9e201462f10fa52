/*
 * Packages a group game notice for the JCE tagged format: the group, room and team ids, the two
 * players as UserMini, the game, its result and the group battle data, at tags 0 through 7. Every
 * field is an object, so writeTo checks each one for null and skips those that are missing.
 * readFrom reads every tag back as optional, in the same order. Six static templates, one for each
 * struct-typed tag, tell the stream which type to decode. cacheOther and cacheOwner are separate
 * instances of the same UserMini type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupGameNotice extends JceStruct implements Cloneable {
	static GroupInfo cacheGroup = new GroupInfo();
	/**
	 * Template for the opponent at tag 3. It is kept apart from cacheOwner even though both are
	 * UserMini.
	 */
	static UserMini cacheOther = new UserMini();
	static UserMini cacheOwner = new UserMini();
	static Game cacheGame = new Game();
	static GameResult cacheGameResult = new GameResult();
	static GroupBattleData cacheGroupBattleData = new GroupBattleData();

	public GroupInfo group = null;

	public String roomId = "";

	public String teamId = "";

	/**
	 * The opponent at tag 3; in equals it has to be reached as this.other because the cast local
	 * there is also named other.
	 */
	public UserMini other = null;

	public UserMini owner = null;

	public Game game = null;

	public GameResult gameResult = null;

	public GroupBattleData groupBattleData = null;

	public GroupGameNotice() {
	}

	/**
	 * Stores all eight references as given, so nested structs stay shared with the caller.
	 */
	public GroupGameNotice(GroupInfo group, String roomId, String teamId, UserMini other, UserMini owner, Game game, GameResult gameResult, GroupBattleData groupBattleData) {
		this.group = group;
		this.roomId = roomId;
		this.teamId = teamId;
		this.other = other;
		this.owner = owner;
		this.game = game;
		this.gameResult = gameResult;
		this.groupBattleData = groupBattleData;
	}

	public GroupInfo getGroup() {
		return group;
	}

	public void setGroup(GroupInfo group) {
		this.group = group;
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

	public UserMini getOther() {
		return other;
	}

	public void setOther(UserMini other) {
		this.other = other;
	}

	public UserMini getOwner() {
		return owner;
	}

	public void setOwner(UserMini owner) {
		this.owner = owner;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public GameResult getGameResult() {
		return gameResult;
	}

	public void setGameResult(GameResult gameResult) {
		this.gameResult = gameResult;
	}

	public GroupBattleData getGroupBattleData() {
		return groupBattleData;
	}

	public void setGroupBattleData(GroupBattleData groupBattleData) {
		this.groupBattleData = groupBattleData;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GroupGameNotice other = (GroupGameNotice) o;
		// this.other is needed here because the local variable other shadows the field of the same
		// name.
		return (JceUtil.equals(group, other.group) && JceUtil.equals((Object) roomId, (Object) other.roomId) && JceUtil.equals((Object) teamId, (Object) other.teamId) && JceUtil.equals(this.other, other.other) && JceUtil.equals(owner, other.owner) && JceUtil.equals(game, other.game) && JceUtil.equals(gameResult, other.gameResult) && JceUtil.equals(groupBattleData, other.groupBattleData));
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
		// Every tag here is conditional, so a notice built with the default constructor writes
		// only tags 1 and 2, the empty-string room and team ids.
		if (null != group) {
			_os.write(group, 0);
		}
		if (null != roomId) {
			_os.write(roomId, 1);
		}
		if (null != teamId) {
			_os.write(teamId, 2);
		}
		if (null != other ) {
			_os.write(other, 3);
		}
		if (null != owner ) {
			_os.write(owner, 4);
		}
		if (null != game ) {
			_os.write(game, 5);
		}
		if (null != gameResult ) {
			_os.write(gameResult, 6);
		}
		if (null != groupBattleData ) {
			_os.write(groupBattleData, 7);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads tags 0 to 7 in the same order writeTo wrote them, none required.
		group = _is.read(cacheGroup, 0, false);
		roomId = _is.readString(1, false);
		teamId = _is.readString(2, false);
		// Tags 3 and 4 each use their own template, although both decode a UserMini.
		other = _is.read(cacheOther, 3, false);
		owner = _is.read(cacheOwner, 4, false);
		game = _is.read(cacheGame, 5, false);
		gameResult = _is.read(cacheGameResult, 6, false);
		groupBattleData = _is.read(cacheGroupBattleData, 7, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints the eight fields in tag order at the indent level the caller gives.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(group, "group");
		_ds.display(roomId, "roomId");
		_ds.display(teamId, "teamId");
		_ds.display(other, "other");
		_ds.display(owner, "owner");
		_ds.display(game, "game");
		_ds.display(gameResult, "gameResult");
		_ds.display(groupBattleData, "groupBattleData");
	}

	public String className() {
		return "hcg.GroupGameNotice";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GroupGameNotice";
	}
}

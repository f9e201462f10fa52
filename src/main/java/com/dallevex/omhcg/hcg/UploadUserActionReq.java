/*
 * Carries one user's action upload as a JCE struct: a nested UserId, game id, uid, room id, score,
 * win state, begin time and a raw byte array of actions. writeTo emits the fields at tags 0 to 7
 * and readFrom reads the same tags back, so a field added or renumbered must change in both.
 * Reference fields that are null are left out of the output, while readFrom treats every tag as
 * optional. The static cache fields are shared type templates that readFrom passes to the stream
 * when decoding the nested struct and the byte array.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UploadUserActionReq extends JceStruct implements Cloneable {

	/**
	 * Tag 0; it stays null after the no-argument constructor, and in that case writeTo leaves it
	 * out.
	 */
	public UserId tId = null;

	public UploadUserActionReq() {
	}

	public UploadUserActionReq(UserId tId, int gameId, long uid, String roomId, int score, int winState, long beginTime, byte[] actions) {
		this.tId = tId;
		this.gameId = gameId;
		this.uid = uid;
		this.roomId = roomId;
		this.score = score;
		this.winState = winState;
		this.beginTime = beginTime;
		this.actions = actions;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int gameId = 0;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public long uid = 0L;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String roomId = "";

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public int score = 0;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int winState = 0;

	public int getWinState() {
		return winState;
	}

	public void setWinState(int winState) {
		this.winState = winState;
	}

	public long beginTime = 0L;

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * Tag 7; it is null by default and written only once set, and the setter stores the caller's
	 * array itself, so later edits to that array change what writeTo emits.
	 */
	public byte[] actions = null;

	public byte[] getActions() {
		return actions;
	}

	public void setActions(byte[] actions) {
		this.actions = actions;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		UploadUserActionReq other = (UploadUserActionReq) obj;
		return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(gameId, other.gameId)) && (JceUtil.equals(uid, other.uid)) && (JceUtil.equals((Object) roomId, (Object) other.roomId)) && (JceUtil.equals(score, other.score)) && (JceUtil.equals(winState, other.winState)) && (JceUtil.equals(beginTime, other.beginTime)) && (JceUtil.equals((Object) actions, (Object) other.actions));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {

		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Primitives are written on every call, even when zero, while tId, roomId and actions are
	 * skipped when null so the peer finds those tags absent; roomId starts as "" and is therefore
	 * written unless set to null.
	 */
	public void writeTo(JceOutputStream os) {
		if (null != tId) {
			os.write(tId, 0);
		}
		os.write(gameId, 1);
		os.write(uid, 2);
		if (null != roomId) {
			os.write(roomId, 3);
		}
		os.write(score, 4);
		os.write(winState, 5);
		os.write(beginTime, 6);
		if (null != actions) {
			os.write(actions, 7);
		}
	}

	/**
	 * Shared by every instance: readFrom hands these to the stream so it knows to decode tag 0 as
	 * a UserId and tag 7 as a byte array.
	 */
	static UserId cache_tId = new UserId();
	static byte[] cache_actions;
	static {
		// The one-element array serves only as a sample of the element type and is not copied into
		// any instance.
		cache_actions = new byte[] { (byte) 0 };
	}

	/**
	 * For primitives the current field value is passed as the default, so a tag missing from the
	 * input leaves that field unchanged; for example, input holding only tag 2 sets uid and keeps
	 * gameId at its prior value.
	 */
	public void readFrom(JceInputStream is) {

		this.tId = is.read(cache_tId, 0, false);
		this.gameId = is.read(gameId, 1, false);
		this.uid = is.read(uid, 2, false);
		this.roomId = is.readString(3, false);
		this.score = is.read(score, 4, false);
		this.winState = is.read(winState, 5, false);
		this.beginTime = is.read(beginTime, 6, false);
		this.actions = is.read(cache_actions, 7, false);
	}


	/**
	 * Appends each field under its own name in tag order; level is the nesting depth handed to
	 * JceDisplayer for indentation.
	 */
	public void display(StringBuilder sb, int level) {

		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(tId, "tId");
		_ds.display(gameId, "gameId");
		_ds.display(uid, "uid");
		_ds.display(roomId, "roomId");
		_ds.display(score, "score");
		_ds.display(winState, "winState");
		_ds.display(beginTime, "beginTime");
		_ds.display(actions, "actions");
	}

	/**
	 * Returns the full Java name, while className returns the shorter form without the
	 * com.dallevex.omhcg prefix.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UploadUserActionReq";
	}

	public String className() {
		return "hcg.UploadUserActionReq";
	}

}

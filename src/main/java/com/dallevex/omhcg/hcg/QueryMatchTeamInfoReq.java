/*
 * Serializes a team-info request of user id, team id string and an indieGame flag under JCE tags
 * 0, 1 and 2. The object fields are written only when they are non-null, while the boolean is
 * always written. readFrom decodes the tags in the same order, using the static cache_tId as the
 * UserId template and the current flag as the fallback for tag 2. equals compares all three
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询战队信息
 */
public final class QueryMatchTeamInfoReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	public String teamId = "";

	public boolean indieGame = false;

	/**
	 * Built once at class load and shared by every instance. It is only passed to read so the
	 * stream knows tag 0 holds a UserId.
	 */
	static UserId cache_tId = new UserId();

	public QueryMatchTeamInfoReq() {
	}

	public QueryMatchTeamInfoReq(UserId tId, String teamId, boolean indieGame) {
		this.tId = tId;
		this.teamId = teamId;
		this.indieGame = indieGame;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public boolean getIndieGame() {
		return indieGame;
	}

	public void setIndieGame(boolean indieGame) {
		this.indieGame = indieGame;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryMatchTeamInfoReq t = (QueryMatchTeamInfoReq) o;
		// All three fields must match: the user id as a struct, the team id as a string and the
		// flag by value.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals((Object) (teamId), (Object) (t.teamId))
				&& JceUtil.equals(indieGame, t.indieGame));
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
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// tId starts as null, so a default request omits tag 0. teamId starts empty rather than
		// null, so tag 1 is written unless a caller sets it to null.
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != teamId) {
			_os.write(teamId, 1);
		}

		// A boolean cannot be null, so tag 2 is present in every encoding, even when the flag is
		// false.
		_os.write(indieGame, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cache_tId, 0, false);

		teamId = _is.readString(1, false);

		// If tag 2 is missing, indieGame keeps its current value, which is false for a new
		// instance.
		indieGame = _is.read(indieGame, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(teamId, "teamId");
		_ds.display(indieGame, "indieGame");
	}

	public String className() {
		return "hcg.QueryMatchTeamInfoReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryMatchTeamInfoReq";
	}
}

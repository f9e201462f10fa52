/*
 * Reports which games a user last played and when, as a JCE response with a UserGame list under
 * tag 0 and a time value under tag 1. writeTo skips the list when it is null but always writes the
 * time. readFrom decodes the list through a one-element prototype list, and it reads the time with
 * its current value as the default. equals compares both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户上次玩了哪些游戏信息返回
 */
public final class UserLastPlayGamesRsp extends JceStruct implements Cloneable{

	/**
	 * Static list shared by all instances; the default UserGame added in the static block below
	 * shows the decoder the element type for tag 0.
	 */
	static ArrayList<UserGame> cache_userGames = new ArrayList<UserGame>();
	static {
		UserGame _tmp_userGames = new UserGame();
        cache_userGames.add(_tmp_userGames);
	}

	/**
	 * 用户上次玩了哪些游戏
	 */
	public ArrayList<UserGame> userGames = null;

	/**
	 * 上次玩的时间点
	 */
	public long lastPlayTime = 0l;

	public UserLastPlayGamesRsp() {
	}

	public UserLastPlayGamesRsp(ArrayList<UserGame> userGames, long lastPlayTime) {
		this.userGames = userGames;
		this.lastPlayTime = lastPlayTime;
	}

	public ArrayList<UserGame> getUserGames() {
		return userGames;
	}

	public void setUserGames(ArrayList<UserGame> userGames) {
		this.userGames = userGames;
	}

	public long getLastPlayTime() {
		return lastPlayTime;
	}

	public void setLastPlayTime(long lastPlayTime) {
		this.lastPlayTime = lastPlayTime;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserLastPlayGamesRsp t = (UserLastPlayGamesRsp) o;
		return (
				JceUtil.equals(userGames, t.userGames) && 
				JceUtil.equals(lastPlayTime, t.lastPlayTime));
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

		} catch (CloneNotSupportedException e) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// A null list omits tag 0 while tag 1 is still written, so a peer can receive a time with
		// no games.
		if (null != userGames) {
			os.write(userGames, 0);
		}
		os.write(lastPlayTime, 1);
	}


	@Override
	public void readFrom(JceInputStream is) {
		// The cast is needed because the untyped read returns Object; required=false lets a stream
		// without tag 0 pass through this call.
		this.userGames = (ArrayList<UserGame>) is.read((Object) cache_userGames, 0, false);
		// lastPlayTime passes its current value as the default, so an absent tag 1 leaves it
		// unchanged, which is 0 on a fresh object.
		this.lastPlayTime = is.read(lastPlayTime, 1, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.userGames, "userGames");
		_ds.display(this.lastPlayTime, "lastPlayTime");
	}

	public String className() {
		return "hcg.UserLastPlayGamesRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserLastPlayGamesRsp";
	}
}

/*
 * Response struct with two lists of UserGame entries, userGames under tag 0 and otherUserGames
 * under tag 1. writeTo encodes each list only when it is non-null. readFrom decodes each with its
 * own static sample list as the element template. display prints both lists for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserAllGameGradeRsp extends JceStruct implements Cloneable {
	public GetUserAllGameGradeRsp() {
	}

	public GetUserAllGameGradeRsp(ArrayList<UserGame> userGames, ArrayList<UserGame> otherUserGames) {
		this.userGames = userGames;
		this.otherUserGames = otherUserGames;
	}

	/**
	 * Sample list for tag 0. It holds one UserGame so the input stream knows the element type
	 * while decoding userGames.
	 */
	static ArrayList<UserGame> cache_userGames = new ArrayList<UserGame>();

	static {
		UserGame game = new UserGame();
		cache_userGames.add(game);
	}

	/**
	 * Separate sample list for tag 1, paired with otherUserGames in readFrom. It is built the same
	 * way as the tag 0 template.
	 */
	static ArrayList<UserGame> cache_otherUserGames = new ArrayList<UserGame>();

	static {
		UserGame game = new UserGame();
		cache_otherUserGames.add(game);
	}

	public ArrayList<UserGame> userGames = null;

	public ArrayList<UserGame> otherUserGames = null;

	public ArrayList<UserGame> getUserGames() {
		return userGames;
	}

	public void setUserGames(ArrayList<UserGame> userGames) {
		this.userGames = userGames;
	}

	public ArrayList<UserGame> getOtherUserGames() {
		return otherUserGames;
	}

	public void setOtherUserGames(ArrayList<UserGame> otherUserGames) {
		this.otherUserGames = otherUserGames;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetUserAllGameGradeRsp t = (GetUserAllGameGradeRsp) o;
		// Both lists must be equal under JceUtil.equals for the structs to be equal.
		return (JceUtil.equals((Object) userGames, (Object) t.userGames)
				&& JceUtil.equals((Object) otherUserGames, (Object) t.otherUserGames));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Each list is checked for null on its own. If only otherUserGames is set, the output
		// holds tag 1 alone.
		if (null != userGames) {
			_os.write(userGames, 0);
		}
		if (null != otherUserGames) {
			_os.write(otherUserGames, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Each tag is optional and decoded independently, so one list may come back present while
		// the other does not.
		userGames = (ArrayList<UserGame>) _is.read((Object) cache_userGames, 0, false);
		otherUserGames = (ArrayList<UserGame>) _is.read((Object) cache_otherUserGames, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userGames, "userGames");
		_ds.display(otherUserGames, "otherUserGames");
	}

	public String className() {
		return "hcg.GetUserAllGameGradeRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserAllGameGradeRsp";
	}
}

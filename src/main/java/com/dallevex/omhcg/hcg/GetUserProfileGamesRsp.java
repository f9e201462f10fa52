/*
 * Carries two lists, UserGame entries under tag 0 and RecentUserGame entries under tag 1, and
 * encodes them in the JCE tagged format. Each list has its own static prototype, filled once with
 * one default element, which readFrom passes to the input stream so the elements decode as the
 * right type. writeTo skips null lists, and equals compares both lists field by field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserProfileGamesRsp extends JceStruct implements Cloneable {
	/**
	 * Prototype for tag 0; its first element is the type sample, so it must not be emptied.
	 */
	static ArrayList<UserGame> cacheOftenGames = new ArrayList<UserGame>();

	static {
		UserGame lVal = new UserGame();
		GetUserProfileGamesRsp.cacheOftenGames.add(lVal);
	}

	/**
	 * Prototype for tag 1, kept separate because its element type differs from that of the tag 0
	 * list.
	 */
	static ArrayList<RecentUserGame> cacheRecentGames = new ArrayList<RecentUserGame>();

	static {
		RecentUserGame lVal = new RecentUserGame();
		GetUserProfileGamesRsp.cacheRecentGames.add(lVal);
	}

	public ArrayList<UserGame> oftenGames = null;
	public ArrayList<RecentUserGame> recentGames = null;

	public GetUserProfileGamesRsp() {
	}

	/**
	 * Stores the given lists by reference, so later changes to them show up in this object.
	 */
	public GetUserProfileGamesRsp(ArrayList<UserGame> oftenGames, ArrayList<RecentUserGame> recentGames) {
		this.oftenGames = oftenGames;
		this.recentGames = recentGames;
	}

	public ArrayList<UserGame> getOftenGames() {
		return this.oftenGames;
	}

	public void setOftenGames(ArrayList<UserGame> oftenGames) {
		this.oftenGames = oftenGames;
	}

	public ArrayList<RecentUserGame> getRecentGames() {
		return this.recentGames;
	}

	public void setRecentGames(ArrayList<RecentUserGame> recentGames) {
		this.recentGames = recentGames;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserProfileGamesRsp t = (GetUserProfileGamesRsp) o;
		return (JceUtil.equals((Object) oftenGames, (Object) t.oftenGames) && JceUtil.equals((Object) recentGames, (Object) t.recentGames));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list leaves its tag out of the output, so a reader cannot tell a null list from
		// one that was never set.
		if (null != oftenGames) {
			_os.write(oftenGames, 0);
		}
		if (null != recentGames) {
			_os.write(recentGames, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Each decoded list is cast to the field's element type, which holds only while the
		// prototype element is of that same type.
		oftenGames = (ArrayList<UserGame>) _is.read((Object) cacheOftenGames, 0, false);
		recentGames = (ArrayList<RecentUserGame>) _is.read((Object) cacheRecentGames, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(oftenGames, "oftenGames");
		_ds.display(recentGames, "recentGames");
	}

	public String className() {
		return "hcg.GetUserProfileGamesRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserProfileGamesRsp";
	}
}

/*
 * Response listing the modes and quick-start configs for one game id, under JCE tags 0, 1 and 2.
 * gameId is always written, and each list only when it is non-null. readFrom decodes the lists
 * using static template lists, each seeded with one default element in the static block, and casts
 * the results back to typed ArrayLists. equals compares all three fields through JceUtil, and
 * display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryIndieGameModeRsp extends JceStruct implements Cloneable {
	public int gameId = 0;

	public ArrayList<IndieGameMode> modes = null;

	/**
	 * A template list for reading tag 1. JCE's list read takes the element type from an element of
	 * the list it is given, which is why this list is seeded with one IndieGameMode below.
	 */
	static ArrayList<IndieGameMode> cache_modes = new ArrayList<IndieGameMode>();

	public ArrayList<QuickStartConfig> quickStartConfig = null;

	/**
	 * Template for tag 2; it is assigned and seeded with one QuickStartConfig in the static block.
	 */
	static ArrayList<QuickStartConfig> cache_quickStartConfig;

	static {
		IndieGameMode mode = new IndieGameMode();
		cache_modes.add(mode);
		cache_quickStartConfig = new ArrayList<QuickStartConfig>();
		QuickStartConfig config = new QuickStartConfig();
		cache_quickStartConfig.add(config);
	}

	public QueryIndieGameModeRsp() {
	}

	public QueryIndieGameModeRsp(int gameId, ArrayList<IndieGameMode> modes, ArrayList<QuickStartConfig> quickStartConfig) {
		this.gameId = gameId;
		this.modes = modes;
		this.quickStartConfig = quickStartConfig;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public ArrayList<IndieGameMode> getModes() {
		return modes;
	}

	public void setModes(ArrayList<IndieGameMode> modes) {
		this.modes = modes;
	}

	public ArrayList<QuickStartConfig> getQuickStartConfig() {
		return quickStartConfig;
	}

	public void setQuickStartConfig(ArrayList<QuickStartConfig> quickStartConfig) {
		this.quickStartConfig = quickStartConfig;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryIndieGameModeRsp t = (QueryIndieGameModeRsp) o;
		return (JceUtil.equals(gameId, t.gameId) && JceUtil.equals((Object) (modes), (Object) (t.modes))
				&& JceUtil.equals((Object) (quickStartConfig), (Object) (t.quickStartConfig)));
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
		// The int tag is written unconditionally; for example, a default response still writes
		// gameId 0.
		_os.write(gameId, 0);

		// Null lists are omitted. A non-null empty list is still written and can be told apart
		// from a missing one on the wire.
		if (null != modes) {
			_os.write(modes, 1);
		}
		if (null != quickStartConfig) {
			_os.write(quickStartConfig, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current gameId serves as the fallback if tag 0 is missing.
		gameId = _is.read(gameId, 0, false);

		// read returns Object, so the cast to ArrayList<IndieGameMode> is unchecked. The element
		// type actually produced comes from the template, not from this cast.
		modes = (ArrayList<IndieGameMode>) _is.read((Object) cache_modes, 1, false);

		quickStartConfig = (ArrayList<QuickStartConfig>) _is.read((Object) cache_quickStartConfig, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(gameId, "gameId");
		_ds.display(modes, "modes");
		_ds.display(quickStartConfig, "quickStartConfig");
	}

	public String className() {
		return "hcg.QueryIndieGameModeRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryIndieGameModeRsp";
	}
}

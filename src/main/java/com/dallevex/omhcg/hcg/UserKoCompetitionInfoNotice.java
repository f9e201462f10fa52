/*
 * Pushes a user's knockout competition state together with the game involved, as two nested JCE
 * structs under tags 0 and 1. writeTo writes each struct only when it is non-null. readFrom
 * decodes each one using its own static prototype, and equals matches only when both fields match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户杯赛信息推送
 */
public final class UserKoCompetitionInfoNotice extends JceStruct implements Cloneable{

	/**
	 * Static prototypes shared by all instances, which tell the stream which struct type to decode
	 * for tag 0 and for tag 1.
	 */
	static KnockoutCompetitionInfo cache_knockout = new KnockoutCompetitionInfo();
	static Game cache_game = new Game();

	/**
	 * 淘汰赛信息
	 */
	public KnockoutCompetitionInfo knockout = null;

	/**
	 * pk游戏
	 */
	public Game game = null;

	public UserKoCompetitionInfoNotice() {
	}

	public UserKoCompetitionInfoNotice(KnockoutCompetitionInfo knockout, Game game) {
		this.knockout = knockout;
		this.game = game;
	}

	public KnockoutCompetitionInfo getKnockout() {
		return knockout;
	}

	public void setKnockout(KnockoutCompetitionInfo knockout) {
		this.knockout = knockout;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserKoCompetitionInfoNotice t = (UserKoCompetitionInfoNotice) o;
		return (
				JceUtil.equals(knockout, t.knockout) && 
				JceUtil.equals(game, t.game));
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
		// Each field may be null on its own. For example, a notice with only game set carries tag
		// 1 alone, and knockout stays absent on the wire.
		if (null != knockout) {
			os.write(knockout, 0);
		}
		if (null != game) {
			os.write(game, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream is) {
		// Both reads pass required=false, so a stream lacking either tag does not fail the call.
		this.knockout = is.read(cache_knockout, 0, false);
		this.game = is.read(cache_game, 1, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.knockout, "knockout");
		_ds.display(this.game, "game");
	}

	public String className() {
		return "hcg.UserKoCompetitionInfoNotice";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserKoCompetitionInfoNotice";
	}
}

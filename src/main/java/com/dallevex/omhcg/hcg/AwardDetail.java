/*
 * Describes a competition's award details: the competition id and name, the game's name and cover
 * image, the ticket awards and a rank data struct. Fields map to JCE tags 0 to 5 in declaration
 * order. writeTo omits null references, and readFrom reads every tag as optional, using the two
 * static cache_ values as type samples for the ticket list and the RankData struct. equals checks
 * all six fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 领奖详细接口
 */

public final class AwardDetail extends JceStruct implements Cloneable {

	/**
	 * Shared by all instances; the single TicketAward added below lets the decoder build a list of
	 * TicketAward for tag 4.
	 */
	static ArrayList<TicketAward> cache_ticketAwardList = new ArrayList<TicketAward>();

	static {
		TicketAward ticketAward =new TicketAward();
		cache_ticketAwardList.add(ticketAward);
	}

	/**
	 * Sample passed to the decoder so that tag 5 is read as a RankData struct.
	 */
	static RankData cache_rankData = new RankData();

	public long competitionId = 0L;
	public String competitionName = "";
	public String gameName = "";
	public String gameCoverImage = "";
	/**个人门票奖励列表*/
	public ArrayList<TicketAward> ticketAwardList = null;
	/**个人奖励榜单*/
	public RankData rankData = null;

	public AwardDetail() {
	}

	public AwardDetail(long competitionId, String competitionName, String gameName, String gameCoverImage, ArrayList<TicketAward> ticketAwardList, RankData rankData) {
		this.competitionId = competitionId;
		this.competitionName = competitionName;
		this.gameName = gameName;
		this.gameCoverImage = gameCoverImage;
		this.ticketAwardList = ticketAwardList;
		this.rankData = rankData;
	}

	public long getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(long competitionId) {
		this.competitionId = competitionId;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameCoverImage() {
		return gameCoverImage;
	}

	public void setGameCoverImage(String gameCoverImage) {
		this.gameCoverImage = gameCoverImage;
	}

	public ArrayList<TicketAward> getTicketAwardList() {
		return ticketAwardList;
	}

	public void setTicketAwardList(ArrayList<TicketAward> ticketAwardList) {
		this.ticketAwardList = ticketAwardList;
	}

	public RankData getRankData() {
		return rankData;
	}

	public void setRankData(RankData rankData) {
		this.rankData = rankData;
	}

	public String className() {
		return "hcg.AwardDetail";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.AwardDetail";
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		// The argument is cast directly, so it must be an AwardDetail; the six fields are compared
		// in tag order and the first mismatch ends the check.
		AwardDetail t = (AwardDetail) o;
		return (JceUtil.equals(competitionId, t.competitionId)) && (JceUtil.equals((Object) (competitionName), (Object) (t.competitionName))) && (JceUtil.equals((Object) (gameName), (Object) (t.gameName))) && (JceUtil.equals((Object) (gameCoverImage), (Object) (t.gameCoverImage))) && (JceUtil.equals((Object) (ticketAwardList), (Object) (t.ticketAwardList))) && (JceUtil.equals(rankData, t.rankData));
	}

	/**
	 * Each call prints a stack trace and returns 0, giving all instances the same hash.
	 */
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
		// competitionId is always written because a primitive cannot be null; the string, list and
		// struct fields after it are each skipped when null.
		_os.write(competitionId, 0);
		if (null != competitionName) {
			_os.write(competitionName, 1);
		}
		if (null != gameName) {
			_os.write(gameName, 2);
		}
		if (null != gameCoverImage) {
			_os.write(gameCoverImage, 3);
		}
		if (null != ticketAwardList) {
			_os.write(ticketAwardList, 4);
		}
		if (null != rankData) {
			_os.write(rankData, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		competitionId = _is.read(competitionId, 0, false);
		competitionName = _is.readString(1, false);
		gameName = _is.readString(2, false);
		gameCoverImage = _is.readString(3, false);
		// The cast is needed because read returns Object; the element type comes from
		// cache_ticketAwardList.
		ticketAwardList = (ArrayList<TicketAward>) _is.read((Object) cache_ticketAwardList, 4, false);
		rankData = _is.read(cache_rankData, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(competitionId, "competitionId");
		_ds.display(competitionName, "competitionName");
		_ds.display(gameName, "gameName");
		_ds.display(gameCoverImage, "gameCoverImage");
		_ds.display(ticketAwardList, "ticketAwardList");
		_ds.display(rankData, "rankData");
	}

}

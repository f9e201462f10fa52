/*
 * Game match result encoded with JCE tags, numbered from 1 rather than 0: room id, player count,
 * winner and loser id lists, duration, start and end times, status, match type, remark and a list
 * of GameResultValues. Each list or string is written only when non-null. readFrom decodes each
 * collection using a static single-element prototype list that tells the decoder the element type.
 * The constructor and setters store the given list references directly, so later changes to those
 * lists are visible through this object.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameKafkaResult extends JceStruct implements Cloneable
{
	public GameKafkaResult()
	{
	}

	/**
	 * Assigns every argument as is; the three ArrayLists are shared with the caller, not copied.
	 */
	public GameKafkaResult(String roomId, int playerCnt, ArrayList<Long> winners, ArrayList<Long> losers, long duration, long startTime, long endTime, int status, int matchType, String remark, ArrayList<GameResultValues> extData)
	{
		this.roomId = roomId;
		this.playerCnt = playerCnt;
		this.winners = winners;
		this.losers = losers;
		this.duration = duration;
		this.startTime = startTime;
		this.endTime = endTime;
		this.status = status;
		this.matchType = matchType;
		this.remark = remark;
		this.extData = extData;
	}

	public String getRoomId()
	{
		return roomId;
	}

	public void setRoomId(String roomId)
	{
		this.roomId = roomId;
	}

	public int getPlayerCnt()
	{
		return playerCnt;
	}

	public void setPlayerCnt(int playerCnt)
	{
		this.playerCnt = playerCnt;
	}

	public ArrayList<Long> getWinners()
	{
		return winners;
	}

	public void setWinners(ArrayList<Long> winners)
	{
		this.winners = winners;
	}

	public ArrayList<Long> getLosers()
	{
		return losers;
	}

	public void setLosers(ArrayList<Long> losers)
	{
		this.losers = losers;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getMatchType()
	{
		return matchType;
	}

	public void setMatchType(int matchType)
	{
		this.matchType = matchType;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public ArrayList<GameResultValues> getExtData()
	{
		return extData;
	}

	public void setExtData(ArrayList<GameResultValues> extData)
	{
		this.extData = extData;
	}



	/**
	 * Empty string default, so tag 1 is written even when no room id was set.
	 */
	public String roomId = "";
	public int playerCnt = 0;

	/**
	 * Prototype for decoding tag 3; the single 0L element marks the element type as Long.
	 */
	static ArrayList<Long> cache_winners;

	/**
	 * Adds one element so the decoder has a sample to read the element type from; an empty list
	 * would give it nothing to inspect.
	 */
	static
	{
		cache_winners = new ArrayList<Long>();
		Long element = 0L;
		cache_winners.add(element);
	}
	/**
	 * Null by default; while null, tag 3 is left out of the output.
	 */
	public ArrayList<Long> winners = null;

	/**
	 * Same role as cache_winners, used for tag 4.
	 */
	static ArrayList<Long> cache_losers;

	static
	{
		cache_losers = new ArrayList<Long>();
		Long element = 0L;
		cache_losers.add(element);
	}
	public ArrayList<Long> losers = null;
	public long duration = 0;
	public long startTime = 0;
	public long endTime = 0;
	public int status = 0;

	public int matchType = 0;

	public String remark = "";

	/**
	 * Prototype for tag 11; its one default GameResultValues tells the decoder which struct to
	 * build for each element.
	 */
	static ArrayList<GameResultValues> cache_extData;

	static
	{
		cache_extData = new ArrayList<GameResultValues>();
		GameResultValues element = new GameResultValues();
		cache_extData.add(element);
	}
	public ArrayList<GameResultValues> extData = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		GameKafkaResult t = (GameKafkaResult) o;
		return (JceUtil.equals(roomId, t.roomId))
				&& (JceUtil.equals(playerCnt, t.playerCnt))
				&& (JceUtil.equals(winners, t.winners))
				&& (JceUtil.equals(losers, t.losers))
				&& (JceUtil.equals(duration, t.duration))
				&& (JceUtil.equals(startTime, t.startTime))
				&& (JceUtil.equals(endTime, t.endTime))
				&& (JceUtil.equals(status, t.status))
				&& (JceUtil.equals(matchType, t.matchType))
				&& (JceUtil.equals(remark, t.remark))
				&& (JceUtil.equals(extData, t.extData));
	}

	@Override
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * The field order and tags 1 to 11 form the wire layout. The numeric fields are always
	 * written, while roomId, the two lists, remark and extData are written only when non-null.
	 */
	@Override
	public void writeTo(JceOutputStream os)
	{
		if (null != roomId) {
		os.write(roomId, 1);
		}
		os.write(playerCnt, 2);
		if (null != winners) {
		os.write(winners, 3);
		}
		if (null != losers) {
		os.write(losers, 4);
		}
		os.write(duration, 5);
		os.write(startTime, 6);
		os.write(endTime, 7);
		os.write(status, 8);
		os.write(matchType, 9);
		if (null != remark) {
		os.write(remark, 10);
		}
		if (null != extData) {
		os.write(extData, 11);
		}
	}

	/**
	 * All tags are optional. Numeric fields fall back to their current values when absent. The
	 * casts rely on the decoder building collections shaped like the cache_ prototypes passed in.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		roomId = is.readString(1, false);
		playerCnt = is.read(playerCnt, 2, false);
		winners = (ArrayList<Long>) is.read((Object) cache_winners, 3, false);
		losers = (ArrayList<Long>) is.read((Object) cache_losers, 4, false);
		duration = is.read(duration, 5, false);
		startTime = is.read(startTime, 6, false);
		endTime = is.read(endTime, 7, false);
		status = is.read(status, 8, false);
		matchType = is.read(matchType, 9, false);
		remark = is.readString(10, false);
		extData = (ArrayList<GameResultValues>) is.read((Object) cache_extData, 11, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(roomId, "roomId");
		_ds.display(playerCnt, "playerCnt");
		_ds.display(winners, "winners");
		_ds.display(losers, "losers");
		_ds.display(duration, "duration");
		_ds.display(startTime, "startTime");
		_ds.display(endTime, "endTime");
		_ds.display(status, "status");
		_ds.display(matchType, "matchType");
		_ds.display(remark, "remark");
		_ds.display(extData, "extData");
	}

	public String className()
	{
		return "hcg.GameKafkaResult";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.GameKafkaResult";
	}
}

/*
 * Carries a ranking request as a JCE struct: a user struct at tag 0, then a rank type, a start
 * rank and a count as ints at tags 1 to 3. writeTo skips a null user but always writes the three
 * ints, so their defaults go out even when never set. readFrom reads each tag as optional, in the
 * same order, and equals compares all four fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播间平台榜单
 */
public final class GetLiveRoomGamePlatformRankReq extends JceStruct implements Cloneable {

	/**
	 * Static template telling the reader which struct type to decode for tag 0.
	 */
	static UserId cache_tId = new UserId();
	static int cache_rankType = 0;
	public UserId tId = null;
	public int rankType = 0;
	/**
	 * Defaults of 1 and 10 ask for ranks 1 through 10 when the caller sets nothing, since both
	 * values are written unconditionally.
	 */
	public int startRank = 1;
	public int count = 10;

	public GetLiveRoomGamePlatformRankReq() {
	}

	public GetLiveRoomGamePlatformRankReq(UserId tId, int rankType, int startRank, int count) {
		this.tId = tId;
		this.rankType = rankType;
		this.startRank = startRank;
		this.count = count;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getRankType() {
		return rankType;
	}

	public void setRankType(int rankType) {
		this.rankType = rankType;
	}

	public int getStartRank() {
		return startRank;
	}

	public void setStartRank(int startRank) {
		this.startRank = startRank;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomGamePlatformRankReq other = (GetLiveRoomGamePlatformRankReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(rankType, other.rankType) && JceUtil.equals(startRank, other.startRank) && JceUtil.equals(count, other.count);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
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
		// With a null user, the output begins at tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(rankType, 1);
		_os.write(startRank, 2);
		_os.write(count, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cache_tId, 0, false);
		rankType = _is.read(rankType, 1, false);
		// A missing tag keeps the current value, so reading into a new object from a stream that
		// lacks tags 2 and 3 leaves startRank at 1 and count at 10.
		startRank = _is.read(startRank, 2, false);
		count = _is.read(count, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints the four fields in tag order with their names as labels.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(rankType, "rankType");
		_ds.display(startRank, "startRank");
		_ds.display(count, "count");
	}

	public String className() {
		return "hcg.GetLiveRoomGamePlatformRankReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomGamePlatformRankReq";
	}
}

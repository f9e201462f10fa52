/*
 * Request pairing a UserId (tag 0) with an int lottery id (tag 1) in JCE encoding. writeTo emits
 * tId only when it is non-null but always writes lotteryId. readFrom decodes tag 0 with the static
 * cache_tId as the struct template, then reads tag 1 with the current lotteryId as its fallback.
 * equals requires both fields to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryLotteryInfoReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	public int lotteryId = 0;

	/**
	 * Created once at class load and shared by every instance. It is used only as the type
	 * argument when reading tag 0.
	 */
	static UserId cache_tId = new UserId();

	public QueryLotteryInfoReq() {
	}

	public QueryLotteryInfoReq(UserId tId, int lotteryId) {
		this.tId = tId;
		this.lotteryId = lotteryId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(int lotteryId) {
		this.lotteryId = lotteryId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryLotteryInfoReq t = (QueryLotteryInfoReq) o;
		// The user id is compared as a struct and the lottery id by value; both must match.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lotteryId, t.lotteryId));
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
		// A null tId is left out, so the stream may then hold only tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}

		// Always written, even when it is 0, because an int cannot be null.
		_os.write(lotteryId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cache_tId, 0, false);

		// If tag 1 is absent, lotteryId keeps its prior value, which is 0 for a fresh instance.
		lotteryId = _is.read(lotteryId, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lotteryId, "lotteryId");
	}

	public String className() {
		return "hcg.QueryLotteryInfoReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryLotteryInfoReq";
	}
}

/*
 * Request struct holding a UserId, a business id and a coin id under JCE tags 0, 1 and 2. writeTo
 * and readFrom must use the same tag for each field, since peers match fields by tag, not by order
 * alone. The static UserId is the template readFrom uses to decode tag 0. display prints the three
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserBalanceReq extends JceStruct implements Cloneable {
	public GetUserBalanceReq() {
	}

	public GetUserBalanceReq(UserId tId, int businessId, int coinId) {
		this.tId = tId;
		this.businessId = businessId;
		this.coinId = coinId;
	}

	/**
	 * Shared template that tells readFrom to decode tag 0 as a UserId.
	 */
	static UserId cache_tId = new UserId();

	static int cache_businessId = 0;

	static int cache_coinId = 0;

	public UserId tId = null;

	public int businessId = 0;

	public int coinId = 0;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getBusinessId() {
		return businessId;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public int getCoinId() {
		return coinId;
	}

	public void setCoinId(int coinId) {
		this.coinId = coinId;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetUserBalanceReq t = (GetUserBalanceReq) o;
		// Compares all three fields with JceUtil.equals and returns false for a null argument.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(businessId, t.businessId) && JceUtil.equals(coinId, t.coinId));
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
		// tId is optional in the output. businessId and coinId are always written, even when they
		// are 0.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(businessId, 1);
		_os.write(coinId, 2);
	}

	public void readFrom(JceInputStream _is) {
		// For tags 1 and 2, the current field value serves as the fallback when the tag is
		// missing. A fresh object decoding a stream with only tag 0 keeps both ids at 0.
		tId = _is.read(cache_tId, 0, false);
		businessId = _is.read(businessId, 1, false);
		coinId = _is.read(coinId, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(businessId, "businessId");
		_ds.display(coinId, "coinId");
	}

	public String className() {
		return "hcg.GetUserBalanceReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserBalanceReq";
	}
}

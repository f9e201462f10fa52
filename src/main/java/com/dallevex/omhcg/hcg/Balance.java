/*
 * Holds an account balance and an account type, both as strings, for JCE transfer under tags 0 and
 * 1. writeTo skips a null string, readFrom reads both tags as optional, and equals compares the
 * two strings through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 
 * 账户余额
 *
 */

public final class Balance extends JceStruct implements Cloneable {

	/**
	 * Kept as a String rather than a number, and this class does no numeric parsing of it.
	 */
	public String useableBalance = "";
	/**
	 * 账户类型
	 */
	public String accountType = "";

	public Balance() {
	}

	public Balance(String useableBalance, String accountType) {
		this.useableBalance = useableBalance;
		this.accountType = accountType;
	}

	public String getUseableBalance() {
		return useableBalance;
	}

	public void setUseableBalance(String useableBalance) {
		this.useableBalance = useableBalance;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String className() {
		return "hcg.Balance";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.Balance";
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		// The argument is cast without a type check, so only Balance objects should be passed;
		// both strings must match.
		Balance t = (Balance) o;
		return (JceUtil.equals((Object) (useableBalance),
				(Object) (t.useableBalance)))
				&& (JceUtil
				.equals((Object) (accountType), (Object) (t.accountType)));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies both string references, and since strings are immutable the copy behaves
	 * independently.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != useableBalance) {
			_os.write(useableBalance, 0);
		}
		if (null != accountType) {
			_os.write(accountType, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		useableBalance = _is.readString(0, false);
		accountType = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(useableBalance, "useableBalance");
		_ds.display(accountType, "accountType");
	}
}

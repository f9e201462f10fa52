/*
 * Pairs a user id with an int position as a two-field JCE struct. writeTo writes lUid under tag 0
 * and iIdx under tag 1, and readFrom reads them back in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
*  请求批量查询用户的类型
*/
public final class LiveMinorBatchUser extends JceStruct implements Cloneable {

	/**
	 * Written and read under tag 0.
	 */
	public long lUid = 0;
	//批量请求时的下标
	public int iIdx = 0;

	public LiveMinorBatchUser() {
		setLUid(this.lUid);
		setIIdx(this.iIdx);
	}
	public LiveMinorBatchUser(long lUid, int iIdx) {
		setLUid(lUid);
		setIIdx(iIdx);
	}
	public long getLUid() {
		return this.lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public int getIIdx() {
		return this.iIdx;
	}
	public void setIIdx(int iIdx) {
		this.iIdx = iIdx;
	}

	/**
	 * Both fields must match, so the same user at two different positions gives two unequal
	 * entries.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveMinorBatchUser other = (LiveMinorBatchUser) o;

		return (JceUtil.equals(lUid, other.lUid))
				&& (JceUtil.equals(iIdx, other.iIdx));
	}

	/**
	 * Prints a stack trace on every call and returns the constant 0, so this hash never tells
	 * instances apart.
	 */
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
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write (this.lUid, 0);
		_os.write (this.iIdx, 1);
	}

	/**
	 * Both reads are optional and pass the current value as the fallback, so an absent tag keeps
	 * the existing field value.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setLUid (_is.read(lUid, 0, false));
		setIIdx (_is.read(iIdx, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iIdx, "iIdx");
	}

	/**
	 * Returns only the short struct name.
	 */
	public String className() {
		return "Show.LiveMinorBatchUser";
	}
}

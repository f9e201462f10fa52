/*
 * Carries one user's result from a batch query: the user id, a status code, the request index it
 * answers and a detailed status code. writeTo sends the four fields under tags 0 to 3, and
 * readFrom reads them back by the same tags and order. A new field needs a fresh tag in both
 * methods to stay compatible. No field is interpreted here; the class only stores, compares,
 * copies and prints them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
*  批量请求用户的返回结果
*/
public final class LiveMinorBatchUserStatus extends JceStruct implements Cloneable {

	public long lUid = 0;
	/**
	 * Written under tag 1, between the user id and the index.
	 */
	public int iStatus = 0;
	//批量请求时的下标
	public int iIdx = 0;
	/**
	 * Written last, under tag 3.
	 */
	public int iDetailStatus = 0;

	public LiveMinorBatchUserStatus() {
		setLUid(this.lUid);
		setIStatus(this.iStatus);
		setIIdx(this.iIdx);
		setIDetailStatus(this.iDetailStatus);
	}
	public LiveMinorBatchUserStatus(long lUid, int iStatus, int iIdx, int iDetailStatus) {
		setLUid(lUid);
		setIStatus(iStatus);
		setIIdx(iIdx);
		setIDetailStatus(iDetailStatus);
	}
	public long getLUid() {
		return this.lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public int getIStatus() {
		return this.iStatus;
	}
	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}
	public int getIIdx() {
		return this.iIdx;
	}
	public void setIIdx(int iIdx) {
		this.iIdx = iIdx;
	}
	public int getIDetailStatus() {
		return this.iDetailStatus;
	}
	public void setIDetailStatus(int iDetailStatus) {
		this.iDetailStatus = iDetailStatus;
	}

	/**
	 * All four fields must match, so the same user with a different index or status counts as a
	 * different result.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveMinorBatchUserStatus other = (LiveMinorBatchUserStatus) o;

		return (JceUtil.equals(lUid, other.lUid))
				&& (JceUtil.equals(iStatus, other.iStatus))
				&& (JceUtil.equals(iIdx, other.iIdx))
				&& (JceUtil.equals(iDetailStatus, other.iDetailStatus));
	}

	/**
	 * Prints a stack trace on every call and returns 0, so every instance hashes alike.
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

	/**
	 * Returns null if the superclass clone throws CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	/**
	 * All four fields are primitives, so each one is written on every call, with no null checks.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write (this.lUid, 0);
		_os.write (this.iStatus, 1);
		_os.write (this.iIdx, 2);
		_os.write (this.iDetailStatus, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Optional reads with the current value as fallback, so absent tags keep whatever the
		// fields already hold.
		setLUid (_is.read(lUid, 0, false));
		setIStatus (_is.read(iStatus, 1, false));
		setIIdx (_is.read(iIdx, 2, false));
		setIDetailStatus (_is.read(iDetailStatus, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints the fields in the same order as their tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iIdx, "iIdx");
		_ds.display(this.iDetailStatus, "iDetailStatus");
	}

	public String className() {
		return "Show.LiveMinorBatchUserStatus";
	}
}

/*
 * Wraps the list of per-user results returned for one batch status query as a JCE struct with one
 * list field under tag 0. writeTo skips the tag when the list is null. readFrom decodes the tag
 * against a lazily built static sample list holding one default LiveMinorBatchUserStatus, which
 * supplies the element type.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
*  批量查询用户的副播类型 返回
*/
public final class LiveMinorBatchUserStatusRsp extends JceStruct implements Cloneable {

	//用户副播类型
	public ArrayList<LiveMinorBatchUserStatus> vUserStatus = null;

	public LiveMinorBatchUserStatusRsp() {
		setVUserStatus(this.vUserStatus);
	}
	/**
	 * Keeps the given list by reference, not as a copy.
	 */
	public LiveMinorBatchUserStatusRsp(ArrayList<LiveMinorBatchUserStatus> vUserStatus) {
		setVUserStatus(vUserStatus);
	}
	public ArrayList<LiveMinorBatchUserStatus> getVUserStatus() {
		return this.vUserStatus;
	}
	public void setVUserStatus(ArrayList<LiveMinorBatchUserStatus> vUserStatus) {
		this.vUserStatus = vUserStatus;
	}

	/**
	 * Equality depends only on the result lists, compared as objects through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveMinorBatchUserStatusRsp other = (LiveMinorBatchUserStatusRsp) o;

		return (JceUtil.equals((Object) vUserStatus, (Object) other.vUserStatus));
	}

	/**
	 * Returns the constant 0 after printing a stack trace, so instances are never told apart by
	 * hash.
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
		// Omitting tag 0 for a null list keeps the encoded form to nothing for an empty response
		// object.
		if (this.vUserStatus != null) {
			_os.write (this.vUserStatus, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Built on the first read only; afterwards every instance reuses the same sample list and
		// its single element.
		if (cache_vUserStatus == null) {
			cache_vUserStatus = new ArrayList<LiveMinorBatchUserStatus>();
			LiveMinorBatchUserStatus status = new LiveMinorBatchUserStatus();
			cache_vUserStatus.add(status);
		}
		// The element inside the sample list is what lets the read decode each entry as a
		// LiveMinorBatchUserStatus, since the list's generic type is erased at run time.
		setVUserStatus ((ArrayList<LiveMinorBatchUserStatus>)_is.read((Object) cache_vUserStatus, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUserStatus, "vUserStatus");
	}

	static ArrayList<LiveMinorBatchUserStatus> cache_vUserStatus;

	/**
	 * Returns the struct name with only the Show prefix.
	 */
	public String className() {
		return "Show.LiveMinorBatchUserStatusRsp";
	}
}

/*
 * Wraps the list of users sent in one batch status query as a JCE struct with a single list under
 * tag 0. writeTo writes the list only when it is set. readFrom decodes tag 0 using a shared static
 * sample list whose one element gives the stream the element type.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
*  批量查询用户的副播类型 请求
*/
public final class LiveMinorBatchUserStatusReq extends JceStruct implements Cloneable {

	//用户信息
	public ArrayList<LiveMinorBatchUser> vUserData = null;

	public LiveMinorBatchUserStatusReq() {
		setVUserData(this.vUserData);
	}
	/**
	 * The caller's list is stored by reference, so later changes to that list show in this
	 * request.
	 */
	public LiveMinorBatchUserStatusReq(ArrayList<LiveMinorBatchUser> vUserData) {
		setVUserData(vUserData);
	}
	public ArrayList<LiveMinorBatchUser> getVUserData() {
		return this.vUserData;
	}
	public void setVUserData(ArrayList<LiveMinorBatchUser> vUserData) {
		this.vUserData = vUserData;
	}

	/**
	 * The two lists are compared as plain objects through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveMinorBatchUserStatusReq other = (LiveMinorBatchUserStatusReq) o;

		return (JceUtil.equals((Object) vUserData, (Object) other.vUserData));
	}

	/**
	 * Returns 0 for every instance after printing a stack trace.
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
		// A null list writes no tag 0 at all.
		if (this.vUserData != null) {
			_os.write (this.vUserData, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Generic type arguments are erased at run time, so the single default element is the only
		// element-type information the read receives; the sample is built once and then shared.
		if (cache_vUserData == null) {
			cache_vUserData = new ArrayList<LiveMinorBatchUser>();
			LiveMinorBatchUser user = new LiveMinorBatchUser();
			cache_vUserData.add(user);
		}
		// The unchecked cast relies on the stream returning an ArrayList of LiveMinorBatchUser for
		// tag 0.
		setVUserData ((ArrayList<LiveMinorBatchUser>)_is.read((Object) cache_vUserData, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUserData, "vUserData");
	}

	static ArrayList<LiveMinorBatchUser> cache_vUserData;

	/**
	 * Short struct name; fullClassName adds the com.duowan prefix.
	 */
	public String className() {
		return "Show.LiveMinorBatchUserStatusReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.LiveMinorBatchUserStatusReq";
	}
}

/*
 * Wraps one UserId as a JCE struct under tag 0. The tag is left out of the encoding when the id is
 * null and is read back as an optional tag.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VipSignInStatusReq extends JceStruct implements Cloneable {

	public UserId tId = null;

	public VipSignInStatusReq() {
		setTId(this.tId);
	}

	public VipSignInStatusReq(UserId tId) {
		setTId(tId);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VipSignInStatusReq that = (VipSignInStatusReq)o;

		return true
		&& JceUtil.equals(tId, that.tId);
	}

	public int hashCode(){
		int[] hashes = new int[1];
		hashes[0] = JceUtil.hashCode(tId);
		// With one element, the result is 31 + h, where h is the field's hash.
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
	}

	/**
	 * This cache is shared by every instance. It is created on the first readFrom and reused
	 * afterwards as the prototype that tells the reader to decode a UserId.
	 */
	static UserId cache_tId;
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public String className() {
		return "Show.VipSignInStatusReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.VipSignInStatusReq";
	}

}

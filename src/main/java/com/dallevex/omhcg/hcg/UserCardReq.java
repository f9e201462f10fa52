/*
 * Requests a user card as a JCE struct holding the caller's tId, a nested UserId at tag 0, and
 * anchorId at tag 1. writeTo omits tId when it is null but always writes anchorId. readFrom reads
 * both tags as optional and decodes tag 0 through the shared cache_tId template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserCardReq extends JceStruct implements Cloneable {

	public UserId tId = null;

	public UserCardReq() {
	}

	public UserCardReq(UserId tId, long anchorId) {
		this.tId = tId;
		this.anchorId = anchorId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long anchorId = 0L;

	public long getAnchorId() {
		return anchorId;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		UserCardReq other = (UserCardReq) obj;
		return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(anchorId, other.anchorId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {

		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	public void writeTo(JceOutputStream os) {
		if (null != tId) {
			os.write(tId, 0);
		}
		os.write(anchorId, 1);
	}

	/**
	 * Shared sample that tells the stream to decode tag 0 as a UserId; it is not assigned to any
	 * instance.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * The current anchorId is passed as the default, so if tag 1 is absent the value is kept,
	 * which is 0 on a fresh instance.
	 */
	public void readFrom(JceInputStream is) {

		this.tId = is.read(cache_tId, 0, false);
		this.anchorId = is.read(anchorId, 1, false);
	}


	/**
	 * Appends tId and anchorId under their names at the given nesting level.
	 */
	public void display(StringBuilder sb, int level) {

		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(tId, "tId");
		_ds.display(anchorId, "anchorId");
	}

	/**
	 * Returns the full Java name, while className drops the com.dallevex.omhcg prefix.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserCardReq";
	}

	public String className() {
		return "hcg.UserCardReq";
	}

}

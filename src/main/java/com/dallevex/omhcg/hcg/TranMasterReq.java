/*
 * Holds a UserId, a group id and a uid as a JCE struct at tags 0, 1 and 2. writeTo writes the
 * UserId only when it is set and always writes both longs, and readFrom reads them back by the
 * same tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TranMasterReq extends JceStruct implements Cloneable {

	/**
	 * Shared prototype given to the reader in readFrom so that tag 0 is decoded as a UserId.
	 */
	static UserId cacheTId = new UserId();
	public UserId tId = null;
	public long groupId = 0;
	public long uid = 0;

	public TranMasterReq() {
	}

	public TranMasterReq(UserId tId, long groupId, long uid) {
		this.tId = tId;
		this.groupId = groupId;
		this.uid = uid;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}


	/**
	 * Compares tId through UserId's equality and both longs by value; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TranMasterReq t = (TranMasterReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.groupId, t.groupId)) && (JceUtil.equals(this.uid, t.uid));
	}


	/**
	 * Prints a stack trace on every call and returns 0 for any content.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}


	/**
	 * Shallow copy: the clone shares the original's UserId instance.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * groupId and uid are always written, zero included, so only tag 0 can be missing.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		_os.write(this.groupId, 1);
		_os.write(this.uid, 2);
	}


	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(cacheTId, 0, false);
		this.groupId = _is.read(this.groupId, 1, false);
		this.uid = _is.read(this.uid, 2, false);
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(groupId, "groupId");
		_ds.display(uid, "uid");
	}

	public String className() {
		return "hcg.TranMasterReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TranMasterReq";
	}
}

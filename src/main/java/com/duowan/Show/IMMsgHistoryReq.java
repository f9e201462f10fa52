/*
 * Asks for the message history of a user with a sync key string, as a JCE struct with the UserId
 * under tag 0 and the key under tag 1. writeTo skips either field when it is null, readFrom
 * decodes the fields in the same order, and display prints both. The UserId is decoded against a
 * static prototype shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMMsgHistoryReq extends JceStruct
	implements Cloneable
{
	public IMMsgHistoryReq()
	{
		setTUserId(this.tUserId);
		setSSyncKey(this.sSyncKey);
	}

	public IMMsgHistoryReq(UserId tUserId, String sSyncKey) {
		setTUserId(tUserId);
		setSSyncKey(sSyncKey);
	}

	public String className()
	{
		return "Show.IMMsgHistoryReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMsgHistoryReq";
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public String getSSyncKey() {
		return this.sSyncKey;
	}

	public void setSSyncKey(String sSyncKey) {
		this.sSyncKey = sSyncKey;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		IMMsgHistoryReq t = (IMMsgHistoryReq)o;

		// Both the user and the sync key must match for two requests to be equal.
		return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals((Object) this.sSyncKey, (Object) t.sSyncKey));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * A default instance has a null UserId, so only the empty sync key under tag 1 is written
	 * until setTUserId is called.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null) {
			_os.write(this.tUserId, 0);
		}

		if (this.sSyncKey != null)
			_os.write(this.sSyncKey, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Created once on the first decode and then reused. It only tells the reader which struct
		// type sits at tag 0.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId(_is.read(cache_tUserId, 0, false));

		setSSyncKey(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.sSyncKey, "sSyncKey");
	}

	public UserId tUserId = null;

	public String sSyncKey = "";

	static UserId cache_tUserId;
}

/*
 * Single-conversation form of the read mark: a user plus an id and a latest message id, carried as
 * a JCE struct under tags 0, 1 and 2. writeTo and readFrom walk the tags in the same order.
 * readFrom decodes the user against a static UserId prototype shared by all instances. equals
 * compares all three fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMMarkReadReq extends JceStruct
	implements Cloneable
{
	public IMMarkReadReq()
	{
		setTUserId(this.tUserId);
		setLId(this.lId);
		setLLatestMsgId(this.lLatestMsgId);
	}

	public IMMarkReadReq(UserId tUserId, long lId, long lLatestMsgId) {
		setTUserId(tUserId);
		setLId(lId);
		setLLatestMsgId(lLatestMsgId);
	}

	public String className()
	{
		return "Show.IMMarkReadReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMarkReadReq";
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long getLId() {
		return this.lId;
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	public long getLLatestMsgId() {
		return this.lLatestMsgId;
	}

	public void setLLatestMsgId(long lLatestMsgId) {
		this.lLatestMsgId = lLatestMsgId;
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
		IMMarkReadReq t = (IMMarkReadReq)o;

		return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.lLatestMsgId, t.lLatestMsgId));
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
	 * Shallow copy: the two longs are copied, but the clone shares the same UserId object as this
	 * one.
	 */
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
	 * Only the object field may be omitted. The two longs are always written, so a reader of this
	 * struct always finds tags 1 and 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null) {
			_os.write(this.tUserId, 0);
		}

		_os.write(this.lId, 1);

		_os.write(this.lLatestMsgId, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Built once on the first read and not changed afterwards. It only tells the reader what
		// type tag 0 holds.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId(_is.read(cache_tUserId, 0, false));

		// The current values serve as fallbacks when tag 1 or 2 is missing, so a fresh instance
		// keeps 0 for each.
		setLId(_is.read(this.lId, 1, false));

		setLLatestMsgId(_is.read(this.lLatestMsgId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.lId, "lId");
		_ds.display(this.lLatestMsgId, "lLatestMsgId");
	}

	public UserId tUserId = null;

	public long lId = 0L;

	public long lLatestMsgId = 0L;

	static UserId cache_tUserId;
}

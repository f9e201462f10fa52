/*
 * Pairs an id with a latest message id as a JCE struct of two longs, encoded under tags 0 and 1,
 * and serves as the element type of IMMarkReadBatchReq's list. Both fields start at 0, and equals
 * and hashCode both use both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IMMarkReadItem extends JceStruct implements Cloneable
{
	public IMMarkReadItem()
	{
		setLId(this.lId);
		setLLatestMsgId(this.lLatestMsgId);
	}

	public IMMarkReadItem(long lId, long lLatestMsgId) {
		setLId(lId);
		setLLatestMsgId(lLatestMsgId);
	}

	public String className()
	{
		return "Show.IMMarkReadItem";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMarkReadItem";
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
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		IMMarkReadItem t = (IMMarkReadItem)o;

		return (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.lLatestMsgId, t.lLatestMsgId));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Primitive fields have no null case, so both tags are always written, including when the
	 * value is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lId, 0);
		_os.write(this.lLatestMsgId, 1);
	}

	/**
	 * Each field's current value is passed as the fallback, so a missing tag leaves that field as
	 * it was, for example 0 on a fresh instance.
	 */
	public void readFrom(JceInputStream _is) {
		setLId(_is.read(this.lId, 0, false));
		setLLatestMsgId(_is.read(this.lLatestMsgId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lId, "lId");
		_ds.display(this.lLatestMsgId, "lLatestMsgId");
	}

	public long lId = 0L;

	public long lLatestMsgId = 0L;
}

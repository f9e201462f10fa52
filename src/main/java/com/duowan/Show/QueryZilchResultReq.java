/*
 * Holds a UserId and two long values and moves them to and from the JCE tagged encoding under tags
 * 0 to 2. The same field set drives writeTo, readFrom, equals, hashCode and display. readFrom
 * relies on a lazily created static UserId template to decode tag 0. The layout is the same as
 * that of QueryZilchReq, but equals rejects a comparison between the two because their classes
 * differ.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryZilchResultReq extends JceStruct
		implements Cloneable
{
	public UserId tId = null;
	public long lAnchorId = 0L;
	public long lZilchId = 0L;

	public QueryZilchResultReq()
	{
		setTId(this.tId);
		setLAnchorId(this.lAnchorId);
		setLZilchId(this.lZilchId);
	}

	/**
	 * The arguments are stored as given, and the UserId reference is kept rather than copied here.
	 */
	public QueryZilchResultReq(UserId tId, long lAnchorId, long lZilchId)
	{
		setTId(tId);
		setLAnchorId(lAnchorId);
		setLZilchId(lZilchId);
	}

	public UserId getTId()
	{
		return this.tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public long getLAnchorId()
	{
		return this.lAnchorId;
	}

	public void setLAnchorId(long lAnchorId)
	{
		this.lAnchorId = lAnchorId;
	}

	public long getLZilchId()
	{
		return this.lZilchId;
	}

	public void setLZilchId(long lZilchId)
	{
		this.lZilchId = lZilchId;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		QueryZilchResultReq other = (QueryZilchResultReq) o;
		return (JceUtil.equals(this.tId, other.tId))
				&& (JceUtil.equals(this.lAnchorId, other.lAnchorId))
				&& (JceUtil.equals(this.lZilchId, other.lZilchId));
	}

	public int hashCode()
	{
		int[] hashes = { JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.lZilchId) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		// If super.clone() throws CloneNotSupportedException, the empty catch leaves cloned as
		// null, and null is what the caller gets back.
		Object cloned = null;
		try
		{
			cloned = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return cloned;
	}

	public void writeTo(JceOutputStream out) {
		// The guard keeps a null tId out of the stream, so only the longs at tags 1 and 2 are
		// written in that case.
		if (this.tId != null)
			out.write(this.tId, 0);
		out.write(this.lAnchorId, 1);
		out.write(this.lZilchId, 2);
	}

	/**
	 * Shared by all instances. It serves only as a type template for the reader and never holds
	 * this object's data.
	 */
	static UserId cache_tId;

	/**
	 * Each long read passes the field's current value as the fallback the reader uses when that
	 * optional tag is missing.
	 */
	public void readFrom(JceInputStream in) {
		if (cache_tId == null)
			cache_tId = new UserId();
		setTId(in.read(cache_tId, 0, false));
		setLAnchorId(in.read(this.lAnchorId, 1, false));
		setLZilchId(in.read(this.lZilchId, 2, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.tId, "tId");
		displayer.display(this.lAnchorId, "lAnchorId");
		displayer.display(this.lZilchId, "lZilchId");
	}

	public String className()
	{
		return "Show.QueryZilchResultReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.QueryZilchResultReq";
	}
}

/*
 * Carries a UserId and two long values through the JCE tagged binary encoding. writeTo puts them
 * under tags 0, 1 and 2, and readFrom takes them back from the same tags, so both sides of the
 * exchange must agree on that numbering. equals, hashCode and display all cover the same three
 * fields. Decoding tag 0 needs the static cache_tId template, which is built on the first readFrom
 * and then shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryZilchReq extends JceStruct
		implements Cloneable
{
	public UserId tId = null;
	public long lAnchorId = 0L;
	public long lZilchId = 0L;

	/**
	 * Each setter receives the field's own initializer value, so a new instance holds null, 0 and
	 * 0.
	 */
	public QueryZilchReq()
	{
		setTId(this.tId);
		setLAnchorId(this.lAnchorId);
		setLZilchId(this.lZilchId);
	}

	public QueryZilchReq(UserId tId, long lAnchorId, long lZilchId)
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
		// Comparing getClass() rather than using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		QueryZilchReq other = (QueryZilchReq) o;
		return (JceUtil.equals(this.tId, other.tId))
				&& (JceUtil.equals(this.lAnchorId, other.lAnchorId))
				&& (JceUtil.equals(this.lZilchId, other.lZilchId));
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the three field hashes as 29791 + 961*h0 + 31*h1 + h2. Equal
		// fields therefore give equal hashes, which keeps hashCode consistent with equals.
		int[] hashes = { JceUtil.hashCode(this.tId),
				JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.lZilchId) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object cloned = null;
		try
		{
			cloned = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return cloned;
	}

	public void writeTo(JceOutputStream out) {
		// A null tId is skipped, so tag 0 is absent from the output, while the two longs are
		// always written.
		if (this.tId != null)
			out.write(this.tId, 0);
		out.write(this.lAnchorId, 1);
		out.write(this.lZilchId, 2);
	}

	static UserId cache_tId;

	public void readFrom(JceInputStream in) {
		if (cache_tId == null)
			cache_tId = new UserId();
		// The false argument marks each tag as optional.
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
		return "Show.QueryZilchReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.QueryZilchReq";
	}
}

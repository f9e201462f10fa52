/*
 * Wraps a single UserId for the JCE tagged encoding at tag 0. writeTo emits it only when it is
 * non-null. readFrom decodes it through a static UserId template that is built on the first read
 * and shared by every instance. equals and hashCode both depend on that one field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryZilchRuleReq extends JceStruct
		implements Cloneable
{
	public UserId tId = null;

	/**
	 * tId starts as null, so writing a default instance produces no tags at all.
	 */
	public QueryZilchRuleReq()
	{
		setTId(this.tId);
	}

	public QueryZilchRuleReq(UserId tId)
	{
		setTId(tId);
	}

	public UserId getTId()
	{
		return this.tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		QueryZilchRuleReq other = (QueryZilchRuleReq) o;
		return JceUtil
				.equals(this.tId, other.tId);
	}

	public int hashCode()
	{
		// For a single hash h, Arrays.hashCode yields 31 + h.
		int[] hashes = { JceUtil.hashCode(this.tId) };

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
		if (this.tId != null)
			out.write(this.tId, 0);
	}

	static UserId cache_tId;

	/**
	 * The static template is created lazily before the first decode and is then reused by every
	 * later call.
	 */
	public void readFrom(JceInputStream in) {
		if (cache_tId == null)
			cache_tId = new UserId();
		setTId(in.read(cache_tId, 0, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.tId, "tId");
	}

	public String className()
	{
		return "Show.QueryZilchRuleReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.QueryZilchRuleReq";
	}
}

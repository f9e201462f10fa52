/*
 * Request carrying a single UserId under JCE tag 0. writeTo emits tId only when it is non-null.
 * readFrom decodes tag 0 using the static cache_tId as the expected struct type. equals and
 * display both work on that single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryCompetitionScheduleReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	/**
	 * Built once at class load and shared by every instance. It is used only as the type argument
	 * to read in readFrom.
	 */
	static UserId cache_tId = new UserId();

	public QueryCompetitionScheduleReq() {
	}

	public QueryCompetitionScheduleReq(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryCompetitionScheduleReq t = (QueryCompetitionScheduleReq) o;
		return (JceUtil.equals(tId, t.tId));
	}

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
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// tId starts as null, so a default request encodes an empty struct until tId is set.
		if (null != tId) {
			_os.write(tId, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Optional read of tag 0; a stream without it does not throw.
		tId = _is.read(cache_tId, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public String className() {
		return "hcg.QueryCompetitionScheduleReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryCompetitionScheduleReq";
	}
}

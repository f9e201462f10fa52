/*
 * Carries a request made of a UserId and a competition id as JCE tags 0 and 1. writeTo drops tag 0
 * when tId is null, and readFrom reads both tags as optional. It relies on tIdTemplate, created at
 * class load, to choose the UserId type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSingleAwardReq extends JceStruct implements Cloneable {

	static UserId tIdTemplate;

	/**
	 * competitionId defaults to 0 and keeps that value after readFrom when tag 1 is missing,
	 * because the current value is passed as the fallback.
	 */
	public GetSingleAwardReq() {
		tId = null;
		competitionId = 0L;
	}

	public GetSingleAwardReq(UserId tId, long competitionId) {
		this.tId = tId;
		this.competitionId = competitionId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(long competitionId) {
		this.competitionId = competitionId;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetSingleAwardReq t = (GetSingleAwardReq) o;
		// Compares tId first and then competitionId, stopping at the first difference.
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(competitionId, t.competitionId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes tId before competitionId so that the tag order matches readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(competitionId, 1);
	}

	public void readFrom(JceInputStream _is) {
		tId = _is.read(tIdTemplate, 0, false);
		competitionId = _is.read(competitionId, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(competitionId, "competitionId");
	}
	public UserId tId;
	public long competitionId;
	static {
		tIdTemplate = new UserId();
	}

	public String className() {
		return "hcg.GetSingleAwardReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetSingleAwardReq";
	}
}

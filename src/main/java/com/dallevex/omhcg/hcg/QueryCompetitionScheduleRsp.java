/*
 * Response wrapping one KoCompetitionSchedule under JCE tag 0. writeTo skips the field when it is
 * null, and readFrom decodes tag 0 using the static cache_schedule as the expected struct type.
 * equals compares the wrapped schedules through JceUtil, and display prints the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryCompetitionScheduleRsp extends JceStruct implements Cloneable {
	public KoCompetitionSchedule schedule = null;

	/**
	 * Created once at class load and shared by every instance. It is only passed to read in
	 * readFrom to name the struct type expected under tag 0.
	 */
	static KoCompetitionSchedule cache_schedule = new KoCompetitionSchedule();

	public QueryCompetitionScheduleRsp() {
	}

	public QueryCompetitionScheduleRsp(KoCompetitionSchedule schedule) {
		this.schedule = schedule;
	}

	public KoCompetitionSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(KoCompetitionSchedule schedule) {
		this.schedule = schedule;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryCompetitionScheduleRsp t = (QueryCompetitionScheduleRsp) o;
		return (JceUtil.equals(schedule, t.schedule));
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
		// A default instance holds null here and therefore writes no tags.
		if (null != schedule) {
			_os.write(schedule, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Optional read; the tag must stay 0 to match writeTo and the peer's encoding.
		schedule = _is.read(cache_schedule, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(schedule, "schedule");
	}

	public String className() {
		return "hcg.QueryCompetitionScheduleRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryCompetitionScheduleRsp";
	}
}

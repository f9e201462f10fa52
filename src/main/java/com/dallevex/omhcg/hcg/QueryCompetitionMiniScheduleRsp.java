/*
 * Wraps one KoCompetitionMiniSchedule under JCE tag 0 as a response payload. writeTo emits the
 * schedule only when it is non-null. readFrom decodes tag 0 by passing the static cache_schedule
 * to the stream as the expected struct type. equals compares the wrapped schedules through
 * JceUtil, and display prints the schedule with its nested fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryCompetitionMiniScheduleRsp extends JceStruct implements Cloneable {
	public KoCompetitionMiniSchedule schedule = null;

	/**
	 * Shared by every instance and built once at class load. Its only role is as the argument to
	 * read in readFrom, telling the stream which struct type tag 0 holds.
	 */
	static KoCompetitionMiniSchedule cache_schedule = new KoCompetitionMiniSchedule();

	public QueryCompetitionMiniScheduleRsp() {
	}

	public QueryCompetitionMiniScheduleRsp(KoCompetitionMiniSchedule schedule) {
		this.schedule = schedule;
	}

	public KoCompetitionMiniSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(KoCompetitionMiniSchedule schedule) {
		this.schedule = schedule;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		QueryCompetitionMiniScheduleRsp t = (QueryCompetitionMiniScheduleRsp) o;
		// Equality depends only on the wrapped schedule, since it is the sole field.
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
		// The schedule defaults to null, so a fresh instance writes nothing at all. Tag 0 appears
		// only after a schedule is set.
		if (null != schedule) {
			_os.write(schedule, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Read as optional, so a stream with no tag 0 does not throw. The tag must match the one
		// used in writeTo.
		schedule = _is.read(cache_schedule, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(schedule, "schedule");
	}

	public String className() {
		return "hcg.QueryCompetitionMiniScheduleRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QueryCompetitionMiniScheduleRsp";
	}
}

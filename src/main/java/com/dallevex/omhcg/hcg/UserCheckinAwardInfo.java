/*
 * Holds one check-in award record as a JCE struct of primitives only: awardId, status, getNum and
 * periodIndex. writeTo writes all four at tags 0 to 3 on every call, and readFrom reads the same
 * tags, so the two orders must stay matched. With no reference fields, it has no null checks and
 * no static decoding templates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserCheckinAwardInfo extends JceStruct implements Cloneable {

	public UserCheckinAwardInfo() {
	}

	public UserCheckinAwardInfo(long awardId, int status, int getNum, int periodIndex) {
		this.awardId = awardId;
		this.status = status;
		this.getNum = getNum;
		this.periodIndex = periodIndex;
	}

	public long awardId = 0L;

	public long getAwardId() {
		return awardId;
	}

	public void setAwardId(long awardId) {
		this.awardId = awardId;
	}

	public int status = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The field itself is named getNum, which is why its accessor is getGetNum.
	 */
	public int getNum = 0;

	public int getGetNum() {
		return getNum;
	}

	public void setGetNum(int getNum) {
		this.getNum = getNum;
	}

	public int periodIndex = 0;

	public int getPeriodIndex() {
		return periodIndex;
	}

	public void setPeriodIndex(int periodIndex) {
		this.periodIndex = periodIndex;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		UserCheckinAwardInfo other = (UserCheckinAwardInfo) obj;
		return (JceUtil.equals(awardId, other.awardId)) && (JceUtil.equals(status, other.status)) && (JceUtil.equals(getNum, other.getNum)) && (JceUtil.equals(periodIndex, other.periodIndex));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Every field is written, zeros included, so the output always holds tags 0 through 3.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(awardId, 0);
		os.write(status, 1);
		os.write(getNum, 2);
		os.write(periodIndex, 3);
	}

	/**
	 * Each read passes the current value as its default; decoding input that holds only tags 0 and
	 * 3 sets awardId and periodIndex and leaves status and getNum as they were, 0 on a fresh
	 * instance.
	 */
	public void readFrom(JceInputStream is) {
		this.awardId = is.read(awardId, 0, false);
		this.status = is.read(status, 1, false);
		this.getNum = is.read(getNum, 2, false);
		this.periodIndex = is.read(periodIndex, 3, false);
	}


	/**
	 * Appends the four fields under their names, in tag order, at the given nesting level.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(awardId, "awardId");
		_ds.display(status, "status");
		_ds.display(getNum, "getNum");
		_ds.display(periodIndex, "periodIndex");
	}

	/**
	 * Returns the full Java name, while className drops the com.dallevex.omhcg prefix.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserCheckinAwardInfo";
	}

	public String className() {
		return "hcg.UserCheckinAwardInfo";
	}

}

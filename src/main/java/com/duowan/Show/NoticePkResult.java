/*
 * Carries a result notice with lCrossRoomId, iResult, two nested PkRoomScore values and iReason,
 * encoded as a JCE struct under tags 0 to 4. writeTo always emits the three primitive fields and
 * emits each score only when it is non-null. readFrom decodes the scores by passing class-wide
 * cached PkRoomScore instances to the stream, creating each on first use. Its tags match the first
 * five of NoticePkOverResult, so both classes use the same tag for each shared field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePkResult extends JceStruct implements Cloneable {

	public long lCrossRoomId = 0;
	public int iResult = 0;

	public PkRoomScore tRedUser = null;

	public PkRoomScore tBlueUser = null;

	public int iReason = 0;

	/**
	 * Passing initializer values through the setters leaves the scores null and the numbers at 0.
	 */
	public NoticePkResult() {
		setLCrossRoomId(this.lCrossRoomId);
		setIResult(this.iResult);
		setTRedUser(this.tRedUser);
		setTBlueUser(this.tBlueUser);
		setIReason(this.iReason);
	}

	/**
	 * Score references are stored as passed, with no copy, so later changes to those objects show
	 * through this struct.
	 */
	public NoticePkResult(long lCrossRoomId, int iResult,
			PkRoomScore tRedUser, PkRoomScore tBlueUser, int iReason) {
		setLCrossRoomId(lCrossRoomId);
		setIResult(iResult);
		setTRedUser(tRedUser);
		setTBlueUser(tBlueUser);
		setIReason(iReason);
	}

	public long getLCrossRoomId() {
		return lCrossRoomId;
	}

	public void setLCrossRoomId(long lCrossRoomId) {
		this.lCrossRoomId = lCrossRoomId;
	}

	public int getIResult() {
		return iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public PkRoomScore getTRedUser() {
		return tRedUser;
	}

	public void setTRedUser(PkRoomScore tRedUser) {
		this.tRedUser = tRedUser;
	}

	public PkRoomScore getTBlueUser() {
		return tBlueUser;
	}

	public void setTBlueUser(PkRoomScore tBlueUser) {
		this.tBlueUser = tBlueUser;
	}

	public int getIReason() {
		return iReason;
	}

	public void setIReason(int iReason) {
		this.iReason = iReason;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		NoticePkResult t = (NoticePkResult) o;
		// The nested scores are compared by JceUtil.equals; hashCode ignores every field.
		return (JceUtil.equals(lCrossRoomId, t.lCrossRoomId)
				&& JceUtil.equals(iResult, t.iResult)
				&& JceUtil.equals(tRedUser, t.tRedUser)
				&& JceUtil.equals(tBlueUser, t.tBlueUser) && JceUtil.equals(iReason,
					t.iReason));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tag 4 for iReason is written even when both scores are absent, so it is present in every
	 * encoding.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(lCrossRoomId, 0);
		os.write(iResult, 1);
		if (null != tRedUser) {
			os.write(tRedUser, 2);
		}
		if (null != tBlueUser) {
			os.write(tBlueUser, 3);
		}
		os.write(iReason, 4);
	}

	/**
	 * Static, so one instance per score field is shared by every NoticePkResult instance.
	 */
	static PkRoomScore cache_tRedUser;
	static PkRoomScore cache_tBlueUser;

	/**
	 * Field reads proceed in tag order 0 to 4, matching writeTo, and each cache is created before
	 * the read that uses it.
	 */
	public void readFrom(JceInputStream is) {
		setLCrossRoomId(is.read(lCrossRoomId, 0, false));
		setIResult(is.read(iResult, 1, false));
		if (cache_tRedUser == null) {
			cache_tRedUser = new PkRoomScore();
		}
		setTRedUser(is.read(cache_tRedUser, 2, false));
		if (cache_tBlueUser == null) {
			cache_tBlueUser = new PkRoomScore();
		}
		setTBlueUser(is.read(cache_tBlueUser, 3, false));
		setIReason(is.read(iReason, 4, false));
	}

	/**
	 * Appends all five fields under their names in tag order.
	 */
	public void display(StringBuilder sb, int l) {
		JceDisplayer displayer = new JceDisplayer(sb, l);
		displayer.display(lCrossRoomId, "lCrossRoomId");
		displayer.display(iResult, "iResult");
		displayer.display(tRedUser, "tRedUser");
		displayer.display(tBlueUser, "tBlueUser");
		displayer.display(iReason, "iReason");
	}

	public String className() {
		return "Show.NoticePkResult";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePkResult";
	}

}

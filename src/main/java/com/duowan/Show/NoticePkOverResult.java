/*
 * Encodes a result notice as a JCE struct with eight tagged fields: lCrossRoomId, iResult, two
 * nested PkRoomScore values (tRedUser and tBlueUser), iReason, lPkId, iPkBoxLevel and iRewardRate.
 * The two scores are the only reference fields; writeTo omits either when null and readFrom
 * decodes them using static PkRoomScore instances shared by every NoticePkOverResult. The fields
 * occupy tags 0 to 7 in declaration order, and both stream methods must keep that mapping. Its
 * first five fields and tags match NoticePkResult, with three more appended at tags 5 to 7.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePkOverResult extends JceStruct implements Cloneable {

	public long lCrossRoomId = 0;
	public int iResult = 0;

	/**
	 * Both scores start null, unlike the primitive fields, so code reading them must handle null.
	 */
	public PkRoomScore tRedUser = null;
	public PkRoomScore tBlueUser = null;

	public int iReason = 0;
	public long lPkId = 0;
	public int iPkBoxLevel = 0;

	public int iRewardRate = 0;

	/**
	 * The setters receive initializer values, leaving the primitives at 0 and both scores null.
	 */
	public NoticePkOverResult() {
		setLCrossRoomId(this.lCrossRoomId);
		setIResult(this.iResult);
		setTRedUser(this.tRedUser);
		setTBlueUser(this.tBlueUser);
		setIReason(this.iReason);
		setLPkId(this.lPkId);
		setIPkBoxLevel(this.iPkBoxLevel);
		setIRewardRate(this.iRewardRate);
	}

	public NoticePkOverResult(long lCrossRoomId, int iResult,
			PkRoomScore tRedUser, PkRoomScore tBlueUser, int iReason,
			long lPkId, int iPkBoxLevel, int iRewardRate) {
		setLCrossRoomId(lCrossRoomId);
		setIResult(iResult);
		setTRedUser(tRedUser);
		setTBlueUser(tBlueUser);
		setIReason(iReason);
		setLPkId(lPkId);
		setIPkBoxLevel(iPkBoxLevel);
		setIRewardRate(iRewardRate);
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

	public long getLPkId() {
		return lPkId;
	}

	public void setLPkId(long lPkId) {
		this.lPkId = lPkId;
	}

	public int getIPkBoxLevel() {
		return iPkBoxLevel;
	}

	public void setIPkBoxLevel(int iPkBoxLevel) {
		this.iPkBoxLevel = iPkBoxLevel;
	}

	public int getIRewardRate() {
		return iRewardRate;
	}

	public void setIRewardRate(int iRewardRate) {
		this.iRewardRate = iRewardRate;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		NoticePkOverResult t = (NoticePkOverResult) o;
		// Nested PkRoomScore values go through JceUtil.equals, so both sides being null count as
		// equal.
		return (JceUtil.equals(lCrossRoomId, t.lCrossRoomId)
				&& JceUtil.equals(iResult, t.iResult)
				&& JceUtil.equals(tRedUser, t.tRedUser)
				&& JceUtil.equals(tBlueUser, t.tBlueUser)
				&& JceUtil.equals(iReason, t.iReason) && JceUtil.equals(lPkId, t.lPkId)
				&& JceUtil.equals(iPkBoxLevel, t.iPkBoxLevel) && JceUtil.equals(
					iRewardRate, t.iRewardRate));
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
	 * Primitive fields are always written, including zeros; only the two scores can be left out.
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
		os.write(lPkId, 5);
		os.write(iPkBoxLevel, 6);
		os.write(iRewardRate, 7);
	}

	/**
	 * Created lazily on the first readFrom and then kept as class state, one per score field,
	 * shared across all instances.
	 */
	static PkRoomScore cache_tRedUser;
	static PkRoomScore cache_tBlueUser;

	public void readFrom(JceInputStream is) {
		setLCrossRoomId(is.read(lCrossRoomId, 0, false));
		setIResult(is.read(iResult, 1, false));
		// The null check runs on every call but allocates only the first time.
		if (cache_tRedUser == null) {
			cache_tRedUser = new PkRoomScore();
		}
		// The cached instance is passed as the value for tag 2, together with false to mark the
		// tag optional.
		setTRedUser(is.read(cache_tRedUser, 2, false));
		if (cache_tBlueUser == null) {
			cache_tBlueUser = new PkRoomScore();
		}
		setTBlueUser(is.read(cache_tBlueUser, 3, false));
		// Tags 4 to 7 are read after both scores, in the same order writeTo emits them.
		setIReason(is.read(iReason, 4, false));
		setLPkId(is.read(lPkId, 5, false));
		setIPkBoxLevel(is.read(iPkBoxLevel, 6, false));
		setIRewardRate(is.read(iRewardRate, 7, false));
	}

	/**
	 * The nested scores are handed to the displayer in the same position as their tags.
	 */
	public void display(StringBuilder sb, int l) {
		JceDisplayer displayer = new JceDisplayer(sb, l);
		displayer.display(lCrossRoomId, "lCrossRoomId");
		displayer.display(iResult, "iResult");
		displayer.display(tRedUser, "tRedUser");
		displayer.display(tBlueUser, "tBlueUser");
		displayer.display(iReason, "iReason");
		displayer.display(lPkId, "lPkId");
		displayer.display(iPkBoxLevel, "iPkBoxLevel");
		displayer.display(iRewardRate, "iRewardRate");
	}

	public String className() {
		return "Show.NoticePkOverResult";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePkOverResult";
	}

}

/*
 * Carries the outcome of one audio PK as a JCE struct: three long identifiers, an int result, an
 * optional nested PkTeamScore and an int reason. writeTo and readFrom map the fields to tags 0
 * through 5 in the same order, so both must change together to stay wire-compatible. readFrom
 * relies on the static cache_tWinTeam, which it creates on first use and then shares across every
 * instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkResult extends JceStruct implements Cloneable {

	public long lUId = 0L;
	public long lRoomId = 0L;
	public long lPkId = 0L;
	public int iResult = 0;
	public PkTeamScore tWinTeam = null;
	public int iReason = 0;

	/**
	 * Routes each field's initializer value through its setter, so a new instance starts with zero
	 * numbers and a null tWinTeam.
	 */
	public NoticeAudioPkResult() {
		setLUId(this.lUId);
		setLRoomId(this.lRoomId);
		setLPkId(this.lPkId);
		setIResult(this.iResult);
		setTWinTeam(this.tWinTeam);
		setIReason(this.iReason);
	}

	public NoticeAudioPkResult(long lUId, long lRoomId, long lPkId, int iResult, PkTeamScore tWinTeam, int iReason) {
		setLUId(lUId);
		setLRoomId(lRoomId);
		setLPkId(lPkId);
		setIResult(iResult);
		setTWinTeam(tWinTeam);
		setIReason(iReason);
	}

	public long getLUId() {
		return this.lUId;
	}

	public void setLUId(long lUId) {
		this.lUId = lUId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLPkId() {
		return this.lPkId;
	}

	public void setLPkId(long lPkId) {
		this.lPkId = lPkId;
	}

	public int getIResult() {
		return this.iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public PkTeamScore getTWinTeam() {
		return this.tWinTeam;
	}

	public void setTWinTeam(PkTeamScore tWinTeam) {
		this.tWinTeam = tWinTeam;
	}

	public int getIReason() {
		return this.iReason;
	}

	public void setIReason(int iReason) {
		this.iReason = iReason;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Compares exact runtime classes, so a subclass instance never equals a plain
		// NoticeAudioPkResult even with identical fields.
		if (getClass() != o.getClass()) {
			return false;
		}

		NoticeAudioPkResult other = (NoticeAudioPkResult) o;
		return ((JceUtil.equals(this.lUId, other.lUId))
				&& (JceUtil.equals(this.lRoomId, other.lRoomId))
				&& (JceUtil.equals(this.lPkId, other.lPkId))
				&& (JceUtil.equals(this.iResult, other.iResult))
				&& (JceUtil.equals(this.tWinTeam, other.tWinTeam))
				&& (JceUtil.equals(this.iReason, other.iReason)));
	}

	public int hashCode() {
		// Hashes the same six fields that equals compares, in the same order, so equal objects get
		// equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPkId),
				JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.tWinTeam), JceUtil.hashCode(this.iReason)});
	}

	/**
	 * Object.clone makes a shallow copy, so the clone and the original share one PkTeamScore
	 * object.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUId, 0);
		_os.write(this.lRoomId, 1);
		_os.write(this.lPkId, 2);
		_os.write(this.iResult, 3);
		// A null tWinTeam writes nothing for tag 4, while the four numbers before it and iReason
		// after it are always written.
		if (this.tWinTeam != null) {
			_os.write(this.tWinTeam, 4);
		}
		_os.write(this.iReason, 5);
	}

	/**
	 * Static, so every instance shares it; readFrom creates it lazily and hands it to read for tag
	 * 4.
	 */
	static PkTeamScore cache_tWinTeam;

	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value with isRequire false, so a missing tag leaves
		// that field unchanged; for example, a stream without tag 3 leaves iResult at 0 on a fresh
		// instance.
		setLUId(_is.read(this.lUId, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLPkId(_is.read(this.lPkId, 2, false));
		setIResult(_is.read(this.iResult, 3, false));
		if (cache_tWinTeam == null) {
			cache_tWinTeam = new PkTeamScore();
		}
		setTWinTeam(_is.read(cache_tWinTeam, 4, false));
		setIReason(_is.read(this.iReason, 5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUId, "lUId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPkId, "lPkId");
		_ds.display(this.iResult, "iResult");
		_ds.display(this.tWinTeam, "tWinTeam");
		_ds.display(this.iReason, "iReason");
	}

	public String className() {
		return "Show.NoticeAudioPkResult";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeAudioPkResult";
	}
}

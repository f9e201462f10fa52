/*
 * Describes a team event within an audio PK as a flat JCE struct of ten primitive fields: an event
 * code, three long identifiers, red and blue counts, iOptUid, a team, a status and a winner.
 * writeTo and readFrom use tags 0 through 9 in declaration order, with iEvent first at tag 0.
 * Because no field is an object, nothing is skipped when writing and no static cache is needed for
 * reading.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkTeamEvent extends JceStruct implements Cloneable {

	/**
	 * Occupies tag 0, which moves lUId, lRoomId and lPkId to tags 1 to 3 here, one higher than in
	 * the other audio PK notices.
	 */
	public int iEvent = 0;
	public long lUId = 0L;
	public long lRoomId = 0L;
	public long lPkId = 0L;
	public int iRedTeamNum = 0;
	public int iBlueTeamNum = 0;
	/**
	 * Declared long despite the i prefix, so it is written and read through the long overloads at
	 * tag 6.
	 */
	public long iOptUid = 0L;
	public int iTeam = 0;
	public int iStatus = 0;
	public int iWinner = 0;

	/**
	 * Each setter receives the field's own initializer, so a new event starts with every value at
	 * 0.
	 */
	public NoticeAudioPkTeamEvent() {
		setIEvent(this.iEvent);
		setLUId(this.lUId);
		setLRoomId(this.lRoomId);
		setLPkId(this.lPkId);
		setIRedTeamNum(this.iRedTeamNum);
		setIBlueTeamNum(this.iBlueTeamNum);
		setIOptUid(this.iOptUid);
		setITeam(this.iTeam);
		setIStatus(this.iStatus);
		setIWinner(this.iWinner);
	}

	public NoticeAudioPkTeamEvent(int iEvent, long lUId, long lRoomId, long lPkId, int iRedTeamNum, int iBlueTeamNum, long iOptUid, int iTeam, int iStatus, int iWinner) {
		setIEvent(iEvent);
		setLUId(lUId);
		setLRoomId(lRoomId);
		setLPkId(lPkId);
		setIRedTeamNum(iRedTeamNum);
		setIBlueTeamNum(iBlueTeamNum);
		setIOptUid(iOptUid);
		setITeam(iTeam);
		setIStatus(iStatus);
		setIWinner(iWinner);
	}

	public int getIEvent() {
		return this.iEvent;
	}

	public void setIEvent(int iEvent) {
		this.iEvent = iEvent;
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

	public int getIRedTeamNum() {
		return this.iRedTeamNum;
	}

	public void setIRedTeamNum(int iRedTeamNum) {
		this.iRedTeamNum = iRedTeamNum;
	}

	public int getIBlueTeamNum() {
		return this.iBlueTeamNum;
	}

	public void setIBlueTeamNum(int iBlueTeamNum) {
		this.iBlueTeamNum = iBlueTeamNum;
	}

	public long getIOptUid() {
		return this.iOptUid;
	}

	public void setIOptUid(long iOptUid) {
		this.iOptUid = iOptUid;
	}

	public int getITeam() {
		return this.iTeam;
	}

	public void setITeam(int iTeam) {
		this.iTeam = iTeam;
	}

	public int getIStatus() {
		return this.iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getIWinner() {
		return this.iWinner;
	}

	public void setIWinner(int iWinner) {
		this.iWinner = iWinner;
	}

	/**
	 * Identity short-circuits first, then the null and exact-class checks, before all ten fields
	 * are compared in tag order.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}

		NoticeAudioPkTeamEvent other = (NoticeAudioPkTeamEvent) o;
		return ((JceUtil.equals(this.iEvent, other.iEvent))
				&& (JceUtil.equals(this.lUId, other.lUId))
				&& (JceUtil.equals(this.lRoomId, other.lRoomId))
				&& (JceUtil.equals(this.lPkId, other.lPkId))
				&& (JceUtil.equals(this.iRedTeamNum, other.iRedTeamNum))
				&& (JceUtil.equals(this.iBlueTeamNum, other.iBlueTeamNum))
				&& (JceUtil.equals(this.iOptUid, other.iOptUid))
				&& (JceUtil.equals(this.iTeam, other.iTeam))
				&& (JceUtil.equals(this.iStatus, other.iStatus))
				&& (JceUtil.equals(this.iWinner, other.iWinner)));
	}

	/**
	 * Arrays.hashCode folds the ten field hashes left to right as 31 * result + element, starting
	 * from 1; with two entries a and b that gives 961 + 31a + b, so the order of entries matters.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEvent), JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lRoomId),
				JceUtil.hashCode(this.lPkId), JceUtil.hashCode(this.iRedTeamNum), JceUtil.hashCode(this.iBlueTeamNum),
				JceUtil.hashCode(this.iOptUid), JceUtil.hashCode(this.iTeam), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iWinner)});
	}

	/**
	 * Since every field is a primitive, the shallow copy from Object.clone shares nothing with the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return o;
	}

	/**
	 * All ten tags are written every time, even at their zero defaults.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iEvent, 0);
		_os.write(this.lUId, 1);
		_os.write(this.lRoomId, 2);
		_os.write(this.lPkId, 3);
		_os.write(this.iRedTeamNum, 4);
		_os.write(this.iBlueTeamNum, 5);
		_os.write(this.iOptUid, 6);
		_os.write(this.iTeam, 7);
		_os.write(this.iStatus, 8);
		_os.write(this.iWinner, 9);
	}

	/**
	 * Each read falls back to the field's current value when its tag is missing, so readFrom on a
	 * reused instance keeps previous values for absent tags.
	 */
	public void readFrom(JceInputStream _is) {
		setIEvent(_is.read(this.iEvent, 0, false));
		setLUId(_is.read(this.lUId, 1, false));
		setLRoomId(_is.read(this.lRoomId, 2, false));
		setLPkId(_is.read(this.lPkId, 3, false));
		setIRedTeamNum(_is.read(this.iRedTeamNum, 4, false));
		setIBlueTeamNum(_is.read(this.iBlueTeamNum, 5, false));
		setIOptUid(_is.read(this.iOptUid, 6, false));
		setITeam(_is.read(this.iTeam, 7, false));
		setIStatus(_is.read(this.iStatus, 8, false));
		setIWinner(_is.read(this.iWinner, 9, false));
	}

	/**
	 * Appends each field with its name to _os at nesting level _level, in the same order as the
	 * tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iEvent, "iEvent");
		_ds.display(this.lUId, "lUId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPkId, "lPkId");
		_ds.display(this.iRedTeamNum, "iRedTeamNum");
		_ds.display(this.iBlueTeamNum, "iBlueTeamNum");
		_ds.display(this.iOptUid, "iOptUid");
		_ds.display(this.iTeam, "iTeam");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iWinner, "iWinner");
	}

	/**
	 * Returns the name without the com.duowan prefix that fullClassName adds.
	 */
	public String className() {
		return "Show.NoticeAudioPkTeamEvent";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeAudioPkTeamEvent";
	}
}

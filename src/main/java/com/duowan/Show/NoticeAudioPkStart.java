/*
 * Announces the start of an audio PK as a JCE struct holding three long identifiers, a team type,
 * red and blue team counts and a comment string. writeTo and readFrom map the fields to tags 0
 * through 6 in the same order, and every field is read with isRequire false, so a stream missing a
 * tag still decodes. No field is a nested struct, so unlike the result and stop notices it keeps
 * no static cache.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkStart extends JceStruct implements Cloneable {

	public long lUId = 0L;
	public long lRoomId = 0L;
	public long lPkId = 0L;
	/**
	 * Defaults to 1 rather than 0, so a fresh instance, and a stream read into one without tag 3,
	 * both yield team type 1.
	 */
	public int iTeamType = 1;
	public int iRedTeamNum = 0;
	public int iBlueTeamNum = 0;
	/**
	 * Starts as the empty string, not null, so a default instance still writes tag 6.
	 */
	public String sComment = "";

	/**
	 * Feeds each initializer value back through its setter, leaving the defaults above in place.
	 */
	public NoticeAudioPkStart() {
		setLUId(this.lUId);
		setLRoomId(this.lRoomId);
		setLPkId(this.lPkId);
		setITeamType(this.iTeamType);
		setIRedTeamNum(this.iRedTeamNum);
		setIBlueTeamNum(this.iBlueTeamNum);
		setSComment(this.sComment);
	}

	public NoticeAudioPkStart(long lUId, long lRoomId, long lPkId, int iTeamType, int iRedTeamNum, int iBlueTeamNum, String sComment) {
		setLUId(lUId);
		setLRoomId(lRoomId);
		setLPkId(lPkId);
		setITeamType(iTeamType);
		setIRedTeamNum(iRedTeamNum);
		setIBlueTeamNum(iBlueTeamNum);
		setSComment(sComment);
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

	public int getITeamType() {
		return this.iTeamType;
	}

	public void setITeamType(int iTeamType) {
		this.iTeamType = iTeamType;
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

	public String getSComment() {
		return this.sComment;
	}

	public void setSComment(String sComment) {
		this.sComment = sComment;
	}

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

		NoticeAudioPkStart other = (NoticeAudioPkStart) o;
		return ((JceUtil.equals(this.lUId, other.lUId))
				&& (JceUtil.equals(this.lRoomId, other.lRoomId))
				&& (JceUtil.equals(this.lPkId, other.lPkId))
				&& (JceUtil.equals(this.iTeamType, other.iTeamType))
				&& (JceUtil.equals(this.iRedTeamNum, other.iRedTeamNum))
				&& (JceUtil.equals(this.iBlueTeamNum, other.iBlueTeamNum))
				&& (JceUtil.equals(this.sComment, other.sComment)));
	}

	public int hashCode() {
		// Mixes all seven fields that equals checks, in the same order, keeping hashCode
		// consistent with equals.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPkId),
				JceUtil.hashCode(this.iTeamType), JceUtil.hashCode(this.iRedTeamNum), JceUtil.hashCode(this.iBlueTeamNum),
				JceUtil.hashCode(this.sComment)});
	}

	/**
	 * Object.clone makes a shallow copy; sharing sComment does not couple the two objects because
	 * Java strings are immutable. The catch would yield null, but this class implements Cloneable.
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
		_os.write(this.iTeamType, 3);
		_os.write(this.iRedTeamNum, 4);
		_os.write(this.iBlueTeamNum, 5);
		// Only sComment can be null here, and a null comment omits tag 6 from the output.
		if (this.sComment != null) {
			_os.write(this.sComment, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		setLUId(_is.read(this.lUId, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLPkId(_is.read(this.lPkId, 2, false));
		setITeamType(_is.read(this.iTeamType, 3, false));
		setIRedTeamNum(_is.read(this.iRedTeamNum, 4, false));
		setIBlueTeamNum(_is.read(this.iBlueTeamNum, 5, false));
		// readString takes no current value, unlike the numeric reads above, so whatever it
		// returns replaces sComment outright, even when tag 6 is absent.
		setSComment(_is.readString(6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUId, "lUId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPkId, "lPkId");
		_ds.display(this.iTeamType, "iTeamType");
		_ds.display(this.iRedTeamNum, "iRedTeamNum");
		_ds.display(this.iBlueTeamNum, "iBlueTeamNum");
		_ds.display(this.sComment, "sComment");
	}

	public String className() {
		return "Show.NoticeAudioPkStart";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeAudioPkStart";
	}
}

/*
 * Reports that an audio PK has stopped as a JCE struct: three long identifiers, an int named
 * iReson and an optional nested AudioPkResult. writeTo emits tags 0 through 4 in field order, and
 * readFrom reads the same tags back, using the static cache_pkResult for tag 4.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkStop extends JceStruct implements Cloneable {

	public long lUId = 0L;
	public long lRoomId = 0L;
	public long lPkId = 0L;
	public int iReson = 0;
	/**
	 * Null by default, so a freshly built instance serializes only tags 0 to 3.
	 */
	public AudioPkResult pkResult = null;

	public NoticeAudioPkStop() {
		setLUId(this.lUId);
		setLRoomId(this.lRoomId);
		setLPkId(this.lPkId);
		setIReson(this.iReson);
		setPkResult(this.pkResult);
	}

	public NoticeAudioPkStop(long lUId, long lRoomId, long lPkId, int iReson, AudioPkResult pkResult) {
		setLUId(lUId);
		setLRoomId(lRoomId);
		setLPkId(lPkId);
		setIReson(iReson);
		setPkResult(pkResult);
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

	public int getIReson() {
		return this.iReson;
	}

	public void setIReson(int iReson) {
		this.iReson = iReson;
	}

	public AudioPkResult getPkResult() {
		return this.pkResult;
	}

	public void setPkResult(AudioPkResult pkResult) {
		this.pkResult = pkResult;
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

		NoticeAudioPkStop other = (NoticeAudioPkStop) o;
		// The nested pkResult is compared through JceUtil.equals along with the four numbers, so
		// two stops must also agree on their results to be equal.
		return ((JceUtil.equals(this.lUId, other.lUId))
				&& (JceUtil.equals(this.lRoomId, other.lRoomId))
				&& (JceUtil.equals(this.lPkId, other.lPkId))
				&& (JceUtil.equals(this.iReson, other.iReson))
				&& (JceUtil.equals(this.pkResult, other.pkResult)));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPkId),
				JceUtil.hashCode(this.iReson), JceUtil.hashCode(this.pkResult)});
	}

	/**
	 * Shallow copy: the clone shares the same AudioPkResult, so changing it through one object is
	 * seen through the other.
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
		_os.write(this.iReson, 3);
		if (this.pkResult != null) {
			_os.write(this.pkResult, 4);
		}
	}

	/**
	 * Shared by every instance and created lazily on the first readFrom; it is passed to read for
	 * tag 4.
	 */
	static AudioPkResult cache_pkResult;

	public void readFrom(JceInputStream _is) {
		setLUId(_is.read(this.lUId, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLPkId(_is.read(this.lPkId, 2, false));
		// Missing tags fall back to the value passed in, so tags 0 to 3 keep their current values
		// when absent.
		setIReson(_is.read(this.iReson, 3, false));
		if (cache_pkResult == null) {
			cache_pkResult = new AudioPkResult();
		}
		// Unlike the numbers, tag 4 is read against the shared cache rather than the current
		// field, so its result replaces pkResult directly.
		setPkResult(_is.read(cache_pkResult, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUId, "lUId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lPkId, "lPkId");
		_ds.display(this.iReson, "iReson");
		_ds.display(this.pkResult, "pkResult");
	}

	public String className() {
		return "Show.NoticeAudioPkStop";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeAudioPkStop";
	}
}

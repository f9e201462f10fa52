/*
 * Carries three long values (lRoomId, lUidOwner, lUidAnswer) as a JCE struct, written and read
 * under tags 0, 1 and 2 in that order. writeTo and readFrom must keep the same tag for each field,
 * since values are matched to fields by tag and not by position. equals compares all three fields,
 * and display lists them in the same tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcReqTimeout extends JceStruct implements Cloneable {

	public long lRoomId = 0;
	public long lUidOwner = 0;

	public long lUidAnswer = 0;

	/**
	 * Each setter receives the field's own initializer value, so a new instance holds zeros in all
	 * three fields.
	 */
	public NoticeMcReqTimeout() {
		setLRoomId(this.lRoomId);
		setLUidOwner(this.lUidOwner);
		setLUidAnswer(this.lUidAnswer);
	}

	public NoticeMcReqTimeout(long lRoomId, long lUidOwner, long lUidAnswer) {
		setLRoomId(lRoomId);
		setLUidOwner(lUidOwner);
		setLUidAnswer(lUidAnswer);
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLUidOwner() {
		return lUidOwner;
	}

	public void setLUidOwner(long lUidOwner) {
		this.lUidOwner = lUidOwner;
	}

	public long getLUidAnswer() {
		return lUidAnswer;
	}

	public void setLUidAnswer(long lUidAnswer) {
		this.lUidAnswer = lUidAnswer;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		NoticeMcReqTimeout t = (NoticeMcReqTimeout) o;
		// Two instances are equal only when all three ids match; for example, owner 5 with answer
		// 7 is not equal to owner 7 with answer 5.
		return (JceUtil.equals(lRoomId, t.lRoomId)
				&& JceUtil.equals(lUidOwner, t.lUidOwner) && JceUtil.equals(lUidAnswer,
				t.lUidAnswer));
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
	 * Every field is written even when it is zero, so tags 0 to 2 are present in each encoding.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(lRoomId, 0);
		os.write(lUidOwner, 1);
		os.write(lUidAnswer, 2);
	}

	/**
	 * Each read passes the field's current value together with its tag, and false marks the tag as
	 * optional.
	 */
	public void readFrom(JceInputStream is) {
		setLRoomId(is.read(lRoomId, 0, false));
		setLUidOwner(is.read(lUidOwner, 1, false));
		setLUidAnswer(is.read(lUidAnswer, 2, false));
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer displayer = new JceDisplayer(sb, l);
		displayer.display(lRoomId, "lRoomId");
		displayer.display(lUidOwner, "lUidOwner");
		displayer.display(lUidAnswer, "lUidAnswer");
	}

	public String className() {
		return "Show.NoticeMcReqTimeout";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeMcReqTimeout";
	}

}

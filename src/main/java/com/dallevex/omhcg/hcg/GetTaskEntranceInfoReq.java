/*
 * Request struct holding a UserId, an entrance number and a live room id, encoded with JCE tags 0,
 * 1 and 2 in that order. writeTo and readFrom must use the same tag for each field, or peers will
 * decode values into the wrong fields. The static UserId instance serves readFrom as the template
 * for decoding tag 0. display lists the three fields for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTaskEntranceInfoReq extends JceStruct implements Cloneable {
	public GetTaskEntranceInfoReq() {
	}

	public GetTaskEntranceInfoReq(UserId tId, int entranceNumber, long liveRoomId) {
		this.tId = tId;
		this.entranceNumber = entranceNumber;
		this.liveRoomId = liveRoomId;
	}

	/**
	 * Template object handed to the input stream, so it knows to decode tag 0 as a UserId. It is
	 * shared, not per instance.
	 */
	static UserId cache_tId = new UserId();

	static int cache_entranceNumber = 0;

	public UserId tId = null;

	public int entranceNumber = 0;

	public long liveRoomId = 0L;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getEntranceNumber() {
		return entranceNumber;
	}

	public void setEntranceNumber(int entranceNumber) {
		this.entranceNumber = entranceNumber;
	}

	public long getLiveRoomId() {
		return liveRoomId;
	}

	public void setLiveRoomId(long liveRoomId) {
		this.liveRoomId = liveRoomId;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetTaskEntranceInfoReq t = (GetTaskEntranceInfoReq) o;
		// Compares all three fields with JceUtil.equals and returns false for a null argument.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(entranceNumber, t.entranceNumber) && JceUtil.equals(liveRoomId,
				t.liveRoomId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Only tId can be null. The two primitives are always written, even when zero.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(entranceNumber, 1);
		_os.write(liveRoomId, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the field's current value as the fallback when the tag is
		// missing. On a fresh object, a stream without tag 2 leaves liveRoomId at 0L.
		tId = _is.read(cache_tId, 0, false);
		entranceNumber = _is.read(entranceNumber, 1, false);
		liveRoomId = _is.read(liveRoomId, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(entranceNumber, "entranceNumber");
		_ds.display(liveRoomId, "liveRoomId");
	}

	public String className() {
		return "hcg.GetTaskEntranceInfoReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetTaskEntranceInfoReq";
	}
}

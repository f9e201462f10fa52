/*
 * Carries a request naming a user struct plus a room id and a live id, encoded as a JCE struct at
 * tags 0, 1 and 2. writeTo emits the tags in ascending order and readFrom reads the same tags in
 * the same order, so a change to one must be mirrored in the other. equals compares all three
 * fields, and display prints them as labelled text at the given indent level.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播间房管数据协议
 */
public final class GetLiveRoomAdminsReq extends JceStruct implements Cloneable {

	/**
	 * Shared template handed to the reader so it knows which struct type to decode for tag 0; it
	 * is static, so it must not be modified per instance.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;
	public long roomId = 0L;
	public long liveId = 0L;

	public GetLiveRoomAdminsReq() {
	}

	public GetLiveRoomAdminsReq(UserId tId, long roomId, long liveId) {
		this.tId = tId;
		this.roomId = roomId;
		this.liveId = liveId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public long getLiveId() {
		return liveId;
	}

	public void setLiveId(long liveId) {
		this.liveId = liveId;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomAdminsReq other = (GetLiveRoomAdminsReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(roomId, other.roomId) && JceUtil.equals(liveId, other.liveId);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null user is left out of the stream, so the receiver sees tag 0 as absent rather than
		// as an empty struct.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(roomId, 1);
		_os.write(liveId, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cache_tId, 0, false);
		// Both ids are read as optional: if tag 1 or 2 is missing, the current value is kept, for
		// example 0 on a freshly built object.
		roomId = _is.read(roomId, 1, false);
		liveId = _is.read(liveId, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(roomId, "roomId");
		_ds.display(liveId, "liveId");
	}

	public String className() {
		return "hcg.GetLiveRoomAdminsReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomAdminsReq";
	}
}

/*
 * Carries a request with a user struct at JCE tag 0 and a room id at tag 1. writeTo skips the user
 * when it is null but always writes the room id, and readFrom reads both tags as optional in the
 * same order. equals compares both fields and display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播间底部
 */
public final class GetLiveRoomBottomReq extends JceStruct implements Cloneable {

	/**
	 * Static template telling the reader which struct type to decode for tag 0; shared by all
	 * instances.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;
	public long roomId = 0L;

	public GetLiveRoomBottomReq() {
	}

	public GetLiveRoomBottomReq(UserId tId, long roomId) {
		this.tId = tId;
		this.roomId = roomId;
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

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomBottomReq other = (GetLiveRoomBottomReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(roomId, other.roomId);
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
		// A null user produces output holding only tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(roomId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads tag 0 before tag 1, the order writeTo uses.
		tId = _is.read(cache_tId, 0, false);
		// If tag 1 is missing, roomId keeps its current value, which is 0 on a new object.
		roomId = _is.read(roomId, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(roomId, "roomId");
	}

	public String className() {
		return "hcg.GetLiveRoomBottomReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomBottomReq";
	}
}

/*
 * Holds the room a user entered and the entry timestamp, and converts both to and from the Jce
 * wire format. writeTo puts room at tag 0 and ts at tag 1, and readFrom reads the same tags back
 * as optional fields, so the two methods must keep the same tag numbers. display prints both
 * fields for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户进房间
 */
public final class AccessRoom extends JceStruct implements Cloneable {

	/**
	 * Shared by every AccessRoom as the sample object passed to the tag 0 read in readFrom.
	 */
	static LiveRoomMini cacheRoom = new LiveRoomMini();

	/**
	 * 房间信息
	 */
	public LiveRoomMini room = null;
	/**
	 * 进房时间戳
	 */
	public long ts = 0L;

	public AccessRoom() {
	}

	public AccessRoom(LiveRoomMini room, long ts) {
		this.room = room;
		this.ts = ts;
	}

	/**
	 * @return the room
	 */
	public LiveRoomMini getRoom() {
		return room;
	}

	/**
	 * @param room the room to set
	 */
	public void setRoom(LiveRoomMini room) {
		this.room = room;
	}

	/**
	 * @return the ts
	 */
	public long getTs() {
		return ts;
	}

	/**
	 * @param ts the ts to set
	 */
	public void setTs(long ts) {
		this.ts = ts;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		AccessRoom t = (AccessRoom) o;
		return (JceUtil.equals(room, t.room) && JceUtil.equals(ts, t.ts));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null room writes nothing at tag 0, so a reader sees that field as missing, while ts is
		// always written.
		if (null != room) {
			_os.write(room, 0);
		}
		_os.write(ts, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		room = _is.read(cacheRoom, 0, false);
		// The current ts is passed as the fallback value kept when tag 1 is absent.
		ts = _is.read(ts, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(room, "room");
		_ds.display(ts, "ts");
	}

	public String className() {
		return "hcg.AccessRoom";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.AccessRoom";
	}
}

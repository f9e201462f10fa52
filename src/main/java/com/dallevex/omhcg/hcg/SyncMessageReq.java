/*
 * Packs a sender user id, a list of recipient uids, a text message and a game number into a JCE
 * struct for the tagged wire form. writeTo emits tags 0 to 3 and readFrom decodes the same tags in
 * the same ascending order, so tag numbers and element types must stay in step between the two.
 * display prints the same four fields under their names at the given indent level.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SyncMessageReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	public ArrayList<Long> receiveUids = null;

	public String message = "";

	public int gameId = 0;

	public SyncMessageReq() {
	}

	public SyncMessageReq(UserId tId, ArrayList<Long> receiveUids, String message, int gameId) {
		this.tId = tId;
		this.receiveUids = receiveUids;
		this.message = message;
		this.gameId = gameId;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public ArrayList<Long> getReceiveUids() {
		return this.receiveUids;
	}

	public void setReceiveUids(ArrayList<Long> receiveUids) {
		this.receiveUids = receiveUids;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getGameId() {
		return this.gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SyncMessageReq t = (SyncMessageReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals((Object) this.receiveUids, (Object) t.receiveUids))
				&& (JceUtil.equals((Object) this.message, (Object) t.message)) && (JceUtil.equals(this.gameId, t.gameId));
	}

	/**
	 * Whatever the field values, this prints a stack trace and returns 0, so every SyncMessageReq
	 * lands in the same hash bucket.
	 */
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// Null references (tId, receiveUids, message) are skipped rather than written, so a reader
		// sees those tags as absent; gameId is written even when it is 0.
		if (null != this.receiveUids) {
			_os.write(this.receiveUids, 1);
		}
		if (null != this.message) {
			_os.write(this.message, 2);
		}
		_os.write(this.gameId, 3);
	}

	static UserId defaultTId = new UserId();
	static ArrayList<Long> defaultReceiveUids;
	static {
		defaultReceiveUids = new ArrayList();

		Long tmp0 = Long.valueOf(0L);

		defaultReceiveUids.add(tmp0);
	}

	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(defaultTId, 0, false);

		this.receiveUids = ((ArrayList) _is.read((Object) defaultReceiveUids, 1, false));

		this.message = _is.readString(2, false);

		// gameId passes its own current value as the fallback, so a missing tag 3 keeps whatever
		// was set before readFrom ran.
		this.gameId = _is.read(this.gameId, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.receiveUids, "receiveUids");
		_ds.display(this.message, "message");
		_ds.display(this.gameId, "gameId");
	}

	public String className() {
		return "hcg.SyncMessageReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SyncMessageReq";
	}
}

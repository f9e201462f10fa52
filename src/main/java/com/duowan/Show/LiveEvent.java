/*
 * Describes an event tied to a user and a channel and identified by an integer event code, and
 * encodes it as JCE tags 0 to 2 in field order. readFrom decodes the nested user through the
 * shared static cache_sUser, which it creates on first read. equals compares all three fields, and
 * display prints them in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveEvent extends JceStruct implements Cloneable {

	/**
	 * Prototype for decoding the tag 0 user; readFrom allocates it once and every instance shares
	 * it.
	 */
	static UserId cache_sUser;

	public UserId sUser = null;
	public long lChannelId = 0;
	public int iEvent = 0;

	public LiveEvent() {
		setSUser(this.sUser);
		setLChannelId(this.lChannelId);
		setIEvent(this.iEvent);
	}
	/**
	 * Fields are assigned through the setters, so a null user is stored as given.
	 */
	public LiveEvent(UserId sUser, long lChannelId, int iEvent) {
		setSUser(sUser);
		setLChannelId(lChannelId);
		setIEvent(iEvent);
	}

	public UserId getSUser() {
		return this.sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}
	public long getLChannelId() {
		return this.lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}
	public int getIEvent() {
		return this.iEvent;
	}

	public void setIEvent(int iEvent) {
		this.iEvent = iEvent;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null ) return false;
		if (getClass() != o.getClass()) return false;
		if (!JceUtil.equals(sUser, ((LiveEvent) o).sUser)) return false;
		if (!JceUtil.equals(lChannelId, ((LiveEvent) o).lChannelId)) return false;
		if (!JceUtil.equals(iEvent, ((LiveEvent) o).iEvent)) return false;

		return true;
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
			;
		}
		return o;
	}

	/**
	 * sUser is skipped when null, so a reader then sees no tag 0; the channel id and the event
	 * code are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sUser != null) {
			_os.write(this.sUser, 0);
		}
		_os.write(this.lChannelId, 1);
		_os.write(this.iEvent, 2);
	}

	/**
	 * All reads are optional; for tags 1 and 2 the current field value is passed in and kept when
	 * the tag is missing.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		setSUser(_is.read(cache_sUser, 0, false));
		setLChannelId(_is.read(this.lChannelId, 1, false));
		setIEvent(_is.read(this.iEvent, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUser, "sUser");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.iEvent, "iEvent");
	}

	public String className() {
		return "Show.LiveEvent";
	}

	public String fullClassName() {
		return "com.duowan.Show.LiveEvent";
	}
}

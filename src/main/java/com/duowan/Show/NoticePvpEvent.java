/*
 * Carries a generic PVP event for a channel as a JCE struct: a channel id, an integer event code
 * and a string payload under tags 0 to 2. writeTo skips the string when it is null. readFrom reads
 * the numeric tags with the field value as default and the string with readString, which takes no
 * default.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * pvp通用事件通知
 * 
 */
public final class NoticePvpEvent extends JceStruct implements Cloneable {

	public long lChannelId = 0L;

	public int iEvent = 0;

	/**
	 * Defaults to the empty string, so a freshly built notice still writes tag 2.
	 */
	public String sJson = "";

	public NoticePvpEvent() {
		setLChannelId(lChannelId);
		setIEvent(iEvent);
		setSJson(sJson);
	}

	public NoticePvpEvent(long lChannelId, int iEvent, String sJson) {
		setLChannelId(lChannelId);
		setIEvent(iEvent);
		setSJson(sJson);
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public int getIEvent() {
		return iEvent;
	}

	public void setIEvent(int iEvent) {
		this.iEvent = iEvent;
	}

	public String getSJson() {
		return sJson;
	}

	public void setSJson(String sJson) {
		this.sJson = sJson;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticePvpEvent other = (NoticePvpEvent) o;

		return (JceUtil.equals(lChannelId, other.lChannelId) && JceUtil.equals(iEvent, other.iEvent) && JceUtil.equals(sJson,
				other.sJson));
	}

	/**
	 * Prints a stack trace and returns 0 on every call, so all instances share one hash.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException, since the catch block leaves
	 * o unset.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lChannelId, 0);
		_os.write(iEvent, 1);
		// Setting sJson to null drops tag 2 from the output instead of writing an empty string.
		if (null != sJson) {
			_os.write(sJson, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.setLChannelId(_is.read(lChannelId, 0, false));
		this.setIEvent(_is.read(iEvent, 1, false));
		this.setSJson(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lChannelId, "lChannelId");
		_ds.display(iEvent, "iEvent");
		_ds.display(sJson, "sJson");
	}

	public String className() {
		return "Show.NoticePvpEvent";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePvpEvent";
	}
}

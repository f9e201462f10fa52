/*
 * Holds one metric record (a user reference, a long channel id, five int values and one float) as
 * a JCE struct. writeTo sends each field under its own numeric tag, 0 through 7, and readFrom
 * reads them back by the same tags. Both methods must keep the same tag-to-field mapping. Every
 * read passes false for required, so a missing tag falls back instead of failing. display and the
 * className pair only report the struct and never change it.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveMetric extends JceStruct implements Cloneable {

	public UserId sUser = null;
	public long lChannelId = 0;
	public int fps = 0;
	public int ofps = 0;
	public int bps = 0;
	public int obps = 0;
	//延时
	public int delay = 0;
	public float lfps = 0.0f;

	/**
	 * Each declared default passes through its setter, so a new instance starts with a null user,
	 * zero numbers and 0.0f.
	 */
	public LiveMetric() {
		setSUser(this.sUser);
		setLChannelId(this.lChannelId);
		setFps(this.fps);
		setOfps(this.ofps);
		setBps(this.bps);
		setObps(this.obps);
		setDelay(this.delay);
		setLfps(this.lfps);
	}
	public LiveMetric(UserId sUser, long lChannelId, int fps, int ofps, int bps, int obps, int delay, float lfps) {
		setSUser(sUser);
		setLChannelId(lChannelId);
		setFps(fps);
		setOfps(ofps);
		setBps(bps);
		setObps(obps);
		setDelay(delay);
		setLfps(lfps);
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
	public int getFps() {
		return this.fps;
	}
	public void setFps(int fps) {
		this.fps = fps;
	}
	public int getOfps() {
		return this.ofps;
	}
	public void setOfps(int ofps) {
		this.ofps = ofps;
	}
	public int getBps() {
		return this.bps;
	}
	public void setBps(int bps) {
		this.bps = bps;
	}
	public int getObps() {
		return this.obps;
	}
	public void setObps(int obps) {
		this.obps = obps;
	}
	public int getDelay() {
		return this.delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	public float getLfps() {
		return this.lfps;
	}
	public void setLfps(float lfps) {
		this.lfps = lfps;
	}

	/**
	 * Equal only when the other object is exactly this class and all eight fields match through
	 * JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		LiveMetric other = (LiveMetric) o;

		return (JceUtil.equals(sUser, other.sUser))
				&& (JceUtil.equals(lChannelId, other.lChannelId))
				&& (JceUtil.equals(fps, other.fps))
				&& (JceUtil.equals(ofps, other.ofps))
				&& (JceUtil.equals(bps, other.bps))
				&& (JceUtil.equals(obps, other.obps))
				&& (JceUtil.equals(delay, other.delay))
				&& (JceUtil.equals(lfps, other.lfps));
	}

	/**
	 * Every call throws and catches an exception only to print its stack trace, then returns 0, so
	 * all instances share one hash code and land in the same bucket of a hash-based collection.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
	 * is swallowed and null is returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null user writes nothing under tag 0, while the seven primitive fields are written on
		// every call.
		if (this.sUser != null) {
			_os.write (this.sUser, 0);
		}
		_os.write (this.lChannelId, 1);
		_os.write (this.fps, 2);
		_os.write (this.ofps, 3);
		_os.write (this.bps, 4);
		_os.write (this.obps, 5);
		_os.write (this.delay, 6);
		_os.write (this.lfps, 7);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template is created once, on the first read, and then shared by all instances; it
		// tells the stream which struct type to decode tag 0 into.
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		setSUser (_is.read(cache_sUser, 0, false));
		// Each primitive read passes the field's current value as its fallback, so a missing tag
		// leaves that value in place, for example 0 on a freshly built object.
		setLChannelId (_is.read(lChannelId, 1, false));
		setFps (_is.read(fps, 2, false));
		setOfps (_is.read(ofps, 3, false));
		setBps (_is.read(bps, 4, false));
		setObps (_is.read(obps, 5, false));
		setDelay (_is.read(delay, 6, false));
		setLfps (_is.read(lfps, 7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends every field with its name to the builder at the given indent level, in tag
		// order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUser, "sUser");
		_ds.display(this.lChannelId, "lChannelId");
		_ds.display(this.fps, "fps");
		_ds.display(this.ofps, "ofps");
		_ds.display(this.bps, "bps");
		_ds.display(this.obps, "obps");
		_ds.display(this.delay, "delay");
		_ds.display(this.lfps, "lfps");
	}

	/**
	 * Static, so one template serves every instance and every readFrom call.
	 */
	static UserId cache_sUser;

	/**
	 * Returns the struct name without the com.duowan prefix that fullClassName includes.
	 */
	public String className() {
		return "Show.LiveMetric";
	}
	public String fullClassName() {
		return "com.duowan.Show.LiveMetric";
	}
}

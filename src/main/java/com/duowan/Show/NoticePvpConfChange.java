/*
 * Carries a channel id paired with an integer type code and an integer value as a JCE struct under
 * tags 0, 1 and 2. All three fields are primitives, so writeTo always writes every tag. readFrom
 * reads them back by the same tags, needing no template objects.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 会议状态修改通知
 * 
 */
public final class NoticePvpConfChange extends JceStruct implements Cloneable {

	public long lChannelId = 0L;

	public int iType = 0;

	public int iValue = 0;

	/**
	 * The setters reapply the initializer defaults, leaving all three fields 0.
	 */
	public NoticePvpConfChange() {
		setLChannelId(lChannelId);
		setIType(iType);
		setIValue(iValue);
	}

	public NoticePvpConfChange(long lChannelId, int iType, int iValue) {
		setLChannelId(lChannelId);
		setIType(iType);
		setIValue(iValue);
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIValue() {
		return iValue;
	}

	public void setIValue(int iValue) {
		this.iValue = iValue;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Requires the exact same runtime class, so the cast below cannot fail.
		if (getClass() != o.getClass())
			return false;
		NoticePvpConfChange other = (NoticePvpConfChange) o;

		return (JceUtil.equals(lChannelId, other.lChannelId) && JceUtil.equals(iType, other.iType) && JceUtil.equals(iValue,
				other.iValue));
	}

	/**
	 * Always returns 0 after printing a stack trace, which keeps it consistent with equals but
	 * gives every instance the same hash.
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
		_os.write(lChannelId, 0);
		_os.write(iType, 1);
		_os.write(iValue, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value and the same tag writeTo used; the tag
		// numbers here must stay in step with writeTo.
		this.setLChannelId(_is.read(lChannelId, 0, false));
		this.setIType(_is.read(iType, 1, false));
		this.setIValue(_is.read(iValue, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lChannelId, "lChannelId");
		_ds.display(iType, "iType");
		_ds.display(iValue, "iValue");
	}

	public String className() {
		return "Show.NoticePvpConfChange";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePvpConfChange";
	}
}

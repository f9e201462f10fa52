/*
 * Carries a PVP invitation as a JCE struct: channel id, the inviting user, a timeout, a PVP type
 * and an SDK type under tags 0 to 4. writeTo always writes the four integer fields and writes the
 * inviter only when it is non-null. readFrom reads the tags in the same order, decoding the
 * inviter through a static PvpUser template that is created on first read and then shared by every
 * instance. equals compares all five fields, while hashCode returns a constant.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * PVP邀请通知
 * 
 */
public final class NoticePvpInvita extends JceStruct implements Cloneable {

	public long lChannelId = 0L;

	public PvpUser tInviter = null;

	public int iTimeOut = 0;

	public int iPvpType = 0;

	public int iSdkType = 0;

	/**
	 * Reapplies the field initializers, so a default notice has channel 0, no inviter, and zero
	 * timeout and types.
	 */
	public NoticePvpInvita() {
		setLChannelId(lChannelId);
		setTInviter(tInviter);
		setITimeOut(iTimeOut);
		setIPvpType(iPvpType);
		setISdkType(iSdkType);
	}

	public NoticePvpInvita(long lChannelId, PvpUser tInviter, int iTimeOut, int iPvpType, int iSdkType) {
		setLChannelId(lChannelId);
		setTInviter(tInviter);
		setITimeOut(iTimeOut);
		setIPvpType(iPvpType);
		setISdkType(iSdkType);
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public PvpUser getTInviter() {
		return tInviter;
	}

	public void setTInviter(PvpUser tInviter) {
		this.tInviter = tInviter;
	}

	public int getITimeOut() {
		return iTimeOut;
	}

	public void setITimeOut(int iTimeOut) {
		this.iTimeOut = iTimeOut;
	}

	public int getIPvpType() {
		return iPvpType;
	}

	public void setIPvpType(int iPvpType) {
		this.iPvpType = iPvpType;
	}

	public int getISdkType() {
		return iSdkType;
	}

	public void setISdkType(int iSdkType) {
		this.iSdkType = iSdkType;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticePvpInvita other = (NoticePvpInvita) o;

		return (JceUtil.equals(lChannelId, other.lChannelId) && JceUtil.equals(tInviter, other.tInviter)
				&& JceUtil.equals(iTimeOut, other.iTimeOut) && JceUtil.equals(iPvpType, other.iPvpType) && JceUtil.equals(iSdkType,
				other.iSdkType));
	}

	/**
	 * Prints a stack trace and returns 0, which satisfies the equals contract only because every
	 * instance shares that value.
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
		if (null != tInviter) {
			_os.write(tInviter, 1);
		}
		_os.write(iTimeOut, 2);
		_os.write(iPvpType, 3);
		_os.write(iSdkType, 4);
	}
	static PvpUser cache_tInviter;

	public void readFrom(JceInputStream _is) {
		this.setLChannelId(_is.read(lChannelId, 0, false));

		if (null == cache_tInviter) {
			cache_tInviter = new PvpUser();
		}
		// Tag 1 may be missing when the sender's inviter was null, since writeTo omits it in that
		// case.
		this.setTInviter(_is.read(cache_tInviter, 1, false));
		this.setITimeOut(_is.read(iTimeOut, 2, false));
		this.setIPvpType(_is.read(iPvpType, 3, false));
		this.setISdkType(_is.read(iSdkType, 4, false));
	}

	/**
	 * Appends each field with its name at indent level _level, following the tag order used by
	 * writeTo.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lChannelId, "lChannelId");
		_ds.display(tInviter, "tInviter");
		_ds.display(iTimeOut, "iTimeOut");
		_ds.display(iPvpType, "iPvpType");
		_ds.display(iSdkType, "iSdkType");
	}

	public String className() {
		return "Show.NoticePvpInvita";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePvpInvita";
	}
}

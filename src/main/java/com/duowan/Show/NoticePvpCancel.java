/*
 * Carries a PVP invitation cancel notice as a JCE struct: a channel id, the inviter and invitee
 * users and a reason code under tags 0 to 3. writeTo emits the two user objects only when they are
 * non-null, while the channel id and reason are always written. readFrom reads the same tags in
 * the same order, using two static PvpUser templates that are built on first read and shared by
 * all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 取消邀请通知
 * 
 */
public final class NoticePvpCancel extends JceStruct implements Cloneable {

	public long lChannelId = 0L;

	public PvpUser tInviter = null;

	public PvpUser tInvitee = null;

	public int iReason = 0;

	public NoticePvpCancel() {
		setLChannelId(lChannelId);
		setTInviter(tInviter);
		setTInvitee(tInvitee);
		setIReason(iReason);
	}

	public NoticePvpCancel(long lChannelId, PvpUser tInviter, PvpUser tInvitee, int iReason) {
		setLChannelId(lChannelId);
		setTInviter(tInviter);
		setTInvitee(tInvitee);
		setIReason(iReason);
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

	public PvpUser getTInvitee() {
		return tInvitee;
	}

	public void setTInvitee(PvpUser tInvitee) {
		this.tInvitee = tInvitee;
	}

	public int getIReason() {
		return iReason;
	}

	public void setIReason(int iReason) {
		this.iReason = iReason;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticePvpCancel other = (NoticePvpCancel) o;

		return (JceUtil.equals(lChannelId, other.lChannelId) && JceUtil.equals(tInviter, other.tInviter)
				&& JceUtil.equals(tInvitee, other.tInvitee) && JceUtil.equals(iReason, other.iReason));
	}

	/**
	 * Prints a stack trace on each call and returns 0, so every instance has the same hash code.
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
		// If super.clone throws CloneNotSupportedException the exception is swallowed and null is
		// returned.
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
		if (null != tInvitee) {
			_os.write(tInvitee, 2);
		}
		_os.write(iReason, 3);
	}
	static PvpUser cache_tInviter;
	static PvpUser cache_tInvitee;

	public void readFrom(JceInputStream _is) {
		this.setLChannelId(_is.read(lChannelId, 0, false));

		if (null == cache_tInviter) {
			cache_tInviter = new PvpUser();
		}
		// Passing false marks tag 1 as not required, matching writeTo, which omits the inviter
		// when it is null.
		this.setTInviter(_is.read(cache_tInviter, 1, false));

		if (null == cache_tInvitee) {
			cache_tInvitee = new PvpUser();
		}
		this.setTInvitee(_is.read(cache_tInvitee, 2, false));
		this.setIReason(_is.read(iReason, 3, false));
	}

	/**
	 * Appends each field with its name to the builder at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lChannelId, "lChannelId");
		_ds.display(tInviter, "tInviter");
		_ds.display(tInvitee, "tInvitee");
		_ds.display(iReason, "iReason");
	}

	public String className() {
		return "Show.NoticePvpCancel";
	}

	public String fullClassName() {
		// Unlike className, this includes the full package prefix.
		return "com.duowan.Show.NoticePvpCancel";
	}
}

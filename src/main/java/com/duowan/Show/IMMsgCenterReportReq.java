/*
 * Reports a user. The reporter's UserId, the reported uid, free-text content and a type code
 * travel as a JCE struct under tags 0 to 3. writeTo, readFrom and display all handle the fields in
 * that order. The strings start empty and the numbers start at 0, while the UserId starts null and
 * is written only once set. Decoding the UserId uses a static prototype shared across instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMMsgCenterReportReq extends JceStruct
	implements Cloneable
{
	public IMMsgCenterReportReq()
	{
		setTId(this.tId);
		setLReportedUid(this.lReportedUid);
		setSContent(this.sContent);
		setIType(this.iType);
	}

	/**
	 * This constructor takes no type argument. It keeps iType at its default of 0 unless setIType
	 * is called later.
	 */
	public IMMsgCenterReportReq(UserId tId, long lReportedUid, String sContent) {
		setTId(tId);
		setLReportedUid(lReportedUid);
		setSContent(sContent);
		setIType(this.iType);
	}

	public String className()
	{
		return "Show.IMMsgCenterReportReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMsgCenterReportReq";
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLReportedUid() {
		return this.lReportedUid;
	}

	public void setLReportedUid(long lReportedUid) {
		this.lReportedUid = lReportedUid;
	}

	public String getSContent() {
		return this.sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public int getIType() {
		return this.iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		IMMsgCenterReportReq t = (IMMsgCenterReportReq)o;

		// All four fields must match, content included, so two reports that differ only in their
		// text are not equal.
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lReportedUid, t.lReportedUid)) && (JceUtil.equals((Object) this.sContent, (Object) t.sContent)) && (JceUtil.equals(this.iType, t.iType));
	}

	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Tags 1 and 3 are always written. Tags 0 and 2 are dropped only when null, so an empty
	 * content string is still written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lReportedUid, 1);

		if (this.sContent != null) {
			_os.write(this.sContent, 2);
		}

		_os.write(this.iType, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Created on the first decode and then reused by every instance. It only names the struct
		// type expected at tag 0.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(_is.read(cache_tId, 0, false));

		setLReportedUid(_is.read(this.lReportedUid, 1, false));

		setSContent(_is.readString(2, false));

		setIType(_is.read(this.iType, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lReportedUid, "lReportedUid");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.iType, "iType");
	}

	public UserId tId = null;

	public long lReportedUid = 0L;

	public String sContent = "";

	public int iType = 0;

	static UserId cache_tId;
}

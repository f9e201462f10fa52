/*
 * Carries the fields of a recommendation module request and converts them to and from the TAF JCE
 * tagged binary format. writeTo emits each field under a fixed numeric tag from 0 to 13, and
 * readFrom reads the same tags back in the same order, so writeTo, readFrom, equals and display
 * must all list the same fields. Reference fields that are null are left out of the output, while
 * the int and long fields are written every time.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendModuleReq extends JceStruct implements Cloneable
{
	/**
	 * Sample instance handed to the stream in readFrom so it knows which struct type to decode at
	 * tag 0; it is static and shared by every instance, and readFrom never assigns it to tId.
	 */
	static UserId cache_tId = new UserId();
	/**
	 * Starts null, so a request built with the no-argument constructor encodes no tag 0 until a
	 * UserId is set.
	 */
	public UserId tId = null;

	public String sJumpType = "";

	public String sDeviceId = "";

	static int cache_iClientType = 0;
	public int iClientType = 0;

	public int iLanguage = 0;

	public int iLcid = 0;

	public String sCountryCode = "";

	public int iLx = 0;

	public int iLy = 0;

	static int cache_iSex = 0;
	public int iSex = 0;

	public String sTabType = "";

	public int eListType = 0;

	public long lTabId = 0L;

	public int eRecommendTabUserType = 0;

	public RecommendModuleReq()
	{
	}

	/**
	 * Assigns each argument to the field of the same name without any null check; a null string
	 * argument is later skipped by writeTo rather than encoded.
	 */
	public RecommendModuleReq(UserId tId, String sJumpType, String sDeviceId, int iClientType, int iLanguage, int iLcid, String sCountryCode, int iLx, int iLy, int iSex, String sTabType, int eListType, long lTabId, int eRecommendTabUserType)
	{
		this.tId = tId;
		this.sJumpType = sJumpType;
		this.sDeviceId = sDeviceId;
		this.iClientType = iClientType;
		this.iLanguage = iLanguage;
		this.iLcid = iLcid;
		this.sCountryCode = sCountryCode;
		this.iLx = iLx;
		this.iLy = iLy;
		this.iSex = iSex;
		this.sTabType = sTabType;
		this.eListType = eListType;
		this.lTabId = lTabId;
		this.eRecommendTabUserType = eRecommendTabUserType;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String getSJumpType() {
		return this.sJumpType;
	}

	public void setSJumpType(String sJumpType) {
		this.sJumpType = sJumpType;
	}

	public String getSDeviceId() {
		return this.sDeviceId;
	}

	public void setSDeviceId(String sDeviceId) {
		this.sDeviceId = sDeviceId;
	}

	public int getIClientType() {
		return this.iClientType;
	}

	public void setIClientType(int iClientType) {
		this.iClientType = iClientType;
	}

	public int getILanguage() {
		return this.iLanguage;
	}

	public void setILanguage(int iLanguage) {
		this.iLanguage = iLanguage;
	}

	public int getILcid() {
		return this.iLcid;
	}

	public void setILcid(int iLcid) {
		this.iLcid = iLcid;
	}

	public String getSCountryCode() {
		return this.sCountryCode;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	public int getILx() {
		return this.iLx;
	}

	public void setILx(int iLx) {
		this.iLx = iLx;
	}

	public int getILy() {
		return this.iLy;
	}

	public void setILy(int iLy) {
		this.iLy = iLy;
	}

	public int getISex() {
		return this.iSex;
	}

	public void setISex(int iSex) {
		this.iSex = iSex;
	}

	public String getSTabType() {
		return this.sTabType;
	}

	public void setSTabType(String sTabType) {
		this.sTabType = sTabType;
	}

	public int getEListType() {
		return this.eListType;
	}

	public void setEListType(int eListType) {
		this.eListType = eListType;
	}

	public long getLTabId() {
		return this.lTabId;
	}

	public void setLTabId(long lTabId) {
		this.lTabId = lTabId;
	}

	public int getERecommendTabUserType() {
		return this.eRecommendTabUserType;
	}

	public void setERecommendTabUserType(int eRecommendTabUserType) {
		this.eRecommendTabUserType = eRecommendTabUserType;
	}

	/**
	 * Compares all fourteen fields through JceUtil.equals, in tag order; a null argument returns
	 * false before the cast is reached.
	 */
	public boolean equals(Object o)
	{
		if (o == null) return false;
		RecommendModuleReq t = (RecommendModuleReq)o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sJumpType, t.sJumpType)) && (JceUtil.equals(this.sDeviceId, t.sDeviceId)) && (JceUtil.equals(this.iClientType, t.iClientType)) && (JceUtil.equals(this.iLanguage, t.iLanguage)) && (JceUtil.equals(this.iLcid, t.iLcid)) && (JceUtil.equals(this.sCountryCode, t.sCountryCode)) && (JceUtil.equals(this.iLx, t.iLx)) && (JceUtil.equals(this.iLy, t.iLy)) && (JceUtil.equals(this.iSex, t.iSex)) && (JceUtil.equals(this.sTabType, t.sTabType)) && (JceUtil.equals(this.eListType, t.eListType)) && (JceUtil.equals(this.lTabId, t.lTabId)) && (JceUtil.equals(this.eRecommendTabUserType, t.eRecommendTabUserType));
	}

	/**
	 * Every call throws and catches its own exception, prints that stack trace, then returns 0, so
	 * all instances produce the same hash.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to the inherited clone and returns null if that throws CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tags must stay aligned with readFrom: for example iLx goes out at tag 7 and readFrom reads
	 * tag 7 into iLx, so changing the number on only one side would put values into the wrong
	 * fields on the receiving end.
	 */
	public void writeTo(JceOutputStream _os)
	{
		// Null references are skipped, so tags 0, 1, 2, 6 and 10 can be absent from the output;
		// the primitive fields between them are written regardless of value.
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		if (this.sJumpType != null) {
			_os.write(this.sJumpType, 1);
		}
		if (this.sDeviceId != null) {
			_os.write(this.sDeviceId, 2);
		}
		_os.write(this.iClientType, 3);
		_os.write(this.iLanguage, 4);
		_os.write(this.iLcid, 5);
		if (this.sCountryCode != null) {
			_os.write(this.sCountryCode, 6);
		}
		_os.write(this.iLx, 7);
		_os.write(this.iLy, 8);
		_os.write(this.iSex, 9);
		if (this.sTabType != null) {
			_os.write(this.sTabType, 10);
		}
		_os.write(this.eListType, 11);
		_os.write(this.lTabId, 12);
		_os.write(this.eRecommendTabUserType, 13);
	}

	/**
	 * Every read passes required=false, so a missing tag does not stop decoding; the int and long
	 * reads pass the current field value as the fallback for an absent tag.
	 */
	public void readFrom(JceInputStream _is) {
		// cache_tId tells the stream which struct type to build for tag 0.
		this.tId = _is.read(cache_tId, 0, false);
		this.sJumpType = _is.readString(1, false);
		this.sDeviceId = _is.readString(2, false);
		this.iClientType = _is.read(this.iClientType, 3, false);
		this.iLanguage = _is.read(this.iLanguage, 4, false);
		this.iLcid = _is.read(this.iLcid, 5, false);
		this.sCountryCode = _is.readString(6, false);
		this.iLx = _is.read(this.iLx, 7, false);
		this.iLy = _is.read(this.iLy, 8, false);
		this.iSex = _is.read(this.iSex, 9, false);
		this.sTabType = _is.readString(10, false);
		this.eListType = _is.read(this.eListType, 11, false);
		this.lTabId = _is.read(this.lTabId, 12, false);
		this.eRecommendTabUserType = _is.read(this.eRecommendTabUserType, 13, false);
	}

	/**
	 * Appends one entry per field, labelled with its field name, in the same order as writeTo;
	 * _level is the nesting depth handed to JceDisplayer.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.sJumpType, "sJumpType");
		_ds.display(this.sDeviceId, "sDeviceId");
		_ds.display(this.iClientType, "iClientType");
		_ds.display(this.iLanguage, "iLanguage");
		_ds.display(this.iLcid, "iLcid");
		_ds.display(this.sCountryCode, "sCountryCode");
		_ds.display(this.iLx, "iLx");
		_ds.display(this.iLy, "iLy");
		_ds.display(this.iSex, "iSex");
		_ds.display(this.sTabType, "sTabType");
		_ds.display(this.eListType, "eListType");
		_ds.display(this.lTabId, "lTabId");
		_ds.display(this.eRecommendTabUserType, "eRecommendTabUserType");
	}

	/**
	 * Short name with the hcg prefix, whereas fullClassName returns the full Java package path.
	 */
	public String className() {
		return "hcg.RecommendModuleReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.RecommendModuleReq";
	}
}

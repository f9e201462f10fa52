/*
 * Holds the same fields as NoticeMcRequest but prepends an int iRet, which takes tag 0 and shifts
 * every other field up by one, so lRoomId is tag 1 and sCountry tag 6. Encoding and decoding
 * follow the same pattern as the request: primitives always written, null strings skipped, every
 * tag read as optional. The two structs therefore do not share tag numbers even though six of
 * their fields share names.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcResponse extends JceStruct implements Cloneable {

	public int iRet = 0;
	public long lRoomId = 0;
	public long lUid = 0;
	public String sName = "";
	public String sImageUrl = "";
	public int iSex = 0;
	public String sCountry = "";

	/**
	 * Setting each field from its own initializer leaves iRet, the ids and iSex at 0 and the
	 * strings empty.
	 */
	public NoticeMcResponse() {
		setIRet(this.iRet);
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setSName(this.sName);
		setSImageUrl(this.sImageUrl);
		setISex(this.iSex);
		setSCountry(this.sCountry);
	}

	public NoticeMcResponse(int iRet, long lRoomId, long lUid, String sName,
			String sImageUrl, int iSex, String sCountry) {
		setIRet(iRet);
		setLRoomId(lRoomId);
		setLUid(lUid);
		setSName(sName);
		setSImageUrl(sImageUrl);
		setISex(iSex);
		setSCountry(sCountry);
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSName() {
		return sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public String getSImageUrl() {
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}

	public int getISex() {
		return iSex;
	}

	public void setISex(int iSex) {
		this.iSex = iSex;
	}

	public String getSCountry() {
		return sCountry;
	}

	public void setSCountry(String sCountry) {
		this.sCountry = sCountry;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		NoticeMcResponse t = (NoticeMcResponse) o;
		// iRet is part of equality, so two responses with identical user data but different iRet
		// values are unequal.
		return (JceUtil.equals(iRet, t.iRet) && JceUtil.equals(lRoomId, t.lRoomId)
				&& JceUtil.equals(lUid, t.lUid) && JceUtil.equals((Object) sName, (Object) t.sName)
				&& JceUtil.equals((Object) sImageUrl, (Object) t.sImageUrl)
				&& JceUtil.equals(iSex, t.iSex) && JceUtil.equals((Object) sCountry, (Object) t.sCountry));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tag numbers are offset by one from NoticeMcRequest: sName goes under tag 3 here but tag 2
	 * there.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(iRet, 0);
		os.write(lRoomId, 1);
		os.write(lUid, 2);
		if (null != sName) {
			os.write(sName, 3);
		}
		// Skipping a null string means readFrom sees tag 4 absent rather than an empty value.
		if (null != sImageUrl) {
			os.write(sImageUrl, 4);
		}
		os.write(iSex, 5);
		if (null != sCountry) {
			os.write(sCountry, 6);
		}
	}

	/**
	 * Reads tags in ascending order 0 to 6, matching writeTo, with each read marked optional by
	 * false.
	 */
	public void readFrom(JceInputStream is) {
		setIRet(is.read(iRet, 0, false));
		setLRoomId(is.read(lRoomId, 1, false));
		setLUid(is.read(lUid, 2, false));
		setSName(is.readString(3, false));
		setSImageUrl(is.readString(4, false));
		setISex(is.read(iSex, 5, false));
		setSCountry(is.readString(6, false));
	}

	/**
	 * Fields are appended in tag order, iRet first.
	 */
	public void display(StringBuilder sb, int l) {
		JceDisplayer displayer = new JceDisplayer(sb, l);
		displayer.display(iRet, "iRet");
		displayer.display(lRoomId, "lRoomId");
		displayer.display(lUid, "lUid");
		displayer.display(sName, "sName");
		displayer.display(sImageUrl, "sImageUrl");
		displayer.display(iSex, "iSex");
		displayer.display(sCountry, "sCountry");
	}

	public String className() {
		return "Show.NoticeMcResponse";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeMcResponse";
	}

}

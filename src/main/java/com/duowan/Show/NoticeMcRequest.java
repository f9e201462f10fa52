/*
 * Holds a room id, a user id, three strings and an int as a JCE struct, with tags 0 to 5 following
 * the field declaration order. writeTo emits the two longs and iSex unconditionally but skips any
 * string field that is null, so such a field leaves its tag out of the encoded data. readFrom
 * reads the same tags back through the setters, strings by readString, and display lists the
 * fields in that same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcRequest extends JceStruct implements Cloneable {

	public long lRoomId = 0;
	public long lUid = 0;
	public String sName = "";

	public String sImageUrl = "";

	public int iSex = 0;

	public String sCountry = "";

	/**
	 * Routing initializer values through the setters leaves the longs and iSex at 0 and the three
	 * strings empty rather than null.
	 */
	public NoticeMcRequest() {
		setLRoomId(this.lRoomId);
		setLUid(this.lUid);
		setSName(this.sName);
		setSImageUrl(this.sImageUrl);
		setISex(this.iSex);
		setSCountry(this.sCountry);
	}

	/**
	 * No argument is checked, so null strings are stored as given and later dropped by writeTo.
	 */
	public NoticeMcRequest(long lRoomId, long lUid, String sName,
			String sImageUrl, int iSex, String sCountry) {
		setLRoomId(lRoomId);
		setLUid(lUid);
		setSName(sName);
		setSImageUrl(sImageUrl);
		setISex(iSex);
		setSCountry(sCountry);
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
		NoticeMcRequest t = (NoticeMcRequest) o;
		// The strings are cast to Object so the call selects JceUtil's Object overload rather than
		// a primitive one.
		return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lUid, t.lUid)
				&& JceUtil.equals((Object) sName, (Object) t.sName)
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

	public void writeTo(JceOutputStream os) {
		os.write(lRoomId, 0);
		os.write(lUid, 1);
		// A null sName writes nothing for tag 2, while the empty default does get written.
		if (null != sName) {
			os.write(sName, 2);
		}
		if (null != sImageUrl) {
			os.write(sImageUrl, 3);
		}
		os.write(iSex, 4);
		if (null != sCountry) {
			os.write(sCountry, 5);
		}
	}

	/**
	 * Tags here must match writeTo: sName is tag 2 and iSex tag 4, so reordering either side would
	 * pair values with the wrong fields.
	 */
	public void readFrom(JceInputStream is) {
		setLRoomId(is.read(lRoomId, 0, false));
		setLUid(is.read(lUid, 1, false));
		setSName(is.readString(2, false));
		setSImageUrl(is.readString(3, false));
		setISex(is.read(iSex, 4, false));
		setSCountry(is.readString(5, false));
	}

	/**
	 * Passes sb and l to a JceDisplayer and appends each field under its own name, in tag order.
	 */
	public void display(StringBuilder sb, int l) {
		JceDisplayer displayer = new JceDisplayer(sb, l);
		displayer.display(lRoomId, "lRoomId");
		displayer.display(lUid, "lUid");
		displayer.display(sName, "sName");
		displayer.display(sImageUrl, "sImageUrl");
		displayer.display(iSex, "iSex");
		displayer.display(sCountry, "sCountry");
	}

	public String className() {
		return "Show.NoticeMcRequest";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticeMcRequest";
	}

}

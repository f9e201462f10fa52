/*
 * Holds a request made of a nested RecommendModuleReq, three long identifiers and a country code,
 * and converts it to and from the JCE tagged binary format. writeTo and readFrom must agree on tag
 * numbers 0 to 4, one per field in declaration order. equals, hashCode and display walk the same
 * five fields in that order. Decoding the nested request goes through the static cache_tReq, which
 * readFrom creates on first use and then shares across all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ListUpDownLiveRoomReq extends JceStruct implements Cloneable {
	/**
	 * Type prototype handed to the stream when reading tag 0; readFrom creates it lazily and every
	 * instance shares it afterwards.
	 */
	static RecommendModuleReq cache_tReq;

	public RecommendModuleReq tReq = null;
	public long lUdbId = 0;
	public long lRoomId = 0;
	public long lAnchorId = 0;
	public String sCountryCode = "";

	/**
	 * Each setter receives the field's own declared value, so a new instance has a null tReq,
	 * three zero ids and an empty country code.
	 */
	public ListUpDownLiveRoomReq() {
		setTReq(this.tReq);
		setLUdbId(this.lUdbId);
		setLRoomId(this.lRoomId);
		setLAnchorId(this.lAnchorId);
		setSCountryCode(this.sCountryCode);
	}
	public ListUpDownLiveRoomReq(RecommendModuleReq tReq, long lUdbId, long lRoomId, long lAnchorId, String sCountryCode) {
		setTReq(tReq);
		setLUdbId(lUdbId);
		setLRoomId(lRoomId);
		setLAnchorId(lAnchorId);
		setSCountryCode(sCountryCode);
	}

	public RecommendModuleReq getTReq() {
		return this.tReq;
	}

	public void setTReq(RecommendModuleReq tReq) {
		this.tReq = tReq;
	}
	public long getLUdbId() {
		return this.lUdbId;
	}

	public void setLUdbId(long lUdbId) {
		this.lUdbId = lUdbId;
	}
	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLAnchorId() {
		return this.lAnchorId;
	}

	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
	}
	public String getSCountryCode() {
		return this.sCountryCode;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	/**
	 * Requires the exact same runtime class, so an instance of a subclass never equals a plain
	 * instance even when all five fields match.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null ) return false;
		if (getClass() != o.getClass()) return false;
		if (!JceUtil.equals(tReq, ((ListUpDownLiveRoomReq) o).tReq)) return false;
		if (!JceUtil.equals(lUdbId, ((ListUpDownLiveRoomReq) o).lUdbId)) return false;
		if (!JceUtil.equals(lRoomId, ((ListUpDownLiveRoomReq) o).lRoomId)) return false;
		if (!JceUtil.equals(lAnchorId, ((ListUpDownLiveRoomReq) o).lAnchorId)) return false;
		// The casts select JceUtil's Object overload for the String comparison.
		if (!JceUtil.equals((Object) sCountryCode, (Object) ((ListUpDownLiveRoomReq) o).sCountryCode)) return false;

		return true;
	}

	/**
	 * Folds the five per-field hashes, in field order, into one value with Arrays.hashCode.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.tReq),
			JceUtil.hashCode(this.lUdbId),
			JceUtil.hashCode(this.lRoomId),
			JceUtil.hashCode(this.lAnchorId),
			JceUtil.hashCode(this.sCountryCode)
		});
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
	 * Null object fields are left out of the stream, while the three longs are always written; for
	 * example, with tReq and sCountryCode both null, only tags 1, 2 and 3 are emitted.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tReq != null) {
			_os.write(this.tReq, 0);
		}
		_os.write(this.lUdbId, 1);
		_os.write(this.lRoomId, 2);
		_os.write(this.lAnchorId, 3);
		if (this.sCountryCode != null) {
			_os.write(this.sCountryCode, 4);
		}
	}

	/**
	 * Every tag is read as optional; each primitive read passes the current field value, which the
	 * stream returns when that tag is absent.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_tReq == null) {
			cache_tReq = new RecommendModuleReq();
		}
		setTReq(_is.read(cache_tReq, 0, false));
		setLUdbId(_is.read(this.lUdbId, 1, false));
		setLRoomId(_is.read(this.lRoomId, 2, false));
		setLAnchorId(_is.read(this.lAnchorId, 3, false));
		setSCountryCode(_is.readString(4, false));
	}

	/**
	 * Appends a labelled text dump of the five fields for debugging, passing _level through as the
	 * nesting depth.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tReq, "tReq");
		_ds.display(this.lUdbId, "lUdbId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lAnchorId, "lAnchorId");
		_ds.display(this.sCountryCode, "sCountryCode");
	}

	/**
	 * Short name without the com.duowan package prefix; fullClassName below returns the full Java
	 * name.
	 */
	public String className() {
		return "Show.ListUpDownLiveRoomReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.ListUpDownLiveRoomReq";
	}
}

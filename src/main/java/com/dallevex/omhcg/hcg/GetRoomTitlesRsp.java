/*
 * Holds a response with two integer mode values, a list of title strings and a single previous
 * title, serialised as JCE tags 0 to 3. writeTo omits tag 2 when titles is null and tag 3 when
 * oldRoomTitle is null, and readFrom reads all four tags as optional. The static titlesTemplate, a
 * one-element list holding an empty string, tells the stream to decode tag 2 as a list of strings.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomTitlesRsp extends JceStruct implements Cloneable {

	static int modeTypeTemplate = 0;
	static ArrayList<String> titlesTemplate;

	/**
	 * oldRoomTitle starts as an empty string rather than null, so writeTo emits tag 3 for a fresh
	 * instance. titles starts as null, so tag 2 is left out until a list is set.
	 */
	public GetRoomTitlesRsp() {
		modeType = 0;
		modeSubType = 0;
		titles = null;
		oldRoomTitle = "";
	}

	public GetRoomTitlesRsp(int modeType, int modeSubType,
			ArrayList<String> titles, String oldRoomTitle) {
		this.modeType = modeType;
		this.modeSubType = modeSubType;
		this.titles = titles;
		this.oldRoomTitle = oldRoomTitle;
	}

	public int getModeType() {
		return modeType;
	}

	public void setModeType(int modeType) {
		this.modeType = modeType;
	}

	public int getModeSubType() {
		return modeSubType;
	}

	public void setModeSubType(int modeSubType) {
		this.modeSubType = modeSubType;
	}

	public ArrayList<String> getTitles() {
		return titles;
	}

	public void setTitles(ArrayList<String> titles) {
		this.titles = titles;
	}

	public String getOldRoomTitle() {
		return oldRoomTitle;
	}

	public void setOldRoomTitle(String oldRoomTitle) {
		this.oldRoomTitle = oldRoomTitle;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		GetRoomTitlesRsp t = (GetRoomTitlesRsp) o;
		// Compares the two integers first, then the list and the string through JceUtil's object
		// overload, selected by the casts.
		return (JceUtil.equals(modeType, t.modeType))
				&& (JceUtil.equals(modeSubType, t.modeSubType))
				&& (JceUtil.equals((Object) titles, (Object) t.titles))
				&& (JceUtil.equals((Object) oldRoomTitle, (Object) t.oldRoomTitle));
	}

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

	/**
	 * The tag order modeType 0, modeSubType 1, titles 2, oldRoomTitle 3 must match readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(modeType, 0);
		_os.write(modeSubType, 1);
		if (null != titles) {
			_os.write(titles, 2);
		}
		if (null != oldRoomTitle) {
			_os.write(oldRoomTitle, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		modeType = _is.read(modeType, 0, false);
		modeSubType = _is.read(modeSubType, 1, false);
		// The cast is needed because read(Object, …) returns Object; the template's element type
		// steers decoding toward strings.
		titles = (ArrayList<String>) _is.read((Object) titlesTemplate, 2, false);
		// readString takes no fallback argument, so unlike the integer reads, the previous
		// oldRoomTitle does not serve as the default when tag 3 is absent.
		oldRoomTitle = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(modeType, "modeType");
		_ds.display(modeSubType, "modeSubType");
		_ds.display(titles, "titles");
		_ds.display(oldRoomTitle, "oldRoomTitle");
	}
	public int modeType;
	public int modeSubType;
	public ArrayList<String> titles;
	public String oldRoomTitle;
	static {
		titlesTemplate = new ArrayList<String>();
		// The empty string only marks the element type for the list template.
		String s = "";
		titlesTemplate.add(s);
	}

	public String className() {
		return "hcg.GetRoomTitlesRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetRoomTitlesRsp";
	}
}

/*
 * Wraps a single name string as JCE tag 0, with equals, hashCode and display all built on that one
 * field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CountrySimpleInfo extends JceStruct implements Cloneable {
	public String sName = "";

	public String getSName() {
		return sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		CountrySimpleInfo other = (CountrySimpleInfo) o;
		// Two instances are equal exactly when their sName values match under JceUtil.equals.
		return JceUtil.equals((Object) this.sName, (Object) other.sName);
	}

	public int hashCode() {
		// Arrays.hashCode over a one-element array gives 31 plus the field's hash, matching the
		// combining scheme of the multi-field structs.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sName) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null sName writes nothing, leaving an empty struct body.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sName != null)
			_os.write(this.sName, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		setSName(_is.readString(0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sName, "sName");
	}

	public String className() {
		return "Show.CountrySimpleInfo";
	}

	public String fullClassName() {
		return "com.duowan.Show.CountrySimpleInfo";
	}

	/**
	 * Keeps sName as an empty string, so tag 0 is written by default.
	 */
	public CountrySimpleInfo() {
		setSName(this.sName);
	}

	public CountrySimpleInfo(String sName) {
		setSName(sName);
	}
}

/*
 * Response holding a code, a sort value and a list of Lang entries, encoded as JCE tags 0, 1 and
 * 2. It is not Parcelable, so it moves only through the JCE streams. readFrom hands the stream a
 * one-element prototype list so the decoder knows the element type of tag 2.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CountryCodeRsp extends JceStruct implements Cloneable {
	public String sCode = "";

	public String getSCode() {
		return sCode;
	}

	public void setSCode(String sCode) {
		this.sCode = sCode;
	}

	public int iSort = 0;

	public int getISort() {
		return iSort;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	/**
	 * Null by default, so unless it is set, writeTo leaves tag 2 out.
	 */
	public ArrayList<Lang> vValueLang = null;

	public ArrayList<Lang> getVValueLang() {
		return vValueLang;
	}

	public void setVValueLang(ArrayList<Lang> vValueLang) {
		this.vValueLang = vValueLang;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		CountryCodeRsp other = (CountryCodeRsp) o;
		return (JceUtil.equals((Object) this.sCode, (Object) other.sCode))
				&& (JceUtil.equals(this.iSort, other.iSort))
				&& (JceUtil.equals((Object) this.vValueLang, (Object) other.vValueLang));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null if super.clone() throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.sCode != null) {
			_os.write(this.sCode, 0);
		}
		// iSort is always written, even when zero; only the two reference fields can be skipped.
		_os.write(this.iSort, 1);
		if (this.vValueLang != null)
			_os.write(this.vValueLang, 2);
	}

	/**
	 * Prototype list holding a single Lang, built on the first readFrom and shared across all
	 * instances. Its element only tells the decoder what type each list entry has.
	 */
	static ArrayList<Lang> cache_vValueLang;

	public void readFrom(JceInputStream _is) {
		setSCode(_is.readString(0, false));

		setISort(_is.read(this.iSort, 1, false));
		if (cache_vValueLang == null) {
			cache_vValueLang = new ArrayList();
			Lang tmp = new Lang();
			cache_vValueLang.add(tmp);
		}
		// Stores the list decoded from tag 2 through the setter, with a raw ArrayList cast on the
		// stream result.
		setVValueLang((ArrayList) _is
				.read((Object) cache_vValueLang, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sCode, "sCode");
		_ds.display(this.iSort, "iSort");
		_ds.display(this.vValueLang, "vValueLang");
	}

	public String className() {
		return "Show.CountryCodeRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.CountryCodeRsp";
	}

	public CountryCodeRsp() {
		setSCode(this.sCode);

		setISort(this.iSort);

		setVValueLang(this.vValueLang);
	}

	public CountryCodeRsp(String sCode, int iSort, ArrayList<Lang> vValueLang) {
		setSCode(sCode);

		setISort(iSort);

		setVValueLang(vValueLang);
	}
}

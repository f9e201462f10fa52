/*
 * Bundles two ints, two strings and a list of Lang entries as one JCE struct under tags 0 to 4.
 * writeTo skips any null string or list, readFrom decodes the same tags through the setters, and
 * display prints them in order. The list starts out null. equals compares it as a whole object,
 * while hashCode returns a constant for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WholeConfigRsp extends JceStruct implements Cloneable {

	static int cache_iType;
	public int iType = 0;
	public int iSort = 0;
	public String sIcon = "";
	public String sDeeplink = "";
	/**
	 * Null by default, so a fresh instance writes no tag 4 until a list is set.
	 */
	public ArrayList<Lang> vValueLang = null;

	public WholeConfigRsp() {
		setIType(this.iType);
		setISort(this.iSort);
		setSIcon(this.sIcon);
		setSDeeplink(this.sDeeplink);
		setVValueLang(this.vValueLang);
	}

	public WholeConfigRsp(int iType, int iSort, String sIcon, String sDeeplink, ArrayList<Lang> vValueLang) {
		setIType(iType);
		setISort(iSort);
		setSIcon(sIcon);
		setSDeeplink(sDeeplink);
		setVValueLang(vValueLang);
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getISort() {
		return iSort;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public String getSIcon() {
		return sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String getSDeeplink() {
		return sDeeplink;
	}

	public void setSDeeplink(String sDeeplink) {
		this.sDeeplink = sDeeplink;
	}

	public ArrayList<Lang> getVValueLang() {
		return vValueLang;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up in this
	 * object.
	 */
	public void setVValueLang(ArrayList<Lang> vValueLang) {
		this.vValueLang = vValueLang;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
	
		WholeConfigRsp that = (WholeConfigRsp)o;
	
		return true
		&& JceUtil.equals(iType, that.iType)
		&& JceUtil.equals(iSort, that.iSort)
		&& JceUtil.equals((Object) sIcon, (Object) that.sIcon)
		&& JceUtil.equals((Object) sDeeplink, (Object) that.sDeeplink)
		&& JceUtil.equals((Object) vValueLang, (Object) that.vValueLang);
	}

	/**
	 * Every call prints the stack trace of a freshly caught exception and returns 0, whatever the
	 * field values.
	 */
	public int hashCode(){
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iType, 0);
		_os.write(iSort, 1);
		if (null != sIcon) {
			_os.write(sIcon, 2);
		}
		if (null != sDeeplink) {
			_os.write(sDeeplink, 3);
		}
		// The list is written only when non-null; an empty list is still passed to the writer.
		if (null != vValueLang) {
			_os.write(vValueLang, 4);
		}
	}

	static ArrayList<Lang> cache_vValueLang;
	public void readFrom(JceInputStream _is) {
		// The ints pass their current value as the prototype and every tag is optional; the tag
		// numbers must stay aligned with writeTo.
		this.setIType(_is.read(iType, 0, false));
		this.setISort(_is.read(iSort, 1, false));
		this.setSIcon(_is.readString(2, false));
		this.setSDeeplink(_is.readString(3, false));
		if (null == cache_vValueLang) {
			// a sample element tells the reader which element type to decode
			cache_vValueLang = new ArrayList<Lang>();
			Lang lang = new Lang();
			cache_vValueLang.add(lang);
		}
		// The shared cache list serves only as a type template for tag 4. The cast is unchecked
		// and relies on the reader returning a Lang list.
		this.setVValueLang((ArrayList<Lang>)_is.read((Object) cache_vValueLang, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(iSort, "iSort");
		_ds.display(sIcon, "sIcon");
		_ds.display(sDeeplink, "sDeeplink");
		_ds.display(vValueLang, "vValueLang");
	}

	public String className() {
		return "Show.WholeConfigRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.WholeConfigRsp";
	}

}

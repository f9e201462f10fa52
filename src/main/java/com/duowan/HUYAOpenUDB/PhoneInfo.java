/*
 * Holds a phone mask string and an integer bind state and converts them to and from the JCE tagged
 * binary format, with tag 0 for phoneMask and tag 1 for bindState. writeTo and readFrom must use
 * the same tag for each field, display renders both fields as text, and ThirdLoginBindListResp
 * carries one instance under its tag 2.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PhoneInfo extends JceStruct implements Cloneable {
	public String phoneMask = "";
	public int bindState = 0;

	/**
	 * Each field's initializer value goes back through its setter, so a new instance starts with
	 * an empty mask and bind state 0.
	 */
	public PhoneInfo() {
		this.setPhoneMask(this.phoneMask);
		this.setBindState(this.bindState);
	}

	public PhoneInfo(String phoneMask, int bindState) {
		this.setPhoneMask(phoneMask);
		this.setBindState(bindState);
	}

	public String getPhoneMask() {
		return this.phoneMask;
	}

	public void setPhoneMask(String phoneMask) {
		this.phoneMask = phoneMask;
	}

	public int getBindState() {
		return this.bindState;
	}

	public void setBindState(int bindState) {
		this.bindState = bindState;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && this.getClass() == o.getClass()) {
			PhoneInfo t = (PhoneInfo) o;
			return JceUtil.equals((Object) this.phoneMask, (Object) t.phoneMask)
					&& JceUtil.equals(this.bindState, t.bindState);
		} else {
			return false;
		}
	}

	public int hashCode() {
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
		} catch (CloneNotSupportedException ex) {
			;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null mask is skipped, so a reader sees tag 0 as absent; bindState is a primitive and
		// is always written.
		if (null != this.phoneMask) {
			_os.write(this.phoneMask, 0);
		}

		_os.write(this.bindState, 1);
	}

	static int cache_bindState = 0;

	public void readFrom(JceInputStream _is) {
		// Both reads pass false, so a missing tag is not an error; bindState passes its current
		// value as the default, so an absent tag 1 leaves it unchanged.
		this.setPhoneMask(_is.readString(0, false));

		this.setBindState(_is.read(this.bindState, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.phoneMask, "phoneMask");
		_ds.display(this.bindState, "bindState");
	}

	public String className() {
		return "HUYAOpenUDB.PhoneInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.PhoneInfo";
	}
}

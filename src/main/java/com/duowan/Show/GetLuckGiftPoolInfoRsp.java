/*
 * Response pairing an int countdown with a list of LuckGiftPoolInfo records, encoded as JCE tags 0
 * and 1. The countdown is always written, while the list is written only when it is non-null.
 * readFrom restores the countdown first and then the list, in the same tag order that writeTo
 * uses. Both reads are optional, so a message missing either tag still decodes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLuckGiftPoolInfoRsp extends JceStruct implements
		Cloneable {

	/**
	 * Defaults to 0 and is written even at 0, so tag 0 is present in every encoded message.
	 */
	public int iCountdownTimeS = 0;
	public java.util.ArrayList<LuckGiftPoolInfo> vPoolInfoList = null;

	public GetLuckGiftPoolInfoRsp() {
		this.setICountdownTimeS(this.iCountdownTimeS);
		this.setVPoolInfoList(this.vPoolInfoList);
	}

	public GetLuckGiftPoolInfoRsp(int iCountdownTimeS,
			java.util.ArrayList<LuckGiftPoolInfo> vPoolInfoList) {
		this.setICountdownTimeS(iCountdownTimeS);
		this.setVPoolInfoList(vPoolInfoList);
	}

	public int getICountdownTimeS() {
		return iCountdownTimeS;
	}

	public void setICountdownTimeS(int iCountdownTimeS) {
		this.iCountdownTimeS = iCountdownTimeS;
	}

	public java.util.ArrayList<LuckGiftPoolInfo> getVPoolInfoList() {
		return vPoolInfoList;
	}

	public void setVPoolInfoList(
			java.util.ArrayList<LuckGiftPoolInfo> vPoolInfoList) {
		this.vPoolInfoList = vPoolInfoList;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetLuckGiftPoolInfoRsp t = (GetLuckGiftPoolInfoRsp) o;
		return (JceUtil.equals(iCountdownTimeS, t.iCountdownTimeS) && JceUtil.equals(
				(Object) vPoolInfoList, (Object) t.vPoolInfoList));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iCountdownTimeS, 0);
		if (null != vPoolInfoList) {
			_os.write(vPoolInfoList, 1);
		}
	}

	/**
	 * Static list holding one default LuckGiftPoolInfo; the stream uses that entry as the type for
	 * every element it decodes under tag 1.
	 */
	static java.util.ArrayList<LuckGiftPoolInfo> cache_vPoolInfoList;

	public void readFrom(JceInputStream _is) {
		// Reads tag 0 before tag 1, keeping the ascending order in which writeTo lays out the
		// fields.
		this.setICountdownTimeS(_is.read(iCountdownTimeS, 0, false));

		if (null == cache_vPoolInfoList) {
			cache_vPoolInfoList = new java.util.ArrayList<LuckGiftPoolInfo>();
			LuckGiftPoolInfo _tmp_cache_vPoolInfoList_0 = new LuckGiftPoolInfo();
			cache_vPoolInfoList.add(_tmp_cache_vPoolInfoList_0);
		}
		this.setVPoolInfoList((java.util.ArrayList<LuckGiftPoolInfo>) _is
				.read((Object) cache_vPoolInfoList, 1, false));

	}

	/**
	 * Prints both fields under their names at nesting depth _level, with the countdown first.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCountdownTimeS, "iCountdownTimeS");
		_ds.display(vPoolInfoList, "vPoolInfoList");
	}

	public String className() {
		return "Show.GetLuckGiftPoolInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetLuckGiftPoolInfoRsp";
	}
}

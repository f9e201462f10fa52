/*
 * Carries a list of TaData entries as a JCE struct under tag 0. writeTo encodes the list, skipping
 * it when null. readFrom decodes it back through the static sample list, which supplies the
 * element type. display renders it for debugging. Encoder and decoder rely on the same tag number.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTaConfigRsp extends JceStruct implements Cloneable {
	public GetTaConfigRsp() {
	}

	public GetTaConfigRsp(ArrayList<TaData> taDataList) {
		this.taDataList = taDataList;
	}

	/**
	 * Decoding template shared by all instances. It holds one TaData element so the input stream
	 * knows what to construct for each entry of tag 0.
	 */
	static ArrayList<TaData> cache_taDataList = new ArrayList<TaData>();

	static {
		TaData data = new TaData();
		cache_taDataList.add(data);
	}

	public ArrayList<TaData> taDataList = null;

	public ArrayList<TaData> getTaDataList() {
		return taDataList;
	}

	public void setTaDataList(ArrayList<TaData> taDataList) {
		this.taDataList = taDataList;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetTaConfigRsp t = (GetTaConfigRsp) o;
		return (JceUtil.equals((Object) taDataList, (Object) t.taDataList));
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

	public void writeTo(JceOutputStream _os) {
		// Skipping a null list leaves tag 0 out entirely rather than writing an empty list.
		if (null != taDataList) {
			_os.write(taDataList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The false flag makes tag 0 optional, so input without it is accepted.
		taDataList = (ArrayList<TaData>) _is.read((Object) cache_taDataList, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(taDataList, "taDataList");
	}

	public String className() {
		return "hcg.GetTaConfigRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetTaConfigRsp";
	}
}

/*
 * Carries a list of Sku structs as the reply to a SKU list request, encoded as a single list under
 * tag 0. writeTo skips the list when it is null, and readFrom decodes it with a static one-element
 * template list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SkuListRsp extends JceStruct implements Cloneable {
	public SkuListRsp() {
	}

	public SkuListRsp(ArrayList<Sku> skuList) {
		this.skuList = skuList;
	}

	public ArrayList<Sku> getSkuList() {
		return skuList;
	}

	public void setSkuList(ArrayList<Sku> skuList) {
		this.skuList = skuList;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SkuListRsp t = (SkuListRsp) o;
		return (JceUtil.equals((Object) skuList, (Object) t.skuList));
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
		if (null != skuList) {
			_os.write(skuList, 0);
		}
	}

	/**
	 * The single Sku added below tells the input stream which element type to decode, and the list
	 * serves only as a template.
	 */
	static ArrayList<Sku> cache_skuList = new ArrayList<Sku>();
	static {
		Sku sku = new Sku();
		cache_skuList.add(sku);
	}

	public String className() {
		return "hcg.SkuListRsp";
	}

	public void readFrom(JceInputStream _is) {
		// The read returns Object, so the result is cast back to ArrayList<Sku>.
		this.skuList = (ArrayList<Sku>) _is.read((Object) cache_skuList, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(skuList, "skuList");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SkuListRsp";
	}

	/**
	 * The field starts null, so a response built with the no-arg constructor writes no tag.
	 */
	public ArrayList<Sku> 	skuList = null;

}

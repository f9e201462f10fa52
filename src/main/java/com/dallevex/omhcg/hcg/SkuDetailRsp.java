/*
 * Pairs a Sku with its GoodsInfo as the reply to a SKU detail request. Both are nested structs
 * under tags 0 and 1. writeTo skips whichever is null, and readFrom decodes each with a static
 * template of its type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SkuDetailRsp extends JceStruct implements Cloneable {
	public SkuDetailRsp() {
	}

	/**
	 * Stores the given references directly, so sku and goodsInfo are shared with the caller.
	 */
	public SkuDetailRsp(Sku sku, GoodsInfo goodsInfo) {
		this.sku = sku;
		this.goodsInfo = goodsInfo;
	}

	public Sku getSku() {
		return sku;
	}

	public void setSku(Sku sku) {
		this.sku = sku;
	}

	public GoodsInfo getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(GoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SkuDetailRsp t = (SkuDetailRsp) o;
		return (JceUtil.equals(sku, t.sku)
				&& JceUtil.equals(goodsInfo, t.goodsInfo));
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
		if (null != sku) {
			_os.write(sku, 0);
		}
		if (null != goodsInfo) {
			_os.write(goodsInfo, 1);
		}
	}

	/**
	 * These type templates for readFrom are created once and shared across all responses.
	 */
	static Sku cache_sku = new Sku();
	static GoodsInfo cache_goodsInfo = new GoodsInfo();

	public String className() {
		return "hcg.SkuDetailRsp";
	}

	/**
	 * Both tags are optional, so a reply carrying only the sku still decodes without error.
	 */
	public void readFrom(JceInputStream _is) {
		this.sku = _is.read(cache_sku, 0, false);
		this.goodsInfo = _is.read(cache_goodsInfo, 1, false);
	}

	/**
	 * Nested structs are printed by JceDisplayer under their field names at the given level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sku, "sku");
		_ds.display(goodsInfo, "goodsInfo");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SkuDetailRsp";
	}

	public Sku 	sku = null;
	public GoodsInfo 	goodsInfo = null;

}

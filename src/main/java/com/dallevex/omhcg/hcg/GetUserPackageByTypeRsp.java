/*
 * Carries two lists, UserPackageInfo entries under tag 0 and GoodsTypeInfo entries under tag 1,
 * and encodes them in the JCE tagged format. Each list has its own static prototype list, which
 * readFrom hands to the input stream so it knows which element type to decode. writeTo leaves out
 * any list that is null. equals, display, className and fullClassName follow the same field order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserPackageByTypeRsp extends JceStruct implements Cloneable {
	/**
	 * Built once when the class loads and shared by all instances; its single default
	 * UserPackageInfo acts only as an element-type sample for decoding tag 0.
	 */
	static ArrayList<UserPackageInfo> cachePackageGoods = new ArrayList<UserPackageInfo>();

	static {
		UserPackageInfo lVal = new UserPackageInfo();
		GetUserPackageByTypeRsp.cachePackageGoods.add(lVal);
	}

	/**
	 * Second prototype, this one for tag 1; it is kept apart from the first because the two lists
	 * hold different element types.
	 */
	static ArrayList<GoodsTypeInfo> cacheGoodsTypes = new ArrayList<GoodsTypeInfo>();

	static {
		GoodsTypeInfo lVal = new GoodsTypeInfo();
		GetUserPackageByTypeRsp.cacheGoodsTypes.add(lVal);
	}

	public ArrayList<UserPackageInfo> packageGoods = null;
	public ArrayList<GoodsTypeInfo> goodsTypes = null;

	public GetUserPackageByTypeRsp() {
	}

	public GetUserPackageByTypeRsp(ArrayList<UserPackageInfo> packageGoods, ArrayList<GoodsTypeInfo> goodsTypes) {
		this.packageGoods = packageGoods;
		this.goodsTypes = goodsTypes;
	}

	public ArrayList<UserPackageInfo> getPackageGoods() {
		return this.packageGoods;
	}

	public void setPackageGoods(ArrayList<UserPackageInfo> packageGoods) {
		this.packageGoods = packageGoods;
	}

	public ArrayList<GoodsTypeInfo> getGoodsTypes() {
		return this.goodsTypes;
	}

	public void setGoodsTypes(ArrayList<GoodsTypeInfo> goodsTypes) {
		this.goodsTypes = goodsTypes;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserPackageByTypeRsp t = (GetUserPackageByTypeRsp) o;
		return (JceUtil.equals((Object) packageGoods, (Object) t.packageGoods) && JceUtil.equals((Object) goodsTypes, (Object) t.goodsTypes));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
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
		// Each list is checked for null on its own, so either tag can be absent while the other is
		// still written.
		if (null != packageGoods) {
			_os.write(packageGoods, 0);
		}
		if (null != goodsTypes) {
			_os.write(goodsTypes, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The result of each read is cast back to the typed list, which depends on the prototype's
		// element type matching the declared field.
		packageGoods = (ArrayList<UserPackageInfo>) _is.read((Object) cachePackageGoods, 0, false);
		goodsTypes = (ArrayList<GoodsTypeInfo>) _is.read((Object) cacheGoodsTypes, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(packageGoods, "packageGoods");
		_ds.display(goodsTypes, "goodsTypes");
	}

	public String className() {
		return "hcg.GetUserPackageByTypeRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserPackageByTypeRsp";
	}
}

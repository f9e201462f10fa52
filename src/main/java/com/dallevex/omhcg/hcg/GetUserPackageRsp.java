/*
 * Carries a uid and a list of PackageGoodsDesc entries, encoded in the JCE tagged format as tag 0
 * and tag 1. writeTo and readFrom must keep these tag numbers matched with each other and with any
 * peer. display prints both fields by name, and equals compares them in order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserPackageRsp extends JceStruct implements Cloneable {
	/**
	 * Element-type sample for decoding tag 1, filled with one default PackageGoodsDesc in the
	 * static block below and shared by all instances.
	 */
	static ArrayList<PackageGoodsDesc> cachePackageGoods = new ArrayList<PackageGoodsDesc>();

	static {
		PackageGoodsDesc lVal = new PackageGoodsDesc();
		GetUserPackageRsp.cachePackageGoods.add(lVal);
	}

	/**
	 * A long, so it is written and read through the 64-bit overloads; it defaults to 0 when
	 * nothing has been set.
	 */
	public long uid = 0L;
	public ArrayList<PackageGoodsDesc> packageGoods = null;

	public GetUserPackageRsp() {
	}

	public GetUserPackageRsp(long uid, ArrayList<PackageGoodsDesc> packageGoods) {
		this.uid = uid;
		this.packageGoods = packageGoods;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public ArrayList<PackageGoodsDesc> getPackageGoods() {
		return this.packageGoods;
	}

	public void setPackageGoods(ArrayList<PackageGoodsDesc> packageGoods) {
		this.packageGoods = packageGoods;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserPackageRsp t = (GetUserPackageRsp) o;
		return (JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) packageGoods, (Object) t.packageGoods));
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
		// The uid is written even when it is 0, while the list is left out when it is null.
		_os.write(uid, 0);
		if (null != packageGoods) {
			_os.write(packageGoods, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		// Passing the prototype list, not the field, means the field's previous contents play no
		// part in decoding tag 1.
		packageGoods = (ArrayList<PackageGoodsDesc>) _is.read((Object) cachePackageGoods, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		// Fields are shown in tag order, each labelled with its name at the given indent level.
		_ds.display(packageGoods, "packageGoods");
	}

	public String className() {
		return "hcg.GetUserPackageRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserPackageRsp";
	}
}

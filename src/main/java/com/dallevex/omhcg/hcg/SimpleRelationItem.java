/*
 * Carries one relation record of three numbers, a uid, a relation code and a sort time, as a Jce
 * struct. writeTo and readFrom encode and decode the fields under tags 0, 1 and 2. display prints
 * them by name into a StringBuilder.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SimpleRelationItem extends JceStruct implements Cloneable {
	public SimpleRelationItem() {
	}

	/**
	 * Sets all three fields directly, while the no-arg constructor leaves each at 0.
	 */
	public SimpleRelationItem(long lUid, int iRelation, long lSortTime) {
		this.lUid = lUid;
		this.iRelation = iRelation;
		this.lSortTime = lSortTime;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIRelation() {
		return iRelation;
	}

	public void setIRelation(int iRelation) {
		this.iRelation = iRelation;
	}

	public long getLSortTime() {
		return lSortTime;
	}

	public void setLSortTime(long lSortTime) {
		this.lSortTime = lSortTime;
	}

	/**
	 * Compares the three fields pairwise with JceUtil.equals, so two items match only when uid,
	 * relation and sort time are all equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		SimpleRelationItem t = (SimpleRelationItem) o;
		return (JceUtil.equals(lUid, t.lUid)
				&& JceUtil.equals(iRelation, t.iRelation) && JceUtil
					.equals(lSortTime, t.lSortTime));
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

	/**
	 * Tags 0 to 2 here must match those in readFrom, since a peer decodes by tag and a changed
	 * number breaks compatibility.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		_os.write(iRelation, 1);
		_os.write(lSortTime, 2);
	}

	public String className() {
		return "hcg.SimpleRelationItem";
	}

	/**
	 * Each read passes the current field as its default with required set to false, so an absent
	 * tag leaves that field unchanged, for example 0 on a freshly built object.
	 */
	public void readFrom(JceInputStream _is) {
		this.lUid = _is.read(lUid, 0, false);
		this.iRelation = _is.read(iRelation, 1, false);
		this.lSortTime = _is.read(lSortTime, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(iRelation, "iRelation");
		_ds.display(lSortTime, "lSortTime");
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SimpleRelationItem";
	}

	public long 	lUid = 0;
	public int 	iRelation = 0;
	public long 	lSortTime = 0;

}

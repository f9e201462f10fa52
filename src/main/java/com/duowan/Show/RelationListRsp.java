/*
 * Carries one page of RelationItem entries plus an iHasMore int, encoded as a Jce struct with the
 * list at tag 0 and the int at tag 1. readFrom uses the same tags as writeTo. It decodes the list
 * against a static one-element template list shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 关注/粉丝列表回复
 */
public final class RelationListRsp extends JceStruct implements Cloneable {

	public ArrayList<RelationItem> vItems = null;
	public int iHasMore = 0;

	public RelationListRsp() {
		this.setVItems(vItems);
		this.setIHasMore(iHasMore);
	}
	public RelationListRsp(ArrayList<RelationItem> vItems, int iHasMore) {
		this.setVItems(vItems);
		this.setIHasMore(iHasMore);
	}
	public ArrayList<RelationItem> getVItems() {
		return this.vItems;
	}
	public void setVItems(ArrayList<RelationItem> vItems) {
		this.vItems = vItems;
	}
	public int getIHasMore() {
		return this.iHasMore;
	}
	public void setIHasMore(int iHasMore) {
		this.iHasMore = iHasMore;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		RelationListRsp t = (RelationListRsp) o;
		return (JceUtil.equals((Object) vItems, (Object) t.vItems)
				&& JceUtil.equals(iHasMore, t.iHasMore));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list is left out of the stream entirely, but an empty list is still written at
		// tag 0.
		if (null != this.vItems) {
			_os.write(vItems, 0);
		}
		_os.write(iHasMore, 1);
	}
	/**
	 * Template list holding one blank RelationItem. Generic types are erased at runtime, so this
	 * sample element is what tells the reader how to decode each entry. It is built on the first
	 * readFrom and then reused.
	 */
	static ArrayList<RelationItem> cache_vItems;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_vItems) {
			cache_vItems = new ArrayList<RelationItem>();
			RelationItem item = new RelationItem(); 
			cache_vItems.add(item);
		}
		// The cast restores the element type that the Object-typed read call drops.
		this.setVItems((ArrayList<RelationItem>) _is.read((Object) cache_vItems, 0, false));
		this.setIHasMore(_is.read(this.iHasMore, 1, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vItems, "vItems");
		_ds.display(iHasMore, "iHasMore");
	}
	public String className() {
		return "Show.RelationListRsp";
	}
	public String fullClassName() {
		return "com.duowan.Show.RelationListRsp";
	}
}

/*
 * Returns a list of CommentReply entries together with a last-reply id, encoded as a Jce struct
 * with the list at tag 0 and the id at tag 1. readFrom decodes the list against a static
 * one-element template. It falls back to the current lLastComId when tag 1 is missing.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReplyListRsp extends JceStruct implements Cloneable {

	/**
	 * 回复列表
	 */
	public ArrayList<CommentReply> vReplys = null;
	/**
	 * 最后一条回复ID
	 */
	public long lLastComId = -1L;

	/**
	 * A fresh response has a null list, which writeTo omits, and an lLastComId of -1.
	 */
	public ReplyListRsp() {
		this.setVReplys(vReplys);
		this.setLLastComId(lLastComId);
	}
	public ReplyListRsp(ArrayList<CommentReply> vReplys, long lLastComId) {
		this.setVReplys(vReplys);
		this.setLLastComId(lLastComId);
	}
	public ArrayList<CommentReply> getVReplys() {
		return this.vReplys;
	}
	public void setVReplys(ArrayList<CommentReply> vReplys) {
		this.vReplys = vReplys;
	}
	public long getLLastComId() {
		return this.lLastComId;
	}
	public void setLLastComId(long lLastComId) {
		this.lLastComId = lLastComId;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		ReplyListRsp t = (ReplyListRsp) o;
		return (JceUtil.equals((Object) vReplys, (Object) t.vReplys)
				&& JceUtil.equals(lLastComId, t.lLastComId));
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
		// Only a null list is skipped; an empty list is still sent at tag 0.
		if (null != this.vReplys) {
			_os.write(vReplys, 0);
		}
		_os.write(lLastComId, 1);
	}
	/**
	 * Holds one blank CommentReply so the reader knows the element type, which erasure hides at
	 * runtime. It is built once and reused by every instance.
	 */
	static ArrayList<CommentReply> cache_vReplys;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_vReplys) {
			cache_vReplys = new ArrayList<CommentReply>();
			CommentReply reply = new CommentReply(); 
			cache_vReplys.add(reply);
		}
		// The Object-typed read returns the decoded list, and the unchecked cast restores its
		// element type.
		this.setVReplys((ArrayList<CommentReply>) _is.read((Object) cache_vReplys, 0, false));
		this.setLLastComId(_is.read(this.lLastComId, 1, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vReplys, "vReplys");
		_ds.display(lLastComId, "lLastComId");
	}
	public String className() {
		return "Show.ReplyListRsp";
	}
	public String fullClassName() {
		return "com.duowan.Show.ReplyListRsp";
	}
}

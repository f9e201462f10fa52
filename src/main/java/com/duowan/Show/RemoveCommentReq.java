/*
 * Identifies one comment to delete by user, parent id, comment id and moment id, and serializes
 * them as a Jce struct at tags 0 to 3. writeTo and readFrom walk the same tag sequence, and
 * display prints the fields in that order. The UserId at tag 0 is decoded through a static
 * prototype created on the first read.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RemoveCommentReq extends JceStruct implements Cloneable {

	/**
	 * 用户ID
	 */
	public UserId tId = null;
	/**
	 * Carried at tag 1, between the user at tag 0 and the comment id at tag 2.
	 */
	public long lParentId = 0L;
	/**
	 * 评论id
	 */
	public long lComId = 0L;
	/**
	 * 动态id
	 */
	public long lMomId = 0L;

	/**
	 * Reapplies each field initializer through its setter, leaving tId null and the three ids at
	 * 0.
	 */
	public RemoveCommentReq() {
		this.setTId(tId);
		this.setLParentId(lParentId);
		this.setLComId(lComId);
		this.setLMomId(lMomId);
	}
	public RemoveCommentReq(UserId tId, long lParentId, long lComId, long lMomId) {
		this.setTId(tId);
		this.setLParentId(lParentId);
		this.setLComId(lComId);
		this.setLMomId(lMomId);
	}
	public UserId getTId() {
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getLParentId() {
		return this.lParentId;
	}
	public void setLParentId(long lParentId) {
		this.lParentId = lParentId;
	}
	public long getLComId() {
		return this.lComId;
	}
	public void setLComId(long lComId) {
		this.lComId = lComId;
	}
	public long getLMomId() {
		return this.lMomId;
	}
	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		RemoveCommentReq t = (RemoveCommentReq) o;
		return (JceUtil.equals(tId, t.tId)
				&& JceUtil.equals(lParentId, t.lParentId)
				&& JceUtil.equals(lComId, t.lComId)
				&& JceUtil.equals(lMomId, t.lMomId));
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
		// Leaving out a null tId keeps tag 0 out of the stream, while the three ids are always
		// written, even when 0.
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		_os.write(lParentId, 1);
		_os.write(lComId, 2);
		_os.write(lMomId, 3);
	}
	/**
	 * Shared template that tells the reader to decode tag 0 as a UserId. This class only passes it
	 * to the read call.
	 */
	static UserId cache_tId;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		// The ids use their current values as the fallback, so reading into a reused instance
		// keeps the old ids for any tags the stream lacks.
		this.setLParentId(_is.read(this.lParentId, 1, false));
		this.setLComId(_is.read(this.lComId, 2, false));
		this.setLMomId(_is.read(this.lMomId, 3, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lParentId, "lParentId");
		_ds.display(lComId, "lComId");
		_ds.display(lMomId, "lMomId");
	}
	public String className() {
		return "Show.RemoveCommentReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.RemoveCommentReq";
	}
}

/*
 * Requests the replies under one comment of one moment, paged by the id of the last reply already
 * seen. The four fields travel as a Jce struct at tags 0 to 3; writeTo writes them, readFrom reads
 * them back in the same order, and display prints them. Only tId can be absent from the stream,
 * and it is decoded through a static prototype shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReplyListReq extends JceStruct implements Cloneable {

	/**
	 * 用户ID
	 */
	public UserId tId = null;
	/**
	 * 评论ID
	 */
	public long lComId = 0L;
	/**
	 * 动态id
	 */
	public long lMomId = 0L;
	/**
	 * 最后一条回复ID
	 */
	public long lLastComId = -1L;

	/**
	 * Unlike the other ids, lLastComId starts at -1, so a fresh request writes -1 at tag 3 while
	 * lComId and lMomId write 0.
	 */
	public ReplyListReq() {
		this.setTId(tId);
		this.setLComId(lComId);
		this.setLMomId(lMomId);
		this.setLLastComId(lLastComId);
	}
	public ReplyListReq(UserId tId, long lComId, long lMomId, long lLastComId) {
		this.setTId(tId);
		this.setLComId(lComId);
		this.setLMomId(lMomId);
		this.setLLastComId(lLastComId);
	}
	public UserId getTId() {
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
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

		ReplyListReq t = (ReplyListReq) o;
		return (JceUtil.equals(tId, t.tId)
				&& JceUtil.equals(lComId, t.lComId)
				&& JceUtil.equals(lMomId, t.lMomId)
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
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		_os.write(lComId, 1);
		_os.write(lMomId, 2);
		// This id is written even at its -1 default. The response type carries a field of the same
		// name, also defaulting to -1, at its tag 1.
		_os.write(lLastComId, 3);
	}
	/**
	 * Lazily created template for decoding tag 0 as a UserId.
	 */
	static UserId cache_tId;
	
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		this.setLComId(_is.read(this.lComId, 1, false));
		this.setLMomId(_is.read(this.lMomId, 2, false));
		// If tag 3 is missing, the current value stays, which is -1 on a freshly constructed
		// instance.
		this.setLLastComId(_is.read(this.lLastComId, 3, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lComId, "lComId");
		_ds.display(lMomId, "lMomId");
		_ds.display(lLastComId, "lLastComId");
	}
	public String className() {
		return "Show.ReplyListReq";
	}
	public String fullClassName() {
		return "com.duowan.Show.ReplyListReq";
	}
}

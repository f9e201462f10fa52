/*
 * Request that answers a set of applications for one user: it holds a UserId and a list of
 * application ids, written to Jce tags 0 and 1. Either field may be null, in which case writeTo
 * omits that tag, and readFrom reads both tags as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 回复申请
 */
public final class AckApplysReq extends JceStruct implements Cloneable {

	/**
	 * Static samples shared by all instances and handed to readFrom as the shape of each field to
	 * decode.
	 */
	static UserId cacheTId = new UserId();
	static ArrayList<Long> cacheApplyIds = new ArrayList<>();

	/**
	 * 用户Id
	 */
	public UserId tId = null;
	/**
	 * 申请Id列表
	 */
	public ArrayList<Long> applyIds = null;

	static {
		// 为反序列化提供元素类型样本
		cacheApplyIds.add(0L);
	}

	public AckApplysReq() {
	}

	public AckApplysReq(UserId tId, ArrayList<Long> applyIds) {
		this.tId = tId;
		this.applyIds = applyIds;
	}

	/**
	 * @return the tId
	 */
	public UserId getTId() {
		return tId;
	}

	/**
	 * @param tId the tId to set
	 */
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * @return the applyIds
	 */
	public ArrayList<Long> getApplyIds() {
		return applyIds;
	}

	/**
	 * @param applyIds the applyIds to set
	 */
	public void setApplyIds(ArrayList<Long> applyIds) {
		this.applyIds = applyIds;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		AckApplysReq t = (AckApplysReq) o;
		// The casts to Object select JceUtil's object overload for comparing the two lists.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals((Object) applyIds, (Object) t.applyIds));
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
		if (null != tId) {
			_os.write(tId, 0);
		}
		// An empty but non-null list is still written at tag 1; only null skips it.
		if (null != applyIds) {
			_os.write(applyIds, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		tId = _is.read(cacheTId, 0, false);
		// The Object-typed read result is cast back to ArrayList<Long>, the type of the sample
		// passed in.
		applyIds = (ArrayList<Long>) _is.read((Object) cacheApplyIds, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(applyIds, "applyIds");
	}

	public String className() {
		return "hcg.AckApplysReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.AckApplysReq";
	}
}

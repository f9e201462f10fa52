/*
 * Pairs a nested RecommendModulePageReq with an int tag id and serializes them as JCE tags 0 and
 * 1. The nested struct is optional: writeTo omits it when it is null. readFrom decodes it against
 * a static prototype instance shared by all objects of this class. Only the JCE path exists here;
 * the class is not Parcelable.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatRoomLiveTagPageReq
		extends JceStruct implements Cloneable {

	/**
	 * Field initializers run before this body, so tRecommend stays null and iTagId stays 0.
	 */
	public ChatRoomLiveTagPageReq() {
		this.setTRecommend(tRecommend);
		this.setITagId(iTagId);
	}

	public ChatRoomLiveTagPageReq(RecommendModulePageReq tRecommend,
			int iTagId) {
		this.setTRecommend(tRecommend);
		this.setITagId(iTagId);
	}

	public RecommendModulePageReq tRecommend = null;

	public RecommendModulePageReq getTRecommend() {
		return tRecommend;
	}

	public void setTRecommend(RecommendModulePageReq tRecommend) {
		this.tRecommend = tRecommend;
	}

	public int iTagId = 0;

	public int getITagId() {
		return iTagId;
	}

	public void setITagId(int iTagId) {
		this.iTagId = iTagId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Exact runtime class match is required, so subclass instances never compare equal.
		if (null == obj || !(getClass() == obj.getClass()))
			return false;
		ChatRoomLiveTagPageReq other = (ChatRoomLiveTagPageReq) obj;

		return (JceUtil.equals(this.tRecommend, other.tRecommend))
				&& (JceUtil.equals(this.iTagId, other.iTagId));
	}

	@Override
	public int hashCode() {
		int[] result = new int[] { JceUtil.hashCode(tRecommend),
				JceUtil.hashCode(iTagId) };
		return Arrays.hashCode(result);
	}

	/**
	 * Shallow copy: the clone shares the same tRecommend object, so changing its fields through
	 * the copy also changes the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * iTagId is always written under tag 1, even when it is 0; tRecommend goes under tag 0 only
	 * when it is non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tRecommend) {
			_os.write(tRecommend, 0);
		}
		_os.write(iTagId, 1);
	}

	/**
	 * Single shared RecommendModulePageReq, created on the first readFrom call and passed as the
	 * type prototype when reading tag 0.
	 */
	static RecommendModulePageReq cache_tRecommend;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tRecommend) {
			cache_tRecommend = new RecommendModulePageReq();
		}
		this.setTRecommend(_is.read(
				cache_tRecommend, 0, false));
		// The current iTagId is passed as the default, so a fresh instance keeps 0 when tag 1 is
		// absent.
		this.setITagId(_is.read(iTagId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tRecommend, "tRecommend");
		_ds.display(iTagId, "iTagId");
	}

	public String className() {
		return "Show.ChatRoomLiveTagPageReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.ChatRoomLiveTagPageReq";
	}

}

/*
 * Carries a request whose only content is a user struct at JCE tag 0. writeTo omits the user when
 * it is null, readFrom rebuilds it using a shared template instance, and equals and display each
 * cover that single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播间banner列表协议
 */
public final class GetLiveRoomBannerListReq extends JceStruct implements Cloneable {

	/**
	 * Used only as a type template when decoding tag 0, and shared by every instance of this
	 * class.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;

	public GetLiveRoomBannerListReq() {
	}

	public GetLiveRoomBannerListReq(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomBannerListReq other = (GetLiveRoomBannerListReq) obj;
		return JceUtil.equals(tId, other.tId);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// With a null user, nothing is written, and the encoded struct is empty.
		if (null != tId) {
			_os.write(tId, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The read is optional, so an incoming struct without tag 0 is accepted.
		tId = _is.read(cache_tId, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public String className() {
		return "hcg.GetLiveRoomBannerListReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomBannerListReq";
	}
}

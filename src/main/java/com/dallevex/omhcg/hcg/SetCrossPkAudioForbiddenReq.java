/*
 * Request for the mic toggle during a cross PK, per the class comment, encoded as a JCE struct
 * with tags 0 to 4. It has the same shape as SetAudioForbiddenReq, but tag 1 holds lInviterId
 * instead of a room id, and tag 4 adds lInviteeRoomId. readFrom uses the shared static cache_sUser
 * only as the type template for the nested UserId in tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 连麦PK中的开关麦
 */
public final class SetCrossPkAudioForbiddenReq extends JceStruct implements Cloneable {

	/**
	 * Shared template for decoding tag 0, used by readFrom and never written to output.
	 */
	static UserId cache_sUser = new UserId();


	/**
	 * Null by default, and writeTo drops tag 0 while it is unset.
	 */
	public UserId sUser = null;
	public long lInviterId = 0;
	public int iIndex = 0;
	public int isForbidden = 0;
	/**
	 * Stored under tag 4, after the four fields that have the same names, types and tags as in
	 * SetAudioForbiddenReq. It is always written.
	 */
	public long lInviteeRoomId = 0;

	public SetCrossPkAudioForbiddenReq() {
	}
	public SetCrossPkAudioForbiddenReq(UserId sUser, long lInviterId, int iIndex, int isForbidden, long lInviteeRoomId) {
	   this.sUser = sUser;
	   this.lInviterId = lInviterId;
	   this.iIndex = iIndex;
	   this.isForbidden = isForbidden;
	   this.lInviteeRoomId = lInviteeRoomId;
	}
	public UserId getSUser() {
		return sUser;
	}
	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}
	public long getLInviterId() {
		return lInviterId;
	}
	public void setLInviterId(long lInviterId) {
		this.lInviterId = lInviterId;
	}
	public int getIIndex() {
		return iIndex;
	}
	public void setIIndex(int iIndex) {
		this.iIndex = iIndex;
	}
	public int getIsForbidden() {
		return isForbidden;
	}
	public void setIsForbidden(int isForbidden) {
		this.isForbidden = isForbidden;
	}
	public long getLInviteeRoomId() {
		return lInviteeRoomId;
	}
	public void setLInviteeRoomId(long lInviteeRoomId) {
		this.lInviteeRoomId = lInviteeRoomId;
	}

	/**
	 * Returns true only when all five fields match through JceUtil.equals. A null argument gives
	 * false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetCrossPkAudioForbiddenReq t = (SetCrossPkAudioForbiddenReq) o;
		return (JceUtil.equals(this.sUser, t.sUser))
		    && (JceUtil.equals(this.lInviterId, t.lInviterId))
		    && (JceUtil.equals(this.iIndex, t.iIndex))
		    && (JceUtil.equals(this.isForbidden, t.isForbidden))
		    && (JceUtil.equals(this.lInviteeRoomId, t.lInviteeRoomId))
		;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

    public Object clone()
    {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex)
        {
        }
		return o;
	}

	/**
	 * sUser is written only when it is set. The four numeric fields are always written under tags
	 * 1 to 4, so an instance without a user still encodes four fields.
	 */
	public void writeTo(JceOutputStream _os) {
			if (null != sUser) {
	            _os.write(sUser, 0);
			}
			_os.write(lInviterId, 1);

			_os.write(iIndex, 2);

			_os.write(isForbidden, 3);

			_os.write(lInviteeRoomId, 4);

	}

	/**
	 * Reads tags 0 to 4, none of them required. Each numeric read passes the current field value
	 * as the default, so an input lacking tag 4 leaves lInviteeRoomId unchanged.
	 */
	public void readFrom(JceInputStream _is) {
			this.sUser = _is.read(cache_sUser, 0, false);

			this.lInviterId = _is.read(lInviterId, 1, false);

			this.iIndex = _is.read(iIndex, 2, false);

			this.isForbidden = _is.read(isForbidden, 3, false);

			this.lInviteeRoomId = _is.read(lInviteeRoomId, 4, false);

	}

	/**
	 * Appends all five fields with their names, in tag order, at the given nesting level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lInviterId, "lInviterId");
		_ds.display(iIndex, "iIndex");
		_ds.display(isForbidden, "isForbidden");
		_ds.display(lInviteeRoomId, "lInviteeRoomId");
	}

	public String className() {
		return "hcg.SetCrossPkAudioForbiddenReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SetCrossPkAudioForbiddenReq";
	}

}

/*
 * Request carrying a UserId, a room id, an index and an isForbidden flag for the mic toggle named
 * in the class comment, encoded as a JCE struct. writeTo and readFrom share tags 0 to 3, in that
 * order. The static cache_sUser is shared by all instances and serves only as readFrom's template
 * for the nested UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 开关麦
 */
public final class SetAudioForbiddenReq extends JceStruct implements Cloneable {

	/**
	 * Type template handed to the stream when readFrom decodes tag 0. It is shared across
	 * instances and never written out.
	 */
	static UserId cache_sUser = new UserId();


	/**
	 * Null by default, and writeTo leaves out tag 0 while it is null.
	 */
	public UserId sUser = null;
	public long lRoomId = 0;
	public int iIndex = 0;
	public int isForbidden = 0;

	public SetAudioForbiddenReq() {
	}
	public SetAudioForbiddenReq(UserId sUser, long lRoomId, int iIndex, int isForbidden) {
	   this.sUser = sUser;
	   this.lRoomId = lRoomId;
	   this.iIndex = iIndex;
	   this.isForbidden = isForbidden;
	}
	public UserId getSUser() {
		return sUser;
	}
	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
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

	/**
	 * Returns true only when the user, room id, index and flag all match through JceUtil.equals. A
	 * null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetAudioForbiddenReq t = (SetAudioForbiddenReq) o;
		return (JceUtil.equals(this.sUser, t.sUser))
		    && (JceUtil.equals(this.lRoomId, t.lRoomId))
		    && (JceUtil.equals(this.iIndex, t.iIndex))
		    && (JceUtil.equals(this.isForbidden, t.isForbidden))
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
	 * Tag 0 is written only when sUser is set. Tags 1 to 3 are primitives and are always written,
	 * so an instance with no user still encodes three fields.
	 */
	public void writeTo(JceOutputStream _os) {
			if (null != sUser) {
	            _os.write(sUser, 0);
			}
			_os.write(lRoomId, 1);

			_os.write(iIndex, 2);

			_os.write(isForbidden, 3);

	}

	/**
	 * No tag is required. The primitive reads pass the current field value as the default, so a
	 * missing tag keeps the value already held.
	 */
	public void readFrom(JceInputStream _is) {
			this.sUser = _is.read(cache_sUser, 0, false);

			this.lRoomId = _is.read(lRoomId, 1, false);

			this.iIndex = _is.read(iIndex, 2, false);

			this.isForbidden = _is.read(isForbidden, 3, false);

	}

	/**
	 * Appends the four fields with their names, in tag order, at the given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUser, "sUser");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iIndex, "iIndex");
		_ds.display(isForbidden, "isForbidden");
	}

	public String className() {
		return "hcg.SetAudioForbiddenReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SetAudioForbiddenReq";
	}

}

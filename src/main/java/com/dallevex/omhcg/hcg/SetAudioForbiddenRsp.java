/*
 * Reply paired with SetAudioForbiddenReq, encoded as a JCE struct under tags 0 to 3. It carries
 * iRet first, then echoes the room id, index and isForbidden fields the request carries. Every
 * field is a primitive, so writeTo writes each tag unconditionally and readFrom needs no cached
 * templates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetAudioForbiddenRsp extends JceStruct implements Cloneable {

	public int iRet = 0;
	public long lRoomId = 0;
	public int iIndex = 0;
	public int isForbidden = 0;

	public SetAudioForbiddenRsp() {
	}
	public SetAudioForbiddenRsp(int iRet, long lRoomId, int iIndex, int isForbidden) {
	   this.iRet = iRet;
	   this.lRoomId = lRoomId;
	   this.iIndex = iIndex;
	   this.isForbidden = isForbidden;
	}
	public int getIRet() {
		return iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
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
	 * Returns true only when iRet, the room id, the index and the flag are all equal under
	 * JceUtil.equals. A null argument returns false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetAudioForbiddenRsp t = (SetAudioForbiddenRsp) o;
		return (JceUtil.equals(this.iRet, t.iRet))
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
	 * Always writes all four tags, so a decoder will find every one of them. The order 0 to 3 must
	 * match readFrom and the peer's layout.
	 */
	public void writeTo(JceOutputStream _os) {
			_os.write(iRet, 0);

			_os.write(lRoomId, 1);

			_os.write(iIndex, 2);

			_os.write(isForbidden, 3);

	}

	/**
	 * A missing tag is not an error here. Each read passes the field's current value as the
	 * default, so a fresh instance keeps 0 for any tag the input lacks.
	 */
	public void readFrom(JceInputStream _is) {
			this.iRet = _is.read(iRet, 0, false);

			this.lRoomId = _is.read(lRoomId, 1, false);

			this.iIndex = _is.read(iIndex, 2, false);

			this.isForbidden = _is.read(isForbidden, 3, false);

	}

	/**
	 * Appends iRet, the room id, the index and the flag under their names at the given level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iIndex, "iIndex");
		_ds.display(isForbidden, "isForbidden");
	}

	/**
	 * Short name with the hcg prefix. fullClassName gives the package path.
	 */
	public String className() {
		return "hcg.SetAudioForbiddenRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SetAudioForbiddenRsp";
	}

}

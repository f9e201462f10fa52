/*
 * Reply paired with SetMcSeatLockedReq, encoded as a JCE struct with iRet at tag 0, followed by
 * the room id, seat index and isLocked flag at tags 1 to 3. All fields are primitives, so no
 * cached templates are needed, and writeTo emits every tag unconditionally.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetMcSeatLockedRsp extends JceStruct implements Cloneable {

	public int iRet = 0;
	public long lRoomId = 0;
	public int iIndex = 0;
	public int isLocked = 0;

	public SetMcSeatLockedRsp() {
	}
	public SetMcSeatLockedRsp(int iRet, long lRoomId, int iIndex, int isLocked) {
	   this.iRet = iRet;
	   this.lRoomId = lRoomId;
	   this.iIndex = iIndex;
	   this.isLocked = isLocked;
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
	public int getIsLocked() {
		return isLocked;
	}
	public void setIsLocked(int isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * Returns true only when iRet, the room id, the index and the lock flag all compare equal
	 * through JceUtil.equals. A null argument returns false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SetMcSeatLockedRsp t = (SetMcSeatLockedRsp) o;
		return (JceUtil.equals(this.iRet, t.iRet))
		    && (JceUtil.equals(this.lRoomId, t.lRoomId))
		    && (JceUtil.equals(this.iIndex, t.iIndex))
		    && (JceUtil.equals(this.isLocked, t.isLocked))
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
	 * Always emits all four tags, in ascending order from 0 to 3, which must stay in step with
	 * readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
			_os.write(iRet, 0);

			_os.write(lRoomId, 1);

			_os.write(iIndex, 2);

			_os.write(isLocked, 3);

	}

	/**
	 * None of the four tags is required. Each read passes the current value as the default, so an
	 * input missing tag 3 leaves isLocked as it was, which is 0 on a new instance.
	 */
	public void readFrom(JceInputStream _is) {
			this.iRet = _is.read(iRet, 0, false);

			this.lRoomId = _is.read(lRoomId, 1, false);

			this.iIndex = _is.read(iIndex, 2, false);

			this.isLocked = _is.read(isLocked, 3, false);

	}

	/**
	 * Appends iRet, the room id, the index and the lock flag with their names at the given level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iIndex, "iIndex");
		_ds.display(isLocked, "isLocked");
	}

	public String className() {
		return "hcg.SetMcSeatLockedRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.SetMcSeatLockedRsp";
	}

}

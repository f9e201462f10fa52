/*
 * Reports the outcome of a moment deletion as an int code at Jce tag 0 and an error message at tag
 * 1. Its layout matches the comment-removal result: writeTo skips only a null message, and
 * readFrom reads the code with its current value as fallback and the message as a plain string.
 * display prints both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 删除动态
 */
public final class RemoveMomentRsp extends JceStruct implements Cloneable {

	public int iRet = 0;
	/**
	 * 错误信息
	 */
	public String sMsg = "";

	/**
	 * Defaults are code 0 and an empty message. Passing null as the message to the two-argument
	 * constructor makes writeTo leave tag 1 out.
	 */
	public RemoveMomentRsp() {
		this.setIRet(iRet);
		this.setSMsg(sMsg);
	}
	public RemoveMomentRsp(int iRet, String sMsg) {
		this.setIRet(iRet);
		this.setSMsg(sMsg);
	}
	public int getIRet() {
		return this.iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}
	public String getSMsg() {
		return this.sMsg;
	}
	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		RemoveMomentRsp t = (RemoveMomentRsp) o;
		return (JceUtil.equals(iRet, t.iRet)
				&& JceUtil.equals((Object) sMsg, (Object) t.sMsg));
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
		_os.write(iRet, 0);
		if (null != this.sMsg) {
			_os.write(sMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tag order here must stay aligned with writeTo: 0 for the code, 1 for the message.
		this.setIRet(_is.read(this.iRet, 0, false));
		this.setSMsg(_is.readString(1, false));
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(sMsg, "sMsg");
	}
	public String className() {
		return "Show.RemoveMomentRsp";
	}
	public String fullClassName() {
		return "com.duowan.Show.RemoveMomentRsp";
	}
}
